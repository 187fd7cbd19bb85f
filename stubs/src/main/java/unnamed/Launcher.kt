// Stand-in for kotlinx's CoroutineScope(context) factory.
package unnamed

import kotlin.coroutines.CoroutineContext

object Launcher {
    @JvmStatic fun createScope(context: CoroutineContext) = ApplicationScope(context)
    @JvmStatic fun scopeOf(context: CoroutineContext) = createScope(context)
}
