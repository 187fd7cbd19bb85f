/*
 * Runs a condition source against a timer in one coroutine scope and reports outcomes to the
 * collector. The controller carries the timer's error to the final check and is cleared on exit.
 */
package unnamed

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun TimeoutProbe(
    source: ConditionSource,
    timeoutMillis: Long,
    collector: FlowCollector2,
    controller: ProbeController,
) = coroutineScope {
    val timeoutJob = launch {
        delay(timeoutMillis)
        val error = TimeoutError(timeoutMillis)
        controller.timeoutError = error
        collector.emit(error)
    }

    val success = source.evaluate()
    if (timeoutJob.isActive) {
        // Source finished before the timeout fired: stop the timeout job first
        timeoutJob.cancelAndJoin()
        // If the source fails before the timer, nothing is emitted.
        if (success) {
            val error = TimeoutError(timeoutMillis)
            collector.emit(error)
            collector.emit(SuccessState(error))
        }
    } else {
        // The timer has already emitted its error, so only the wrapped outcome follows.
        controller.timeoutError?.let { error ->
            collector.emit(if (success) SuccessState(error) else FailureState(error))
        }
    }
    controller.timeoutError = null
}
