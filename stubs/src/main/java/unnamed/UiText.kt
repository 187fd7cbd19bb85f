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
        @JvmField val white = 0xFFFFFFFFL
        @JvmField val BLACK = black
        @JvmField val WHITE = white
        @JvmField val TRANSPARENT = transparent
        @JvmField val FOREGROUND = white
        @JvmField val stability = 0
        @JvmField val UNSPECIFIED = 0x10L
        @JvmStatic fun withAlpha(alpha: Float, color: Long) = ((alpha * 255 + 0.5f).toLong() shl 24) or (color and 0xFFFFFF)
        @JvmField val gray = 0xFF888888L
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
        @JvmField val normal = FontWeightValue(400)
    }
}

object FontWeights {
    @JvmField val HEADING = FontWeightValue(600)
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
    /** Text with spans (an annotated string): records its text and where its highlight ends. */
    @JvmStatic fun styledText(
        text: StyledText, modifier: UiModifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeightValue?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Any?, onTextLayout: Any?, style: Any?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.emit("Text", modifier, "text" to text.text, "highlight" to text.highlightEnd)
    }
}

object ImageScales {
    @JvmField val crop = MarkerObject("Crop")
    @JvmField val fit = MarkerObject("Fit")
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

/** A drawable resource to paint. */
class PainterRef(@JvmField val resId: Int)

object PainterHelper {
    @JvmStatic fun painterResource(resId: Int, composer: UiComposer, changed: Int) = PainterRef(resId)
    @JvmStatic fun createAnimatable() = AnimatedValue(0f)
    @JvmStatic fun clip(modifier: UiModifier, shape: Shape) = ClipModifiers.clip(modifier, shape)
    @JvmStatic fun blur(modifier: UiModifier, radius: Float) = modifier
}

object UiSupport {
    @JvmStatic fun colorFromLong(argb: Long) = ColorHelpers.fromLong(argb)
    @JvmStatic fun areEqual(a: Any?, b: Any?) = RuntimeChecks.areEqual(a, b)
    @JvmStatic fun materializeModifier(composer: UiComposer, modifier: UiModifier) = RuntimeChecks.materializeModifier(composer, modifier)
    /** Image(painter, ...): records the drawable resource and its content description. */
    @JvmStatic fun image(
        painter: PainterRef, contentDescription: String?, modifier: UiModifier?, alignment: Any?, contentScale: Any?, alpha: Float, colorFilter: Any?,
        composer: UiComposer, changed: Int, defaults: Int,
    ) {
        composer.emit("Image", modifier, "image" to composer.resourceName(painter.resId), "description" to contentDescription)
    }
}

object ProgressIndicators {
    @JvmStatic fun circular(modifier: UiModifier?, color: Long, strokeWidth: Float, trackColor: Long, cap: Int, composer: UiComposer, changed: Int, defaults: Int) {
        composer.emit("Progress", modifier)
    }
}

/** A vector icon (Material icons): built from paths, which are not drawn here, so only its name is kept. */
class VectorIcon(@JvmField val name: String)

class SolidBrush(@JvmField val color: Long)

class VectorPath(mask: Int, close: Boolean) {
    @JvmField val nodes = ArrayList<Any>()
    fun moveTo(x: Float, y: Float) = Unit
    fun lineTo(x: Float, y: Float) = Unit
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = Unit
    fun relativeCurveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = Unit
    fun relativeLineTo(x: Float, y: Float) = Unit
    fun relativeHorizontalLineTo(x: Float) = Unit
    fun relativeReflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = Unit
    fun close() = Unit
}

class VerticalLineNode(y: Float)
class HorizontalLineNode(x: Float)
class RelativeVerticalLineNode(y: Float)
class ReflectiveCurveNode(x1: Float, y1: Float, x2: Float, y2: Float)

object PathDefaults {
    @JvmField val FILL_TYPE = 0
}

class VectorIconBuilder(private val name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
    fun build() = VectorIcon(name)

    companion object {
        @JvmStatic fun addPath(builder: VectorIconBuilder, nodes: List<*>, brush: SolidBrush) = builder
    }
}

/** The Material icons' cached instances. */
object IconHolder {
    @JvmField var favoriteBorder: VectorIcon? = null
    @JvmField var deleteIcon: VectorIcon? = null
    @JvmField var settingsIcon: VectorIcon? = null
}
