package unnamed

import android.util.Log
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/** The app's log: Logcat, and the debug.log file that LogWriterRunnable writes once started. */
object Logger {
    val started = AtomicBoolean(false)
    @Volatile var logFile: File? = null
    val queue = LinkedBlockingQueue<String>()

    @JvmStatic fun log(tag: String, msg: String) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun info(tag: String, msg: String) = write(Log.INFO, tag, msg)
    @JvmStatic fun warn(tag: String, msg: String) = write(Log.WARN, tag, msg)
    @JvmStatic fun error(tag: String, msg: String) = write(Log.ERROR, tag, msg)

    private fun write(priority: Int, tag: String, msg: String) {
        Log.println(priority, tag, msg)
        if (started.get()) queue.offer("${System.currentTimeMillis()} $tag: $msg")
    }
}
