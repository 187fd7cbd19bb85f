package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.data.Track
import com.velvania.app.core.data.TrackNode
import com.velvania.app.core.data.store.MusicStores
import kotlinx.coroutines.launch

/*
 * FeedComposables' missing pieces under the names it calls them by: the recommend feed pager's effects and actions
 * (over RecommendViewModel and PlaybackController), the queue sheet's host, the feed track's page and the restart
 * lambdas of its composables. Where one of them is a piece the full player (PlayerScreens) already has, it is that
 * class under the feed's name.
 */

/** Where the feed's last playing track id ("playing_id") is read from at start. */
object PlaybackPrefs {
    @JvmStatic fun preferences(): SharedPreferences? = PlaybackController.appContext?.getSharedPreferences("velvania_playback", Context.MODE_PRIVATE)
}

/** The player's state and progress flows: PlayerFlows' under the feed's names. */
object PlayerStore {
    @JvmField val playerState = sm0(PlayerFlows.playerState)
    @JvmField val progress = PlayerFlows.progress
}

private fun feedTracks(uiState: MutableValue<*>) = (uiState.value as RecommendUiState).tracks

/** The pager's page count: the feed's tracks. */
class Zh0(private val uiState: MutableValue<*>, kind: Int) : Action0 {
    override fun invoke(): Any? = feedTracks(uiState).size
}

private suspend fun PagerModel.showTrack(id: String?, tracks: List<Track>) {
    val index = tracks.indexOfFirst { it.id == id }
    if (index >= 0 && index != currentPage()) scrollToPage(index)
}

/** Back on screen (resumed), the pager shows the track playing now. */
class u60(private val owner: LifecycleOwner, private val pager: PagerModel, private val scope: Do, private val uiState: MutableValue<*>) : Action1 {
    override fun invoke(p1: Any?): Any? {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) (scope as ScopeImpl).launch { pager.showTrack(PlaybackController.uiState.value.trackId, feedTracks(uiState)) }
        }
        owner.lifecycle.addObserver(observer)
        return DisposableResult { owner.lifecycle.removeObserver(observer) }
    }
}

/** When the playing track or the feed changes, the pager moves to the playing track. */
class vn0(private val pager: PagerModel, private val playerState: MutableValue<*>, private val uiState: MutableValue<*>, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = pager.showTrack((playerState.value as PlayerState).trackId, feedTracks(uiState))
}

/** Three pages before the end, the next feed page is loaded. */
class wn0(private val pager: PagerModel, private val model: RecommendViewModel, private val uiState: MutableValue<*>, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) {
        val state = uiState.value as RecommendUiState
        if (state.hasMore && !state.loadingMore && pager.currentPage() >= state.tracks.size - 3) model.loadMore()
    }
}

/** The page the pager settles on plays. */
class xn0(private val hasTracks: Boolean, private val pager: PagerModel, private val model: RecommendViewModel, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) {
        if (hasTracks) model.onPageActive(pager.settledPage())
    }
}

/** A feed reloaded for a new listen mode starts again at its first page. */
class An0(private val model: RecommendViewModel, private val pager: PagerModel, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = model.events.collect { pager.scrollToPage(0) }
}

/** When the player moves on in the feed by itself (next, a track's end), the pager follows. */
class Cn0(private val pager: PagerModel, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = PlaybackController.trackIndexFlow.collect {
        if (it >= 0 && it != pager.currentPage() && !PlaybackController.playlistMode && it < pager.pageCount()) pager.scrollToPage(it)
    }
}

/** The tracks after the page shown are resolved ahead. */
class Dn0(private val model: RecommendViewModel, private val pager: PagerModel, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = snapshotFlow { pager.currentPage() }.collect { model.prefetchAround(it) }
}

/** The pager's start effects on its context: nothing is set up through them in this host. */
class En0(context: Context, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = Unit
}

class sn0(context: Context, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = Unit
}

/** The retry of the feed's error: a reference to RecommendViewModel.refresh. */
class J3(private val model: RecommendViewModel) : Action0, pP {
    constructor(arity: Int, model: RecommendViewModel, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) : this(model)
    override fun invoke(): Any? = model.refresh()
}

/** The cover's scale (4): its enter scale times its breathing; a pick in the queue sheet (5) plays that feed track and closes the sheet. */
class XG(private val first: Any?, private val kind: Int, private val second: MutableValue<Any?>) : Action1 {
    override fun invoke(p1: Any?): Any? {
        if (kind == 4) {
            val scale = (second.value as Float) * ((first as FloatAnimation?)?.state?.value ?: 1f)
            (p1 as androidx.compose.ui.graphics.LayerScope).scaleX = scale
            p1.scaleY = scale
        } else {
            val model = first as RecommendViewModel
            val index = model.uiState.value.tracks.indexOfFirst { it.id == (p1 as QueueItem).track.id }
            if (index >= 0) model.onPageActive(index)
            second.value = false
        }
        return UnitValue.instance
    }
}

class Sj0(state: MutableValue<Any?>, kind: Int) : StateToggle(state, kind)
class Nb(state: MutableValue<Any?>, kind: Int) : StateWriter(state, kind)
class L9(kind: Int) : SwitchFunction(kind)
class e4(kind: Int) : CaseComparator(kind)
class gi0(track: Track, kind: Int) : StatIconContent(track, kind)
class zL(action: GE, index: Int) : WrappedAction(action, index)
class Jn0(kind: Int, continuation: Any?) : BackgroundGesture(kind, continuation)
class Hn0(duration: Long, scope: Do, barWidth: MutableValue<Int>, dragFraction: MutableValue<Float?>, animator: AnimatedValue, continuation: Any?) :
    ProgressEffect(duration, scope as ScopeImpl, barWidth, dragFraction, animator, continuation)
class QueueEntry(id: String, title: String, artist: String, pic: String?) : QueueItem(id, title, artist, pic)

/** The feed's constant contents: the stats row's comment and share icons, the lyric line, the retry button's label. */
object Zl {
    @JvmField val a = StaticContent.COMMENT_ICON
    @JvmField val b = StaticContent.SHARE_ICON
    @JvmField val c = StaticContent.LYRIC_CONTENT
    @JvmField val d = ColumnContent(1217336045, { _: Any?, composer: Any?, _: Any? ->
        TextComposables.Text("\u91cd\u8bd5", null, ColorValue.white, TextUnits.sp(14f), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer as UiComposer, 0, 0, 0)
        UnitValue.instance
    }, false)
}

/** The feed's second sheet: the quality sheet. */
object Va {
    @JvmStatic fun a(changed: Int, composer: UiComposer, onDismiss: GE) = DismissibleDialog.show(changed, composer, onDismiss as Action0)
}

object PlayQueueSheet {
    /**
     * The queue sheet: PlayerContent's queue form (played, current, queued; its clear-history row empties the play history,
     * then [onHide] closes it) in a modal sheet.
     */
    @JvmStatic fun Content(history: ArrayList<*>, current: QueueItem?, queue: List<*>, onSelect: JE, onDismiss: GE, onHide: GE, composer: UiComposer, changed: Int) {
        val state = Sheets.rememberSheetState(6, 2, composer, true)
        val listState = composer.remember { ListState() }
        val clearHistory = composer.remember { object : Action0 { override fun invoke(): Any? = MusicStores.clearHistory().let { onHide() } } }
        Sheets.ModalBottomSheet(
            onDismiss as Action0, null, state, 0f, null, ColorValue.black, ColorValue.white, 0f, 0L, null, null, null,
            ComposeSupport.composableLambda(-1205389240, PlayerContent(history, current, queue, listState, onSelect as Action1, clearHistory), composer),
            composer, 0, 384, 3482,
        )
    }
}

/**
 * A feed track's page: cover (breathing while it plays), title and artist, the sound-mode chip ([onClick]) and the quality
 * chip ([onLongPress]), the stats row (its menu: [onPlay], the queue), the lyric line on the page shown and the seek bar;
 * over it the like animation while [pressed] is set.
 */
class on0(
    private val track: Track, private val active: Boolean, private val isCurrent: Boolean, private val progress: TrackProgress, private val onPlay: GE,
    private val onClick: GE, private val onLongPress: GE, private val pressed: MutableValue<Any?>,
) : ComposableFunction3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        val mode = (FlowStates.collectAsState(AudioEffectsController.modeState, c).value as EffectState).mode
        val level = (FlowStates.collectAsState(PlayInfoSelector.lazyLevelHolder, c).value as AudioTierSettings).level
        c.layout(ColumnLayouts.columnPolicy(Arrangements.top, Alignments.centerHorizontally, c, 0), null) {
            FeedComposables.AlbumCover(track, minOf((scope as androidx.compose.foundation.layout.c).maxWidth * 0.8f, 300f), active, isCurrent, c, 0)
            TextComposables.Text(track.getDisplayTitle(), null, ColorValue.white, TextUnits.sp(20f), null, FontWeights.HEADING, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, c, 0, 0, 0)
            TextComposables.Text(track.getDisplayArtist(), null, ColorValue.withAlpha(0.7f, ColorValue.white), TextUnits.sp(14f), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, c, 0, 0, 0)
            c.layout(RowLayouts.rowPolicy(Arrangements.start, Alignments.centerVertically, c, 0), null) {
                FeedComposables.ClickableText((SoundModeScreen.PRESETS.firstOrNull { (it as QualityOption).id == mode } as QualityOption?)?.name.orEmpty(), onClick, c, 0)
                FeedComposables.ClickableText(PlayInfoSelector.qualityLabel(level), onLongPress, c, 0)
            }
            FeedComposables.TrackActions(track, onPlay, c, 0)
            c.startGroup(if (active) 1 else 0)
            if (active) FeedComposables.LyricsPanel(track, progress.positionMs, c, 0)
            c.endGroup()
            FeedComposables.ProgressBar(progress, track, c, 0)
        }
        FeedComposables.CollectAnimation(pressed.value == true, c.remember { Sj0(pressed, 10) }, c, 0)
        return UnitValue.instance
    }
}

/** A double tap on the feed track's page likes the track and plays the like animation ([pressed]). */
class nn0(private val track: Track, private val pressed: MutableValue<Any?>, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = (p1 as PointerScope).detectTapGestures({
        AccountManager.like(track)
        pressed.value = true
    }) {}
}

/** The like animation closes once it has played to its end. */
class pn0(private val onClose: GE, private val composition: MutableValue<*>, private val animation: MutableValue<*>, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) {
        if (composition.value != null && (animation.value as Float) >= 1f) onClose()
    }
}

/** The like animation's progress. */
class w9(kind: Int, private val animation: MutableValue<*>) : Action0 {
    override fun invoke(): Any? = animation.value
}

/** Draws the track's node marks on the seek bar; nothing is drawn here. */
class ln0(private val nodes: List<TrackNode>, private val durationMs: Long) : Action1 {
    override fun invoke(p1: Any?): Any? = UnitValue.instance
}

/** Restart lambdas of FeedComposables' composables: each calls it again with its arguments. */
abstract class FeedComposablesRestart : (Any?, Any?) -> Any? {
    abstract fun run(c: UiComposer)
    override fun invoke(composer: Any?, force: Any?): Any? = run(composer as UiComposer).let { UnitValue.instance }
}

private fun flags(changed: Int) = ChangedFlags.update(changed or 1)

class Xh0(private val modifier: UiModifier, private val title: String, private val content: Function2<Any?, Any?, Any?>, private val changed: Int, kind: Int) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = FeedComposables.TitledSection(modifier, title, content, c, flags(changed))
}

class mn0(private val track: Track, private val size: Float, private val active: Boolean, private val breathing: Boolean, private val changed: Int) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = FeedComposables.AlbumCover(track, size, active, breathing, c, flags(changed))
}

class jn0(
    private val track: Track, private val active: Boolean, private val progress: TrackProgress, private val onClick: GE, private val onLongPress: GE,
    private val onPlay: GE, private val changed: Int,
) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = FeedComposables.TrackItem(track, active, progress, onClick, onLongPress, onPlay, c, flags(changed))
}

/** ActionButton (4), SubtitleText (5), ClickableText (6). */
class Sb(private val changed: Int, private val kind: Int, private val action: GE, private val text: String) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = when (kind) {
        4 -> FeedComposables.ActionButton(text, action, c, flags(changed))
        5 -> FeedComposables.SubtitleText(text, action, c, flags(changed))
        else -> FeedComposables.ClickableText(text, action, c, flags(changed))
    }
}

/** Placeholder (7), NoLyricsHint (8). */
class VY(private val changed: Int, private val kind: Int) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = if (kind == 7) FeedComposables.Placeholder(flags(changed), c) else FeedComposables.NoLyricsHint(flags(changed), c)
}

class Th0(private val visible: Boolean, private val onClose: GE, private val changed: Int, kind: Int) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = FeedComposables.CollectAnimation(visible, onClose, c, flags(changed))
}

class AL(private val text: String, private val onClick: GE, private val modifier: UiModifier, private val changed: Int, kind: Int) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = FeedComposables.LabelChip(flags(changed), c, onClick, modifier, text)
}

class Yh0(private val text: String, private val highlightEnd: Int, private val changed: Int, kind: Int) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = FeedComposables.HighlightText(text, highlightEnd, c, flags(changed))
}

class hZ(private val modifier: UiModifier, private val changed: Int, kind: Int) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = FeedComposables.LoadingWave(modifier, c, flags(changed))
}

class Vh0(private val track: Track, private val positionMs: Long, private val changed: Int, kind: Int) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = FeedComposables.LyricsPanel(track, positionMs, c, flags(changed))
}

class J80(private val track: Track, private val onClick: GE, private val changed: Int, kind: Int) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = FeedComposables.TrackActions(track, onClick, c, flags(changed))
}

class BL(private val modifier: UiModifier, private val covered: Boolean, private val model: RecommendViewModel, private val changed: Int, kind: Int) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = FeedComposables.PlayerScreen(modifier, covered, model, c, flags(changed))
}

class Mb(private val progress: TrackProgress, private val track: Track, private val changed: Int, kind: Int) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = FeedComposables.ProgressBar(progress, track, c, flags(changed))
}

class in0(
    private val track: Track, private val isCurrent: Boolean, private val videoReady: Boolean, private val progress: TrackProgress, private val hideVideo: Boolean,
    private val onClick: GE, private val onLongPress: GE, private val onPlay: GE, private val changed: Int,
) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = FeedComposables.TrackRow(track, isCurrent, videoReady, progress, hideVideo, onClick, onLongPress, onPlay, c, flags(changed))
}

class kn0(
    private val track: Track, private val isCurrent: Boolean, private val videoReady: Boolean, private val progress: TrackProgress, private val hideVideo: Boolean,
    private val onPlay: GE, private val changed: Int,
) : FeedComposablesRestart() {
    override fun run(c: UiComposer) = FeedComposables.VideoRow(track, isCurrent, videoReady, progress, hideVideo, onPlay, c, flags(changed))
}
