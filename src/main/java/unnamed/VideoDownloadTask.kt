/*
 * Downloads a video into a .tmp file in the given directory and moves it to the .mp4 name only
 * when the download is non-empty. Any exception deletes the partial file. On every path the id is
 * removed from MvCache.inProgress, and after a successful move MvCache.afterDownload is called for
 * the directory.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class VideoDownloadTask(
    private val directory: File,
    private val videoId: String,
    private val url: String
) {
    suspend fun invoke(scope: CoroutineScope): Any {
        val tmpFile = File(directory, "$videoId.tmp")
        val finalFile = File(directory, "$videoId.mp4")

        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 30_000
            connection.instanceFollowRedirects = true
            connection.setRequestProperty("User-Agent", "DemoClient/0.1.0")
            val inputStream = connection.inputStream
            // Both streams are closed by use; the copy uses a 256 KiB buffer (262144 bytes).
            inputStream.use { input ->
                FileOutputStream(tmpFile).use { outputStream ->
                    input.copyTo(outputStream, 262144)
                }
            }
            connection.disconnect()

            if (tmpFile.length() > 0L) {
                // Any old .mp4 is removed first; if the rename still fails, the file is copied and
                // the .tmp deleted.
                finalFile.delete()
                if (!tmpFile.renameTo(finalFile)) {
                    tmpFile.copyTo(finalFile)
                    tmpFile.delete()
                }
                MvCache.afterDownload(directory)
                Unit
            } else {
                // An empty download is discarded, and the result is delete's Boolean rather than
                // Unit.
                tmpFile.delete()
            }
        } catch (_: Exception) {
            // runCatching keeps a failed delete from throwing out of the catch.
            runCatching { tmpFile.delete() }
        } finally {
            // The in-progress entry is removed on success, on an empty body and on failure alike.
            MvCache.inProgress.remove(videoId)
        }
    }
}
