package unnamed

import androidx.compose.runtime.snapshotFlow
import com.velvania.app.core.data.Track

/** The query field's handlers: 0 the query typed, 1 the keyboard's search action. */
class SearchInput(private val vm: SearchViewModel, private val kind: Int) : Action1 {
    override fun invoke(arg: Any?): Any? {
        if (kind == 0) vm.onQueryChange(arg as String) else vm.search()
        return UnitValue.instance
    }
}

/** The search screen's other handlers: 2 clear, 3 load more, 4 pick [tab]. */
class SearchAction(private val vm: SearchViewModel, private val kind: Int, private val tab: SearchTab?) : Action0 {
    override fun invoke(): Any? {
        when (kind) {
            2 -> vm.clear()
            3 -> vm.loadMore()
            else -> vm.selectTab(tab!!)
        }
        return UnitValue.instance
    }
}

/** A result row's click. */
class SearchRowClick(private val onClick: Action0) : Action0 {
    override fun invoke(): Any? = onClick()
}

/** A tapped result plays the results from it as the queue, then [onPlay] opens the player. */
class SearchItemClick(private val onPlay: Action0, private val state: ObservableValue<*>) : Action1 {
    override fun invoke(track: Any?): Any? {
        @Suppress("UNCHECKED_CAST") val results = (state.value as SearchUiState).results as List<Track>
        PlaybackController.playTracks(results, results.indexOf(track), null, 0, false)
        return onPlay()
    }
}

/** The results list: a row per track, then a spinner while the next page loads. */
class SearchListContent(private val state: SearchUiState, private val onItemClick: Action1) : Action1 {
    override fun invoke(scope: Any?): Any? {
        scope as ListScope
        for (track in state.results) scope.item((track as Track).id) { composer ->
            SearchScreenKt.TrackItem(track, object : Action0 { override fun invoke() = onItemClick(track) }, composer, 0)
        }
        if (state.loadingMore) scope.item("loadingMore") { SearchLoading.content(it, 0) }
        return UnitValue.instance
    }
}

/** Asks for the next page once the list is scrolled to within 6 rows of its end. */
class SearchLoadMoreEffect(private val list: ListState, private val state: SearchUiState, private val loadMore: Action0, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = snapshotFlow { list.firstVisibleItemIndex }.collect {
        if (state.hasMore && !state.loading && !state.loadingMore && it >= state.results.size - 6) loadMore()
    }
}

/** Focuses the query field and shows the keyboard when the screen opens. */
class SearchFocusEffect(private val focus: FocusRequester, private val keyboard: PanelController, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) {
        focus.requestFocus()
        keyboard.show()
    }
}

object SearchLoading {
    /** The spinner shown while a search runs. */
    @JvmField val content = ColumnContent(-1385914237, { composer: Any?, _: Any? ->
        ProgressIndicators.circular(null, SearchScreenKt.AccentColor, 2f, 0L, 0, composer as UiComposer, 0, 0)
    }, false)
}

/** Runs a search screen composable again: 0 FillWidthBox, 1 ResultsList, 2 TrackItem, 3 SearchScreen. */
class SearchRestart(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val changed: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val c0 = composer as UiComposer
        val flags = changed or 1
        when (kind) {
            0 -> SearchScreenKt.FillWidthBox(a as ColumnContent, c0, flags)
            1 -> SearchScreenKt.ResultsList(a as SearchUiState, b as Action1, c as Action0, c0, flags)
            2 -> SearchScreenKt.TrackItem(a as Track, b as Action0, c0, flags)
            else -> SearchScreenKt.SearchScreen(a as Action0, b as UiModifier, c as Action0, d as SearchViewModel, c0, flags)
        }
        return UnitValue.instance
    }
}
