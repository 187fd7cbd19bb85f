package unnamed

import com.velvania.app.core.data.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** What the mini player shows: the track playing now (null before any), its title, playing or paused. */
class PlaybackInfo(@JvmField val track: Track?, @JvmField val title: String?, @JvmField val playing: Boolean)

/** The main screen's view of the shared player: the mini player shows while a playlist (not the feed) plays. */
object PlayerFlows {
    @JvmField val miniPlayerVisible: StateFlow<Boolean> = PlaybackController.playlistModeState

    @JvmField val playback: StateFlow<PlaybackInfo> =
        combine(PlaybackController.uiState, PlaybackController.playlistTracksState) { state, _ -> info(state) }
            .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Main), SharingStarted.Eagerly, info(PlaybackController.uiState.value))

    private fun info(state: PlayerState): PlaybackInfo {
        val tracks = if (PlaybackController.playlistMode) PlaybackController.playlistTracks else PlaybackController.trackList
        val track = tracks.firstOrNull { it.id == state.trackId }
        return PlaybackInfo(track, track?.title, state.playing)
    }
}
