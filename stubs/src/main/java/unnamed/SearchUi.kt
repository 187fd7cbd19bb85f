// Stand-ins for the Compose pieces the search and playlist screens use beyond the core: viewModel() from the
// composition's ViewModelStoreOwner (the real lifecycle ViewModelProvider), rememberLazyListState, a focus
// requester and the keyboard controller's local, a horizontal scroll, and BasicTextField with its style and
// keyboard options and actions. A text field records its value and change handler for the host's typing.
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModels {
    /** LocalViewModelStoreOwner.current: the activity the composition runs in. */
    @JvmStatic fun currentOwner(composer: UiComposer): ViewModelStoreOwner? {
        var context = composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b) as Context?
        while (context !is ViewModelStoreOwner && context is ContextWrapper) context = context.baseContext
        return context as? ViewModelStoreOwner
    }

    /** viewModel(): the owner's instance of [modelClass], made on first use. */
    @JvmStatic fun viewModel(modelClass: KClass<out ViewModel>, owner: ViewModelStoreOwner, extras: CreationExtras, composer: UiComposer): ViewModel =
        ViewModelProvider.create(owner.viewModelStore, ViewModelProvider.NewInstanceFactory(), extras)[modelClass]
}

object ListStates {
    /** rememberLazyListState. */
    @JvmStatic fun remember(composer: UiComposer) = composer.remember { ListState() }
}

/** A focus requester: the field it is attached to takes the focus (nothing here tracks focus). */
class FocusRequester {
    fun requestFocus() = Unit
}

object FocusModifiers {
    @JvmStatic fun focusRequester(modifier: UiModifier, requester: FocusRequester) = modifier
}

object KeyboardLocal {
    /** LocalSoftwareKeyboardController. */
    @JvmField val controller = UiLocal("keyboard") { PanelController() }
}

object ScrollModifiers {
    @JvmStatic fun horizontalScroll(modifier: UiModifier, state: ProfileData) = modifier
}

class TextStyle(@JvmField val color: Long, @JvmField val fontSize: Long, fontWeight: Any?, letterSpacing: Long, align: Int, lineHeight: Long, mask: Int)

class KeyboardOptions(capitalization: Int, @JvmField val imeAction: Int, mask: Int)

/** What the keyboard's action key does; only onSearch is set by the screens. */
class KeyboardActions(@JvmField val onSearch: Action1?, onDone: Action1?, mask: Int)

object TextFields {
    /** BasicTextField: a node holding the value, the change handler and the keyboard's search action. */
    @JvmStatic fun basicTextField(
        value: String, onValueChange: Action1, modifier: UiModifier?, enabled: Boolean, readOnly: Boolean, style: TextStyle?, options: KeyboardOptions?,
        actions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int, transformation: Any?, onTextLayout: Any?, source: Any?,
        cursorBrush: Any?, decoration: Any?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.emit("TextField", modifier, "value" to value, "onValueChange" to onValueChange, "onSearch" to actions?.onSearch)
    }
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

    /** TextField (the comment input): the same node as the outlined field. */
    @JvmStatic fun textField(
        value: String, onValueChange: (Any?) -> Any?, modifier: UiModifier?, enabled: Boolean, readOnly: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, shape: Any?, colors: Any?, composer: UiComposer, changed: Int, changed1: Int, changed2: Int,
    ) = textField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText,
        isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, changed2, 0)
}

/** The Kotlin runtime's data-class hash steps: add a field's hash, then multiply. */
object HashCodeHelper {
    @JvmStatic fun addBoolean(hash: Int, multiplier: Int, value: Boolean) = (hash + value.hashCode()) * multiplier
    @JvmStatic fun addString(value: String, hash: Int, multiplier: Int) = (hash + value.hashCode()) * multiplier
}
