/*
 * Keeps playback in step with the expanded flag. On a switch from not playing to expanded while
 * visible, it first runs a SyncBlock toward a target of 0 or 1. It then stores expanded in
 * playing, and if expanded it runs a PlaybackBlock with the current progress. Both blocks run
 * through runScoped on the controller's same mutex with default priority.
 */
package unnamed

class ProgressSyncContinuation(
    private val expanded: Boolean,
    private val visibleState: Boolean,
    private val controller: PlaybackController,
    private val config: PlaybackConfig,
    private val layout: Int,
    private val muted: Boolean,
    private val volume: Float,
    private val position: PlaybackPosition,
    private val allowed: Boolean,
    private val playing: MutableValue
) {
    suspend fun invoke(scope: TaskScope) {
        val newState = expanded
        if (newState && !(playing.value as Boolean) && visibleState) {
            val b2 = controller.configState.value as PlaybackConfig?
            Checks.verify(controller.sourceState.value)
            val volumeValue = (controller.offsetState.value as Number).toFloat()
            // Whether or not b2 is null, the condition reduces to the offset not being negative,
            // so an offset of 0.3 gives 0f and -0.5 gives 1f.
            val targetVolume = if ((!(volumeValue < 0.0f) || b2 != null) && (b2 == null || !(volumeValue < 0.0f))) 0f else 1f
            val currentVolume = controller.configState.value as PlaybackConfig?
            val alreadySynced = targetVolume == (controller.progressState.value as Number).toFloat()
            // alreadySynced is passed negated, so the block is told whether the progress still
            // differs from the target.
            val playerConfig = SyncBlock(controller, currentVolume, targetVolume, 1, alreadySynced.not(), null)
            Coroutines.runScoped(MutexBlock(MutationPriority.Default, controller.mutex, playerConfig, null))
        }

        // playing is set on every call, so the first block runs only on a false-to-true change and
        // not while already playing.
        playing.value = newState
        if (!newState) {
            return
        }

        // The playback block starts from the progress as it stands now, after any sync above.
        val targetVolume = (controller.progressState.value as Number).toFloat()
        val surface = controller.currentIndex()
        val playerConfig = PlaybackBlock(
            controller,
            surface,
            layout,
            muted,
            volume,
            config,
            targetVolume,
            allowed,
            false,
            position,
            null
        )
        Coroutines.runScoped(MutexBlock(MutationPriority.Default, controller.mutex, playerConfig, null))
    }
}
