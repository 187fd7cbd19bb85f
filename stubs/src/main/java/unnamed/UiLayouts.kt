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
class VerticalAlign(name: String) : Placement(name)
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
}

object Arrangements {
    @JvmField val top = ColumnArrangement("top")
    @JvmField val start = Placement("start")
    @JvmStatic fun spacedBy(space: Float) = Placement("spacedBy")
}

open class LayoutPolicy(val kind: String)
class RowPolicy : LayoutPolicy("Row")
class ColumnPolicy : LayoutPolicy("Column")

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
}
