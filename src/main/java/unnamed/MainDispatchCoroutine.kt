/*
 * Suspends on ChildrenWaiter.awaitEvent for this scope with EventPass.Main.
 */
package unnamed

suspend inline fun ScopeProvider.mainDispatch() = ChildrenWaiter.awaitEvent(this, EventPass.Main)
