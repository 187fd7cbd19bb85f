/*
 * Endlessly awaits initial-pass events, telling collector whether each went unhandled.
 */
package unnamed

internal suspend fun ScopeProvider.collectLoop(collector: (Boolean) -> Unit): Nothing {
	while (true) {
		val event = awaitEvent(EventPass.Initial)
		collector(!EventChecks.isHandled(event))
	}
}
