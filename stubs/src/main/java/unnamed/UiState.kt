// Stand-in for Compose state helpers, effects, coroutine scopes, animations and composable lambdas under the
// names the composables use. State is the real androidx.compose.runtime snapshot state: MutableValue is a
// real MutableState; animations jump to their target value; effects start once per group position and key and
// are cancelled when the group goes.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

interface ObservableValue<T> : State<T>
interface MutableValue<T> : ObservableValue<T>, MutableState<T>

/** A real snapshot MutableState under the app's state type. */
class SnapshotValue<T>(private val state: MutableState<T>) : r80<T>, MutableState<T> by state {
    override fun toString() = "SnapshotValue($value)"
}

class StatePolicy(private val policy: SnapshotMutationPolicy<Any?>) : SnapshotMutationPolicy<Any?> by policy, d90 {
    companion object {
        @JvmField val STRUCTURAL = StatePolicy(structuralEqualityPolicy())
    }
}

object MutableStateFactory {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> create(value: T, policy: SnapshotMutationPolicy<*>): MutableValue<T> =
        SnapshotValue(mutableStateOf(value, policy as SnapshotMutationPolicy<T>))
    @JvmStatic fun withSystemInsets(modifier: UiModifier) = modifier

    /** rememberUpdatedState: one state per position, set to the latest value on each run. */
    @JvmStatic fun <T> rememberUpdated(value: T, composer: UiComposer): MutableValue<T> =
        composer.remember { create(value, StatePolicy.STRUCTURAL) }.also { it.value = value }
}

object FlowStates {
    /** collectAsState: a state holding the flow's latest value, collected while the group stays. */
    @JvmStatic fun collectAsState(flow: Flow<*>, composer: UiComposer): MutableValue<Any?> {
        composer.startGroup(flow.hashCode())
        val state = composer.remember { MutableStateFactory.create((flow as? StateFlow<*>)?.value, StatePolicy.STRUCTURAL) }
        Effects.launchedEffect(composer, { flow.collect { state.value = it } }, flow)
        composer.endGroup()
        return state
    }
}

/** A launched effect remembered in its slot: started when remembered, cancelled when forgotten. */
private class LaunchedSlot(val keys: List<Any?>, val context: CoroutineContext, val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    var job: Job? = null
    override fun onRemembered() { job = CoroutineScope(context).launch(block = block) }
    override fun onForgotten() { job?.cancel() }
    override fun onAbandoned() = Unit
}

object Effects {
    @JvmField val effectContext = UiLocal("effectContext") { Dispatchers.Main }

    @JvmStatic fun launchedEffect(composer: UiComposer, block: suspend CoroutineScope.() -> Unit, vararg keys: Any?) {
        val old = composer.rememberedValue()
        if (old is LaunchedSlot && old.keys == keys.toList()) return
        composer.updateRememberedValue(LaunchedSlot(keys.toList(), composer.consume(effectContext) as CoroutineContext, block))
    }

    /** rememberCoroutineScope. */
    @JvmStatic fun createScope(composer: UiComposer) = ScopeImpl(composer.consume(effectContext) as CoroutineContext)

    /** DisposableEffect(key1, key2) with its effect as an Action1. */
    @JvmStatic fun disposableEffect(key1: Any?, key2: Any?, effect: Action1, composer: UiComposer) = disposableEffect(composer, { effect(it) }, key1, key2)
    /** DisposableEffect with one key; [effect] gets no argument. */
    @JvmStatic fun disposableEffect(key: Any?, effect: Action1, composer: UiComposer) = disposableEffect(composer, { effect(null) }, key)
    /** DisposableEffect: [block] runs when its slot is remembered, with these keys; what it returns is disposed when the slot goes. */
    @JvmStatic fun disposableEffect(composer: UiComposer, block: (Any?) -> Any?, vararg keys: Any?) {
        val old = composer.rememberedValue()
        if (old is DisposableSlot && old.keys == keys.toList()) return
        composer.updateRememberedValue(DisposableSlot(keys.toList(), block))
    }
}

/** What a disposable effect gives back: run when the effect leaves. */
fun interface DisposableResult {
    fun dispose()
}

private class DisposableSlot(val keys: List<Any?>, val block: (Any?) -> Any?) : RememberObserver {
    var result: Any? = null
    override fun onRemembered() { result = block(this) }
    override fun onForgotten() { (result as? DisposableResult)?.dispose() }
    override fun onAbandoned() = Unit
}

interface TaskScope : CoroutineScope

/** A composition's coroutine scope (rememberCoroutineScope). */
class ScopeImpl(context: CoroutineContext) : TaskScope, Do {
    override val coroutineContext = context + SupervisorJob()
}

/** Keeps a composition's scope in its slot; the scope is cancelled when the slot is forgotten. */
open class ScopeHolder(@JvmField val scope: ScopeImpl) : RememberObserver {
    override fun onRemembered() = Unit
    override fun onForgotten() = scope.cancel()
    override fun onAbandoned() = scope.cancel()
}

/** Animatable: jumps to its target value; reads and writes go through snapshot state. */
class AnimatedValue(initial: Float) {
    private val state = MutableStateFactory.create(initial, StatePolicy.STRUCTURAL)
    fun currentValue(): Any = state.value
    suspend fun animateTo(target: Float) { state.value = target }
    /** Whether an animation runs: never, as it jumps to its target. */
    @JvmField val runningState = MutableStateFactory.create(false, StatePolicy.STRUCTURAL)
    fun value() = currentValue()
    @JvmField val d = runningState
    fun d() = value()
    // the seek bar's tap: from the old progress to the new
    suspend fun emitStatus(from: Float, to: Float) { state.value = from; animateTo(to) }
}

interface Action0 : GE
typealias ClickCallback = Action0
fun ClickCallback.onClick() = invoke()
interface Action1 : JE

/** A composable body taking its scope, the composer and the changed flags. */
interface ComposableFunction3 : (Any?, Any?, Any?) -> Any?

/** A composable lambda (key, body): calls its body in a group of its key. */
class ColumnContent(@JvmField val key: Int, @JvmField val block: Any?, @JvmField val tracked: Boolean) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = group(composer) { (block as (Any?, Any?) -> Any?)(composer, changed) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = group(composer) { (block as (Any?, Any?, Any?) -> Any?)(scope, composer, changed) }

    private fun group(composer: Any?, body: () -> Any?): Any? {
        (composer as UiComposer).startGroup(key)
        return body().also { composer.endGroup() }
    }
}

object UnitValue {
    @JvmField val instance = this
}

object ComposeSupport {
    @JvmStatic fun currentKeyHash(composer: UiComposer) = composer.compoundKeyHash
    @JvmStatic fun composableLambda(key: Int, block: Any?, composer: UiComposer) = ColumnContent(key, block, true)
    @JvmStatic fun applyKeyHash(key: Int, composer: UiComposer, value: Int, setter: PropertySetter) = KeyHashHelper.updateKeyHash(key, composer, value, setter)
    @JvmField val RECTANGLE_SHAPE = BasicShapes.rectangle

    /** The drawer's content: the app's listen-mode drawer. */
    @JvmStatic fun TouchLayer(changed: Int, composer: UiComposer, onOpen: Action0, onClose: Action0, modifier: UiModifier?) =
        ModeDrawer.Drawer(changed, composer, onOpen, onClose, modifier)
    /** AnimatedContent: shows [content] for the target state at once, in a group of its content key. */
    @JvmStatic fun animatedSwitch(
        target: Any?, modifier: UiModifier?, transitionSpec: Action1?, alignment: Any?, label: String, contentKey: Action1?, content: ColumnContent,
        composer: UiComposer, changed: Int,
    ) {
        composer.startGroup((contentKey?.invoke(target) ?: target).hashCode())
        @Suppress("UNCHECKED_CAST") (content.block as (Any?, Any?, Any?, Any?) -> Any?)(null, target, composer, 0)
        composer.endGroup()
    }
}

/** The software keyboard controller: there is no keyboard here, so hiding it does nothing. */
class PanelController {
    fun hide() = Unit
    fun show() = Unit
}

/** An animation's timing; animations jump to their end here, so it is only kept. */
class TweenSpec(@JvmField val durationMillis: Int, @JvmField val easing: Any?)

class CubicBezier(a: Float, b: Float, c: Float, d: Float)

object Easings {
    @JvmField val LINEAR = CubicBezier(0f, 0f, 1f, 1f)
    @JvmField val STANDARD = CubicBezier(0.4f, 0f, 0.2f, 1f)
    @JvmField val SMOOTH = STANDARD
}

object AnimationSpecs {
    @JvmStatic fun tween(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int) = TweenSpec(durationMillis, easing)
    @JvmStatic fun repeating(spec: TweenSpec, repeatMode: Int, mask: Int) = spec
}

class InfiniteTransitionRef

/** An animated value: its state holds the target value at once. */
class FloatAnimation(@JvmField val state: MutableValue<Float>)

object AsyncTools {
    @JvmStatic fun infiniteTransition(label: String, composer: UiComposer, changed: Int) = InfiniteTransitionRef()
    @JvmStatic fun animateFloat(transition: InfiniteTransitionRef, from: Float, to: Float, spec: TweenSpec, label: String, composer: UiComposer, changed: Int, defaults: Int) =
        FloatAnimation(composer.remember { MutableStateFactory.create(to, StatePolicy.STRUCTURAL) })
}

/** A MutableInteractionSource: press and hover states are not tracked here. */
class TouchSource

object ComposeHelpers {
    @JvmStatic fun rememberTouchSource(composer: UiComposer) = TouchSource().also { composer.updateRememberedValue(it) }
    @JvmStatic fun indexedLabel(index: Int, prefix: String) = prefix + index
    @JvmStatic fun applyKeyHash(key: Int, composer: UiComposer, value: Int, setter: PropertySetter) = KeyHashHelper.updateKeyHash(key, composer, value, setter)
    @JvmStatic fun nextRememberGroup(key: Int, composer: UiComposer, node: Boolean) = InlineHelpers.nextGroup(key, composer, node)
}

object UiCalls {
    /**
     * BackHandler: while composed, its callback is added to the activity's (the latest added wins); it takes back while
     * enabled (defaults bit 1: enabled takes its default, true).
     */
    @JvmStatic fun backHandler(enabled: Boolean, onBack: Action0, composer: UiComposer, changed: Int, defaults: Int) {
        composer.startGroup(BACK_HANDLER_KEY)
        val callback = composer.remember { BackCallback() }
        callback.enabled = enabled || defaults and 1 != 0
        callback.onBack = onBack
        val activity = composer.consume(AndroidCompositionLocals_androidKt.b) as BaseActivity
        Effects.disposableEffect(composer, { activity.backCallbacks.add(callback); DisposableResult { activity.backCallbacks.remove(callback) } }, activity)
        composer.endGroup()
    }
    private const val BACK_HANDLER_KEY = -361453782
}

/** updateChangedFlags: the flags a restart passes on. */
object ChangedFlags {
    @JvmStatic fun update(flags: Int) = flags
}
