/*
 * Follows one pressed pointer from the first down until all are released, keeping its id and
 * position in the shared PointerTracker.
 */
package unnamed

class LatestSizeCollector(
    private val state: PointerTracker
) {
    suspend fun invoke(scope: PointerAwaitScope) {
        val flow = PointerDowns.awaitFirst(scope, false)
        val initialSize = flow.id
        state.activeId = ChangeId(initialSize)
        state.lastPosition = PointPosition(flow.position)

        while (true) {
            val snapshot = scope.awaitBatch(BatchPass.Main)
            val visibles = snapshot.items.filter { it.pressed }
            // The pointer already being tracked is preferred; once it is lifted, the first pointer
            // still pressed takes over.
            val preferred = visibles.firstOrNull { it.id == state.activeId?.value }
            val selected = preferred ?: visibles.firstOrNull()
            if (selected != null) {
                state.activeId = ChangeId(selected.id)
                state.lastPosition = PointPosition(selected.position)
            }
            // With nothing pressed, activeId is cleared but lastPosition keeps the final position.
            if (visibles.isEmpty()) {
                state.activeId = null
                return
            }
        }
    }
}
