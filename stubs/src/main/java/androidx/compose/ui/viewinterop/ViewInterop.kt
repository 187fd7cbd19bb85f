// Stand-in for Compose's AndroidView under its obfuscated name b: the view is made once by its factory with the
// host's context, kept in its slot (released when the slot goes) and updated on every run; the node records it.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import unnamed.UiComposer
import unnamed.UiModifier

private class ViewHolder(val view: View, val onRelease: ((Any?) -> Any?)?) : RememberObserver {
    override fun onRemembered() = Unit
    override fun onForgotten() { onRelease?.invoke(view) }
    override fun onAbandoned() = Unit
}

object a {
    @JvmStatic fun b(
        factory: (Any?) -> Any?, modifier: UiModifier?, onReset: ((Any?) -> Any?)?, onRelease: ((Any?) -> Any?)?, update: (Any?) -> Any?,
        composer: UiComposer, changed: Int,
    ) {
        val holder = composer.remember { ViewHolder(factory(composer.consume(AndroidCompositionLocals_androidKt.b) as Context) as View, onRelease) }
        update(holder.view)
        composer.emit("AndroidView", modifier, "view" to holder.view.javaClass.simpleName).attrs["instance"] = holder.view
    }
}
