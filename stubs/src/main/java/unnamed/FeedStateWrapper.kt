// Stand-in for kotlinx's ReadonlyStateFlow: a read-only view of a state flow, kept as `state`.
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
open class FeedStateWrapper<T>(@JvmField val state: StateFlow<T>) : StateFlow<T> by state
