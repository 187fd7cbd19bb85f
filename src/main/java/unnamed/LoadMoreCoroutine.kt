/*
 * Turns the list's first visible index into a snapshot flow and feeds each value to a collector
 * that loads more playlist tracks. When active is false it returns without collecting. The state
 * holders go to the collector unchanged, so the tracks, cursor and flags it writes are the same
 * state objects this class was given.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.velvania.app.core.data.Track
import kotlinx.coroutines.CoroutineScope

class LoadMoreCoroutine(
    private val active: Boolean,
    private val flow: ListState,
    private val canLoadMore: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val initialLoading: MutableState<Boolean>,
    private val tracksState: MutableState<List<Track>>,
    private val playlistId: String,
    private val nextCursorState: MutableState<Int>
) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) {
        val scope = p1 as CoroutineScope
        if (!active) return
        // The flow emits again whenever the index read inside the block changes.
        val scrollIndex = snapshotFlow { flow.firstVisibleItemIndex }

        // Collecting a snapshot flow never completes on its own, so this suspends until the scope
        // is cancelled.
        scrollIndex.collect(
            LoadMorePlaylistTracks(
                scope = scope,
                canLoadMore = canLoadMore,
                loading = loading,
                initialLoading = initialLoading,
                tracksState = tracksState,
                playlistId = playlistId,
                nextCursorState = nextCursorState
            )
        )
    }
}
