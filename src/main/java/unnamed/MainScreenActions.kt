package unnamed

import android.content.Context
import androidx.compose.ui.graphics.LayerScope
import com.velvania.app.core.network.UserPlaylist
import kotlinx.coroutines.launch

/**
 * The main screen's remembered actions on one state, chosen by index: 8 opens the player, 9 dismisses the
 * mini player, 10 closes the player, 11/13 clear the tab, 12 toggles the side panel, 14 closes it, 15 closes
 * the detail page, 24 closes the profile's settings (or its import dialog), 25/27 show the profile's import dialog,
 * 28/29 pick the profile's playlists/history tab.
 */
class IndexedStateAction(private val state: MutableValue<Any?>, private val index: Int) : Action0 {
    override fun invoke(): Any? {
        state.value = when (index) {
            8, 9, 25, 27 -> true
            10, 14, 24 -> false
            12 -> !(state.value as Boolean)
            28 -> 2
            29 -> 0
            else -> null
        }
        return UnitValue.instance
    }
}

/** The profile's menu and tab buttons: 0/1 show the settings menu, 2/3 pick the playlists/history tab. */
class StateSwitchAction(private val state: MutableValue<Any?>, private val index: Int) : Action0 {
    override fun invoke(): Any? {
        state.value = when (index) {
            0, 1 -> true
            2 -> 2
            else -> 0
        }
        return UnitValue.instance
    }
}

/** Sets the state to the value handed over (tab, detail id, menu flag). */
class ValueSetterAction(private val state: MutableValue<Any?>, private val index: Int) : Action1 {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return UnitValue.instance
    }
}

/** Opens the full player on the track handed over; the mini player is shown again afterwards. */
class TripleStateAction(
    private val track: MutableValue<Any?>, private val dismissed: MutableValue<Any?>, private val playerOpen: MutableValue<Any?>, private val index: Int,
) : Action1 {
    override fun invoke(value: Any?): Any? {
        track.value = value
        dismissed.value = false
        playerOpen.value = true
        return UnitValue.instance
    }
}

/** Opens the full player on what plays now. */
class TripleResetAction(
    private val track: MutableValue<Any?>, private val dismissed: MutableValue<Any?>, private val playerOpen: MutableValue<Any?>, private val index: Int,
) : Action0 {
    override fun invoke(): Any? {
        track.value = null
        dismissed.value = false
        playerOpen.value = true
        return UnitValue.instance
    }
}

/** The interaction page's action: goes to the 我的 tab, where the account is. */
class ContextStateAction(private val context: Context, private val tab: MutableValue<Any?>, private val index: Int) : Action0 {
    override fun invoke(): Any? {
        tab.value = "\u6211\u7684"
        return UnitValue.instance
    }
}

/** Opens a playlist page: 4 the liked tracks (any id that is not a playlist number), 8 the bound playlist. */
class CallbackAction(private val index: Int, private val onOpen: Action1) : Action0 {
    override fun invoke(): Any? = onOpen("liked")
}

class BoundCallbackAction(private val onOpen: Action1, private val index: Int, private val playlist: UserPlaylist) : Action0 {
    override fun invoke(): Any? = onOpen(playlist.id)
}

/** The profile's play-all row. */
class SimpleAction(private val index: Int) : Action0 {
    override fun invoke(): Any? = UnitValue.instance
}

/** Drawer actions: 0 and 1 (from the drawer) close it, 2 (the top bar) opens it; the keyboard is hidden first. */
class ScopeLaunchAction(private val scope: ScopeImpl, private val drawer: AnimatedValue, private val panel: PanelController, private val index: Int) : Action0 {
    override fun invoke(): Any? {
        panel.hide()
        scope.launch { drawer.animateTo(if (index == 2) 1f else 0f) }
        return UnitValue.instance
    }
}

/** The scrim's gesture: a tap closes the drawer. */
class GestureHandler(private val scope: ScopeImpl, private val drawer: AnimatedValue, private val panel: PanelController, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = (p1 as PointerScope).detectTapGestures { ScopeLaunchAction(scope, drawer, panel, 1)() }
}

/**
 * The drawer's and the content's layers: the drawer (width, drawer) sits its width left of the screen when
 * closed and slides in; the content (drawer, width) moves right by as much.
 */
class OffsetLayer private constructor(private val drawer: AnimatedValue, private val width: Float, private val isDrawer: Boolean) : Action1 {
    constructor(width: Float, drawer: AnimatedValue) : this(drawer, width, true)
    constructor(drawer: AnimatedValue, width: Float) : this(drawer, width, false)

    override fun invoke(layer: Any?): Any? {
        val progress = (drawer.currentValue() as Number).toFloat()
        (layer as LayerScope).translationX = if (isDrawer) (progress - 1f) * width else progress * width
        return UnitValue.instance
    }
}

/** The scrim's layer: as opaque as the drawer is open. */
class LayerAction(private val index: Int, private val drawer: AnimatedValue) : Action1 {
    override fun invoke(layer: Any?): Any? {
        (layer as LayerScope).alpha = (drawer.currentValue() as Number).toFloat()
        return UnitValue.instance
    }
}
