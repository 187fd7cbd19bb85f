package unnamed

import com.squareup.moshi.Json
import com.velvania.app.core.network.NetworkModule
import okhttp3.Request

/** A track's effect recipe (the JSON at its audio_effects_url): EQ bands, pregain and post gain in dB, DRC and stereo. */
class IntelligentParams(
    @JvmField val eqBands: List<FilterBand> = emptyList(),
    @JvmField val pregainDb: Float = 0f,
    @JvmField val postGainDb: Float = 0f,
    @JvmField val drc: cx? = null,
    @JvmField val stereo: StereoSettings? = null,
)

class StereoSettings(
    @JvmField val widthScale: Float = 1f,
    @JvmField val crossfeedEnabled: Boolean = false,
    @JvmField val crossfeedDamping: Float = 0f,
    @JvmField val crossfeedAmount: Float = 0f,
)

/** DRC config: attack and release in ms, threshold dB, ratio, knee dB, makeup gain dB. */
data class cx(
    @Json(name = "attackMs") @JvmField val a: Float,
    @Json(name = "releaseMs") @JvmField val b: Float,
    @Json(name = "thresholdDb") @JvmField val c: Float,
    @Json(name = "ratio") @JvmField val d: Float,
    @Json(name = "kneeDb") @JvmField val e: Float,
    @Json(name = "makeupDb") @JvmField val i: Float,
)

/** Fetches and parses a recipe; null when the body is missing or not a recipe. */
fun parseEffects(url: String): IntelligentParams? =
    NetworkModule.okHttp.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() }
        ?.let { runCatching { NetworkModule.moshi.adapter(IntelligentParams::class.java).fromJson(it) }.getOrNull() }
