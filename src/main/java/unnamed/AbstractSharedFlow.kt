/*
 * Hands out and reclaims per-subscriber slots in a growable array, locking on this object, and
 * mirrors the subscriber count into a lazily created flow. allocateSlot scans round-robin from
 * nextIndex for a slot that accepts allocation, and freeSlot releases one and resumes the
 * continuations it returns; the count flow is updated outside the lock in both.
 */
package unnamed

import kotlin.coroutines.resume

public abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
	var slots: Array<S?>? = null

	var _subscriptionCount: SubscriptionCountFlow? = null

	public val subscriptionCount: SubscriptionCountFlow
		get() = synchronized(this) {
			// Created on first access and seeded with the current subscriber count.
			_subscriptionCount ?:
			SubscriptionCountFlow(1, Int.MAX_VALUE, OverflowPolicy.DROP_OLDEST).also {
				it.tryEmit(numSubscribers)
				_subscriptionCount = it
			}
		}

	var numSubscribers = 0

	var nextIndex = 0

	abstract fun createSlot(): S

	abstract fun createSlotArray(): Array<S?>

	@Suppress("UNCHECKED_CAST")
	fun allocateSlot(): S {

		val subscriptionCount: SubscriptionCountFlow?


		val slot = synchronized(this) {

			var curSlots = slots

			if (curSlots == null) {
				curSlots = createSlotArray()
				slots = curSlots
			}

			else if (numSubscribers >= curSlots.size) {
				// The array doubles once the count reaches its size, e.g. 4 subscribers in 4
				// entries grows it to 8 with the new entries empty.
				slots = curSlots.copyOf(2 * curSlots.size)
				curSlots = slots as Array<S?>

			}

			// Find a free slot, starting at nextIndex and wrapping around
			var index = nextIndex
			var slot: S
			while (true) {
				val current = curSlots[index]
				if (current == null) {
					slot = createSlot()
					curSlots[index] = slot
				} else {
					slot = current
				}

				index++
				if (index >= curSlots.size) index = 0

				if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break
			}
			nextIndex = index
			numSubscribers++
			subscriptionCount = this._subscriptionCount
			slot
		}

		subscriptionCount?.increment(1)

		return slot
	}

	@Suppress("UNCHECKED_CAST")
	fun freeSlot(slot: S) {

		val subscriptionCount: SubscriptionCountFlow?

		val toResume = synchronized(this) {
			numSubscribers--
			subscriptionCount = this._subscriptionCount
			// With no subscribers left, the next scan restarts at index 0.
			if (numSubscribers == 0) nextIndex = 0
			(slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
		}

		for (cont in toResume) {
			cont?.resume(Unit)
		}

		subscriptionCount?.increment(-1)

	}

}
