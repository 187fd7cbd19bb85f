// Stand-ins for the Compose pieces the login and profile screens use beyond the shared ones: Material's text field's
// colours and password mask (the field is TextFields.textField in SearchUi.kt), TextAlign, a picture decoded from bytes
// (ImageBitmap, BitmapPainter and Image), Material's AlertDialog and a row-sizing modifier; nothing is drawn.
package unnamed

import android.graphics.Bitmap

class TextAlign(@JvmField val value: Int)

/** How a field shows its text: as it is, or masked. */
interface TextTransform {
    fun shown(text: String): String
}

class PasswordMask : TextTransform {
    override fun shown(text: String) = "\u2022".repeat(text.length)
}

object TextTransforms {
    @JvmField val NONE = object : TextTransform {
        override fun shown(text: String) = text
    }
}

class ColorScheme {
    // the error roles the feed's error chip reads and the text field colours the comment input keeps
    @JvmField val error = 0xFFF2B8B5L
    @JvmField val errorContainer = 0xFF8C1D18L
    @JvmField val onErrorContainer = 0xFFF9DEDCL
    @JvmField var defaultTextFieldColors: TextFieldColors? = null
}

object ColorSchemes {
    @JvmField val LOCAL_COLOR_SCHEME = UiLocal("colorScheme") { ColorScheme() }
    // a colour role by its token number; colours are not drawn here
    @JvmStatic fun fromToken(scheme: ColorScheme, token: Int) = ColorValue.white
}

/** A text field's colours; they are not drawn, so a copy is the same. */
class TextFieldColors(vararg colors: Any?) {
    fun copy(vararg colors: Any?) = this
}

object TextFieldDefaultValues {
    @JvmStatic fun colors(scheme: ColorScheme, composer: UiComposer) = TextFieldColors()
}

/** ImageBitmap: a decoded picture. */
class CaptchaImage(@JvmField val bitmap: Bitmap)

class BitmapPainter(@JvmField val image: CaptchaImage)

object BitmapImages {
    /** Image(painter, ...): records the picture's size and its content description. */
    @JvmStatic fun image(
        painter: BitmapPainter, contentDescription: String?, modifier: UiModifier?, alignment: Any?, contentScale: Any?, alpha: Float, colorFilter: Any?,
        composer: UiComposer, changed: Int, defaults: Int,
    ) {
        val bitmap = painter.image.bitmap
        composer.emit("Image", modifier, "image" to "${bitmap.width}x${bitmap.height}", "description" to contentDescription)
    }
}

/** A row's height modifier: not measured here. */
object RowSizing {
    @JvmStatic fun adjust(modifier: UiModifier) = modifier
}

object DialogHelpers {
    /** AlertDialog: a node holding its title, text, confirm and dismiss buttons, in that order. */
    @JvmStatic fun alertDialog(
        onDismissRequest: Action0, confirmButton: (Any?, Any?) -> Any?, modifier: UiModifier?, dismissButton: ((Any?, Any?) -> Any?)?, icon: Any?,
        title: ((Any?, Any?) -> Any?)?, text: ((Any?, Any?) -> Any?)?, shape: Any?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long,
        tonalElevation: Float, properties: Any?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.emit("Dialog", modifier, emptyMap()) {
            listOfNotNull(title, text, confirmButton, dismissButton).forEach { it(composer, 0) }
        }
    }
}
