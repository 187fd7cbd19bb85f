package unnamed

import android.content.Context
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.data.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The bottom bar's middle button: with a page open (cover shown) it goes back to the feed, else it plays or pauses. */
class PlaybackClick(private val showCover: Boolean, private val onClick: Action0, private val isIdle: Boolean) : Action0 {
    override fun invoke(): Any? {
        if (showCover) return onClick()
        if (!isIdle) PlaybackController.player?.let { it.playWhenReady = !it.playWhenReady }
        return UnitValue.instance
    }
}

/** Selects the bottom bar's tab at its index: 发现, 互动, MV, 我的. */
class TabSelectAction(private val index: Int, private val onSelect: Action1) : Action0 {
    override fun invoke(): Any? = onSelect(listOf("\u53d1\u73b0", "\u4e92\u52a8", "MV", "\u6211\u7684")[index])
}

open class WrappedAction(private val action: () -> Any?, private val index: Int) : Action0 {
    override fun invoke(): Any? = action()
}

/** The queue sheet's menu: 0 steps the play mode, 1 likes every queued track, 2 (settings) has no page to open. */
class SheetMenuAction(private val context: Context, private val kind: Int) : Action0 {
    override fun invoke(): Any? {
        when (kind) {
            0 -> PlaybackController.playMode.value.let { PlaybackController.playMode.value = PlayMode.entries[(it.ordinal + 1) % PlayMode.entries.size] }
                .also { PlaybackController.updateRepeatMode() }
            1 -> PlaybackController.playlistTracks.forEach(AccountManager::like)
        }
        return UnitValue.instance
    }
}

/** A queue entry: the track. */
open class QueueItem(@JvmField val track: Track) {
    // an entry from a history record or feed track's fields
    constructor(id: String, title: String, artist: String, pic: String?) : this(Track(id = id, title = title, artist = artist, pic = pic))
}

/** The queue sheet's list: played, current, then queued entries; a tap picks one. */
class QueueListContent(private val history: ArrayList<*>, private val current: QueueItem?, private val queue: List<*>, private val onSelect: Action1) : Action1 {
    override fun invoke(scope: Any?): Any? {
        (history + listOfNotNull(current) + queue).forEachIndexed { index, item ->
            (scope as ListScope).item(index) { composer ->
                val select = ComposeModifier.then(ModElement("click", { onSelect(item) }))
                TextComposables.Text((item as QueueItem).track.title ?: item.track.id, select, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)
            }
        }
        return UnitValue.instance
    }
}

object SheetItems {
    /** A menu row of the queue sheet: its icon and label, taking a click. */
    @JvmStatic fun menuRow(icon: VectorIcon, label: String, onClick: Action0, composer: UiComposer, changed: Int) {
        composer.layout(RowPolicy(), ComposeModifier.then(ModElement("click", onClick))) {
            composer.emit("Icon", null, "image" to icon.name)
            TextComposables.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)
        }
    }

    /** The empty queue's view: not in the first commit; a placeholder node. */
    @JvmStatic fun emptyQueue(changed: Int, composer: UiComposer) {
        composer.emit("Placeholder", null, "name" to "EmptyQueue")
    }
}

/** The icon of the play mode now set. */
object PlayModeIcon {
    @JvmStatic fun get() = VectorIcon(PlaybackController.playMode.value.name)
}

/** PlayerPanel's pieces. Its commands come from PlayerFlows.commandFlow, which nothing in the first commit raises. */
class PanelCommandEffect(
    private val command: MutableValue<Any?>, private val visible: MutableValue<Any?>, private val currentKey: MutableValue<Any?>,
    private val overlayKey: MutableValue<Any?>, private val expanded: MutableValue<Any?>, private val editing: MutableValue<Any?>, continuation: Any?,
) : SuspendAction2 {
    /** A raised command shows the panel. */
    override suspend fun invoke(p1: Any?) {
        if ((command.value as Int) > 0) visible.value = true
    }
}

/** The panel's start effect: nothing is restored into it here. */
class PanelContextEffect(context: Context, visible: MutableValue<Any?>, overlayKey: MutableValue<Any?>, currentKey: MutableValue<Any?>, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = Unit
}

/** Back in the panel closes, in order: the overlay, the visible part, the shown panel, then the current page. */
class PanelBackAction(
    private val shown: Boolean, private val overlayKey: MutableValue<Any?>, private val visible: MutableValue<Any?>, private val scope: ScopeImpl,
    private val progress: AnimatedValue, private val exitSpec: TweenSpec, private val currentKey: MutableValue<Any?>,
) : Action0 {
    override fun invoke(): Any? {
        when {
            overlayKey.value != null -> overlayKey.value = null
            visible.value == true -> visible.value = false
            shown -> scope.launch { progress.animateTo(0f) }
            else -> currentKey.value = null
        }
        return UnitValue.instance
    }
}

/** The panel's drag: what it does is not in the first commit, so it takes no drags. */
class PanelGestureBlock(progress: AnimatedValue, latestKey: MutableValue<Any?>, scope: ScopeImpl, enterSpec: TweenSpec, exitSpec: TweenSpec, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = Unit
}

/** The backdrop's pointer block: it only keeps touches from what lies below. */
class PanelPointerBlock(kind: Int, continuation: Any?) : BackgroundGesture(kind, continuation)

/** The panel's body: not in the first commit; a placeholder node. */
class PanelContent(vararg captured: Any?) : ComposableFunction3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as UiComposer).emit("Placeholder", null, "name" to "PanelContent")
        return UnitValue.instance
    }
}

class AnimateProgress(private val progress: AnimatedValue, private val spec: TweenSpec, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = progress.animateTo(1f)
}

/** Restart lambdas of PlayerComposables' functions: each calls it again with its arguments. */
class PanelRestart(private val modifier: UiModifier, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        if (kind == 0) PlayerComposables.PlayerPanel(modifier, composer as UiComposer, ChangedFlags.update(changed or 1))
        else PlayerComposables.PanelBackdrop(modifier, composer as UiComposer, ChangedFlags.update(changed or 1))
        return UnitValue.instance
    }
}

class TopBarRestart(private val modifier: UiModifier, private val activeKey: String?, private val onValue: Action1, private val onBack: Action0, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        PlayerComposables.PlayerTopBar(ChangedFlags.update(changed or 1), composer as UiComposer, onBack, onValue, modifier, activeKey)
        return UnitValue.instance
    }
}

class ModeBarRestart(private val modifier: UiModifier, private val onModeClick: Action0, private val onSearchClick: Action0, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        PlayerComposables.ModeBar(ChangedFlags.update(changed or 1), composer as UiComposer, onModeClick, onSearchClick, modifier)
        return UnitValue.instance
    }
}

class TabItemRestart(private val changed: Int, private val onClick: Action0, private val modifier: UiModifier, private val title: String, private val selected: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        PlayerComposables.TabItem(modifier, title, selected, onClick, composer as UiComposer, ChangedFlags.update(changed or 1))
        return UnitValue.instance
    }
}

class WaveBarsRestart(private val animating: Boolean, private val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        PlayerComposables.WaveBars(ChangedFlags.update(changed or 1), composer as UiComposer, animating)
        return UnitValue.instance
    }
}
