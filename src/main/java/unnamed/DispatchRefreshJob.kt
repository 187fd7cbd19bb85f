/*
 * Collects the owner's events through a refresh callback that holds a new completion handle and
 * the repository.
 */
package unnamed

internal class DispatchRefreshJob(
    private val repository: RefreshRepository,
    private val owner: FlowCollector2
) {
    suspend operator fun invoke() {
        val state = CompletionHandle()
        owner.events.collect(RefreshCallback(state, 2, repository))
    }
}
