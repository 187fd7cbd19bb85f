/*
 * Composes each player sheet on its own in a bare `ComposeHostView`, with no activity. It clicks
 * rows by label and checks the global `AudioEffectsController` or `PlayInfoSelector` state, plus
 * how many times `onDismiss` ran.
 */
package unnamed

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The player's sound-mode and quality sheets, driven through their node trees. */
@RunWith(RobolectricTestRunner::class)
class PlayerSheetsTest {
    /**
     * Counts `onDismiss` calls. JUnit builds a new instance for each test, so it starts at 0 in
     * each case.
     */
    private var dismissed = 0
    private val onDismiss = object : Action0 { override fun invoke(): Any? = Unit.also { dismissed++ } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the looper after `setContent`, so the sheet's first frame is in the tree before any
     * click.
     */
    private fun host(content: (UiComposer) -> Unit) = ComposeHostView(RuntimeEnvironment.getApplication()).also {
        it.setContent { composer, _ -> content(composer as UiComposer) }
        idle()
    }

    @Test
    fun soundModeSheetAppliesThePickedModeOnConfirmOnly() {
        // Starts from mode 1. The mode still reading 1 after a pick then shows that picking alone
        // applies nothing.
        AudioEffectsController.applyPresetMode(1)
        val sheet = host { SoundModeScreen.DismissableSheet(0, it, onDismiss) }
        sheet.click("\u5f55\u97f3\u5ba4\u97f3\u8d28")
        idle()
        // The pick changes only the sheet's own highlight.
        assertTrue(sheet.dump(), sheet.dump().contains("STUDIO"))
        assertEquals(1, (AudioEffectsController.modeState.value as EffectState).mode)
        sheet.click("\u786e\u5b9a")
        idle()
        assertEquals(10, (AudioEffectsController.modeState.value as EffectState).mode)
        assertEquals(1, dismissed)
        // This time the pick is cancelled, so the mode stays 10 and the dismiss count goes up to
        // 2.
        sheet.click("\u73b0\u573a")
        sheet.click("\u53d6\u6d88")
        idle()
        assertEquals(10, (AudioEffectsController.modeState.value as EffectState).mode)
        assertEquals(2, dismissed)
    }

    @Test
    fun qualitySheetSetsTheTier() {
        // Starts at level 0, so the first row is the one shown as selected.
        PlayInfoSelector.setLevel(0)
        val sheet = host { DismissibleDialog.show(0, it, onDismiss) }
        assertTrue(sheet.dump(), sheet.dump().contains("text=\"\u6807\u51c6\" selected=\"1\""))
        sheet.click("Hi-Res")
        idle()
        // Unlike the sound sheet, clicking a row sets the tier at once, before confirming.
        assertEquals(3, (PlayInfoSelector.lazyLevelIndex.value as AudioTierSettings).level)
        assertTrue(sheet.dump().contains("text=\"Hi-Res\" selected=\"1\""))
        assertFalse(sheet.dump().contains("text=\"\u6807\u51c6\" selected=\"1\""))
        sheet.click("\u786e\u8ba4")
        idle()
        assertEquals(1, dismissed)
    }
}
