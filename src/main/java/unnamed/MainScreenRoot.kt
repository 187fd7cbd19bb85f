package unnamed

import android.content.Context
import androidx.compose.foundation.layout.d

/**
 * MainActivity's content: the main screen's states (selected tab, full player, side panel, detail page,
 * profile menu, player track, mini player dismissed, the drawer's position), then MainScreenContent (variant 0)
 * in a BoxWithConstraints filling the screen. A now-playing request (the launch intent) opens the player.
 * The splash (ComposeUtils.SplashScreen) lies over it until it is done.
 */
class MainScreenRoot(private val context: Context) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as UiComposer
        val drawer = composer.remember { AnimatedValue(0f) }
        val scope = composer.remember { ScopeHolder(Effects.createScope(composer)) }.scope
        val focus = composer.remember { PanelController() }
        val keyboard = composer.remember { PanelController() }
        val tab = composer.remember { state(null) }
        val playerOpen = composer.remember { state(false) }
        val panelOpen = composer.remember { state(false) }
        val detail = composer.remember { state(null) }
        val menu = composer.remember { state(false) }
        val track = composer.remember { state(null) }
        val miniDismissed = composer.remember { state(false) }
        val request = FlowStates.collectAsState(PlaybackController.nowPlayingRequest, composer).value as Int
        Effects.launchedEffect(composer, { if (request > 0) playerOpen.value = true }, request)
        val content = MainScreenContent(drawer, scope, focus, tab, playerOpen, panelOpen, context, detail, menu, track, miniDismissed, keyboard)
        BoxLayouts.boxWithConstraints(d.c, null, false, ColumnContent(-1310428104, content, true), composer, 0)
        val splashDone = composer.remember { state(false) }
        if (splashDone.value != true) ComposeUtils.SplashScreen(0, composer, object : Action0 { override fun invoke() = UnitValue.instance.also { splashDone.value = true } })
        return UnitValue.instance
    }

    private fun state(initial: Any?) = MutableStateFactory.create(initial, StatePolicy.STRUCTURAL)
}
