// Stand-in for Compose UI modifiers, shapes and brushes under the names the composables use. Nothing is
// measured or drawn, so layout and drawing modifiers leave the chain as it is; the elements the host acts on
// (click, pointer input, graphics layer) are kept in order.
package unnamed

import android.view.ViewConfiguration
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.channels.Channel

interface UiModifier {
    val elements: List<ModElement>

    fun then(other: UiModifier): UiModifier = when {
        other.elements.isEmpty() -> this
        elements.isEmpty() -> other
        else -> ModChain(elements + other.elements)
    }
    fun k(other: UiModifier) = then(other)
}

open class ModElement(val name: String, val value: Any? = null) : UiModifier {
    override val elements get() = listOf(this)
}

class ModChain(override val elements: List<ModElement>) : UiModifier

/** The empty modifier. */
object ComposeModifier : Y50 {
    @JvmField val base: ComposeModifier = this
    @JvmField val EMPTY: ComposeModifier = this
    override val elements = emptyList<ModElement>()
}

class Shape(val name: String)

object CornerShapes {
    @JvmStatic fun circle() = Shape("circle")
    @JvmStatic fun rounded(radius: Float) = Shape("rounded")
    @JvmStatic fun topRounded(start: Float, end: Float) = Shape("topRounded")
    @JvmStatic fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) = Shape("rounded")
}

object BasicShapes {
    @JvmField val rectangle = Shape("rectangle")
}

class Brush(val colors: List<*>)

object BrushFactory {
    @JvmStatic fun verticalGradient(colors: List<*>) = Brush(colors)
    // linearGradient(colors, stops, start, end, tileMode) and the Offset it takes
    @JvmStatic fun linearGradient(colors: List<*>, stops: List<*>?, start: Long, end: Long, tileMode: Int) = Brush(colors)
    @JvmStatic fun offset(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

object ClipModifiers {
    @JvmStatic fun clip(modifier: UiModifier, shape: Shape) = modifier
}

object InsetModifiers {
    @JvmStatic fun statusBarsPadding(modifier: UiModifier) = modifier
    @JvmStatic fun navigationBarsPadding(modifier: UiModifier) = modifier
    // windowInsetsPadding(WindowInsets.navigationBars)
    @JvmStatic fun navigationBars(composer: UiComposer): Any = "navigationBars"
    @JvmStatic fun windowInsetsPadding(modifier: UiModifier, insets: Any) = modifier
}

object RowScopeWeights {
    @JvmStatic fun weight(weight: Float): UiModifier = ComposeModifier
}

/** alpha(...) under the name the files use. */
object MutexFactory {
    @JvmStatic fun alpha(modifier: UiModifier, alpha: Float) = modifier
}

/** verticalScroll(...) and the scroll state it reads. */
object ContextProvider {
    @JvmStatic fun verticalScroll(modifier: UiModifier, state: ProfileData) = modifier
    @JvmStatic fun rememberData(composer: UiComposer) = composer.remember { ProfileData() }
}

/** A scroll state: nothing scrolls here, so the offset stays 0. */
class ProfileData {
    fun offset() = 0
}

/**
 * The receiver a pointer-input block runs with; the tap and double-tap handlers set here are what the host's click and
 * double tap call. A block that reads events gets those of the host's press, in turn; [config] is the host's view
 * configuration (its touch slop).
 */
class PointerScope(val node: UiNode, private val config: ViewConfiguration? = null) {
    private val events = Channel<PointerEvent>(Channel.UNLIMITED)

    fun detectTapGestures(onDoubleTap: (() -> Unit)? = null, onTap: () -> Unit) {
        node.attrs["onTap"] = onTap
        node.attrs["onDoubleTap"] = onDoubleTap
    }

    /** The host's part: one pointer at [x] px along the node, down or (the release) up. */
    fun deliver(x: Float, pressed: Boolean) = events.trySend(PointerEvent(listOf(PointerInputChange(0, BrushFactory.offset(x, 0f), pressed))))

    // the seek bar's gesture (ProgressTrackingCoroutine): awaitPointerEvent, awaitFirstDown, viewConfiguration
    suspend fun nextEvent(pass: PointerEventPass) = events.receive()
    suspend fun awaitFirstTouch(requireUnconsumed: Boolean, pass: PointerEventPass): PointerInputChange {
        while (true) nextEvent(pass).changes.firstOrNull { it.pressed }?.let { return it }
    }
    fun touchConfig() = config!!

    /**
     * Compose's detectDragGestures, over the calls above: once the press moves past the touch slop, [onDragStart], then
     * [onDrag] with each move's x and y, and [onDragEnd] on the release.
     */
    suspend fun detectDragGestures(onDragStart: () -> Unit, onDragEnd: () -> Unit, onDrag: (Float, Float) -> Unit) {
        val down = awaitFirstTouch(false, PointerEventPass.Main)
        var last = down.position
        var dragging = false
        while (true) {
            val change = nextEvent(PointerEventPass.Main).changes.firstOrNull { it.id == down.id && it.pressed } ?: break
            val dx = FloatMath.xOf(change.position) - FloatMath.xOf(last)
            val dy = Float.fromBits(change.position.toInt()) - Float.fromBits(last.toInt())
            if (!dragging && Math.hypot(dx.toDouble(), dy.toDouble()) <= touchConfig().slop()) continue
            if (!dragging) onDragStart()
            dragging = true
            change.consume()
            onDrag(dx, dy)
            last = change.position
        }
        if (dragging) onDragEnd()
    }
}

/** A suspend block: a pointer-input block (taking a PointerScope) or an effect (taking a CoroutineScope). */
interface SuspendAction2 : UE

object PointerInputs {
    @JvmStatic fun pointerInput(modifier: UiModifier, key: Any?, block: SuspendAction2) = modifier.then(ModElement("pointerInput", block))
}
