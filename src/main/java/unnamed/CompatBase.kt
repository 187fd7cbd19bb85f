package unnamed

import android.content.SharedPreferences

/** App-wide holders. loudnessCachePrefs keeps each track's loudness as "lufs|peak" by track id. */
object CompatBase {
    @JvmField var loudnessCachePrefs: SharedPreferences? = null

    @JvmStatic fun checkState(ok: Boolean) = check(ok)

    /** Stores a track's loudness (LUFS) and peak (dBFS) for the normaliser and adaptive EQ; nothing when either is unknown. */
    @JvmStatic
    fun storeLoudness(trackId: String, lufs: Float?, peak: Float?) {
        if (lufs != null && peak != null) loudnessCachePrefs?.edit()?.putString(trackId, "$lufs|$peak")?.apply()
    }
}

/** A track's stored loudness (LUFS) and peak (dBFS). */
class TrackLoudness(@JvmField val lufs: Float, @JvmField val peak: Float)
