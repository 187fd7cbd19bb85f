/*
 * Holds an immutable snapshot of a search screen: the query, the selected tab, the result list,
 * loading and paging flags, a paging cursor, error text, and whether a search has run. New states
 * come from copy, where a bit mask chooses which fields keep the source's values. Value equality
 * lets two states be compared field by field.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class SearchUiState {
    public final String query;
    public final SearchTab tab;
    public final List results;
    public final boolean loading;
    public final boolean loadingMore;
    public final boolean hasMore;
    public final String cursor;
    public final String error;
    public final boolean searched;

    public SearchUiState(String query, SearchTab tab, List results, boolean loading, boolean loadingMore, boolean hasMore, String cursor, String error, boolean searched) {
        this.query = query;
        this.tab = tab;
        this.results = results;
        this.loading = loading;
        this.loadingMore = loadingMore;
        this.hasMore = hasMore;
        this.cursor = cursor;
        this.error = error;
        this.searched = searched;
    }

    public SearchUiState(SearchTab tab, int mask) {
        // Only bit 2 of the mask is read here. When it is set the tab is forced to SearchTab.ALL;
        // otherwise the given tab is used. The query and cursor start empty, the results start as
        // an empty list, every flag is false, and the error is null.
        this("", (mask & 2) != 0 ? SearchTab.ALL : tab, java.util.Collections.emptyList(), false, false, false, "", null, false);
    }

    // Each bit set in mask keeps the source's value instead of the given one.
    public static SearchUiState copy(SearchUiState source, String query, SearchTab tab, List results, boolean loading, boolean loadingMore, boolean hasMore, String cursor, String error, boolean searched, int mask) {
        // The mask bits are 1 query, 2 tab, 4 results, 8 loading, 0x10 loadingMore, 0x20 hasMore,
        // 0x40 cursor, 0x80 error and 0x100 searched. For example, mask 0x1F7 keeps every field
        // from the source except loading, which takes the passed value.
        String newQuery = (mask & 1) != 0 ? source.query : query;
        SearchTab newTab = (mask & 2) != 0 ? source.tab : tab;
        List newResults = (mask & 4) != 0 ? source.results : results;
        boolean newLoading = (mask & 8) != 0 ? source.loading : loading;
        boolean newLoadingMore = (mask & 0x10) != 0 ? source.loadingMore : loadingMore;
        boolean newHasMore = (mask & 0x20) != 0 ? source.hasMore : hasMore;
        String newCursor = (mask & 0x40) != 0 ? source.cursor : cursor;
        String newError = (mask & 0x80) != 0 ? source.error : error;
        boolean newSearched = (mask & 0x100) != 0 ? source.searched : searched;
        return new SearchUiState(newQuery, newTab, newResults, newLoading, newLoadingMore, newHasMore, newCursor, newError, newSearched);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchUiState)) {
            return false;
        }
        SearchUiState other = (SearchUiState) o;
        if (!Objects.equals(query, other.query)) {
            return false;
        }
        // Tabs are compared by reference, not with equals.
        if (tab != other.tab) {
            return false;
        }
        if (!Objects.equals(results, other.results)) {
            return false;
        }
        if (loading != other.loading) {
            return false;
        }
        if (loadingMore != other.loadingMore) {
            return false;
        }
        if (hasMore != other.hasMore) {
            return false;
        }
        if (!Objects.equals(cursor, other.cursor)) {
            return false;
        }
        if (!Objects.equals(error, other.error)) {
            return false;
        }
        return searched == other.searched;
    }

    @Override
    public final int hashCode() {
        // query, tab and results are dereferenced directly, so a null in any of them throws
        // NullPointerException here. The error is null-checked and adds 0 when null.
        int result = query.hashCode() * 31;
        result = (tab.hashCode() + result) * 31;
        result = HashCodeHelper.addBoolean(HashCodeHelper.addBoolean(HashCodeHelper.addBoolean((results.hashCode() + result) * 31, 31, loading), 31, loadingMore), 31, hasMore);
        result = HashCodeHelper.addString(cursor, result, 31);
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        // searched is added last, without a further multiply by 31.
        return Boolean.hashCode(searched) + result;
    }

    @Override
    public final String toString() {
        return "SearchUiState(query=" + query + ", tab=" + tab + ", results=" + results + ", loading=" + loading + ", loadingMore=" + loadingMore
                + ", hasMore=" + hasMore + ", cursor=" + cursor + ", error=" + error + ", searched=" + searched + ")";
    }
}
