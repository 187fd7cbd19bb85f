package unnamed

import androidx.compose.runtime.MutableState
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.NetworkModule
import com.velvania.app.core.network.PlaylistDetailData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMorePlaylistTracks(
    scope: CoroutineScope,
    private val canLoadMore: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val initialLoading: MutableState<Boolean>,
    private val tracksState: MutableState<List<Track>>,
    private val playlistId: String,
    private val nextCursorState: MutableState<Int>
) : FlowCollector<Int> {
    override suspend fun emit(firstVisible: Int) {
        loadMore(firstVisible)
    }

    suspend fun loadMore(firstVisible: Int) {
        // Returns unless more pages exist, no load is running, the initial load is over, and the user
        // is within 6 rows of the end; with 30 tracks, firstVisible must reach 24.
        if (!canLoadMore.value || loading.value || initialLoading.value || firstVisible < tracksState.value.size - 6) {
            return
        }
        // Set before the request so emissions arriving meanwhile return early.
        loading.value = true
        try {
            val response = NetworkModule.api.getPlaylistDetail(
                playlistId,
                nextCursorState.value,
                30
            )
            if (response.code == 200) {
                val newTracks = response.data?.tracks.orEmpty()
                if (newTracks.isNotEmpty()) {
                    // Skip tracks whose ID is already in the list
                    val existingIds = tracksState.value.mapTo(HashSet()) { it.id }
                    val deduped = newTracks.filter { it.id !in existingIds }
                    tracksState.value += deduped
                }
                canLoadMore.value = response.data?.hasMore ?: false
                // Without a server cursor, advances by the undeduplicated page size: cursor 30
                // plus 30 tracks gives 60.
                nextCursorState.value = (response.data as? PlaylistDetailData)?.nextCursor
                    ?: (nextCursorState.value + newTracks.size)
            }
        } catch (e: Throwable) {
            // Failures are ignored; the loading flag is cleared below
        }
        // Also reached after non-200 codes, which leave canLoadMore and the cursor unchanged.
        loading.value = false
    }
}
