package unnamed

import android.content.Context
import com.velvania.app.core.data.store.MusicStores
import kotlinx.coroutines.CoroutineScope

// The startup work VelvaniaApplication launches; the second argument is the (unused) continuation.

/** Opens the native record stores (history, feed snapshot, playlist queue). */
fun ApplicationInitTask(context: Context, @Suppress("UNUSED_PARAMETER") c: Any?): suspend CoroutineScope.() -> Unit = {
    MusicStores.init(context)
}

/** Restores the saved effects onto the controller and starts following the audio output device. */
fun EffectsRestoreTask(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") c: Any?): suspend CoroutineScope.() -> Unit = {
    AudioEffectsController.restoreSavedState()
    AudioEffectsController.registerDeviceCallback()
}
