// Stand-in for Compose's graphicsLayer modifier under its obfuscated name: the block sets the layer's
// translation and alpha, which the host's tree dump shows.
package androidx.compose.ui.graphics

import unnamed.ModElement
import unnamed.UiModifier

/** What a graphics-layer block sets. */
class LayerScope {
    @JvmField var translationX = 0f
    @JvmField var alpha = 1f
}

object a {
    @JvmStatic fun a(modifier: UiModifier, block: (Any?) -> Any?) = modifier.then(ModElement("layer", block))
}
