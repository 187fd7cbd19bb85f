// Stand-in for Compose's Android composition locals under the names the composables use: a is the
// Configuration, b the Context; the host (ComposeHostView) provides them.
package androidx.compose.ui.platform

import unnamed.UiLocal

object AndroidCompositionLocals_androidKt {
    @JvmField val a = UiLocal("configuration")
    @JvmField val b = UiLocal("context")
    @JvmField val lifecycleOwner = UiLocal("lifecycleOwner")
    @JvmStatic fun getLocalLifecycleOwner() = lifecycleOwner
}
