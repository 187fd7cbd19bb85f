/*
 * Forwards each lifecycle callback of this framework fragment to ContextProvider.dispatch as a
 * LifecycleEvent together with the host activity, but only on API levels below 29. On start and
 * resume it also updates the ProcessLifecycleTracker reached through lifecycleHolder, when one is
 * set. onDestroy clears the holder after dispatching ON_DESTROY, so later callbacks skip the
 * tracker.
 */
package unnamed

import android.app.Fragment
import android.os.Build
import android.os.Bundle

open class LifecycleDispatchFragment : Fragment() {
    @JvmField
    var lifecycleHolder: LifecycleObserverHolder? = null

    fun dispatchLifecycleEvent(event: LifecycleEvent) {
        // From API 29 upward this method does nothing, so only the tracker updates in onStart and
        // onResume take effect.
        if (Build.VERSION.SDK_INT < 29) {
            ContextProvider.dispatch(activity, event)
        }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dispatchLifecycleEvent(LifecycleEvent.ON_CREATE)
    }

    final override fun onDestroy() {
        super.onDestroy()
        dispatchLifecycleEvent(LifecycleEvent.ON_DESTROY)
        this.lifecycleHolder = null
    }

    final override fun onPause() {
        super.onPause()
        dispatchLifecycleEvent(LifecycleEvent.ON_PAUSE)
    }

    final override fun onResume() {
        super.onResume()
        val holder = this.lifecycleHolder
        if (holder != null) {
            (holder.tracker as ProcessLifecycleTracker).activityResumed()
        }
        dispatchLifecycleEvent(LifecycleEvent.ON_RESUME)
    }

    final override fun onStart() {
        super.onStart()
        val holder = this.lifecycleHolder
        if (holder != null) {
            val lifecycleRegistry = holder.tracker as ProcessLifecycleTracker
            val i = lifecycleRegistry.observerCount + 1
            lifecycleRegistry.observerCount = i
            // Example: with pendingStart true, a count going from 0 to 1 sends ON_START once and
            // clears the flag; a second start taking it to 2 sends nothing.
            if (i == 1 && lifecycleRegistry.pendingStart) {
                lifecycleRegistry.dispatcher.handleEvent(LifecycleEvent.ON_START)
                lifecycleRegistry.pendingStart = false
            }
        }
        dispatchLifecycleEvent(LifecycleEvent.ON_START)
    }

    final override fun onStop() {
        super.onStop()
        dispatchLifecycleEvent(LifecycleEvent.ON_STOP)
    }

    companion object {
        const val initialFlag = 0
    }
}
