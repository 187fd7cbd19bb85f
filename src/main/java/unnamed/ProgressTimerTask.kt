package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Counts down in one-second steps, reporting the remaining whole seconds,
 * and sets [resultState] to true once the time is up.
 */
class ProgressTimerTask(
    private val totalMs: Int,
    private val progressCallback: MutableIntState,
    private val resultState: MutableState<Boolean?>
) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = run()

    /**
     * A non-positive total sets the result at once without reporting. For example, 3000 ms reports
     * 2, 1 and 0 at one-second intervals, then sets the result.
     */
    suspend fun run() {
        var remain = totalMs
        if (remain <= 0) {
            resultState.value = true
            return
        }
        delay(1000L)
        while (true) {
            remain -= 1000
            val rounded = remain / 1000
            val seconds = if (rounded < 0) 0 else rounded
            progressCallback.intValue = seconds
            if (remain <= 0) {
                break
            }
            delay(1000L)
        }
        resultState.value = true
    }
}
