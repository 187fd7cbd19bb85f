package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Stand-ins for kotlinx.coroutines entry points under the names the files use: Launcher.createScope/scopeOf =
// CoroutineScope(context), Launcher.launch = launch (the last argument is the default-argument mask),
// Checks.combine = CoroutineContext.plus, Jobs.supervisorJob = SupervisorJob(), AppDispatchers.background =
// Dispatchers.IO.

object Launcher {
    @JvmStatic fun createScope(context: CoroutineContext) = ApplicationScope(context)
    @JvmStatic fun scopeOf(context: CoroutineContext) = createScope(context)

    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, @Suppress("UNUSED_PARAMETER") mask: Int) =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}

object Checks {
    fun combine(a: CoroutineContext, b: CoroutineContext) = a + b
}

object Jobs {
    fun supervisorJob() = SupervisorJob()
}

object AppDispatchers {
    val background = Dispatchers.IO
}
