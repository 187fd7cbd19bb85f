/*
 * Handles one press on a seek bar: it consumes the first touch and follows that pointer's x
 * position until the pointer is released or disappears. Movement beyond the touch slop turns the
 * press into a drag, which previews a clamped fraction in valueState and seeks on release. A
 * release without a drag seeks to the tapped fraction and emits a status carrying the old and new
 * fractions.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

internal suspend fun TouchScope.progressTrackingCoroutine(totalDuration: Long, scope: CoroutineScope, progressState: ValueHolder<Int>, valueState: ValueHolder<Float?>, messageSource: FloatStateSource) {
    val down = awaitFirstTouch(false, TouchPass.Initial)
    down.consume()
    val touchSlop = touchConfig().slop()
    val startX = FloatMath.xOf(down.position)
    val pointerId = down.id
    var reachedThreshold = false
    var currentX = startX
    while (true) {
        val event = nextEvent(TouchPass.Initial)
        val change = event.changes.firstOrNull { it.id == pointerId }
        if (change != null) {
            change.consume()
            if (change.pressed) {
                currentX = FloatMath.xOf(change.position)
                // Dragging starts once the pointer has moved farther than the touch slop.
                if (!reachedThreshold && abs(currentX - startX) > touchSlop) {
                    reachedThreshold = true
                }
                if (reachedThreshold) {
                    // The fraction is x divided by progressState's value, clamped to 0..1. For
                    // example, x = 150 over 300 gives 0.5.
                    val dragProgress = (currentX / progressState.value).coerceIn(0f, 1f)
                    valueState.value = dragProgress
                }
                continue
            }
        }
        // Reached when the tracked pointer is released or is missing from the event.
        val progress = (currentX / progressState.value).coerceIn(0f, 1f)
        if (reachedThreshold) {
            PlaybackController.seekTo((progress * totalDuration).toLong())
            valueState.value = null
        } else {
            val current = PlaybackController.progressSource.trackProgress.value
            val duration = current.durationMs()
            // Read before seekTo, so the status reports the old position. A zero duration gives 0.
            val prog = if (duration > 0L) (current.positionMs.toFloat() / duration).coerceIn(0f, 1f) else 0f
            PlaybackController.seekTo((totalDuration * progress).toLong())
            scope.launch { messageSource.emitStatus(prog, progress) }
        }
        return
    }
}
