/*
 * Holds one track's playback state: current and pending source, an optional seek target, three C6
 * flags, an ml player, and Compose states for playing and buffering.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

class TrackPlaybackController(var currentSource: Ta0, val volume: Float, val looping: Boolean) {
    var seekTarget: Float? = null
    var pendingSource: Ta0? = null
    val loadingFlag: C6 = DQ.a()
    val readyFlag: C6 = DQ.a()
    val errorFlag: C6 = DQ.a()
    val player: ml = ml(null)
    val playingState: MutableState<Boolean> = mutableStateOf(false, d90.M)
    val bufferingState: MutableState<Boolean> = mutableStateOf(false, d90.M)
    /**
     * prepareSource completes in its own scope before playing turns true and player.v() runs;
     * finishLoad starts only after that.
     */
    suspend fun loadTrack() { coroutineScope { prepareSource(this@TrackPlaybackController) }; playingState.value = true; player.v(); coroutineScope { finishLoad(this@TrackPlaybackController) } }
}
