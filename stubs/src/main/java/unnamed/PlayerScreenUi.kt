// Stand-ins for the Compose pieces the player screens (PlayerScreens, TrackItemContent) use under their names: a
// material Icon, annotated strings, the pager (HorizontalPager, PagerState, its fling), Dp, and
// the Compose types SwitchFunction's other kinds cast to. Nothing is measured or animated: values jump to their
// target, the pager shows its current page.
package unnamed

/** Icon(painter, ...): records the drawable resource and its content description. */
object ComposeText {
    @JvmStatic fun icon(painter: PainterRef, contentDescription: String?, modifier: UiModifier?, tint: Long, composer: UiComposer, changed: Int) {
        composer.emit("Image", modifier, "image" to composer.resourceName(painter.resId), "description" to contentDescription)
    }
}

/** An annotated string: its text and where its first (highlight) span ends. */
class StyledText(@JvmField val text: String, @JvmField val highlightEnd: Int)

class SpanStyleSpec(
    @JvmField val color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, synthesis: Any?, fontFamily: Any?, features: Any?,
    letterSpacing: Long, baselineShift: Any?, transform: Any?, locales: Any?, background: Long, decoration: Any?, shadow: Any?, mask: Int,
)

open class AnnotatedBuilder {
    @JvmField val text = StringBuilder()
    private var highlightEnd = 0

    fun addStyle(style: SpanStyleSpec, start: Int, end: Int) {
        if (start == 0) highlightEnd = end
    }

    fun build() = StyledText(text.toString(), highlightEnd)
}

/** A pager's state: the page shown, in snapshot state; scrolling jumps. */
class PagerModel(initialPage: Int, private val count: Action0) {
    private val page = MutableStateFactory.create(initialPage, StatePolicy.STRUCTURAL)
    fun currentPage(): Int = page.value
    fun settledPage(): Int = page.value
    fun pageCount(): Int = count() as Int
    suspend fun scrollToPage(index: Int) { page.value = index }
    suspend fun animateScrollToPage(index: Int) = scrollToPage(index)
    /** A fling after a drag of [delta] px along the pager settles one page on: the next against a drag up or left, else the one before. */
    fun fling(delta: Float) { page.value = (page.value + if (delta < 0) 1 else -1).coerceIn(0, pageCount() - 1) }
    fun j() = currentPage()
    fun o() = settledPage()
}

object PagerHelper {
    /** rememberPagerState(initialPage) { pageCount }. */
    @JvmStatic fun rememberPager(initialPage: Int, composer: UiComposer, pageCount: Action0) = composer.remember { PagerModel(initialPage, pageCount) }
}

class PageSnapRule
class FlingConfig

object SwipeHelper {
    @JvmStatic fun fling(pager: PagerModel, snap: PageSnapRule, threshold: Float, composer: UiComposer, changed: Int, defaults: Int) = FlingConfig()
}

/** A page's scope. */
class PagerScope

object PagerView {
    /**
     * HorizontalPager: a node holding the current page, composed by [content] (a QuadMapper: scope, page, composer, flags); a
     * swipe on it flings [state]. The two booleans are the placeholders of defaulted arguments (the changed flags mark neither
     * as passed): reverseLayout off and userScrollEnabled on.
     */
    @JvmStatic fun horizontalPager(
        spacing: Float, beyondCount: Int, changed: Int, changed1: Int, padding: Any?, content: ColumnContent, composer: UiComposer, state: PagerModel,
        key: Any?, modifier: UiModifier?, pageSize: Any?, alignment: Any?, nested: Any?, snap: Any?, fling: FlingConfig?, reverse: Boolean, userScroll: Boolean,
    ) {
        val page = state.currentPage()
        if (page >= state.pageCount()) return
        composer.layout(LayoutPolicy("Pager"), (modifier ?: ComposeModifier).then(ModElement("swipe", state::fling))) {
            composer.startGroup(content.key)
            (content.block as QuadMapper).transform(PagerScope(), page, composer, 0)
            composer.endGroup()
        }
    }
}

/** Compose's Dp, boxed. */
class DpValue(@JvmField val value: Float) : Comparable<DpValue> {
    override fun compareTo(other: DpValue) = value.compareTo(other.value)
}

/** Compose types the other kinds of SwitchFunction cast to (Offset and two scopes); only a tap (ZD0) makes an Offset, with no place. xOf: a packed Offset's x. */
class FloatMath {
    companion object { @JvmStatic fun xOf(offset: Long) = Float.fromBits((offset shr 32).toInt()) }
}
class Unit0
class PainterResultBase
