/*
 * Waits on this holder's children through ChildrenWaiter with three SwitchAction instances.
 */
package unnamed

internal suspend fun CoroutineScopeHolder.zipCollect() {
	val firstAction = SwitchAction(2)
	val secondAction = SwitchAction(2)
	val thirdAction = SwitchAction(2)
	ChildrenWaiter.waitFor(this, firstAction, secondAction, thirdAction, 4)
}
