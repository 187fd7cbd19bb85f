/*
 * Runs a scoped block, given a null argument, inside the held scope.
 */
package unnamed

internal class FlowCollectJob(
    private val scope: CoroutineScopeHolder
) {
    suspend operator fun invoke() {
        runInScope(scope, ScopedBlock(null))
    }
}
