/*
 * Routes each emitted value by the kRecorder selector fixed at construction. A value of 0 writes a
 * track list into the view model state, 1 passes a MusicModeState to handleModeChange, and any
 * other value is an Int quality mode. That mode clears pending ids, prefetches around the playing
 * index and may relaunch a play-URL fetch for the active track. handleModeChange resets the
 * RecommendRepository bookkeeping, cancels the load job and reloads the first page.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.velvania.app.core.data.Track
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Flow collector that applies track list, mode-switch and quality-switch updates to the view model. */
class RecorderAction(private val kRecorderViewModel: RecommendViewModel, private val kRecorder: Int) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            when (kRecorder) {
                0 -> {
                    val track = value as List<Track>
                    // hasMore is read from RecommendRepository at the moment of the update, and
                    // loading is cleared in the same copy.
                    kRecorderViewModel.stateFlow.update { it.copy(tracks = track, loading = false, hasMore = RecommendRepository.hasMore) }
                }
                1 -> handleModeChange(value as MusicModeState)
                else -> {
                    val mode = value as Int
                    kRecorderViewModel.pendingIds.clear()
                    val currentIndex = PlaybackController.trackIndexFlow.value
                    // A negative trackIndexFlow value skips the prefetch.
                    if (currentIndex >= 0) kRecorderViewModel.prefetchAround(currentIndex)

                    // Quality mode changed — reload current track if it's playing
                    val currentTrack = kRecorderViewModel.activeTrack ?: return
                    // The reload happens only for a non-video active track whose id matches the
                    // playback UI state; any other case returns without touching the current job.
                    if (currentTrack.isVideo()) return
                    val currentPaused = PlaybackController.uiState.value
                    if (currentPaused.id != currentTrack.id) return
                    Log.w("SampleRec", "[quality-switch] reload current track ${currentTrack.id} with mode=$mode")
                    // The previous job is cancelled before it is replaced, so only the latest
                    // quality switch keeps running.
                    kRecorderViewModel.pendingJob?.cancel()
                    kRecorderViewModel.pendingJob = kRecorderViewModel.viewModelScope.launch {
                        try {
                            kRecorderViewModel.pendingIds.add(currentTrack.id)
                            val playData = kRecorderViewModel.fetchPlayUrlWithFallback(currentTrack)
                            PlaybackController.switchTrack(currentTrack, playData.url, playData.audioQuality, cover = playData.cover, lyric = playData.lyric, pic = playData.pic, bitrate = playData.bitrate)
                        } catch (e: Exception) {
                            Log.w("SampleRec", "Quality switch failed: ${e.message}")
                        } finally {
                            // The finally block takes the id out of pendingIds after success, a
                            // logged exception or cancellation.
                            kRecorderViewModel.pendingIds.remove(currentTrack.id)
                        }
                    }
                }
            }
        }

    /** Reset and full-reload from the new backend. */
    suspend fun handleModeChange(state: MusicModeState) {
        // While the initialized flag is set, one mode value is consumed without a reload and the
        // flag is cleared.
        if (ListenModeRepository.initialized) { ListenModeRepository.initialized = false; return }

        val prefStr = state.modeName()
        // The preference is only logged when neither a scene nor a custom mix is selected
        val pref = if (state.scene == null && state.custom == null) state.mode.key else null
        Log.w("SampleRec", "[mode-switch] -> $prefStr (pref=$pref scene=${state.scene?.id})")
        // The id sets, empty streak and backoff are cleared so the reload starts from fresh
        // repository state.
        RecommendRepository.servedIds.clear()
        RecommendRepository.returnedIds.clear()
        RecommendRepository.historyLoaded = true
        RecommendRepository.emptyStreak = 0
        RecommendRepository.backoffUntil = 0L

        // Cancel pending loadMore
        kRecorderViewModel.loadJob?.cancel()

        // Reload from new backend
        kRecorderViewModel.stateFlow.update { it.copy(loading = true) }
        // On success the loading flag is cleared and Unit is emitted on eventFlow. On failure the
        // error is stored as the exception's simple class name and message, with an empty message
        // when it is null.
        RecommendRepository.loadMore(firstLoad = true).onSuccess {
            kRecorderViewModel.stateFlow.update { it.copy(loading = false) }
            kRecorderViewModel.eventFlow.emit(Unit)
        }.onFailure { e ->
            kRecorderViewModel.stateFlow.update { it.copy(loading = false, error = "${e.javaClass.simpleName}: ${e.message ?: ""}") }
        }
    }
}
