package unnamed

/** Appends the lines Logger queues to Logger.logFile (debug.log) until its thread is interrupted. */
class LogWriterRunnable(@Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        try {
            while (true) {
                val lines = mutableListOf(Logger.queue.take())
                Logger.queue.drainTo(lines)
                runCatching { Logger.logFile?.appendText(lines.joinToString("\n", postfix = "\n")) }
            }
        } catch (e: InterruptedException) {
        }
    }
}
