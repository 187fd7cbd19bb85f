// Stand-in for Compose's onSizeChanged modifier under its obfuscated name e: nothing is measured here, so the
// block is kept on the modifier; the host calls it when it presses the node.
package androidx.compose.ui.layout

import unnamed.ModElement
import unnamed.UiModifier

object a {
    @JvmStatic fun e(modifier: UiModifier, onSizeChanged: Any?) = modifier.then(ModElement("sizeChanged", onSizeChanged))
}
