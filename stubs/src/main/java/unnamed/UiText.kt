// Stand-in for Compose text, colours, font weights and images (Coil's AsyncImage and its request builder)
// under the names the composables use. A text leaf records its text; an image records its resource id or
// URL and content description; nothing is loaded or drawn.
package unnamed

import android.content.Context

/** Colours are ARGB in the low 32 bits of a long. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmField val black = 0xFF000000L
        @JvmField val transparent = 0L
        @JvmField val stability = 0
        @JvmStatic fun withAlpha(alpha: Float, color: Long) = ((alpha * 255 + 0.5f).toLong() shl 24) or (color and 0xFFFFFF)
    }
}

object ColorHelpers {
    @JvmStatic fun fromArgb(argb: Int) = argb.toLong() and 0xFFFFFFFFL
    @JvmStatic fun fromLong(argb: Long) = argb and 0xFFFFFFFFL
}

object ThemeColors {
    @JvmStatic fun white() = 0xFFFFFFFFL
}

object TextUnits {
    @JvmStatic fun sp(value: Float) = value.toLong()
}

class FontWeightValue(val weight: Int) {
    companion object {
        @JvmField val bold = FontWeightValue(700)
    }
}

object FontWeights {
    @JvmStatic fun emphasis() = FontWeightValue.bold
}

object TextComposables {
    @JvmStatic fun Text(
        text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeightValue?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.emit("Text", modifier, "text" to text)
    }
}

object ImageScales {
    @JvmField val crop = MarkerObject("Crop")
}

/** An image request: what to load (URL or resource) and at what size. */
class ImageRequest(val data: Any?)

class ImageRequestBuilder(val context: Context) {
    @JvmField var data: Any? = null
    fun size(size: Int) = this
    fun build() = ImageRequest(data)
}

object AsyncImages {
    @JvmStatic fun AsyncImage(model: Any?, contentDescription: String?, modifier: UiModifier?, contentScale: MarkerObject?, composer: UiComposer, changed: Int, defaults: Int) {
        composer.emit("Image", modifier, "image" to ((model as? ImageRequest)?.data ?: model), "description" to contentDescription)
    }
}

object StringHelpers {
    @JvmStatic fun isBlank(text: CharSequence) = text.isBlank()
    @JvmStatic fun trim(text: String): CharSequence = text.trim()
}

object ListHelpers {
    @JvmStatic fun listOf(vararg items: Any?) = items.toList()
}
