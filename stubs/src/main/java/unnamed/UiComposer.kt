// Stand-in for the Compose runtime's composer, slot table and node applier, under the names the decompiled
// composables call. Remembered values live in groups found again by key and position on each run; nodes are
// rebuilt on every run (it always inserts) and nothing is skipped. State is the real snapshot state; the host
// (ComposeHostView) re-runs the content when state read here changes.
package unnamed

import androidx.compose.runtime.RememberObserver

open class MarkerObject(val name: String) : Vc {
    override fun toString() = name
}

object ComposerConstants {
    @JvmField val empty = MarkerObject("Empty")
}

/** What endRestartGroup hands back; null here, as the host re-runs the whole content. */
open class RecomposeScope {
    @JvmField var updateBlock: Any? = null
    // the same block under the screens' other names
    @JvmField var d: Any? = null
    @JvmField var block: Any? = null
    @JvmField var updater: Any? = null
}

/** One node of the tree: its layout policy, modifier, children and what a leaf shows (text, image, ...). */
class UiNode(@JvmField var kind: String = "Layout") {
    @JvmField var policy: Any? = null
    @JvmField var modifier: UiModifier = ComposeModifier
    @JvmField val children = ArrayList<UiNode>()
    @JvmField val attrs = LinkedHashMap<String, Any?>()

    fun element(name: String) = modifier.elements.lastOrNull { it.name == name }?.value
    /** Whether it shows [label]: as its text, content description, placeholder or (placeholder nodes) name. */
    fun shows(label: String) = listOf("text", "description", "placeholder", "name").any { attrs[it] == label }
}

fun interface NodeConstructor : Om { fun create(): UiNode }
fun interface PropertySetter : o { fun set(node: UiNode, value: Any?) }

class NodeApplier(@JvmField var root: UiNode) : Q8

object NodeSetters {
    @JvmField val factory = NodeConstructor { UiNode() }
    @JvmField val measurePolicySetter = PropertySetter { n, v -> n.policy = v; (v as? LayoutPolicy)?.let { n.kind = it.kind } }
    @JvmField val localMapSetter = PropertySetter { _, _ -> }
    @JvmField val keyHashSetter = PropertySetter { _, _ -> }
    @JvmField val modifierSetter = PropertySetter { n, v -> n.modifier = v as UiModifier }
    @JvmStatic fun getFactory() = factory
    @JvmStatic fun getMeasurePolicySetter() = measurePolicySetter
    @JvmStatic fun getLocalMapSetter() = localMapSetter
    @JvmStatic fun getKeyHashSetter() = keyHashSetter
    @JvmStatic fun getModifierSetter() = modifierSetter
}

object NodeUpdater {
    /** Sets a node property when inserting or when it differs from the remembered one. */
    @JvmStatic fun set(composer: UiComposer, setter: PropertySetter, value: Any?) {
        if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }
}

object KeyHashHelper {
    @JvmStatic fun updateKeyHash(key: Int, composer: UiComposer, value: Int, setter: PropertySetter) {
        composer.updateRememberedValue(key)
        composer.apply(value, setter)
    }
}

/** A group's remembered slots and child groups (by key and occurrence), kept between runs. */
private class SlotGroup {
    val slots = ArrayList<Any?>()
    val children = HashMap<Long, SlotGroup>()
    val occurrences = HashMap<Int, Int>()
    var visited = false
    var cursor = 0
    var lastRead = false
}

class UiComposer(@JvmField val locals: LocalValueMap) {
    @JvmField val applier = NodeApplier(UiNode("Root"))
    @JvmField var inserting = true
    @JvmField var compoundKeyHash = 0
    // inserting and the key hash under the screens' other names, kept equal to them by keyHash
    @JvmField val O = true
    @JvmField var P = 0
    @JvmField var compoundKey = 0
    @JvmField var compositeKeyHash = 0
    private fun keyHash(value: Int) { compoundKeyHash = value; P = value; compoundKey = value; compositeKeyHash = value }
    private val rootGroup = SlotGroup()
    private val groups = ArrayList<SlotGroup>()
    private val keyHashes = ArrayList<Int>()
    private val nodes = ArrayList<UiNode>()

    /** Runs [content] from the root: a fresh node tree, remembered values kept by group position. */
    fun run(content: (UiComposer) -> Unit) {
        applier.root = UiNode("Root")
        nodes.clear(); nodes.add(applier.root)
        groups.clear(); keyHashes.clear(); keyHash(0)
        rootGroup.cursor = 0; rootGroup.lastRead = false; rootGroup.occurrences.clear()
        groups.add(rootGroup)
        content(this)
        while (groups.size > 1) endGroup()
        close(rootGroup)
    }

    /** Forgets everything remembered (the host went away): effects are cancelled. */
    fun dispose() = forget(rootGroup).also { rootGroup.slots.clear(); rootGroup.children.clear() }

    // groups
    fun startGroup(key: Int) {
        val parent = groups.last()
        parent.lastRead = false
        val n = parent.occurrences.merge(key, 1, Int::plus)!!
        val group = parent.children.getOrPut((key.toLong() shl 32) or n.toLong()) { SlotGroup() }
        group.visited = true; group.cursor = 0; group.lastRead = false; group.occurrences.clear()
        groups.add(group)
        keyHashes.add(compoundKeyHash)
        keyHash(Integer.rotateLeft(compoundKeyHash, 3) xor key)
    }

    fun endGroup() {
        close(groups.removeAt(groups.size - 1))
        keyHash(keyHashes.removeAt(keyHashes.size - 1))
        groups.last().lastRead = false
    }

    /** Drops what this run did not reach: slots past the cursor and child groups not visited. */
    private fun close(group: SlotGroup) {
        while (group.slots.size > group.cursor) forgetValue(group.slots.removeAt(group.slots.size - 1))
        group.children.values.removeIf { child -> (!child.visited).also { if (it) forget(child) else child.visited = false } }
    }

    private fun forget(group: SlotGroup) {
        group.slots.forEach(::forgetValue)
        group.children.values.forEach(::forget)
    }

    private fun forgetValue(value: Any?) { if (value is RememberObserver) value.onForgotten() }

    fun startRestartGroup(key: Int): UiComposer { startGroup(key); return this }
    fun endRestartGroup(): RecomposeScope? { endGroup(); return null }
    fun startReplaceGroup(key: Int) = startGroup(key)
    fun endReplaceGroup() = endGroup()
    fun end(node: Boolean) = if (node) endNode() else endGroup()
    fun endGroup(node: Boolean) = end(node)
    fun skipping() = false
    fun isSkipping() = false
    fun skipToGroupEnd() {
        val group = groups.last()
        group.cursor = group.slots.size
        group.children.values.forEach { it.visited = true }
    }

    // slots
    fun rememberedValue(): Any? {
        val group = groups.last()
        val value = if (group.cursor < group.slots.size) group.slots[group.cursor] else ComposerConstants.empty
        group.cursor++
        group.lastRead = true
        return value
    }

    fun updateRememberedValue(value: Any?) = store(value, true)

    private fun store(value: Any?, observe: Boolean) {
        val group = groups.last()
        val index = if (group.lastRead) group.cursor - 1 else group.cursor++
        while (group.slots.size <= index) group.slots.add(ComposerConstants.empty)
        val old = group.slots[index]
        group.slots[index] = value
        group.lastRead = false
        if (observe && old !== value) {
            forgetValue(old)
            if (value is RememberObserver) value.onRemembered()
        }
    }

    fun changed(value: Any?): Boolean = (rememberedValue() != value).also { if (it) store(value, false) }
    fun changedInstance(value: Any?): Boolean = (rememberedValue() !== value).also { if (it) store(value, false) }
    fun changedFloat(value: Float) = changed(value)
    fun changedBoolean(value: Boolean) = changed(value)

    /** remember { calc() } in the current group. */
    @Suppress("UNCHECKED_CAST")
    fun <T> remember(calc: () -> T): T {
        val value = rememberedValue()
        if (value !== ComposerConstants.empty) return value as T
        return calc().also { updateRememberedValue(it) }
    }

    // nodes
    fun getApplier() = applier
    fun isInserting() = inserting
    fun startReusableNode() = startGroup(NODE_KEY)
    fun createNode(factory: NodeConstructor) {
        val node = factory.create()
        nodes.last().children.add(node)
        nodes.add(node)
    }
    fun useNode() = Unit
    fun endNode() {
        nodes.removeAt(nodes.size - 1)
        endGroup()
    }
    fun apply(value: Any?, setter: PropertySetter) = setter.set(nodes.last(), value)

    /** Adds a leaf node with what it shows to the node being built. */
    fun emit(kind: String, modifier: UiModifier?, vararg attrs: Pair<String, Any?>): UiNode {
        val node = UiNode(kind)
        node.modifier = modifier ?: ComposeModifier
        attrs.forEach { (k, v) -> if (v != null) node.attrs[k] = v }
        nodes.last().children.add(node)
        return node
    }

    /** A layout node holding what [content] emits. */
    fun layout(policy: LayoutPolicy, modifier: UiModifier?, content: () -> Unit) {
        startReusableNode()
        createNode(NodeSetters.factory)
        apply(policy, NodeSetters.measurePolicySetter)
        apply(modifier ?: ComposeModifier, NodeSetters.modifierSetter)
        content()
        endNode()
    }

    /** A resource id's entry name, as the tree dump shows it. */
    fun resourceName(resId: Int): Any = (locals.get(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b) as android.content.Context?)
        ?.let { runCatching { it.resources.getResourceEntryName(resId) }.getOrNull() } ?: resId

    // composition locals
    fun consume(local: UiLocal): Any? = locals.get(local)
    fun localValues() = locals
    fun currentLocalValues() = locals
    fun currentLocals() = locals

    /** Default-argument groups: defaults are always computed here (nothing is skipped). */
    fun startDefaults() = Unit
    fun getDefaultsInvalid() = false
    fun endDefaults() = Unit

    companion object {
        const val NODE_KEY = 125
    }

    /** A node with what it shows, holding what [content] emits (a text field with its placeholder, a dialog). */
    fun emit(kind: String, modifier: UiModifier?, attrs: Map<String, Any?>, content: () -> Unit): UiNode {
        val node = emit(kind, modifier, *attrs.toList().toTypedArray())
        nodes.add(node)
        content()
        nodes.removeAt(nodes.size - 1)
        return node
    }
    fun beginRestartGroup(key: Int) = startRestartGroup(key)
    fun beginReplaceGroup(key: Int) = startReplaceGroup(key)
    fun skipGroup() = skipToGroupEnd()
    fun getSkipping() = skipping()
    fun changedObject(value: Any?) = changed(value)
    fun changedInt(value: Int) = changed(value)
    fun changedLong(value: Long) = changed(value)
    fun nextSlot() = rememberedValue()
    fun storeSlot(value: Any?) = updateRememberedValue(value)
    fun beginNode() = startReusableNode()
    fun reuseNode() = useNode()
    // the screens' minified and other names
    fun r(node: Boolean) = end(node)
    fun endReplaceGroup(node: Boolean) = end(node)
    fun Z(key: Int) = startReplaceGroup(key)
    fun b0(key: Int) = startRestartGroup(key)
    fun u() = endReplaceGroup()
    fun P() = rememberedValue()
    fun j0(value: Any?) = updateRememberedValue(value)
    fun updateSlot(value: Any?) = updateRememberedValue(value)
    fun i(value: Any?) = changedInstance(value)
    fun g(value: Any?) = changed(value)
    fun h(value: Boolean) = changed(value)
    fun e(value: Int) = changed(value)
    fun E() = inserting
    fun F() = isSkipping()
    fun U() = skipToGroupEnd()
    fun d0() = startReusableNode()
    fun prepareNode() = startReusableNode()
    fun m(factory: NodeConstructor) = createNode(factory)
    fun m0() = useNode()
    fun t() = endNode()
    fun readLocal(local: UiLocal) = consume(local)
    @JvmField val a = applier
    fun v(): co0? { endRestartGroup(); return null }
    fun n() = localValues()
    fun l(local: UiLocal) = consume(local)
    fun m(factory: Om) = createNode(factory as NodeConstructor)
    fun d(value: Float) = changedFloat(value)
    fun f(value: Long) = changedLong(value)
    fun a0(key: Int) = startReplaceGroup(key)
    fun W() = startDefaults()
    fun D() = getDefaultsInvalid()
    fun s() = endDefaults()
}

/** A composition local: a key with a default, read through UiComposer.consume. */
class UiLocal(val name: String, val default: () -> Any? = { null })

/** The values the host provides, each read when consumed. */
class LocalValueMap(private val values: Map<UiLocal, () -> Any?>) : qf0 {
    fun get(local: UiLocal): Any? = (values[local] ?: local.default)()
}

/** Screen density in the form the composables convert with. */
class DensityScope(@JvmField val density: Float) {
    fun toPx(dp: Float) = dp * density
    fun toPixels(dp: Float) = toPx(dp)
}

object DensityLocal {
    @JvmField val localDensity = UiLocal("density") { DensityScope(1f) }
}

object RuntimeChecks {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
    @JvmStatic fun materializeModifier(composer: UiComposer, modifier: UiModifier) = modifier
    @JvmStatic fun checkParameter(value: Any?, name: String) { if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name") }
    @JvmStatic fun checkExpressionValue(value: Any?, expression: String) { if (value == null) throw NullPointerException("$expression must not be null") }
    @JvmStatic fun checkNotNull(value: Any?) { if (value == null) throw NullPointerException() }
}

object InlineHelpers {
    /** Ends the open replace group, starts the next one and reads its first slot. */
    @JvmStatic fun nextGroup(key: Int, composer: UiComposer, node: Boolean): Any? {
        composer.end(node)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
    @JvmStatic fun concat(prefix: String, value: Int, suffix: String) = prefix + value + suffix
}
