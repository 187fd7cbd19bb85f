// Stand-in for Compose's graphicsLayer modifier under its obfuscated name: the block sets the layer's
// translation and alpha, which the host's tree dump shows.
package androidx.compose.ui.graphics

import unnamed.ModElement
import unnamed.UiModifier

/** What a graphics-layer block sets. */
class LayerScope {
    @JvmField var translationX = 0f
    @JvmField var alpha = 1f
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
}

object a {
    @JvmStatic fun a(modifier: UiModifier, block: (Any?) -> Any?) = modifier.then(ModElement("layer", block))
    /** graphicsLayer with its parameters (a rotation here): not drawn. */
    @JvmStatic fun b(modifier: UiModifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, rotationZ: Float, shape: Any?, clip: Boolean, mask: Int) = modifier
}
