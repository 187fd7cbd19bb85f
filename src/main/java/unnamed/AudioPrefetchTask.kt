package unnamed

import android.content.Context
import com.velvania.app.core.audio.dsp.NativeCenc
import com.velvania.app.core.network.NetworkModule
import okhttp3.Request
import java.io.File

/**
 * Fetches an encrypted stream, decrypts it with [NativeCenc] and leaves the plain media in the player's cache
 * (`<id>.m4a`, `.flac` for flac), where PlaybackController plays it from. The key is the one the track's
 * cached detail gives for [url]. Blocking: run it on an IO thread.
 */
class AudioPrefetchTask(private val context: Context, private val url: String, private val trackId: String, private val ext: String) {
    fun run(): File? {
        val dir = PlaybackController.cacheDir ?: File(context.cacheDir, "audio_cache").apply { mkdirs() }
        val out = File(dir, "$trackId.${if (ext == "flac") "flac" else "m4a"}")
        if (out.length() > 0L) return out
        val key = RecommendRepository.getCachedSong(trackId)?.playInfoList?.firstOrNull { it.url == url }?.key ?: return null
        return runCatching {
            val stream = NetworkModule.mediaHttp.newCall(Request.Builder().url(url).build()).execute().use { r ->
                check(r.isSuccessful) { "HTTP ${r.code}" }
                r.body!!.bytes()
            }
            val plain = checkNotNull(NativeCenc.decrypt(key, stream)) { "key or stream unusable" }
            val part = File(dir, "dl_$trackId.part").apply { writeBytes(plain) }
            out.takeIf { part.renameTo(it) }
        }.onFailure { Logger.warn("VelvaniaPlayer", "[cenc] $trackId failed: ${it.message}") }.getOrNull()
    }
}
