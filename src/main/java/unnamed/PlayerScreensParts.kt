package unnamed

import android.content.Context
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.data.Track
import kotlinx.coroutines.delay

/*
 * PlayerScreens' missing pieces: the lyric lines, the full player's page, list and sheets, its actions, effects
 * and gestures, and the restart lambdas of its composables.
 */

/** A lyric line: its start (ms), its text and, for word-timed (KRC) lines, the time each character is reached. */
class LyricLine(@JvmField val time: Long, @JvmField val text: String, @JvmField val charTimes: LongArray?) {
    // the same fields under FeedComposables' names
    @JvmField val timeMs = time
    @JvmField val wordTimes = charTimes
}

/** The lyric line shown: its start, text and highlighted length, and the line below (translation or next line). */
class LyricState(
    @JvmField val time: Long, @JvmField val text: String, @JvmField val highlighted: Int, @JvmField val secondary: String,
    @JvmField val secondaryHighlighted: Int, @JvmField val withTranslation: Boolean,
)

/** Orders lyric lines by start time (KRC lines 19 and 21, LRC lines 20 and 22). */
open class CaseComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = (a as LyricLine).time.compareTo((b as LyricLine).time)
}

/** The composable lambdas PlayerScreens keeps as constants. */
object StaticContent {
    /** The lyric switch's content: the line with its highlight, then the translation (highlighted alike) or the next line. */
    @JvmField val LYRIC_CONTENT = ColumnContent(-1339582470, { _: Any?, state: Any?, composer: Any?, _: Any? ->
        val lyric = state as LyricState
        val c = composer as UiComposer
        c.layout(ColumnLayouts.columnPolicy(Arrangements.top, Alignments.centerHorizontally, c, 0), null) {
            PlayerScreens.HighlightedText(lyric.text, lyric.highlighted, c, 0)
            if (lyric.secondary.isNotBlank()) {
                if (lyric.withTranslation) PlayerScreens.HighlightedText(lyric.secondary, lyric.secondaryHighlighted, c, 0)
                else TextComposables.Text(lyric.secondary, null, ColorValue.withAlpha(0.3f, ColorValue.WHITE), TextUnits.sp(15f), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, c, 0, 0, 0)
            }
        }
        UnitValue.instance
    }, false)
    @JvmField val COMMENT_ICON = ColumnContent(1480325817, { composer: Any?, _: Any? -> TrackComments.Icon(composer as UiComposer); UnitValue.instance }, false)
    @JvmField val SHARE_ICON = ColumnContent(-1028514070, { composer: Any?, _: Any? -> (composer as UiComposer).emit("Image", null, "image" to "share"); UnitValue.instance }, false)
}

/** The collect count's icon (the full player's 0, the feed's 1): a heart, filled when the track is liked; a tap likes or unlikes it. */
open class StatIconContent(private val track: Track, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val liked = (FlowStates.collectAsState(AccountManager.likedIds, composer as UiComposer).value as Set<String>).contains(track.id)
        val toggle = { if (liked) AccountManager.unlike(track.id) else AccountManager.like(track) }
        composer.emit("Image", ComposeModifier.then(ModElement("click", toggle)), "image" to if (liked) "liked" else "like")
        return UnitValue.instance
    }
}

/**
 * The full player's page: the queue's track at [page], active when the pager shows it, ready once it plays; its
 * quality chip opens the second sheet (quality), its effect chip the first (sound modes), its list button the
 * playlist panel.
 */
class ScaffoldContentLambda(
    private val pager: PagerModel, private val queue: MutableValue<Any?>, private val playerState: MutableValue<Any?>, private val progress: MutableValue<Any?>,
    private val firstSheet: MutableValue<Any?>, private val secondSheet: MutableValue<Any?>, private val playlistVisible: MutableValue<Any?>,
) : QuadMapper {
    override fun transform(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        val track = (queue.value as List<*>)[page as Int] as Track
        val state = playerState.value as PlayerState
        val current = state.trackId == track.id
        PlayerScreens.TrackItem(
            track, page == pager.currentPage(), current && !state.buffering, if (current) progress.value as TrackProgress else TrackProgress(),
            c.remember { StateCallback(secondSheet, 0) }, c.remember { StateCallback(firstSheet, 1) }, c.remember { StateCallback(playlistVisible, 2) }, c, 0,
        )
        return UnitValue.instance
    }
}

/** Opens what [state] shows (a sheet, the playlist panel). */
class StateCallback(private val state: MutableValue<Any?>, private val kind: Int) : Action0 {
    override fun invoke(): Any? {
        state.value = true
        return UnitValue.instance
    }
}

/**
 * Flips a flag: the title's expand (17, the feed's 5) and collapse (16, 4), closing the sheets (18, 19; the feed's 6, 7, 8, 9) and
 * the playlist panel (20).
 */
open class StateToggle(private val state: MutableValue<Any?>, private val kind: Int) : Action0 {
    override fun invoke(): Any? {
        state.value = !(state.value as Boolean)
        return UnitValue.instance
    }
}

/**
 * Writes a measured value: the seek bar's width (15, the feed's 19, from its size); the title's overflow (14, 18) and the active
 * row's position (16) are not measured here.
 */
open class StateWriter(private val state: MutableValue<Any?>, private val kind: Int) : Action1 {
    override fun invoke(value: Any?): Any? {
        if (kind == 15 || kind == 19) state.value = ((value as Long) shr 32).toInt().coerceAtLeast(1)
        return UnitValue.instance
    }
}

/** The play button (14) and a tap on the video (13): play or pause. */
class ClickLambda(private val kind: Int) : Action0 {
    override fun invoke(): Any? {
        PlaybackController.player?.let { it.playWhenReady = !it.playWhenReady }
        return UnitValue.instance
    }
}

/** The pager's page count: the queue's size. */
class PageLambda(private val queue: MutableValue<Any?>, private val kind: Int) : Action0 {
    override fun invoke(): Any? = (queue.value as List<*>).size
}

/** The pager follows the track playing: when it changes (next, end of a track), the pager turns to its page. */
class PagerEffect(private val pager: PagerModel, private val queue: MutableValue<Any?>, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(scope: Any?) {
        PlayerFlows.playerState.collect { state ->
            val index = (queue.value as List<*>).indexOfFirst { (it as Track).id == state.trackId }
            if (index >= 0 && index != pager.currentPage()) pager.scrollToPage(index)
        }
    }
}

/** A page turned to by hand plays its track. */
class PagerCountEffect(private val pager: PagerModel, private val queue: MutableValue<Any?>, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(scope: Any?) {
        @Suppress("UNCHECKED_CAST") val tracks = queue.value as List<Track>
        val page = pager.currentPage()
        val track = tracks.getOrNull(page) ?: return
        if (track.id != PlaybackController.uiState.value.trackId) {
            PlaybackController.playTracks(tracks, page, PlaybackController.playlistId, PlaybackController.playlistCursor, PlaybackController.playlistHasMore)
        }
    }
}

/** The playlist panel's rows: each track, the current one marked; a tap plays it. */
class PlaylistContentLambda(private val tracks: List<*>, private val currentId: String?, private val onActivePositioned: Action1, private val kind: Int) : Action1 {
    override fun invoke(scope: Any?): Any? {
        tracks.forEachIndexed { index, item ->
            val track = item as Track
            (scope as ListScope).item(track.id) { composer ->
                val play = {
                    @Suppress("UNCHECKED_CAST")
                    PlaybackController.playTracks(tracks as List<Track>, index, PlaybackController.playlistId, PlaybackController.playlistCursor, PlaybackController.playlistHasMore)
                }
                val color = if (track.id == currentId) ColorHelpers.fromLong(4278249078L) else ColorValue.WHITE
                TextComposables.Text(track.getDisplayTitle(), ComposeModifier.then(ModElement("click", play)), color, TextUnits.sp(14f), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 0, 0)
            }
        }
        return UnitValue.instance
    }
}

/** The mini player's disc: shown (not expanded) it hides itself after 3 s without a touch. */
class VisibleEffect(private val expanded: MutableValue<Any?>, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(scope: Any?) {
        if (expanded.value == true) return
        delay(3000)
        expanded.value = true
    }
}

/** A tap on the disc: a hidden disc shows itself again, a shown one opens the player. */
class CoverDiscClick(private val onOpen: Action0, private val expanded: MutableValue<Any?>, private val tick: MutableValue<Any?>, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(scope: Any?) = (scope as PointerScope).detectTapGestures {
        tick.value = (tick.value as Int) + 1
        if (expanded.value == true) expanded.value = false else onOpen()
    }
}

/**
 * The disc's drag: it follows the drag within the screen (x from [edgeGap] to the right edge less [edgeGap], y from [minY]
 * to [maxY]) and on release docks at the edge of the side its centre is on. A drag shows a hidden disc again and, like a
 * tap, starts its hiding timer over.
 */
class CoverDiscEffect(
    private val expanded: MutableValue<Any?>, private val tick: MutableValue<Any?>, private val discWidth: Float, private val screenWidth: Float,
    private val edgeGap: Float, private val offsetX: MutableValue<Any?>, private val minY: Float, private val maxY: Float,
    private val offsetY: MutableValue<Any?>, continuation: Any?,
) : SuspendAction2 {
    override suspend fun invoke(scope: Any?) {
        val rightX = screenWidth - discWidth - edgeGap
        (scope as PointerScope).detectDragGestures({ expanded.value = false }, {
            offsetX.value = if (discWidth / 2 + offsetX.value as Float >= screenWidth / 2) rightX else edgeGap
            tick.value = (tick.value as Int) + 1
        }) { dx, dy ->
            offsetX.value = (offsetX.value as Float + dx).coerceIn(edgeGap, rightX)
            offsetY.value = (offsetY.value as Float + dy).coerceIn(minY, maxY)
        }
    }
}

/** The disc's place: its offsets, packed as an IntOffset; or the line of an offset in a text's layout. */
class OffsetLambda private constructor(
    private val x: MutableValue<Any?>?, private val y: MutableValue<Any?>?, private val offset: Int, private val info: SelectableTextInfo?,
) : Action1, () -> Any? {
    constructor(x: MutableValue<Any?>, y: MutableValue<Any?>, kind: Int) : this(x, y, 0, null)
    constructor(offset: Int, kind: Int, info: SelectableTextInfo) : this(null, null, offset, info)
    override fun invoke(density: Any?): Any? = ((x!!.value as Float).toLong() shl 32) or ((y!!.value as Float).toLong() and 0xFFFFFFFFL)
    override fun invoke(): Any? = info!!.layout.getLineForOffset(offset)
}

/** A graphics layer's scale: the pressed disc (0), the breathing cover (1). */
class AlphaLambda(private val kind: Int, private val scale: Float) : Action1 {
    override fun invoke(layer: Any?): Any? {
        (layer as androidx.compose.ui.graphics.LayerScope).scaleX = scale
        layer.scaleY = scale
        return UnitValue.instance
    }
}

/** The seek bar's pointer block: its gesture (ProgressTrackingCoroutine) previews a drag and seeks on the release or a tap. */
open class ProgressEffect(
    private val duration: Long, private val scope: ScopeImpl, private val barWidth: MutableValue<Int>, private val dragFraction: MutableValue<Float?>,
    private val animator: AnimatedValue, continuation: Any?,
) : SuspendAction2 {
    override suspend fun invoke(pointer: Any?) = (pointer as TouchScope).progressTrackingCoroutine(duration, scope, barWidth, dragFraction, animator)
}

/** A tap on the scrim closes the playlist panel. */
class ScrimEffect(private val onClose: Action0, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(scope: Any?) = (scope as PointerScope).detectTapGestures { onClose() }
}

/**
 * Pointer blocks that take touches and do nothing with them, so none reaches what lies below: the player's background
 * (taps, double taps and long presses; also the backdrop's and the feed page's) and the panel's sheet (taps).
 */
open class BackgroundGesture(kind: Int, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(scope: Any?) = (scope as CoroutineScopeHolder).zipCollect()
}

class SheetGestureBlocker(kind: Int, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(scope: Any?) = WorkerLauncher().start(scope as lD0)
}

/** The player's start effect, which has nothing to start here. */
class ScaffoldEffect(kind: Int, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(scope: Any?) = Unit
}

/** Restart lambdas of PlayerScreens' composables: each calls it again with its arguments. */
abstract class PlayerRestart : (Any?, Any?) -> Any? {
    abstract fun run(composer: UiComposer)
    override fun invoke(composer: Any?, force: Any?): Any? = run(composer as UiComposer).let { UnitValue.instance }
}

class IconButtonUpdate(private val iconRes: Int, private val changed: Int, private val onClick: Action0, private val description: String) : PlayerRestart() {
    override fun run(composer: UiComposer) = PlayerScreens.IconButton(iconRes, description, onClick, composer, ChangedFlags.update(changed or 1))
}

class CoverDiscUpdate(private val coverUrl: String?, private val isPlaying: Boolean, private val onOpen: Action0, private val onClose: Action0, private val changed: Int) : PlayerRestart() {
    override fun run(composer: UiComposer) = PlayerScreens.CoverDisc(coverUrl, isPlaying, onOpen, onClose, composer, ChangedFlags.update(changed or 1))
}

class StatItemUpdate(private val modifier: UiModifier, private val label: String, private val icon: ColumnContent, private val changed: Int, private val kind: Int) : PlayerRestart() {
    override fun run(composer: UiComposer) = PlayerScreens.StatItem(modifier, label, icon, composer, ChangedFlags.update(changed or 1))
}

class HighlightedTextUpdate(private val text: String, private val highlightEnd: Int, private val changed: Int, private val kind: Int) : PlayerRestart() {
    override fun run(composer: UiComposer) = PlayerScreens.HighlightedText(text, highlightEnd, composer, ChangedFlags.update(changed or 1))
}

class EmptyLyricsHintUpdate(private val changed: Int, private val kind: Int) : PlayerRestart() {
    override fun run(composer: UiComposer) = PlayerScreens.EmptyLyricsHint(ChangedFlags.update(changed or 1), composer)
}

class LyricsViewUpdate(private val track: Track, private val positionMs: Long, private val changed: Int, private val kind: Int) : PlayerRestart() {
    override fun run(composer: UiComposer) = PlayerScreens.LyricsView(track, positionMs, composer, ChangedFlags.update(changed or 1))
}

/** SmallPillButton (2) and PillButton (3). */
class ButtonUpdate(private val changed: Int, private val kind: Int, private val onClick: Action0, private val label: String) : PlayerRestart() {
    override fun run(composer: UiComposer) =
        if (kind == 2) PlayerScreens.SmallPillButton(label, onClick, composer, ChangedFlags.update(changed or 1))
        else PlayerScreens.PillButton(label, onClick, composer, ChangedFlags.update(changed or 1))
}

/** TrackStatsRow (1) and ProgressBar (2). */
class UpdateBinding(private val changed: Int, private val kind: Int, private val value: Any) : PlayerRestart() {
    override fun run(composer: UiComposer) =
        if (kind == 1) PlayerScreens.TrackStatsRow(value as Track, composer, ChangedFlags.update(changed or 1))
        else PlayerScreens.ProgressBar(value as TrackProgress, composer, ChangedFlags.update(changed or 1))
}

class BreathingCoverUpdate(private val context: Context, private val coverUrl: String?, private val width: Float, private val breathing: Boolean, private val changed: Int) : PlayerRestart() {
    override fun run(composer: UiComposer) = PlayerScreens.BreathingCover(context, coverUrl, width, breathing, composer, ChangedFlags.update(changed or 1))
}

class PlaybackControlsUpdate(private val compact: Boolean, private val onPlaylist: Action0, private val changed: Int, private val kind: Int) : PlayerRestart() {
    override fun run(composer: UiComposer) = PlayerScreens.PlaybackControls(compact, onPlaylist, composer, ChangedFlags.update(changed or 1))
}

class PageScaffoldUpdate(private val title: String, private val onBack: Action0, private val modifier: UiModifier, private val changed: Int, private val kind: Int) : PlayerRestart() {
    override fun run(composer: UiComposer) = PlayerScreens.PageScaffold(ChangedFlags.update(changed or 1), composer, onBack, modifier, title)
}

class PlaylistPanelUpdate(private val tracks: List<*>, private val currentId: String?, private val onActivePositioned: Action1, private val onClose: Action0, private val changed: Int) : PlayerRestart() {
    override fun run(composer: UiComposer) = PlayerScreens.PlaylistPanel(tracks, currentId, onActivePositioned, onClose, composer, ChangedFlags.update(changed or 1))
}

class TrackItemUpdate(
    private val track: Track, private val isActive: Boolean, private val isReady: Boolean, private val progress: TrackProgress, private val onPlayPause: Action0,
    private val onOutput: Action0, private val onEffect: Action0, private val changed: Int, private val kind: Int,
) : PlayerRestart() {
    override fun run(composer: UiComposer) = PlayerScreens.TrackItem(track, isActive, isReady, progress, onPlayPause, onOutput, onEffect, composer, ChangedFlags.update(changed or 1))
}

class TrackArtworkUpdate(
    private val context: Context, private val track: Track, private val isActive: Boolean, private val isReady: Boolean, private val progress: TrackProgress,
    private val onPlaylist: Action0, private val changed: Int,
) : PlayerRestart() {
    override fun run(composer: UiComposer) = PlayerScreens.TrackArtwork(context, track, isActive, isReady, progress, onPlaylist, composer, ChangedFlags.update(changed or 1))
}
