package unnamed

import android.content.Context
import com.velvania.app.core.data.store.MusicStores
import kotlinx.coroutines.CoroutineScope

// The startup work VelvaniaApplication launches; the second argument is the (unused) continuation.

/** Opens the native record stores (history, feed snapshot, playlist queue). */
fun ApplicationInitTask(context: Context, @Suppress("UNUSED_PARAMETER") c: Any?): suspend CoroutineScope.() -> Unit = {
    MusicStores.init(context)
}

/**
 * Restores the saved effects onto the controller and starts following the audio output device; then applies each
 * recipe loaded for the current track (TrackEventHandler.playbackHandler).
 */
fun EffectsRestoreTask(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") c: Any?): suspend CoroutineScope.() -> Unit = {
    AudioEffectsController.restoreSavedState()
    AudioEffectsController.registerDeviceCallback()
    AudioEffectsCache.loadedEvents.collect(TrackEventHandler.playbackHandler)
}

/** Keeps the controller's feed queue on the recommend feed while no playlist plays (TrackEventHandler.tracksHandler). */
fun PlaybackStartupTask(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") c: Any?): suspend CoroutineScope.() -> Unit = {
    RecommendRepository.feedStateHolder.collect(TrackEventHandler.tracksHandler)
}
