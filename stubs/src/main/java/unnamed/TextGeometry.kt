// Stand-ins for the Compose UI geometry and text-selection types ComposeUtils' library helpers use (packed
// offsets and sizes, rectangles, rounded corners, selection endpoints and their text layout), members as called.
// Nothing in the app calls those helpers; they build because they share a file with the splash screen.
package unnamed

import java.util.concurrent.ThreadFactory

private fun high(packed: Long) = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
private fun low(packed: Long) = java.lang.Float.intBitsToFloat(packed.toInt())

object OffsetValues {
    @JvmStatic fun getX(offset: Long) = high(offset)
    @JvmStatic fun getY(offset: Long) = low(offset)
}

object SizeValues {
    @JvmStatic fun getWidth(size: Long) = high(size)
    @JvmStatic fun getHeight(size: Long) = low(size)
}

object CornerRadii {
    @JvmStatic fun getX(radius: Long) = high(radius)
    @JvmStatic fun getY(radius: Long) = low(radius)
}

object OffsetFactory {
    @JvmStatic fun offsetOf(x: Float, y: Float) = ComposeUtils.packFloats(x, y)
}

class BoundsRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

class RoundedRect(@JvmField val topLeftRadius: Long, @JvmField val topRightRadius: Long, @JvmField val bottomRightRadius: Long, @JvmField val bottomLeftRadius: Long)

object TextRangeSupport {
    @JvmField val MARKER = 0
}

enum class TextDirectionKind { Ltr, Rtl }

interface TextLayoutData {
    fun getLineForOffset(offset: Int): Int
    fun getWordBoundary(offset: Int): Long
    fun getBidiRunDirection(offset: Int): TextDirectionKind
}

class SelectionEndpoint(@JvmField val direction: TextDirectionKind, @JvmField val offset: Int, @JvmField val selectableId: Long)

class SelectableTextInfo(@JvmField val startOffset: Int, @JvmField val endOffset: Int, @JvmField val previousOffset: Int, @JvmField val layout: TextLayoutData) {
    fun anchorAt(offset: Int) = SelectionEndpoint(layout.getBidiRunDirection(offset), offset, 1L)
}

class SelectionLayoutInfo(private val crossStatus: Int, @JvmField val currentInfo: SelectableTextInfo, @JvmField val isStartHandle: Boolean) {
    fun getCrossStatus() = crossStatus
}

class TextSelection(@JvmField val start: SelectionEndpoint, @JvmField val end: SelectionEndpoint, @JvmField val handlesCrossed: Boolean)

fun interface BoundaryResolver {
    fun findBoundary(info: SelectableTextInfo, offset: Int): Long
}

/** The endpoint snapped to the word around [current]: its start for a start handle, else its end. */
class AnchorLambda(private val info: SelectableTextInfo, private val current: Int, other: Int, private val layout: SelectionLayoutInfo, line: Lazy<*>) :
    () -> SelectionEndpoint {
    override fun invoke(): SelectionEndpoint {
        val word = info.layout.getWordBoundary(current)
        return info.anchorAt(if (layout.isStartHandle) (word shr 32).toInt() else word.toInt())
    }
}

class WorkerThreadFactory : ThreadFactory {
    override fun newThread(r: Runnable) = Thread(r).apply { isDaemon = true }
}
