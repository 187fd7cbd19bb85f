package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections

/** The MV video cache: `<id>.mp4` files under the app's cache dir, downloaded in the background. */
object MvCache {
    private const val MAX_FILES = 20

    @Volatile var appContext: Context? = null
    @Volatile var cacheDir: File? = null
    val inProgress: MutableSet<String> = Collections.synchronizedSet(HashSet())
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Drops the temp files of downloads a dead process left behind. */
    fun initialize(context: Context) {
        val dir = cacheDir ?: return
        dir.listFiles { f -> f.name.endsWith(".tmp") && f.name.removeSuffix(".tmp") !in inProgress }?.forEach { it.delete() }
    }

    fun fileFor(id: String): File? = cacheDir?.let { File(it, "$id.mp4") }?.takeIf { it.length() > 0L }

    /** Starts a download of [url] unless the file is cached or already on its way. */
    fun store(id: String, url: String) {
        val dir = cacheDir ?: return
        if (fileFor(id) != null || !inProgress.add(id)) return
        scope.launch { VideoDownloadTask(dir, id, url).invoke(this) }
    }

    /** Keeps the newest [MAX_FILES] videos. */
    fun afterDownload(directory: File) {
        directory.listFiles { f -> f.name.endsWith(".mp4") }?.sortedByDescending { it.lastModified() }
            ?.drop(MAX_FILES)?.forEach { it.delete() }
    }
}
