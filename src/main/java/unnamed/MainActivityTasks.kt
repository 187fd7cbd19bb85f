package unnamed

import android.app.Activity
import android.location.LocationManager
import com.velvania.app.MainActivity
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.network.ClientId
import com.velvania.app.core.network.LocationReq
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** MainActivity's permission results: 0 the notification permission (its granted flag), 1 location (any granted reports it). */
class PermissionCallback(private val activity: MainActivity, private val kind: Int) : ResultCallback {
    override fun onResult(result: Any?) {
        if (kind == 0) activity.notificationGranted.value = result as Boolean
        else if ((result as Map<*, *>).containsValue(true)) LocationHelper.requestLocationIfAllowed(activity)
    }
}

/** Once the app holds a location permission, reports the last known location to api/recommend/location, once a process. */
object LocationHelper {
    @Volatile private var reported = false

    @JvmStatic
    fun requestLocationIfAllowed(activity: Activity) {
        if (reported || MathUtil.checkPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0
            && MathUtil.checkPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0
        ) return
        val manager = activity.getSystemService(LocationManager::class.java) ?: return
        val location = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) } ?: return
        reported = true
        val request = LocationReq(ClientId.get(), AccountManager.userFlow.value?.email, location.latitude, location.longitude, location.accuracy)
        CoroutineScope(Dispatchers.IO).launch { runCatching { NetworkModule.api.reportLocation(request) } }
    }
}

/** Work MainActivity starts in its lifecycle scope: the app version check. */
class ActivityStartupTask(private val activity: MainActivity, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppUpdateChecker.checkAppVersion()
}
