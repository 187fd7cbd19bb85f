/*
 * A view group that hosts layer views but does no layout, sizes itself to zero and ignores layout
 * requests. getChildCount reports zero except during dispatchDraw. dispatchDraw draws the children
 * only when at least one of them is invalidated, and sets dispatchingDraw for that pass so the
 * real count shows. drawLayerChild draws a single child onto a layer's native canvas.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import com.velvania.app.R

open class LayerHostView(
    context: Context
) : ViewGroup(context) {
    init {
        clipChildren = false
        setTag(R.id.hide_in_inspector_tag, true)
    }

    var dispatchingDraw: Boolean = false

    fun drawLayerChild(
        layer: GraphicsLayerRef,
        view: View,
        drawingTime: Long
    ) {
        super.drawChild(LayerUtils.nativeCanvas(layer), view, drawingTime)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val children = super.getChildCount()
        for (i in 0 until children) {
            // Every child must be a ViewLayer, or this cast throws.
            if ((getChildAt(i) as ViewLayer).invalidated) {
                dispatchingDraw = true
                try {
                    super.dispatchDraw(canvas)
                } finally {
                    dispatchingDraw = false
                }
                break
            }
        }
    }

    /**
     * Reporting zero outside drawing hides the children from any other traversal of the group.
     */
    override fun getChildCount(): Int = if (dispatchingDraw) super.getChildCount() else 0

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(0, 0)
    final override fun requestLayout() {}
}
