/*
 * Runs collectLoop inside withEventScope, passing collector each event's unhandled flag.
 */
package unnamed

internal suspend fun CoroutineScopeHolder.collectFlow(collector: (Boolean) -> Unit) {
	withEventScope { collectLoop(collector) }
}
