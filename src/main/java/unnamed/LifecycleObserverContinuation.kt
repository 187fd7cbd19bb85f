/*
 * Suspends while a LifecycleRepeatObserver on lifecycle gets the start and stop events for
 * minState, the parent scope, a mutex, block and this continuation. The finally block cancels any
 * job the observer stored and detaches it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun CoroutineScope.observeLifecycle(
	lifecycle: LifecycleHost,
	minState: LifecycleState,
	parentScope: CoroutineScope,
	block: LifecycleBlock
){
	// A destroyed lifecycle has nothing further to observe.
	if(lifecycle.currentState==LifecycleState.DESTROYED)return
	val launchedJob = ObjectHolder()
	val observer = ObjectHolder()
	try{
		suspendCancellableCoroutine<Unit> { continuation ->
			// Event that moves the lifecycle up to minState
			val startEvent =
				when (minState.ordinal) {
					2 -> LifecycleEvent.ON_CREATE
					3 -> LifecycleEvent.ON_START
					4 -> LifecycleEvent.ON_RESUME
					else -> null
				}
			val stopEvent = LifecycleEventMapper.stopEventFor(minState)
			val mutex = MutexFactory.create()
			val repeatObserver = LifecycleRepeatObserver(startEvent, launchedJob, parentScope, stopEvent, continuation, mutex, block)
			observer.value = repeatObserver
			lifecycle.addObserver(repeatObserver)
		}
	}finally {
		// Cancel the running job and detach the observer on completion or failure
		(launchedJob.value as CancellableTask?)?.cancel(null)
		(observer.value as EventObserver?)?.let { lifecycle.removeObserver(it) }
	}
}
