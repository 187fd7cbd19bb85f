// Stand-in for Compose's ComposeView (the Android view hosting a composition). It runs the content through
// UiComposer inside a real snapshot, re-runs it on the main looper when state it read changes, and gives the
// host's part: a text dump of the node tree, clicking, double-tapping or typing into a node found by its text, swiping
// a pager, pressing and dragging along a node, and back through the activity.
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.LayerScope
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

class ComposeHostView(context: Context) : FrameLayout(context) {
    private var content: ((Any?, Any?) -> Any?)? = null
    private val handler = Handler(Looper.getMainLooper())
    private val composer = UiComposer(
        LocalValueMap(
            mapOf(
                AndroidCompositionLocals_androidKt.b to { getContext() },
                AndroidCompositionLocals_androidKt.a to { resources.configuration },
                DensityLocal.localDensity to { DensityScope(resources.displayMetrics.density) },
                AndroidCompositionLocals_androidKt.lifecycleOwner to { LifecycleOwnerTree.find(this) ?: getContext() },
            )
        )
    )
    @Volatile private var reads: Set<Any> = emptySet()
    private var observers: List<ObserverHandle> = emptyList()
    private var scheduled = false

    /** How many times the content has run. */
    var runs = 0
        private set

    val root: UiNode get() = composer.applier.root

    fun setParentCompositionContext(parent: Any?) = Unit

    /** Sets the content; it runs from the main looper, once the view is in its window's tree. */
    fun setContent(content: (Any?, Any?) -> Any?) {
        this.content = content
        if (observers.isEmpty()) observers = listOf(
            Snapshot.registerApplyObserver { changed, _ -> if (changed.any { it in reads }) schedule() },
            Snapshot.registerGlobalWriteObserver { handler.post { Snapshot.sendApplyNotifications() } },
        )
        schedule()
    }

    private fun schedule() {
        if (scheduled) return
        scheduled = true
        handler.post(::compose)
    }

    private fun compose() {
        scheduled = false
        val body = content ?: return
        val read = HashSet<Any>()
        val snapshot = Snapshot.takeMutableSnapshot({ read.add(it) }, null)
        try {
            snapshot.enter { composer.run { body(it, 0) } }
            snapshot.apply().check()
        } finally {
            snapshot.dispose()
        }
        reads = read
        runs++
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observers.forEach { it.dispose() }
        observers = emptyList()
        composer.dispose()
    }

    /** The node tree, one node a line: kind, what it shows, [click] where it takes a click. */
    fun dump(): String = StringBuilder().also { dump(root, 0, it) }.toString()

    private fun dump(node: UiNode, depth: Int, out: StringBuilder) {
        out.append("  ".repeat(depth)).append(node.kind)
        node.attrs.forEach { (k, v) -> if (v is String || v is Number) out.append(' ').append(k).append("=\"").append(v).append('"') }
        node.modifier.elements.forEach { e ->
            if (e.name == "click" || e.name == "pointerInput") out.append(" [click]")
            if (e.name == "disabled") out.append(" [disabled]")
            if (e.name == "layer") {
                @Suppress("UNCHECKED_CAST") val layer = LayerScope().also { (e.value as (Any?) -> Any?)(it) }
                if (layer.translationX != 0f) out.append(" x=").append(layer.translationX)
                if (layer.alpha != 1f) out.append(" alpha=").append(layer.alpha)
            }
        }
        out.append('\n')
        node.children.forEach { dump(it, depth + 1, out) }
    }

    /** Clicks the first node showing [label] (text, description, placeholder or name), through it or its nearest clickable parent. */
    fun click(label: String) = click(find(root, label) ?: throw AssertionError("no \"$label\" in:\n${dump()}"))

    /** Clicks the last node of [path] (a path from the root), through it or its nearest clickable or pointer-input parent. */
    fun click(path: List<UiNode>) {
        for (node in path.asReversed()) {
            node.element("click")?.let { @Suppress("UNCHECKED_CAST") (it as () -> Any?)(); return }
            val gesture = node.element("pointerInput") as SuspendAction2? ?: continue
            suspend { gesture.invoke(PointerScope(node)) }.startCoroutine(Continuation(EmptyCoroutineContext) {})
            @Suppress("UNCHECKED_CAST") (node.attrs["onTap"] as? () -> Unit)?.invoke()
            return
        }
        throw AssertionError("${path.last().kind} takes no click:\n${dump()}")
    }

    /** Double-taps the first node showing [label], through it or its nearest clickable or pointer-input parent. */
    fun doubleTap(label: String) {
        val node = find(root, label)?.lastOrNull { it.element("click") != null || it.element("pointerInput") != null } ?: throw AssertionError("no \"$label\" in:\n${dump()}")
        (node.element("pointerInput") as SuspendAction2?)?.let { suspend { it.invoke(PointerScope(node)) }.startCoroutine(Continuation(EmptyCoroutineContext) {}) }
        @Suppress("UNCHECKED_CAST") (node.attrs["onDoubleTap"] as? () -> Unit ?: throw AssertionError("\"$label\" takes no double tap:\n${dump()}"))()
    }

    /** Types [text] into the text field showing [label] (its placeholder or value). */
    fun type(label: String, text: String) {
        val field = find(root, label)?.last { it.attrs.containsKey("onValueChange") } ?: throw AssertionError("no field \"$label\" in:\n${dump()}")
        @Suppress("UNCHECKED_CAST") (field.attrs["onValueChange"] as (Any?) -> Any?)(text)
    }

    /** Swipes the first node showing [label] by [delta] px through its nearest swipeable parent (a pager): negative, up or left. */
    fun swipe(label: String, delta: Float) {
        val path = find(root, label) ?: throw AssertionError("no \"$label\" in:\n${dump()}")
        val swipe = path.asReversed().firstNotNullOfOrNull { it.element("swipe") } ?: throw AssertionError("\"$label\" takes no swipe:\n${dump()}")
        @Suppress("UNCHECKED_CAST") (swipe as (Float) -> Unit)(delta)
    }

    /**
     * Presses [node] at [at] (a fraction of its width) and holds it: each of its pointer-input blocks gets the press, then
     * the moves and the release of what this returns. Nothing is measured: the node is told the window's width as its size.
     */
    fun press(node: UiNode, at: Float): Press {
        val gestures = node.modifier.elements.filter { it.name == "pointerInput" }.map { it.value as SuspendAction2 }
        if (gestures.isEmpty()) throw AssertionError("no pointer input:\n${dump()}")
        val width = resources.displayMetrics.widthPixels
        @Suppress("UNCHECKED_CAST") (node.element("sizeChanged") as ((Any?) -> Any?)?)?.invoke(width.toLong() shl 32)
        val scopes = gestures.map { gesture ->
            PointerScope(node, ViewConfiguration.get(context)).also { scope ->
                suspend { gesture.invoke(scope) }.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
            }
        }
        return Press(scopes, width.toFloat()).also { it.moveTo(at) }
    }

    /** A held press: it moves along the node (to a fraction of its width) and is released where it is. */
    class Press(private val scopes: List<PointerScope>, private val width: Float) {
        private var x = 0f
        fun moveTo(at: Float) { x = at * width; scopes.forEach { it.deliver(x, true) } }
        fun release() = scopes.forEach { it.deliver(x, false) }
    }

    /** Back, as the system's back key gives it: through the activity. */
    @Suppress("DEPRECATION")
    fun back() = (context as Activity).onBackPressed()

    private fun find(node: UiNode, label: String): List<UiNode>? {
        if (node.shows(label)) return listOf(node)
        for (child in node.children) find(child, label)?.let { return listOf(node) + it }
        return null
    }
}
