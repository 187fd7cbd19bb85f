// Stand-ins for the Material 3 modal bottom sheet and its state, animated colour/float states, Canvas and the
// other Compose pieces the player's sheets (sound mode, quality, comments) and the feed pager call. The sheet is
// a node holding its content; animations jump to their target; a canvas draws nothing and adds no node.
package unnamed

/** A modal sheet's state: hide() marks it hidden; the host then drops the sheet through its dismiss action. */
class SheetState {
    @JvmField var visible = true
    suspend fun hide() { visible = false }
}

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
