/*
 * Emits one Unit on PlaybackController.skipEvents and suspends until the emit completes.
 */
package unnamed

internal suspend fun resumeCoroutine() {
    PlaybackController.skipEvents.emit(Unit)
}
