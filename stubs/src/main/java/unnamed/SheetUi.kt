// Stand-ins for the Compose and library pieces the player's sheets (sound mode, quality, queue, comments) and the
// recommend feed pager (FeedComposables) call beyond the shared ones: Material 3's modal bottom sheet and its
// state, Button, animate*AsState and spring specs, Canvas, LaunchedEffect's task and DisposableEffect's slot,
// viewModel() over the host's ViewModelStoreOwner (the real lifecycle ViewModelProvider), Lottie's composition and
// animation, PaddingValues, KeyboardActions and text selection colours. A sheet or button is a node holding its
// content; animations jump to their target; a canvas or a Lottie animation draws nothing.
package unnamed

import kotlinx.coroutines.launch

/** A modal sheet's state: hide() marks it hidden; the host then drops the sheet through its dismiss action. */
class SheetState {
    @JvmField var visible = true
    suspend fun hide() { visible = false }
    suspend fun awaitSelection() = hide()
}
typealias SelectionCallback = SheetState

object Sheets {
    @JvmStatic fun rememberSheetState(changed: Int, defaults: Int, composer: UiComposer, skipPartiallyExpanded: Boolean) = composer.remember { SheetState() }

    /** ModalBottomSheet: a "Sheet" node running [content] in its column scope. */
    @JvmStatic fun ModalBottomSheet(
        onDismissRequest: Action0, modifier: UiModifier?, state: SheetState, maxWidth: Float, shape: Shape?, containerColor: Long, contentColor: Long,
        tonalElevation: Float, scrimColor: Long, dragHandle: Any?, windowInsets: Any?, properties: Any?, content: (Any?, Any?, Any?) -> Any?,
        composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.layout(LayoutPolicy("Sheet"), modifier) { content(SheetScope(), composer, 0) }
}

/** animateColorAsState / animateFloatAsState: the state holds the target at once. */
object AnimationHelper {
    @JvmStatic fun animateColor(target: Long, spec: TweenSpec?, label: String, composer: UiComposer, changed: Int, defaults: Int): MutableValue<ColorValue> =
        MutableStateFactory.create(ColorValue(target), StatePolicy.STRUCTURAL)

    @JvmStatic fun animateFloat(target: Float, spec: TweenSpec?, label: String, finished: Any?, composer: UiComposer, changed: Int, defaults: Int): MutableValue<Float> =
        MutableStateFactory.create(target, StatePolicy.STRUCTURAL)
}

/** Canvas: nothing is drawn here, so it adds no node. */
object CanvasLayouts {
    @JvmStatic fun Canvas(changed: Int, composer: UiComposer, onDraw: Action1, modifier: UiModifier) = Unit
}

/** LaunchedEffect's remembered task: launches [block] in [context] when remembered, cancels it when forgotten. */
open class LaunchedTask(private val context: kotlin.coroutines.CoroutineContext, private val block: SuspendAction2) : androidx.compose.runtime.RememberObserver {
    private var job: kotlinx.coroutines.Job? = null
    override fun onRemembered() { job = kotlinx.coroutines.CoroutineScope(context).launch { block(this) } }
    override fun onForgotten() { job?.cancel() }
    override fun onAbandoned() = Unit
}

/** viewModel(): the owner is the host's context (the activity); the model comes from its store. */
object ViewModelOwners {
    @JvmStatic fun current(composer: UiComposer) = composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b) as? androidx.lifecycle.ViewModelStoreOwner

    @JvmStatic fun viewModel(type: kotlin.reflect.KClass<*>, owner: androidx.lifecycle.ViewModelStoreOwner, extras: androidx.lifecycle.viewmodel.CreationExtras, composer: UiComposer) =
        androidx.lifecycle.ViewModelProvider.create(owner.viewModelStore, androidx.lifecycle.ViewModelProvider.NewInstanceFactory(), extras)
            .get(@Suppress("UNCHECKED_CAST") (type as kotlin.reflect.KClass<androidx.lifecycle.ViewModel>))
}

/** Material's Button: a clickable "Button" node holding its content. */
object Buttons {
    @JvmStatic fun Button(
        onClick: Action0, modifier: UiModifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, source: Any?,
        content: (Any?, Any?, Any?) -> Any?, composer: UiComposer, changed: Int, defaults: Int,
    ) = composer.layout(LayoutPolicy("Button"), (modifier ?: ComposeModifier).then(ModElement("click", onClick))) { content(null, composer, 0) }
}

/** A Lottie animation from an asset: nothing is loaded or played; the node names its asset, and its progress is at the end. */
class LottieComposition(@JvmField val asset: String) : iY

object Lottie {
    @JvmStatic fun rememberComposition(asset: String, composer: UiComposer): MutableValue<Any?> = MutableStateFactory.create(LottieComposition(asset), StatePolicy.STRUCTURAL)

    @JvmStatic fun animateComposition(
        composition: LottieComposition?, playing: Boolean, restart: Boolean, reverse: Boolean, speed: Float, iterations: Int, composer: UiComposer, changed: Int,
    ): MutableValue<Any?> = MutableStateFactory.create(1f, StatePolicy.STRUCTURAL)

    @JvmStatic fun animation(composition: LottieComposition?, progress: Action0, modifier: UiModifier?, vararg options: Any?) = show(composition, modifier, options)

    @JvmStatic fun animationLoop(composition: LottieComposition?, modifier: UiModifier?, vararg options: Any?) = show(composition, modifier, options)

    private fun show(composition: LottieComposition?, modifier: UiModifier?, options: Array<out Any?>) {
        options.filterIsInstance<UiComposer>().first().emit("Lottie", modifier, "image" to composition?.asset)
    }
}

/** A spring animation spec; animations jump to their target here, so it is only kept. */
object Springs {
    @JvmStatic fun spring(dampingRatio: Float, stiffness: Float, threshold: Any?, mask: Int): Any = "spring"
}

/** PaddingValues: not measured here, only kept. */
class PaddingInsets(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float, @JvmField val bottom: Float)

/** KeyboardActions with only onSend set by the comment input. */
class KeyboardActionSet(onDone: ((Any?) -> Any?)?, @JvmField val onSend: ((Any?) -> Any?)?, mask: Int)

/** The text selection colours a text field's colours take; not drawn here. */
class TextSelectionColors

object SelectionColorLocals {
    @JvmField val LOCAL_SELECTION_COLORS = UiLocal("selectionColors") { TextSelectionColors() }
}
