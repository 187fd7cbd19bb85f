// Stand-in for kotlinx's ContextScope: a CoroutineScope over the given context.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ApplicationScope(override val coroutineContext: CoroutineContext) : CoroutineScope
