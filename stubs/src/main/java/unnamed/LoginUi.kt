// Stand-ins for the Compose pieces the login and profile screens use beyond the shared ones: Material's text field
// (its style, keyboard options, colours and the password mask), TextAlign, a picture decoded from bytes
// (ImageBitmap, BitmapPainter and Image), Material's AlertDialog and a row-sizing modifier. The text field records
// its text (masked for passwords) and its change handler, and shows its placeholder while empty; nothing is drawn.
package unnamed

import android.graphics.Bitmap

class TextStyle(color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, align: Int, lineHeight: Long, mask: Int)

class KeyboardConfig(keyboardType: Int, imeAction: Int, mask: Int)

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

class ColorScheme

object ColorSchemes {
    @JvmField val LOCAL_COLOR_SCHEME = UiLocal("colorScheme") { ColorScheme() }
}

/** A text field's colours; they are not drawn, so a copy is the same. */
class TextFieldColors {
    fun copy(vararg colors: Any?) = this
}

object TextFieldDefaultValues {
    @JvmStatic fun colors(scheme: ColorScheme, composer: UiComposer) = TextFieldColors()
}

object TextFields {
    /** OutlinedTextField: a node with its text and change handler; the placeholder shows while the text is empty. */
    @JvmStatic fun textField(
        value: String, onValueChange: (Any?) -> Any?, modifier: UiModifier?, enabled: Boolean, readOnly: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, shape: Any?, colors: Any?, composer: UiComposer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) {
        val shown = (visualTransformation as? TextTransform ?: TextTransforms.NONE).shown(value)
        composer.emit("TextField", modifier, mapOf("text" to shown.ifEmpty { null }, "onValueChange" to onValueChange)) {
            @Suppress("UNCHECKED_CAST")
            if (value.isEmpty()) (placeholder as ((Any?, Any?) -> Any?)?)?.invoke(composer, 0)
        }
    }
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
