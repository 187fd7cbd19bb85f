// Stand-in for Compose foundation layout (sizes, padding and offset, the box scopes) under the obfuscated
// names the composables call. Sizes and padding are not measured here, so they leave the modifier as it is; a
// fillMaxWidth fraction (what a bar's fill shows) and an offset block (where a dragged node sits) are kept.
package androidx.compose.foundation.layout

import unnamed.BoxAlign
import unnamed.ModElement
import unnamed.UiModifier

class FillElement(name: String) : ModElement(name)

/** Sizes: fillMaxHeight b, fillMaxSize c, fillMaxWidth d/e, height f, heightIn h, size k, width n. */
object d {
    @JvmField val c = FillElement("fillMaxSize")
    @JvmStatic fun b(modifier: UiModifier, fraction: Float) = modifier
    @JvmStatic fun c(modifier: UiModifier) = modifier
    @JvmStatic fun d(modifier: UiModifier, fraction: Float) = modifier.then(ModElement("fillMaxWidth", fraction))
    @JvmStatic fun e(modifier: UiModifier) = modifier
    @JvmStatic fun f(modifier: UiModifier, height: Float) = modifier
    @JvmStatic fun h(modifier: UiModifier, min: Float, max: Float, mask: Int) = modifier
    @JvmStatic fun k(modifier: UiModifier, size: Float) = modifier
    @JvmStatic fun n(modifier: UiModifier, width: Float) = modifier
    // heightIn g, size(width, height) l, width o
    @JvmStatic fun g(modifier: UiModifier, min: Float, max: Float) = modifier
    @JvmStatic fun l(modifier: UiModifier, width: Float, height: Float) = modifier
    @JvmStatic fun o(modifier: UiModifier, width: Float) = modifier
}

/** Offset g and padding j/k/l/m. */
object a {
    @JvmStatic fun g(modifier: UiModifier, x: Float, y: Float, mask: Int) = modifier
    @JvmStatic fun j(modifier: UiModifier, horizontal: Float, vertical: Float) = modifier
    @JvmStatic fun k(modifier: UiModifier, horizontal: Float, vertical: Float, mask: Int) = modifier
    @JvmStatic fun l(modifier: UiModifier, start: Float, top: Float, end: Float, bottom: Float) = modifier
    @JvmStatic fun m(modifier: UiModifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = modifier
    // aspectRatio c, offset by a block f, padding on all sides i
    @JvmStatic fun c(modifier: UiModifier, ratio: Float) = modifier
    @JvmStatic fun f(offset: Any?): UiModifier = ModElement("offset", offset)
    @JvmStatic fun i(modifier: UiModifier, all: Float) = modifier
}

/** The box scope: a(modifier, alignment) aligns a child. */
open class b {
    fun a(modifier: UiModifier, alignment: BoxAlign) = modifier

    companion object {
        @JvmField val a = b()
    }
}

/** The box-with-constraints scope; b() and c() are the maximum width in dp. */
class c(@JvmField val maxWidth: Float, @JvmField val maxHeight: Float) : b() {
    fun b() = maxWidth
    fun c() = maxWidth
}
