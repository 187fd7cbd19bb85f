/*
 * Keeps only the newest session running: each call records its coroutine job and child value,
 * cancels the previous session and waits for it to finish, then runs the block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

internal class ReplaceLatestJob(
    private val childJob: (CoroutineScope) -> Any?,
    private val runningJob: AtomicReference<RunningSession?>,
    private val block: suspend (Any?) -> Any?
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val running = RunningSession(
            job = scope.coroutineContext.job,
            value = childJob(scope)
        )

        // Cancel the previous session before running the new one
        runningJob.getAndSet(running)?.job?.cancelAndJoin()

        try {
            return block(running.value)
        } finally {
            // compareAndSet clears the slot only if no newer session has replaced this one.
            runningJob.compareAndSet(running, null)
        }
    }
}
