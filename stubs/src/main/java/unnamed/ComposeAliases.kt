// Stand-in: the Compose stand-in's members (UiComposer.kt, UiLayouts.kt, UiText.kt, UiState.kt) under the other names
// the decompiled screens call them by (minified and renamed forms of one runtime); each hands on to the one member.
package unnamed

object W8 { @JvmStatic fun p(composer: UiComposer, setter: o, value: Any?) = NodeUpdater.set(composer, setter as PropertySetter, value) }
object k7 { @JvmStatic fun o(key: Int, composer: UiComposer, value: Int, setter: o) = KeyHashHelper.updateKeyHash(key, composer, value, setter as PropertySetter) }
object pM {
    @JvmStatic fun b(changed: Int, composer: UiComposer, onDraw: JE, modifier: UiModifier) = CanvasLayouts.Canvas(changed, composer, onDraw as Action1, modifier)
}
object qM {
    @JvmStatic fun f(a: Any?, b: Any?) = RuntimeChecks.areEqual(a, b)
    @JvmStatic fun I(composer: UiComposer, modifier: UiModifier) = RuntimeChecks.materializeModifier(composer, modifier)
    @JvmStatic fun p(value: Any?) = RuntimeChecks.checkNotNull(value)
    @JvmStatic fun a(
        painter: PainterRef, contentDescription: String?, modifier: UiModifier?, alignment: Any?, contentScale: Any?, alpha: Float, colorFilter: Any?,
        composer: UiComposer, changed: Int, defaults: Int,
    ) = UiSupport.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}
object qq0 { @JvmStatic fun a(composer: UiComposer, modifier: UiModifier) = Spacers.Spacer(composer, modifier) }
object Wp0 { @JvmStatic fun <T> t(value: T, policy: Any) = MutableStateFactory.create(value, policy as androidx.compose.runtime.SnapshotMutationPolicy<*>) }
object pH { @JvmStatic fun c(key: Int, composer: UiComposer, node: Boolean) = InlineHelpers.nextGroup(key, composer, node) }
object fp0 { @JvmStatic fun d(value: Float) = TextUnits.sp(value) }
object RO0 {
    @JvmStatic fun e(argb: Long) = ColorHelpers.fromLong(argb)
    @JvmStatic fun d(argb: Int) = ColorHelpers.fromArgb(argb)
    @JvmStatic fun l(composition: iY?, playing: Boolean, restart: Boolean, reverse: Boolean, speed: Float, iterations: Int, composer: UiComposer, changed: Int) =
        Lottie.animateComposition(composition as LottieComposition?, playing, restart, reverse, speed, iterations, composer, changed)
}
/** A colour boxed as the screens remember it (field a), and colour helpers under the same name. */
class mk(@JvmField val a: Long) {
    companion object {
        @JvmField val d = ColorValue.white
        @JvmField val b = ColorValue.black
        @JvmStatic fun b(alpha: Float, color: Long) = ColorValue.withAlpha(alpha, color)
    }
}
object nm {
    @JvmField val e = NodeSetters.measurePolicySetter
    @JvmField val d = NodeSetters.localMapSetter
    @JvmField val c = NodeSetters.modifierSetter
    @JvmField val b = NodeSetters.factory
    @JvmField val f = NodeSetters.keyHashSetter
}
object EJ0 {
    // the two sheets and the button the feed pager shows
    @JvmStatic fun e(changed: Int, composer: UiComposer, onDismiss: GE) = SoundModeScreen.DismissableSheet(changed, composer, onDismiss as Action0)
    @JvmStatic fun f(
        onClick: GE, modifier: UiModifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, source: Any?,
        content: (Any?, Any?, Any?) -> Any?, composer: UiComposer, changed: Int, defaults: Int,
    ) = Buttons.Button(onClick as Action0, modifier, enabled, shape, colors, elevation, border, padding, source, content, composer, changed, defaults)
}

object CoreUtils {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = RuntimeChecks.areEqual(a, b)
    @JvmStatic fun materialize(composer: UiComposer, modifier: UiModifier) = RuntimeChecks.materializeModifier(composer, modifier)
    @JvmStatic fun materializeModifier(composer: UiComposer, modifier: UiModifier) = RuntimeChecks.materializeModifier(composer, modifier)
    @JvmStatic fun checkValue(value: Any?, expression: String) = RuntimeChecks.checkExpressionValue(value, expression)
    @JvmStatic fun checkParam(value: Any?, name: String) = RuntimeChecks.checkParameter(value, name)
}
object CoreHelpers {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = RuntimeChecks.areEqual(a, b)
    @JvmStatic fun materialize(composer: UiComposer, modifier: UiModifier) = RuntimeChecks.materializeModifier(composer, modifier)
}
object InternalHelpers { @JvmStatic fun areEqual(a: Any?, b: Any?) = RuntimeChecks.areEqual(a, b) }
object RuntimeSupport {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = RuntimeChecks.areEqual(a, b)
    @JvmStatic fun materializeModifier(composer: UiComposer, modifier: UiModifier) = RuntimeChecks.materializeModifier(composer, modifier)
}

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
    @JvmStatic fun c(
        text: StyledText, modifier: UiModifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeightValue?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Any?, onTextLayout: Any?, style: Any?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
    ) = TextComposables.styledText(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align, lineHeight, overflow,
        softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, changed1, defaults)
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

// FeedComposables' other names.
// The stand-in's types under them: each is a supertype the stand-in's class carries (MarkerObject is a Vc, ...), or
// for the state and the restart scope a subtype all of the stand-in's instances are.
interface Vc
interface Om
interface o
interface Q8
interface qf0
interface m00
interface Ik
interface bt0
interface xd
interface iY
interface pP
interface yp
interface Do : yp
interface d90 { companion object { @JvmField val M = StatePolicy.STRUCTURAL } }
interface Y50 : UiModifier { companion object { @JvmField val b: Y50 = ComposeModifier } }
interface GE : () -> Any?
interface JE : (Any?) -> Any?
interface UE : suspend (Any?) -> Unit
interface kB0<T> : MutableValue<T>
interface r80<T> : kB0<T>
class co0 : RecomposeScope()
class Rm(scope: Do) : ScopeHolder(scope as ScopeImpl) { @JvmField val r: yp = scope }
class ER(context: kotlin.coroutines.CoroutineContext, block: UE) : LaunchedTask(context, block as SuspendAction2)
@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
class sm0<T>(@JvmField val r: kotlinx.coroutines.flow.StateFlow<T>) : kotlinx.coroutines.flow.StateFlow<T> by r
class qY(@JvmField val a: String)

object rm { @JvmField val a = ComposerConstants.empty }
object yf {
    @JvmField val H = Alignments.centerHorizontally
    @JvmField val G = Alignments.start
    @JvmField val E = Alignments.centerVertically
    @JvmField val y = Alignments.center
    @JvmField val u = Alignments.topStart
    @JvmField val v = Alignments.topCenter
    @JvmField val B = Alignments.bottomCenter
    @JvmField val A = Alignments.bottomStart
}
object e9 {
    @JvmField val a = Arrangements.start
    @JvmField val c = Arrangements.top
    @JvmField val d = Arrangements.top
}
object Gk { @JvmStatic fun a(arrangement: Placement, alignment: HorizontalAlign, composer: UiComposer, changed: Int) = ColumnLayouts.columnPolicy(arrangement, alignment, composer, changed) }
object at0 { @JvmStatic fun a(arrangement: Placement, alignment: xd, composer: UiComposer, changed: Int) = RowLayouts.rowPolicy(arrangement, alignment as VerticalAlign, composer, changed) }
object ye {
    @JvmStatic fun e(alignment: BoxAlign, propagateMinConstraints: Boolean) = BoxLayouts.boxPolicy(alignment, propagateMinConstraints)
    @JvmStatic fun a(modifier: UiModifier, composer: UiComposer, changed: Int) = BoxLayouts.Box(modifier, composer, changed)
}
object ct0 { @JvmStatic fun a(weight: Float) = RowScopeWeights.weight(weight) }
object Rs0 {
    @JvmField val a = CornerShapes.circle()
    @JvmStatic fun a(radius: Float) = CornerShapes.rounded(radius)
}
object Cq {
    @JvmField val d = BasicShapes.rectangle
    @JvmStatic fun T(key: Int, block: Any?, composer: UiComposer) = ComposeSupport.composableLambda(key, block, composer)
}
object DQ {
    @JvmStatic fun q(modifier: UiModifier, shape: Shape) = ClipModifiers.clip(modifier, shape)
    @JvmStatic fun k(modifier: UiModifier, radius: Float) = PainterHelper.blur(modifier, radius)
    @JvmStatic fun a() = PainterHelper.createAnimatable()
    @JvmStatic fun X(resId: Int, composer: UiComposer, changed: Int) = PainterHelper.painterResource(resId, composer, changed)
}
object Mp0 { @JvmStatic fun l(modifier: UiModifier) = InsetModifiers.navigationBarsPadding(modifier) }
object bo {
    @JvmField val a = ImageScales.crop
    @JvmField val b = ImageScales.fit
}
object so0 {
    @JvmStatic fun a(model: Any?, contentDescription: String?, modifier: UiModifier?, contentScale: Vc?, composer: UiComposer, changed: Int, defaults: Int) =
        AsyncImages.AsyncImage(model, contentDescription, modifier, contentScale as MarkerObject?, composer, changed, defaults)
}
/** Coil's request builder under its other name: c is what to load; a() builds through ImageRequestBuilder. */
class xJ(private val context: android.content.Context) {
    @JvmField var c: Any? = null
    /**
     * b ignores its size and returns the same builder, unlike Coil's request builder, which
     * records a size; the request built by a() carries only the data put in c.
     */
    fun b(size: Int) = this
    fun a() = ImageRequestBuilder(context).also { it.data = c }.build()
}
object wk { @JvmField val a = ColorSchemes.LOCAL_COLOR_SCHEME }
object eE { @JvmField val w = FontWeights.HEADING }
object SZ {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun r(flow: kotlinx.coroutines.flow.Flow<*>, composer: UiComposer) = FlowStates.collectAsState(flow, composer) as r80<Any?>
    @JvmStatic fun b(target: Any?, modifier: UiModifier?, transitionSpec: JE?, alignment: Any?, label: String, contentKey: JE?, content: ColumnContent, composer: UiComposer, changed: Int) =
        ComposeSupport.animatedSwitch(target, modifier, transitionSpec as Action1?, alignment, label, contentKey as Action1?, content, composer, changed)
}
object g30 {
    @JvmStatic fun w(composer: UiComposer) = Effects.createScope(composer)
    @JvmStatic fun b(modifier: UiModifier?, alignment: BoxAlign?, propagateMinConstraints: Boolean, content: (Any?, Any?, Any?) -> Any?, composer: UiComposer, changed: Int) =
        BoxLayouts.boxWithConstraints(modifier, alignment, propagateMinConstraints, content, composer, changed)
    @JvmStatic fun d(key1: Any?, key2: Any?, effect: JE, composer: UiComposer) = Effects.disposableEffect(key1, key2, effect as Action1, composer)
    @JvmStatic fun g(composer: UiComposer, block: UE, key: Any?) = Effects.launchedEffect(composer, { block(this) }, key)
    @JvmStatic fun h(key1: Any?, key2: Any?, block: UE, composer: UiComposer) = Effects.launchedEffect(composer, { block(this) }, key1, key2)
}
/**
 * Compose's detectTapGestures(onDoubleTap, onLongPress, onTap) under its other names (ZD0.d; ChildrenWaiter.waitFor, with
 * the defaults mask) on the pointer scope (lD0, CoroutineScopeHolder): a tap runs onTap, a double tap onDoubleTap, each
 * with an Offset; no long press reaches this host.
 */
typealias lD0 = PointerScope
typealias CoroutineScopeHolder = PointerScope
/**
 * Unlike Compose's detectTapGestures, which passes each callback the position of the tap, onTap
 * and onDoubleTap here always get a newly made FloatMath(), wherever the pointer went down.
 */
object ZD0 { @JvmStatic fun d(scope: PointerScope, onDoubleTap: Action1?, onLongPress: Action1?, onTap: Action1?) = scope.detectTapGestures(onDoubleTap?.let { { it(FloatMath()) } }) { onTap?.invoke(FloatMath()) } }
object ChildrenWaiter { @JvmStatic fun waitFor(scope: PointerScope, onDoubleTap: Action1?, onLongPress: Action1?, onTap: Action1?, mask: Int) = ZD0.d(scope, onDoubleTap, onLongPress, onTap) }
object fD0 { @JvmStatic fun a(modifier: UiModifier, key: Any?, block: UE) = PointerInputs.pointerInput(modifier, key, block as SuspendAction2) }
/**
 * A spec that is not a TweenSpec reaches AnimationHelper.animateFloat as null through the as?
 * cast, while Compose's animateFloatAsState animates with whatever spec it is given.
 */
object O6 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(target: Float, spec: Any?, label: String, finished: Any?, composer: UiComposer, changed: Int, defaults: Int) =
        AnimationHelper.animateFloat(target, spec as? TweenSpec, label, finished, composer, changed, defaults) as kB0<Float>
}
object db {
    @JvmStatic fun a0(dampingRatio: Float, stiffness: Float, threshold: Any?, mask: Int) = Springs.spring(dampingRatio, stiffness, threshold, mask)
    @JvmStatic fun K(spec: TweenSpec, repeatMode: Int, mask: Int) = AnimationSpecs.repeating(spec, repeatMode, mask)
    @JvmStatic fun j0(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int) = AnimationSpecs.tween(durationMillis, delayMillis, easing, mask)
}
object Ox { @JvmField val a = Easings.SMOOTH }
object Fb0 {
    @JvmStatic fun Y(label: String, composer: UiComposer, changed: Int) = AsyncTools.infiniteTransition(label, composer, changed)
    @JvmStatic fun l(transition: InfiniteTransitionRef, from: Float, to: Float, spec: TweenSpec, label: String, composer: UiComposer, changed: Int, defaults: Int) =
        AsyncTools.animateFloat(transition, from, to, spec, label, composer, changed, defaults)
    @JvmStatic fun f(composition: iY?, progress: GE, modifier: UiModifier?, vararg options: Any?) = Lottie.animation(composition as LottieComposition?, progress as Action0, modifier, *options)
    @JvmStatic fun g(composition: iY?, modifier: UiModifier?, vararg options: Any?) = Lottie.animationLoop(composition as LottieComposition?, modifier, *options)
}
object mq0 { @JvmStatic fun k(spec: qY, composer: UiComposer) = Lottie.rememberComposition(spec.a, composer) }
object oo0 {
    @JvmStatic fun j(error: Throwable) = ResultUtils.createFailure(error)
    @JvmStatic fun F(type: kotlin.reflect.KClass<*>, owner: androidx.lifecycle.ViewModelStoreOwner, extras: androidx.lifecycle.viewmodel.CreationExtras, composer: UiComposer) =
        ViewModelOwners.viewModel(type, owner, extras, composer)
}
object Jr0 { @JvmStatic fun a(result: Any?) = Results.exceptionOrNull(result) }
object TW { @JvmStatic fun a(composer: UiComposer) = ViewModelOwners.current(composer) }
object Kd0 { @JvmStatic fun b(initialPage: Int, composer: UiComposer, pageCount: GE) = PagerHelper.rememberPager(initialPage, composer, pageCount as Action0) }
/** VerticalPager: here the same node as the horizontal one, holding the current page. */
object Of {
    @JvmStatic fun b(
        spacing: Float, beyondCount: Int, changed: Int, changed1: Int, padding: Any?, content: ColumnContent, composer: UiComposer, state: PagerModel,
        key: Any?, modifier: UiModifier?, pageSize: Any?, alignment: Any?, nested: Any?, snap: Any?, fling: FlingConfig?, reverse: Boolean, userScroll: Boolean,
    ) = PagerView.horizontalPager(spacing, beyondCount, changed, changed1, padding, content, composer, state, key, modifier, pageSize, alignment, nested, snap, fling, reverse, userScroll)
}


/** Regex: find (a) and findAll (b). */
class BK(pattern: String) {
    private val regex = Regex(pattern)
    fun a(startIndex: Int, input: CharSequence) = regex.find(input, startIndex)?.let(::a00)
    companion object {
        @JvmStatic fun b(regex: BK, input: CharSequence) = regex.regex.findAll(input).map(::a00)
    }
}

/** A regex match: its group values (a) and its range (b, with first and last as r and s). */
class a00(private val match: MatchResult) {
    fun a() = match.groupValues
    fun b() = MatchRange(match.range.first, match.range.last)
}

class MatchRange(@JvmField val r: Int, @JvmField val s: Int)

/** asReversed() over a list: its iterator walks the list from its end through the list's own iterator (s). */
class ZZ(private val list: List<Any?>) : AbstractList<Any?>() {
    override val size get() = list.size
    override fun get(index: Int) = list[list.size - 1 - index]
    override fun iterator(): Iterator<Any?> = Zr0(list.listIterator(list.size))
}

class Zr0(@JvmField val s: ListIterator<Any?>) : Iterator<Any?> {
    override fun hasNext() = s.hasPrevious()
    override fun next() = s.previous()
}

/** An annotated-string builder under its other name: the text (a), a span (a) and build (e). */
class z7 : AnnotatedBuilder() {
    @JvmField val a = text
    fun a(style: SpanStyleSpec, start: Int, end: Int) = addStyle(style, start, end)
    fun e() = build()
}

// ProgressTrackingCoroutine's names: the pointer scope, the pass, the states, the Animatable and the touch slop.
typealias TouchScope = PointerScope
typealias TouchPass = androidx.compose.ui.input.pointer.PointerEventPass
typealias ValueHolder<T> = androidx.compose.runtime.MutableState<T>
typealias FloatStateSource = AnimatedValue
fun android.view.ViewConfiguration.slop() = scaledTouchSlop.toFloat()
