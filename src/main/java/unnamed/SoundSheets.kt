package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A sound mode of the sound-mode sheet: its id (AudioEffectsController's mode), name, description and accent colour. */
class QualityOption(@JvmField val id: Int, @JvmField val name: String, @JvmField val description: String, @JvmField val subtitle: Long)

/** How SpatialVisual draws a mode: spread and orbit radius, orbiting dots, orbit period and two accents. */
data class SpatialParams(
    @JvmField val spread: Float, @JvmField val orbitRadius: Float, @JvmField val orbitCount: Int, @JvmField val orbitMillis: Int,
    @JvmField val accent: Long, @JvmField val accent2: Long,
)

/** SpatialVisual's canvas: draws the mode's rings and orbiting dots; nothing is drawn in this host. */
class SpatialCanvas(
    val params: SpatialParams, val phase: FloatAnimation, val spread: MutableValue<*>, val accent: MutableValue<*>, val orbitRadius: MutableValue<*>,
    val orbit: FloatAnimation, val accent2: MutableValue<*>, val pulse: FloatAnimation,
) : Action1 {
    override fun invoke(p1: Any?): Any? = Unit
}

/** A sound mode card's click: selects the mode in the sheet (applied on confirm). */
class OptionSelectLambda(private val option: QualityOption, private val kind: Int, private val selection: MutableIntState) : Action0 {
    override fun invoke(): Any? {
        selection.intValue = option.id
        return Unit
    }
}

/**
 * Hides a sheet, then runs [onDismiss] (not when the hide is cancelled): the sheet's dismiss request (0), the sound
 * sheet's cancel (1), the quality sheet's cancel (2) and confirm (3).
 */
class QualityPickLambda(private val scope: CoroutineScope, private val state: SheetState, private val onDismiss: Action0, private val kind: Int) : Action0 {
    override fun invoke(): Any? {
        scope.launch { suspendThenNotifyCoroutine(state, onDismiss) }
        return Unit
    }
}

/** The sound sheet's confirm: applies the selected mode, then closes the sheet. */
class ConfirmLambda(private val selection: MutableIntState, private val scope: CoroutineScope, private val state: SheetState, private val onDismiss: Action0) : Action0 {
    override fun invoke(): Any? {
        AudioEffectsController.applyPresetMode(selection.intValue)
        return QualityPickLambda(scope, state, onDismiss, 1)()
    }
}

object QualityRows {
    /** A quality tier row: its name and format; a click sets the tier. selected="1" marks the current tier. */
    @JvmStatic fun QualityRow(title: String, desc: String, level: Int, current: Int, composer: UiComposer, changed: Int) {
        val row = composer.emit("Row", ModElement("click", { PlayInfoSelector.setLevel(level) }), "text" to title, "selected" to if (level == current) 1 else 0)
        row.children.add(UiNode("Text").also { it.attrs["text"] = desc })
    }
}

/** The quality sheet: AudioSettingsSheet's quality content in a modal sheet, like SoundModeScreen.DismissableSheet. */
object DismissibleDialog {
    @JvmStatic fun show(changed: Int, composer: UiComposer, onDismiss: Action0) {
        composer.startRestartGroup(-1470651383)
        val state = Sheets.rememberSheetState(6, 2, composer, true)
        val scope = composer.remember { ScopeHolder(Effects.createScope(composer)) }.scope
        val settings: State<Any?> = FlowStates.collectAsState(PlayInfoSelector.lazyLevelHolder, composer)
        Sheets.ModalBottomSheet(
            composer.remember { QualityPickLambda(scope, state, onDismiss, 0) }, null, state, 0f, null, ColorHelpers.fromLong(0xFFFFFFFF), ColorHelpers.fromLong(0xFF111111),
            0f, 0L, null, null, null, ComposeSupport.composableLambda(-1470651384, AudioSettingsSheet(scope, state, onDismiss, settings), composer), composer, 0, 384, 3482,
        )
        composer.endRestartGroup()?.updateBlock = DismissableSheetUpdate(onDismiss, changed, 1)
    }
}

/** Restarts SoundModeScreen.DismissableSheet (kind 0) or DismissibleDialog.show (kind 1) with the same arguments. */
class DismissableSheetUpdate(private val onDismiss: Action0, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        if (kind == 0) SoundModeScreen.DismissableSheet(changed or 1, composer as UiComposer, onDismiss)
        else DismissibleDialog.show(changed or 1, composer as UiComposer, onDismiss)
        return Unit
    }
}

class SoundModeCardUpdate(
    private val title: String, private val desc: String, private val color: Long, private val selected: Boolean, private val onClick: Action0, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? =
        SoundModeScreen.SoundModeCard(title, desc, color, selected, onClick, composer as UiComposer, changed or 1)
}

class SpatialVisualUpdate(private val mode: Int, private val title: String, private val desc: String, private val modifier: UiModifier, private val changed: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? = SoundModeScreen.SpatialVisual(mode, title, desc, modifier, composer as UiComposer, changed or 1)
}
