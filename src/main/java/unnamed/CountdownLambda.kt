package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.countdownLambda(counter: MutableState<Int>) {
    // Decrements at most once per call, one second later; zero or negative values stay unchanged.
    if (counter.value > 0) {
        delay(1000L)
        counter.value = counter.value - 1
    }
}

/** The countdown effect LoginScreenKt keys on the counter's value: each run takes one second off. */
class CountdownLambda(private val counter: MutableValue<Int>, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = p1.countdownLambda(counter)
}
