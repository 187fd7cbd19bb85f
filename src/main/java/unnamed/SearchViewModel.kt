/*
 * Keeps the search screen's whole state in one StateFlow, which each method replaces through set.
 * Typing only stores the query and restarts the debounce job. search, selectTab and onDelayElapsed
 * start page one, and loadMore appends the next page by cursor. The debounce and request jobs are
 * cancelled before a new first page starts.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The search screen's state: the query (searched 350 ms after the last keystroke, or at once by the
 * keyboard's search action), the tab, and the results page by page (api/search, by cursor).
 */
class SearchViewModel : ViewModel() {
    private val state = MutableStateFlow(SearchUiState(SearchTab.ALL, 2))
    @JvmField val uiState: StateFlow<SearchUiState> = state
    private var debounce: Job? = null
    private var request: Job? = null

    /**
     * Builds the new state from s rather than from the current value, and keeps every field that
     * isn't named.
     */
    private fun set(s: SearchUiState, query: String = s.query, tab: SearchTab = s.tab, results: List<*> = s.results, loading: Boolean = s.loading,
                    loadingMore: Boolean = s.loadingMore, hasMore: Boolean = s.hasMore, cursor: String = s.cursor, error: String? = s.error,
                    searched: Boolean = s.searched) {
        state.value = SearchUiState(query, tab, results, loading, loadingMore, hasMore, cursor, error, searched)
    }

    fun onQueryChange(query: String) {
        set(state.value, query = query)
        // Each keystroke cancels the pending debounce, so only the job from the latest keystroke
        // survives.
        debounce?.cancel()
        debounce = viewModelScope.launch { DebouncedAction(this@SearchViewModel).run() }
    }

    fun onDelayElapsed() = search()

    fun selectTab(tab: SearchTab) {
        if (tab == state.value.tab) return
        set(state.value, tab = tab)
        search()
    }

    /** The first page for the query and tab; an empty query clears the results. */
    fun search() {
        // Both jobs are cancelled, so a pending debounce can't search again and an older page
        // can't land over these results.
        debounce?.cancel()
        request?.cancel()
        val s = state.value
        val query = s.query.trim()
        // A blank query such as "  " resets the results but leaves the text in the field as typed.
        if (query.isEmpty()) return set(SearchUiState(s.tab, 0), query = s.query)
        set(s, results = emptyList<Track>(), loading = true, loadingMore = false, hasMore = false, cursor = "", error = null)
        request = viewModelScope.launch { fetch(query, s.tab, null) }
    }

    fun loadMore() {
        val s = state.value
        // Pages never overlap: the next one is asked for only when more exist and no fetch is
        // running.
        if (!s.hasMore || s.loading || s.loadingMore) return
        set(s, loadingMore = true)
        request = viewModelScope.launch { fetch(s.query.trim(), s.tab, s.cursor) }
    }

    fun clear() {
        debounce?.cancel()
        request?.cancel()
        state.value = SearchUiState(state.value.tab, 0)
    }

    private suspend fun fetch(query: String, tab: SearchTab, cursor: String?) {
        val response = runCatching { NetworkModule.api.search(query, tab.type, cursor = cursor) }
        // The state is read after the response, so edits to the query made in the meantime are
        // kept.
        val s = state.value
        val data = response.getOrNull()?.takeIf { it.isOk }?.data
        if (data == null) {
            // The error text is the exception's message, else its toString, else the server's msg,
            // else an empty string.
            val error = response.exceptionOrNull()?.let { it.message ?: it.toString() } ?: response.getOrNull()?.msg ?: ""
            return set(s, loading = false, loadingMore = false, error = error, searched = true)
        }
        // Page one replaces the results, and later pages drop ids already shown: ids [a, b] plus a
        // page of [b, c] give [a, b, c].
        val results = if (cursor == null) data.items else s.results + data.items.filter { t -> s.results.none { (it as Track).id == t.id } }
        set(s, results = results, loading = false, loadingMore = false, hasMore = data.hasMore, cursor = data.cursor ?: "", error = null, searched = true)
    }
}
