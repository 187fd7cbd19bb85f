// Stand-in for Compose layouts (Box, Row, Column, Spacer, BoxWithConstraints), their measure policies,
// alignments and arrangements under the names the composables use. Policies only name the layout kind.
package unnamed

import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

open class Placement(val name: String) {
    override fun toString() = name
}

class BoxAlign(name: String) : Placement(name)
class HorizontalAlign(name: String) : Placement(name)
class VerticalAlign(name: String) : Placement(name), xd
class ColumnArrangement(name: String) : Placement(name)

object Alignments {
    @JvmField val topStart = BoxAlign("topStart")
    @JvmField val topCenter = BoxAlign("topCenter")
    @JvmField val topEnd = BoxAlign("topEnd")
    @JvmField val center = BoxAlign("center")
    @JvmField val bottomCenter = BoxAlign("bottomCenter")
    @JvmField val start = HorizontalAlign("start")
    @JvmField val centerHorizontally = HorizontalAlign("centerHorizontally")
    @JvmField val top = VerticalAlign("top")
    @JvmField val centerVertically = VerticalAlign("centerVertically")
    @JvmField val CENTER = center
    @JvmField val CENTER_HORIZONTALLY = centerHorizontally
    @JvmField val HORIZONTAL_DEFAULT = start
    @JvmField val CENTER_VERTICALLY = centerVertically
    @JvmField val VERTICAL_CENTER = centerVertically
    @JvmField val VERTICAL_DEFAULT = top
    @JvmField val centerStart = BoxAlign("centerStart")
    @JvmField val bottom = VerticalAlign("bottom")
    @JvmField val centerEnd = BoxAlign("centerEnd")
    @JvmField val bottomStart = BoxAlign("bottomStart")
    @JvmField val TOP_START = topStart
    @JvmField val CENTER_START = centerStart
    @JvmField val CENTER_END = centerEnd
    @JvmField val BOTTOM_CENTER = bottomCenter
    @JvmField val BOTTOM_START = bottomStart
    @JvmField val START = start
}

object Arrangements {
    @JvmField val top = ColumnArrangement("top")
    @JvmField val start = Placement("start")
    @JvmField val START = start
    @JvmField val HORIZONTAL_START = start
    @JvmField val HORIZONTAL_SPREAD = Placement("spaceBetween")
    @JvmField val TOP = top
    @JvmField val VERTICAL_TOP = top
    @JvmStatic fun spacedBy(space: Float) = Placement("spacedBy")
    @JvmField val CENTER = ColumnArrangement("center")
}

open class LayoutPolicy(val kind: String) : m00
class RowPolicy : LayoutPolicy("Row"), bt0
class ColumnPolicy : LayoutPolicy("Column"), Ik

object BoxLayouts {
    @JvmStatic fun boxPolicy(alignment: BoxAlign, propagateMinConstraints: Boolean) = LayoutPolicy("Box")

    /** A box with no content (backgrounds, gradients, scrims). */
    @JvmStatic fun Box(modifier: UiModifier, composer: UiComposer, changed: Int) {
        composer.layout(boxPolicy(Alignments.topStart, false), modifier) {}
    }

    /** BoxWithConstraints: [content] runs in a scope that knows the maximum size, from the display. */
    @JvmStatic fun boxWithConstraints(modifier: UiModifier?, alignment: BoxAlign?, propagateMinConstraints: Boolean, content: (Any?, Any?, Any?) -> Any?, composer: UiComposer, changed: Int) {
        val configuration = (composer.consume(AndroidCompositionLocals_androidKt.a) as android.content.res.Configuration?)
        val scope = c(configuration?.screenWidthDp?.toFloat() ?: 0f, configuration?.screenHeightDp?.toFloat() ?: 0f)
        composer.layout(boxPolicy(alignment ?: Alignments.topStart, propagateMinConstraints), modifier) { content(scope, composer, 0) }
    }
}

object RowLayouts {
    @JvmStatic fun rowPolicy(arrangement: Placement, alignment: VerticalAlign, composer: UiComposer, changed: Int) = RowPolicy()
}

object ColumnLayouts {
    @JvmStatic fun columnPolicy(arrangement: Placement, alignment: HorizontalAlign, composer: UiComposer, changed: Int) = ColumnPolicy()
}

/** Spacers take room only, which is not measured here, so they add no node. */
object Spacers {
    @JvmStatic fun Spacer(composer: UiComposer, modifier: UiModifier) = Unit
    @JvmStatic fun spacer(composer: UiComposer, modifier: UiModifier) = Spacer(composer, modifier)
}

/** Dividers are drawn lines only, so they add no node. */
object Dividers {
    @JvmStatic fun horizontalDivider(modifier: UiModifier?, thickness: Float, color: Long, composer: UiComposer, changed: Int) = Unit
}

/** A lazy list's scroll state. */
class ListState {
    private val first = MutableStateFactory.create(0, StatePolicy.STRUCTURAL)
    /** The first item in view: nothing is measured, so it moves only when the list is scrolled to an item. */
    val firstVisibleItemIndex: Int get() = first.value
    fun scrollToItem(index: Int) { first.value = index }
}

/** The scope a lazy list's content adds its items through; the items are composed at once, in order. */
class ListScope(private val composer: UiComposer) {
    fun item(key: Any?, content: (UiComposer) -> Unit) {
        composer.startGroup(key.hashCode())
        content(composer)
        composer.endGroup()
    }
}

object LazyLists {
    /** LazyColumn as a plain column of all its items; the node keeps its state, which a test scrolls. */
    @JvmStatic fun column(
        modifier: UiModifier?, state: ListState?, padding: Any?, reverse: Boolean, arrangement: Any?, alignment: Any?, fling: Any?,
        userScroll: Boolean, content: Action1, composer: UiComposer, changed: Int, defaults: Int,
    ) = composer.layout(ColumnPolicy(), (modifier ?: ComposeModifier).then(ModElement("listState", state))) { content(ListScope(composer)) }
}

/** The column scope of a modal bottom sheet's content. */
class SheetScope
