// Stand-in for Compose foundation backgrounds and clickables under the obfuscated names the composables call:
// background with a brush a, with a colour and shape b, with a colour c; clickable e (with an interaction
// source) and f. Backgrounds are not drawn; a clickable keeps its handler for the host's click.
package androidx.compose.foundation

import unnamed.Brush
import unnamed.ModElement
import unnamed.Shape
import unnamed.UiModifier

object a {
    @JvmStatic fun a(modifier: UiModifier, brush: Brush) = modifier
    @JvmStatic fun b(modifier: UiModifier, color: Long, shape: Shape) = modifier
    @JvmStatic fun c(modifier: UiModifier, color: Long) = modifier

    @JvmStatic fun e(modifier: UiModifier, source: Any?, indication: Any?, enabled: Boolean, onClick: () -> Any?, mask: Int) =
        modifier.then(ModElement(if (enabled || mask and 8 != 0) "click" else "disabled", onClick))

    @JvmStatic fun f(mask: Int, onClick: () -> Any?, modifier: UiModifier, role: Any?, enabled: Boolean) =
        modifier.then(ModElement(if (enabled || mask and 1 != 0) "click" else "disabled", onClick))
}
