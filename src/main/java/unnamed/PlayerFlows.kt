package unnamed

import com.velvania.app.core.data.Track
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/** What the mini player shows: the track playing now (null before any), its cover, playing or paused. */
class PlaybackInfo(@JvmField val track: Track?, @JvmField val cover: String?, @JvmField val playing: Boolean)

/**
 * The main screen's view of the shared player: the mini player shows while a playlist (not the feed) plays;
 * the bottom bar's button shows the player state, whether nothing plays yet (idle) and the track's cover.
 */
object PlayerFlows {
    @JvmField val miniPlayerVisible: StateFlow<Boolean> = PlaybackController.playlistModeState
    @JvmField val headerStateFlow: StateFlow<PlayerState> = PlaybackController.uiState
    @JvmField val playback: StateFlow<PlaybackInfo> = derived { state, track -> PlaybackInfo(track, track?.pic, state.playing) }
    @JvmField val headerInfoFlow: StateFlow<Boolean> = derived { state, _ -> state.trackId == null }
    @JvmField val headerOptionsFlow: StateFlow<String?> = derived { _, track -> track?.pic }
    /** Commands to the home panel; nothing in the first commit raises one. */
    @JvmField val commandFlow: StateFlow<Int> = MutableStateFlow(0)

    /**
     * A view of the player state that each collector derives for itself, in its own context: no collector of its own
     * outlives the screens (under Robolectric a shared one could wait on a main-looper message dropped between tests).
     */
    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private fun <T> derived(map: (PlayerState, Track?) -> T): StateFlow<T> = object : StateFlow<T> {
        override val value get() = PlaybackController.uiState.value.let { map(it, current(it)) }
        override val replayCache get() = listOf(value)
        override suspend fun collect(collector: FlowCollector<T>): Nothing {
            combine(PlaybackController.uiState, PlaybackController.playlistTracksState) { state, _ -> map(state, current(state)) }
                .distinctUntilChanged().collect(collector)
            awaitCancellation()
        }
    }

    private fun current(state: PlayerState): Track? =
        (if (PlaybackController.playlistMode) PlaybackController.playlistTracks else PlaybackController.trackList).firstOrNull { it.id == state.trackId }

    /** The full player's view: the player state, the playlist queue it pages through, its progress and play mode. */
    @JvmField val playerState: StateFlow<PlayerState> = PlaybackController.uiState
    @JvmField val queue: StateFlow<List<Track>> = PlaybackController.playlistTracksState
    @JvmField val progress: StateFlow<TrackProgress> = PlaybackController.trackProgress
    @JvmField val playMode: StateFlow<PlayMode> = PlaybackController.playMode
}
