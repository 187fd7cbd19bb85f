/*
 * Copies the start request into a PlaybackState, then runs a PlaybackWorker on the dispatcher that
 * matches the playback mode while isProcessing is true. A missing source or an infinite seek
 * position returns early, before the try block, so PlaybackState.complete runs only on the worker
 * path.
 */
package unnamed

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

public suspend fun playbackStartCoroutine(controller: PlaybackState, startIndex: Int, targetIndex: Int, isPlayable: Boolean, seekPosition: Float, sourceInfo: SourceInfo?, taskVideoDuration: Float, volume: Boolean, shuffleMode: Boolean, mode: PlaybackMode) {
    controller.setQueueIndex(startIndex)
    controller.batchUpdate.value = targetIndex
    controller.batchMode.value = isPlayable
    controller.seekPosition.value = seekPosition
    controller.activeTaskId.value = null
    controller.activeSource.value = sourceInfo
    controller.applyDuration(taskVideoDuration)
    controller.screenFingerprint.value = volume
    if (!shuffleMode) { controller.activeQualityLevel.value = Long.MIN_VALUE }
    val processing = controller.isProcessing
    if (sourceInfo == null) { processing.value = false; return }
    // An infinite seek position reapplies the controller's current duration and moves the queue to
    // targetIndex without running a worker.
    if (seekPosition.isInfinite()) { controller.applyDuration(controller.currentDuration()); processing.value = false; controller.setQueueIndex(targetIndex); return }
    processing.value = true
    try {
        // The worker runs on the dispatcher that belongs to the playback mode
        val dispatcher = when (mode.ordinal) {
            0 -> PrimaryDispatcher.instance
            1 -> SecondaryDispatcher.instance
            else -> throw NoWhenBranchMatchedException()
        }
        // The caller's Job is handed to the worker; ensureActive then throws if this coroutine was
        // cancelled in the meantime.
        withContext(dispatcher, PlaybackWorker(mode, coroutineContext.job, targetIndex, startIndex, controller))
        coroutineContext.ensureActive()
    } finally {
        PlaybackState.complete(controller, false)
    }
}
