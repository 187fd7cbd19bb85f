package unnamed

import com.velvania.app.MainActivity

/** MainActivity's permission results: 0 the notification permission (its granted flag), 1 location (any granted reports it). */
class PermissionCallback(private val activity: MainActivity, private val kind: Int) : ResultCallback {
    override fun onResult(result: Any?) {
        if (kind == 0) activity.notificationGranted.value = result as Boolean
        else if ((result as Map<*, *>).containsValue(true)) LocationHelper.requestLocationIfAllowed(activity)
    }
}
