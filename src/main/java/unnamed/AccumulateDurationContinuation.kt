/*
 * Passes a velocity through the dispatcher's pre-fling step, this state's own fling and the
 * post-fling step, each stage getting what the one before left, and returns a combined velocity.
 */
package unnamed

internal suspend fun DraggableScrollState.accumulateDuration(firstValue: VelocityValue): VelocityValue{
	val postFling = nestedScrollDispatcher.beforeFling(firstValue)
	val decayPixel = firstValue - postFling
	val postFling2 = dispatchFling(decayPixel)
	val exitState = decayPixel - postFling2
	val postFling3 = nestedScrollDispatcher.afterFling(exitState,postFling2)
	return firstValue - (postFling2 - postFling3)
}
