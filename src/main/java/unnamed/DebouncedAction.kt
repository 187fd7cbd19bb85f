/*
 * Waits 350 ms, then calls the owner's onDelayElapsed; cancelling during the delay skips that
 * call.
 */
package unnamed

import kotlinx.coroutines.delay

class DebouncedAction(private val owner: SearchViewModel) {
    suspend fun run() { delay(350); owner.onDelayElapsed() }
}
