package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.velvania.app.core.data.Track
import com.velvania.app.core.data.TrackNode
import com.velvania.app.core.data.store.MusicStores
import kotlinx.coroutines.launch

/*
 * PlayerComposables2's missing pieces: the recommend feed pager's page, effects and actions (over RecommendViewModel
 * and PlaybackController), the queue sheet's host, the feed track page and the restart lambdas of its composables.
 */

/** Where the feed's last playing track id ("playing_id") is read from at start. */
object PlaybackPrefs {
    @JvmStatic fun preferences(): SharedPreferences? = PlaybackController.appContext?.getSharedPreferences("velvania_playback", Context.MODE_PRIVATE)
}

private fun feedTracks(uiState: MutableValue<*>) = (uiState.value as RecommendUiState).tracks

/** The pager's page count: the feed's tracks. */
class FeedPageCount(private val uiState: MutableValue<*>) : Action0 {
    override fun invoke(): Any? = feedTracks(uiState).size
}

private suspend fun PagerModel.showTrack(id: String?, tracks: List<Track>) {
    val index = tracks.indexOfFirst { it.id == id }
    if (index >= 0 && index != currentPage()) scrollToPage(index)
}

/** Back on screen (resumed), the pager shows the track playing now. */
class FeedLifecycleObserver(private val owner: LifecycleOwner, private val pager: PagerModel, private val scope: ScopeImpl, private val uiState: MutableValue<*>) : Action1 {
    override fun invoke(p1: Any?): Any? {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) scope.launch { pager.showTrack(PlaybackController.uiState.value.trackId, feedTracks(uiState)) }
        }
        owner.lifecycle.addObserver(observer)
        return object : Action0 { override fun invoke(): Any? = owner.lifecycle.removeObserver(observer) }
    }
}

/** When the playing track or the feed changes, the pager moves to the playing track. */
class FeedPagerSync(private val pager: PagerModel, private val playerState: MutableValue<*>, private val uiState: MutableValue<*>, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = pager.showTrack((playerState.value as PlayerState).trackId, feedTracks(uiState))
}

/** Three pages before the end, the next feed page is loaded. */
class FeedLoadMore(private val pager: PagerModel, private val model: RecommendViewModel, private val uiState: MutableValue<*>, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) {
        val state = uiState.value as RecommendUiState
        if (state.hasMore && !state.loadingMore && pager.currentPage() >= state.tracks.size - 3) model.loadMore()
    }
}

/** The page the pager settles on plays. */
class FeedPagePlay(private val hasTracks: Boolean, private val pager: PagerModel, private val model: RecommendViewModel, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) {
        if (hasTracks) model.onPageActive(pager.settledPage())
    }
}

/** A feed reloaded for a new listen mode starts again at its first page. */
class FeedReloadScroll(private val model: RecommendViewModel, private val pager: PagerModel, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = model.events.collect { pager.scrollToPage(0) }
}

/** When the player moves on in the feed by itself (next, track end), the pager follows. */
class FeedIndexScroll(private val pager: PagerModel, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = PlaybackController.trackIndexFlow.collect {
        if (it >= 0 && it != pager.currentPage() && !PlaybackController.playlistMode && it < pager.pageCount()) pager.scrollToPage(it)
    }
}

/** The tracks after the page shown are resolved ahead. */
class FeedPrefetch(private val model: RecommendViewModel, private val pager: PagerModel, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = snapshotFlow { pager.currentPage() }.collect { model.prefetchAround(it) }
}

/** The pager's start effects on its context: nothing is set up through them in this host. */
class FeedContextEffect(context: Context, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = Unit
}

/** The retry of the feed's error. */
class FeedRefresh(private val model: RecommendViewModel) : Action0 {
    override fun invoke(): Any? = model.refresh()
}

/** A pick in the queue sheet plays that feed track and closes the sheet. */
class QueueSelect(private val model: RecommendViewModel, private val showQueue: MutableValue<Any?>) : Action1 {
    override fun invoke(p1: Any?): Any? {
        val index = model.uiState.value.tracks.indexOfFirst { it.id == (p1 as QueueItem).track.id }
        if (index >= 0) model.onPageActive(index)
        showQueue.value = false
        return UnitValue.instance
    }
}

/** The queue sheet's clear history: empties the play history and closes the sheet. */
class ClearHistory(private val showQueue: MutableValue<Any?>) : Action0 {
    override fun invoke(): Any? {
        MusicStores.clearHistory()
        showQueue.value = false
        return UnitValue.instance
    }
}

object PlayQueueSheet {
    /** The queue sheet: PlayerContent's queue form (played, current, queued) in a modal sheet. */
    @JvmStatic fun Content(
        history: ArrayList<*>, current: QueueItem?, queue: List<*>, onSelect: Action1, onDismiss: Action0, onClearHistory: Action0, composer: UiComposer, changed: Int,
    ) {
        val state = Sheets.rememberSheetState(6, 2, composer, true)
        val listState = composer.remember { ListState() }
        Sheets.ModalBottomSheet(
            onDismiss, null, state, 0f, null, ColorValue.black, ColorValue.white, 0f, 0L, null, null, null,
            ComposeSupport.composableLambda(-1205389240, PlayerContent(history, current, queue, listState, onSelect, onClearHistory), composer), composer, 0, 384, 3482,
        )
    }
}

/** The feed pager's page: the track at [page] as a row (audio) or a video page; its chips and menu open the sheets. */
class FeedPageContent(
    private val pager: PagerModel, private val progress: TrackProgress, private val covered: Boolean, private val uiState: MutableValue<*>,
    private val playerState: MutableValue<*>, private val showActionSheet: MutableValue<Any?>, private val showDetailSheet: MutableValue<Any?>,
    private val showQueue: MutableValue<Any?>,
) : QuadMapper {
    override fun transform(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        val track = feedTracks(uiState)[page as Int]
        val state = playerState.value as PlayerState
        val playingThis = state.trackId == track.id
        PlayerComposables2.TrackRow(
            track, page == pager.currentPage(), playingThis && !state.buffering, if (playingThis) progress else TrackProgress(), covered,
            c.remember { StateCallback(showActionSheet, 0) }, c.remember { StateCallback(showDetailSheet, 1) }, c.remember { StateCallback(showQueue, 2) }, c, 0,
        )
        return UnitValue.instance
    }
}

/**
 * A feed track's page: cover, title and artist, the sound-mode chip ([onClick]) and quality chip ([onLongPress]),
 * the stats row (its menu: [onPlay]), the lyric line, the seek bar and the play/pause button.
 */
class FeedTrackContent(
    private val track: Track, private val active: Boolean, private val isCurrent: Boolean, private val progress: TrackProgress, private val onPlay: Action0,
    private val onClick: Action0, private val onLongPress: Action0, private val pressed: MutableValue<*>,
) : ComposableFunction3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        val mode = (FlowStates.collectAsState(AudioEffectsController.modeStateHolder, c).value as EffectState).mode
        val level = (FlowStates.collectAsState(PlayInfoSelector.lazyLevelHolder, c).value as AudioTierSettings).level
        val state = FlowStates.collectAsState(PlaybackController.uiState, c).value as PlayerState
        c.layout(ColumnLayouts.columnPolicy(Arrangements.top, Alignments.centerHorizontally, c, 0), null) {
            PlayerComposables2.AlbumCover(track, (scope as androidx.compose.foundation.layout.c).maxWidth * 0.8f, active, isCurrent, c, 0)
            TextComposables.Text(track.getDisplayTitle(), null, ColorValue.white, TextUnits.sp(20f), null, FontWeights.HEADING, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, c, 0, 0, 0)
            TextComposables.Text(track.getDisplayArtist(), null, ColorValue.withAlpha(0.7f, ColorValue.white), TextUnits.sp(14f), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, c, 0, 0, 0)
            c.layout(RowLayouts.rowPolicy(Arrangements.start, Alignments.centerVertically, c, 0), null) {
                PlayerComposables2.ClickableText((SoundModeScreen.PRESETS.firstOrNull { (it as QualityOption).id == mode } as QualityOption?)?.name ?: "", onClick, c, 0)
                PlayerComposables2.ClickableText(PlayInfoSelector.qualityLabel(level), onLongPress, c, 0)
            }
            PlayerComposables2.TrackActions(track, onPlay, c, 0)
            if (active) PlayerComposables2.LyricsPanel(track, progress.positionMs, c, 0)
            PlayerComposables2.ProgressBar(progress, track, c, 0)
            PlayerComposables.PlaybackControl(isCurrent, active && state.buffering, false, !active, track.pic, c.remember { PlaybackClick(false, onPlay, !active) }, c, 0)
        }
        return UnitValue.instance
    }
}

/** The feed track's press feedback (pressed state); presses do not reach this host. */
class TrackPressGesture(private val track: Track, private val pressed: MutableValue<*>, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = Unit
}

/** The cover's scale: its enter scale times its breathing. */
class AlbumScaleLayer(private val breath: FloatAnimation?, private val enter: MutableValue<*>) : Action1 {
    override fun invoke(p1: Any?): Any? {
        val scale = (enter.value as Float) * (breath?.state?.value ?: 1f)
        (p1 as androidx.compose.ui.graphics.LayerScope).scaleX = scale
        p1.scaleY = scale
        return UnitValue.instance
    }
}

/** The like animation closes once it has played to its end. */
class CollectFinished(private val onClose: Action0, private val composition: MutableValue<*>, private val animation: MutableValue<*>, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) {
        if (composition.value != null && (animation.value as Float) >= 1f) onClose()
    }
}

class LottieProgress(private val animation: MutableValue<*>) : Action0 {
    override fun invoke(): Any? = animation.value
}

/** Draws the track's node marks on the seek bar; nothing is drawn here. */
class NodeMarkers(private val nodes: List<TrackNode>, private val durationMs: Long) : Action1 {
    override fun invoke(p1: Any?): Any? = UnitValue.instance
}

object FeedStaticContent {
    /** The error state's retry button label. */
    @JvmField val RETRY_LABEL = ColumnContent(1217336045, { _: Any?, composer: Any?, _: Any? ->
        TextComposables.Text("\u91cd\u8bd5", null, ColorValue.white, TextUnits.sp(14f), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer as UiComposer, 0, 0, 0)
        UnitValue.instance
    }, false)
}

/** Restart lambdas of PlayerComposables2's composables: each calls it again with its arguments. */
abstract class Composables2Restart : (Any?, Any?) -> Any? {
    abstract fun run(c: UiComposer)
    override fun invoke(composer: Any?, force: Any?): Any? = run(composer as UiComposer).let { UnitValue.instance }
}

private fun flags(changed: Int) = ChangedFlags.update(changed or 1)

class TitledSectionRestart(private val modifier: UiModifier, private val title: String, private val content: Function2<Any?, Any?, Any?>, private val changed: Int, kind: Int) : Composables2Restart() {
    override fun run(c: UiComposer) = PlayerComposables2.TitledSection(modifier, title, content, c, flags(changed))
}

class AlbumCoverRestart(private val track: Track, private val size: Float, private val active: Boolean, private val breathing: Boolean, private val changed: Int) : Composables2Restart() {
    override fun run(c: UiComposer) = PlayerComposables2.AlbumCover(track, size, active, breathing, c, flags(changed))
}

class FeedTrackItemRestart(
    private val track: Track, private val active: Boolean, private val progress: TrackProgress, private val onClick: Action0, private val onLongPress: Action0,
    private val onPlay: Action0, private val changed: Int,
) : Composables2Restart() {
    override fun run(c: UiComposer) = PlayerComposables2.TrackItem(track, active, progress, onClick, onLongPress, onPlay, c, flags(changed))
}

/** ActionButton (4), SubtitleText (5), ClickableText (6). */
class TextActionRestart(private val changed: Int, private val kind: Int, private val action: Action0, private val text: String) : Composables2Restart() {
    override fun run(c: UiComposer) = when (kind) {
        4 -> PlayerComposables2.ActionButton(text, action, c, flags(changed))
        5 -> PlayerComposables2.SubtitleText(text, action, c, flags(changed))
        else -> PlayerComposables2.ClickableText(text, action, c, flags(changed))
    }
}

/** Placeholder (7), NoLyricsHint (8). */
class HintRestart(private val changed: Int, private val kind: Int) : Composables2Restart() {
    override fun run(c: UiComposer) = if (kind == 7) PlayerComposables2.Placeholder(flags(changed), c) else PlayerComposables2.NoLyricsHint(flags(changed), c)
}

class CollectAnimationRestart(private val visible: Boolean, private val onClose: Action0, private val changed: Int, kind: Int) : Composables2Restart() {
    override fun run(c: UiComposer) = PlayerComposables2.CollectAnimation(visible, onClose, c, flags(changed))
}

class LabelChipRestart(private val text: String, private val onClick: Action0, private val modifier: UiModifier, private val changed: Int, kind: Int) : Composables2Restart() {
    override fun run(c: UiComposer) = PlayerComposables2.LabelChip(flags(changed), c, onClick, modifier, text)
}

class HighlightTextRestart(private val text: String, private val highlightEnd: Int, private val changed: Int, kind: Int) : Composables2Restart() {
    override fun run(c: UiComposer) = PlayerComposables2.HighlightText(text, highlightEnd, c, flags(changed))
}

class LoadingWaveRestart(private val modifier: UiModifier, private val changed: Int, kind: Int) : Composables2Restart() {
    override fun run(c: UiComposer) = PlayerComposables2.LoadingWave(modifier, c, flags(changed))
}

class LyricsPanelRestart(private val track: Track, private val positionMs: Long, private val changed: Int, kind: Int) : Composables2Restart() {
    override fun run(c: UiComposer) = PlayerComposables2.LyricsPanel(track, positionMs, c, flags(changed))
}

class TrackActionsRestart(private val track: Track, private val onClick: Action0, private val changed: Int, kind: Int) : Composables2Restart() {
    override fun run(c: UiComposer) = PlayerComposables2.TrackActions(track, onClick, c, flags(changed))
}

class PlayerScreenRestart(private val modifier: UiModifier, private val covered: Boolean, private val model: RecommendViewModel, private val changed: Int, kind: Int) : Composables2Restart() {
    override fun run(c: UiComposer) = PlayerComposables2.PlayerScreen(modifier, covered, model, c, flags(changed))
}

class ProgressBarRestart(private val progress: TrackProgress, private val track: Track, private val changed: Int, kind: Int) : Composables2Restart() {
    override fun run(c: UiComposer) = PlayerComposables2.ProgressBar(progress, track, c, flags(changed))
}

class TrackRowRestart(
    private val track: Track, private val isCurrent: Boolean, private val videoReady: Boolean, private val progress: TrackProgress, private val hideVideo: Boolean,
    private val onClick: Action0, private val onLongPress: Action0, private val onPlay: Action0, private val changed: Int,
) : Composables2Restart() {
    override fun run(c: UiComposer) = PlayerComposables2.TrackRow(track, isCurrent, videoReady, progress, hideVideo, onClick, onLongPress, onPlay, c, flags(changed))
}

class VideoRowRestart(
    private val track: Track, private val isCurrent: Boolean, private val videoReady: Boolean, private val progress: TrackProgress, private val hideVideo: Boolean,
    private val onPlay: Action0, private val changed: Int,
) : Composables2Restart() {
    override fun run(c: UiComposer) = PlayerComposables2.VideoRow(track, isCurrent, videoReady, progress, hideVideo, onPlay, c, flags(changed))
}
