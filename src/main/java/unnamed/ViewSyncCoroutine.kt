/*
 * Keeps the consumer's scale in step with a data source while the runner's frame loop runs in its
 * frame context. The finally block cancels the scale collector and detaches prefs from the owner's
 * registry, including on cancellation.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.viewSyncCoroutine(
    screenState: ConsumerHolder,
    repository: FrameRunner,
    owner: ObserverHost,
    prefs: HostObserver,
    view: View,
) {
    var progressJob: Job? = null
    try {
        screenState.consumer?.let { cfg ->
            val source = DataSourceFactory.create(view.context.applicationContext)
            // Applies the current value at once, so the scale is set before the first collected
            // update.
            cfg.scale.update(source.value.toFloat())
            progressJob = launch { source.collect { cfg.scale.update(it.toFloat()) } }
        }
        // Captured from the caller's context before switching to the runner's context.
        val callerElement = parentElementOf(coroutineContext)
        withContext(repository.frameContext) {
            repository.runLoop(callerElement) { repository.processFrames(it) }
        }
    } finally {
        progressJob?.cancel()
        owner.registry().detach(prefs)
    }
}
