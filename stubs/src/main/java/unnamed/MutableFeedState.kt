// Stand-in for kotlinx's StateFlowImpl under the files' name: a MutableStateFlow whose update/updateState/k(expected,
// value) set the value.
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableFeedState<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    fun update(expected: Any?, value: T) = updateState(expected, value)
    fun updateState(expected: Any?, value: T) { this.value = value }
    fun k(expected: Any?, value: T) = updateState(expected, value)
}
