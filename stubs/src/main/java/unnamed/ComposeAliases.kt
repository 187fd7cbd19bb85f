// Stand-in: the Compose stand-in's members (UiComposer.kt, UiLayouts.kt, UiText.kt, UiState.kt) under the other names
// the decompiled screens call them by (minified and renamed forms of one runtime); each hands on to the one member.
package unnamed

object W8 { @JvmStatic fun p(composer: UiComposer, setter: PropertySetter, value: Any?) = NodeUpdater.set(composer, setter, value) }
object k7 { @JvmStatic fun o(key: Int, composer: UiComposer, value: Int, setter: PropertySetter) = KeyHashHelper.updateKeyHash(key, composer, value, setter) }
object pM { @JvmStatic fun i0() = ComposeSupport.invalidApplier() }
object qM {
    @JvmStatic fun f(a: Any?, b: Any?) = a == b
    @JvmStatic fun I(composer: UiComposer, modifier: UiModifier) = modifier
}
object qq0 { @JvmStatic fun a(composer: UiComposer, modifier: UiModifier) = Spacers.Spacer(composer, modifier) }
object Wp0 { @JvmStatic fun <T> t(value: T, policy: androidx.compose.runtime.SnapshotMutationPolicy<*>) = MutableStateFactory.create(value, policy) }
object pH { @JvmStatic fun c(key: Int, composer: UiComposer, node: Boolean) = InlineHelpers.nextGroup(key, composer, node) }
object fp0 { @JvmStatic fun d(value: Float) = TextUnits.sp(value) }
object RO0 { @JvmStatic fun e(argb: Long) = ColorHelpers.fromLong(argb) }
object mk { @JvmField val d = ColorValue.white }
object nm {
    @JvmField val e = NodeSetters.measurePolicySetter
    @JvmField val d = NodeSetters.localMapSetter
    @JvmField val c = NodeSetters.modifierSetter
}
object EJ0 {
    @JvmStatic fun s(v: Double, min: Double, max: Double) = v.coerceIn(min, max)
    @JvmStatic fun t(v: Float, min: Float, max: Float) = v.coerceIn(min, max)
    @JvmStatic fun u(v: Int, min: Int, max: Int) = v.coerceIn(min, max)
}
object MathUtilJvm { @JvmStatic fun clampInt(v: Int, min: Int, max: Int) = v.coerceIn(min, max) }
object ArrayOps { @JvmStatic fun clear(a: FloatArray) = a.fill(0f) }

object CoreUtils {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
    @JvmStatic fun materialize(composer: UiComposer, modifier: UiModifier) = modifier
    @JvmStatic fun materializeModifier(composer: UiComposer, modifier: UiModifier) = modifier
    @JvmStatic fun checkValue(value: Any?, expression: String) = RuntimeChecks.checkExpressionValue(value, expression)
    @JvmStatic fun checkParam(value: Any?, name: String) = RuntimeChecks.checkParameter(value, name)
}
object CoreHelpers {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
    @JvmStatic fun materialize(composer: UiComposer, modifier: UiModifier) = modifier
}
object InternalHelpers { @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b }
object RuntimeSupport {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
    @JvmStatic fun materializeModifier(composer: UiComposer, modifier: UiModifier) = modifier
}
object ApplierErrors { @JvmStatic fun invalidApplier() = ComposeSupport.invalidApplier() }
object ComposeErrors { @JvmStatic fun invalidApplier() = ComposeSupport.invalidApplier() }
object Logger2 { @JvmStatic fun invalidApplier() = ComposeSupport.invalidApplier() }

object ComposeNodeTags {
    @JvmField val SET_MEASURE_POLICY = NodeSetters.measurePolicySetter
    @JvmField val SET_POLICY = NodeSetters.measurePolicySetter
    @JvmField val SET_LOCALS = NodeSetters.localMapSetter
    @JvmField val SET_MODIFIER = NodeSetters.modifierSetter
    @JvmField val SET_KEY_HASH = NodeSetters.keyHashSetter
    @JvmField val setMeasurePolicy = NodeSetters.measurePolicySetter
    @JvmField val setLocals = NodeSetters.localMapSetter
    @JvmField val setModifier = NodeSetters.modifierSetter
}
object UiNodeSetters {
    @JvmField val SET_MEASURE_POLICY = NodeSetters.measurePolicySetter
    @JvmField val SET_LOCALS = NodeSetters.localMapSetter
    @JvmField val SET_MODIFIER = NodeSetters.modifierSetter
    @JvmField val CONSTRUCTOR = NodeSetters.factory
}
object NodeFactory { @JvmField val COMPANION = NodeSetters }
object ComposeNodeCompanion

object BoxLayout {
    @JvmStatic fun policy(alignment: BoxAlign, propagateMinConstraints: Boolean) = BoxLayouts.boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun measurePolicy(alignment: BoxAlign, propagateMinConstraints: Boolean) = BoxLayouts.boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun box(modifier: UiModifier, composer: UiComposer, changed: Int) = BoxLayouts.Box(modifier, composer, changed)
}
object RowLayout {
    @JvmStatic fun measurePolicy(arrangement: Placement, alignment: VerticalAlign, composer: UiComposer, changed: Int) =
        RowLayouts.rowPolicy(arrangement, alignment, composer, changed)
}
object PairHelper { @JvmStatic fun nextGroupSlot(key: Int, composer: UiComposer, node: Boolean) = InlineHelpers.nextGroup(key, composer, node) }
object GroupHelpers { @JvmStatic fun nextInGroup(key: Int, composer: UiComposer, node: Boolean) = InlineHelpers.nextGroup(key, composer, node) }
object GroupSteps { @JvmStatic fun nextGroup(key: Int, composer: UiComposer, node: Boolean) = InlineHelpers.nextGroup(key, composer, node) }
object WeightHelper { @JvmStatic fun weight(weight: Float) = RowScopeWeights.weight(weight) }
object RowScopeModifiers { @JvmStatic fun weight(weight: Float) = RowScopeWeights.weight(weight) }
object SpacerHelper { @JvmStatic fun spacer(composer: UiComposer, modifier: UiModifier) = Spacers.Spacer(composer, modifier) }
object SpacerLayout { @JvmStatic fun Spacer(composer: UiComposer, modifier: UiModifier) = Spacers.Spacer(composer, modifier) }
object ListUtil { @JvmStatic fun <T> getOrNull(index: Int, items: List<T>) = items.getOrNull(index) }
object NumberParse { @JvmStatic fun toLongOrNull(s: String) = s.toLongOrNull() }
object TextChecks { @JvmStatic fun isBlank(s: CharSequence?) = s.isNullOrBlank() }
object TextUtil {
    @JvmStatic fun isBlank(s: CharSequence?) = s.isNullOrBlank()
    @JvmStatic fun trim(s: CharSequence) = s.trim()
}

object ColorUtils {
    @JvmStatic fun color(argb: Long) = ColorHelpers.fromLong(argb)
    @JvmStatic fun colorFromLong(argb: Long) = ColorHelpers.fromLong(argb)
}
object ColorFactory { @JvmStatic fun fromArgb(argb: Long) = ColorHelpers.fromLong(argb) }
object TextUnitHelper { @JvmStatic fun sp(value: Float) = TextUnits.sp(value) }
object TextSizes { @JvmStatic fun sp(value: Float) = TextUnits.sp(value) }
object ShapeHelper {
    @JvmField val CIRCLE = CornerShapes.circle()
    @JvmStatic fun rounded(radius: Float) = CornerShapes.rounded(radius)
    @JvmStatic fun roundedCorner(radius: Float) = CornerShapes.rounded(radius)
    @JvmStatic fun roundedCorners(radius: Float) = CornerShapes.rounded(radius)
}
object ComposeDefaults { @JvmField val RECTANGLE = BasicShapes.rectangle }
object PointerInput { @JvmStatic fun onPointer(modifier: UiModifier, key: Any?, block: SuspendAction2) = PointerInputs.pointerInput(modifier, key, block) }
object StateFactory {
    @JvmStatic fun <T> mutableStateOf(value: T, policy: androidx.compose.runtime.SnapshotMutationPolicy<*>) = MutableStateFactory.create(value, policy)
}
class EmptyModifier private constructor() { companion object { @JvmField val INSTANCE = ComposeModifier } }
object ModifierRoot { @JvmField val EMPTY = ComposeModifier }
object EmptySlotMarker { @JvmField val EMPTY = ComposerConstants.empty }

/** Text under its other names: one node with its text. */
object BF0 {
    @JvmStatic fun b(
        text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeightValue?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) = TextComposables.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
object TextLabel {
    @JvmStatic fun text(
        text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeightValue?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) = BF0.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
object TextComponent {
    @JvmStatic fun text(
        text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeightValue?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) = BF0.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
object Texts {
    @JvmStatic fun text(
        text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeightValue?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) = BF0.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
object AsyncImageHelper {
    @JvmStatic fun asyncImage(model: Any?, contentDescription: String?, modifier: UiModifier?, contentScale: MarkerObject?, composer: UiComposer, changed: Int, defaults: Int) =
        AsyncImages.AsyncImage(model, contentDescription, modifier, contentScale, composer, changed, defaults)
}
