/*
 * Drives a playlist page. PlaylistLoadEffect fetches the first page into the page's mutable
 * states. PlaylistListContent reads those same states to build the lazy list, and it hands each
 * row's tap to MusicUi.playTrackAt together with the shared page and hasMore states. The loading
 * flag the effect sets, along with loadingMore, decides whether a spinner item ends the list. The
 * restarter classes call their MusicUi composables again with the captured arguments and with the
 * lowest changed bit set.
 */
package unnamed

import android.content.Context
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.NetworkModule

/** A playlist's first page (api/playlist/{id}, 30 tracks): its title, tracks, whether more follow and the next cursor. */
class PlaylistLoadEffect(
    private val isPlaylist: Boolean, private val loading: MutableValue<Any?>, private val playlistId: String, private val title: MutableValue<Any?>,
    private val tracks: MutableValue<Any?>, private val hasMore: MutableValue<Any?>, private val page: MutableValue<Any?>, continuation: Any?,
) : SuspendAction2 {
    /**
     * A non-playlist source returns at once, so the states keep whatever they already hold.
     */
    override suspend fun invoke(p1: Any?) {
        if (!isPlaylist) return
        loading.value = true
        // A thrown exception, a response whose isOk is false, or missing data each become null
        // here, which leaves title, tracks, hasMore and page untouched.
        val data = runCatching { NetworkModule.api.getPlaylistDetail(playlistId, 0, 30) }.getOrNull()?.takeIf { it.isOk }?.data
        if (data != null) {
            title.value = data.title
            tracks.value = data.tracks
            hasMore.value = data.hasMore
            // page receives the server's next cursor, not a page number. The list later passes
            // this same state to playTrackAt.
            page.value = data.nextCursor
        }
        // Cleared on both the success and the failure path, so the spinner item stops after every
        // attempt.
        loading.value = false
    }
}

/** The playlist page's list: a header with the cover and title, a row per track (a tap plays from it), then a spinner while a page loads. */
class PlaylistListContent(
    private val tracks: List<*>, private val pic: String?, private val context: Context, private val title: String, private val isPlaylist: Boolean,
    private val playlistId: String, private val onTrackPlayed: Action1, private val page: MutableValue<*>, private val hasMore: MutableValue<*>, private val max: Int,
    private val loading: MutableValue<*>, private val loadingMore: MutableValue<*>,
) : Action1 {
    override fun invoke(scope: Any?): Any? {
        scope as ListScope
        // The header uses the fixed key "header", so it never collides with a track row's key,
        // which is the track id.
        scope.item("header") { composer ->
            composer.layout(ColumnPolicy(), null) {
                AsyncImages.AsyncImage(pic, null, null, ImageScales.crop, composer, 0, 0)
                TextComposables.Text(title, null, 0xFFFFFFFFL, TextUnits.sp(20f), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0)
            }
        }
        // Only the first max entries get rows. Row numbers are index + 1, so max 3 shows rows
        // numbered 1, 2 and 3.
        for (index in 0 until max) {
            val track = tracks[index] as Track
            scope.item(track.id) { composer ->
                val onClick = object : Action0 {
                    @Suppress("UNCHECKED_CAST")
                    override fun invoke(): Any? = MusicUi.playTrackAt(index, onTrackPlayed, page as MutableValue<Any?>, hasMore as MutableValue<Any?>, playlistId, track.id, tracks, isPlaylist)
                }
                MusicUi.TrackListItem(context, index + 1, track.pic, track.title, track.artist, onClick, composer, 0)
            }
        }
        // A single "loading" item follows the rows while either the first load or a further page
        // load is running.
        if (loading.value == true || loadingMore.value == true) scope.item("loading") { SearchLoading.content(it, 0) }
        return UnitValue.instance
    }
}

/** The share and more buttons: no page behind them yet. */
class ClickCallbackStub(kind: Int) : Action0 {
    override fun invoke(): Any? = UnitValue.instance
}

class TrackListItemRestarter(
    private val context: Context, private val index: Int, private val cover: String?, private val title: String?, private val artist: String?,
    private val onClick: Action0, private val changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * changed or 1 sets the lowest flag bit before the composable is called again.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? =
        MusicUi.TrackListItem(context, index, cover, title, artist, onClick, composer as UiComposer, changed or 1)
}

class PlaylistHeaderRestarter(
    private val playlistId: String, private val onBack: Action0, private val onTrackPlayed: Action1, private val modifier: UiModifier, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? =
        MusicUi.PlaylistHeader(changed or 1, composer as UiComposer, onBack, onTrackPlayed, modifier, playlistId)
}

class HeaderIconButtonRestarter(private val label: String, private val fontSize: Long, private val onClick: Action0, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? = MusicUi.HeaderIconButton(label, fontSize, onClick, composer as UiComposer, changed or 1)
}
