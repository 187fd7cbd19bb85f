package unnamed

import com.velvania.app.core.data.Track

/** What the recommend feed shows (the view model's state; Java reads the fields). */
data class RecommendUiState(
    @JvmField val tracks: List<Track>,
    @JvmField val loading: Boolean,
    @JvmField val loadingMore: Boolean,
    @JvmField val hasMore: Boolean,
    @JvmField val error: String?,
)

/** A one-off event of the feed: the feed was reloaded for a new listen mode. */
typealias FeedEvent = Unit

/** A kept feed: its tracks and whether more pages follow. */
data class FeedSnapshot(val tracks: List<Track>, val hasMore: Boolean)

/** One loaded page: its tracks, whether more follow, and the page's number in this session. */
data class LoadResult(val tracks: List<Track>, val hasMore: Boolean, val pageSeq: Int)

/** A play URL resolved again for a quality switch, with what the switch shows beside it. */
data class PlayData(val url: String?, val audioQuality: String?, val cover: String?, val lyric: String?, val pic: String?, val bitrate: Int?)
