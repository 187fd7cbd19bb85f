package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.network.ClientId
import com.velvania.app.core.network.LocationReq
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/** Reports the device's last known location (and its address) to api/recommend/location, once per process. */
object LocationHelper {
    @Volatile private var reported = false
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Does nothing without a location permission or a known location; a failed report is tried again next time. */
    fun requestLocationIfAllowed(context: Context) {
        if (reported) return
        val granted = listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        val manager = context.getSystemService(LocationManager::class.java)
        if (!granted || manager == null) return
        val location = runCatching {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }.getOrNull() ?: return
        reported = true
        val appContext = context.applicationContext
        scope.launch {
            val address = withTimeoutOrNull(5000L) { runCatching { geocode(appContext, location) }.getOrNull() }
            val ok = runCatching {
                NetworkModule.api.reportLocation(
                    LocationReq(
                        ClientId.get(), AccountManager.userFlow.value?.email, location.latitude, location.longitude,
                        if (location.hasAccuracy()) location.accuracy else null, address?.getAddressLine(0),
                    )
                ).isOk
            }.getOrDefault(false)
            if (!ok) reported = false
        }
    }

    private suspend fun geocode(context: Context, location: Location): Address? = suspendCancellableCoroutine { cont ->
        Geocoder(context).getFromLocation(location.latitude, location.longitude, 1, GeocodeCallback(cont))
    }
}
