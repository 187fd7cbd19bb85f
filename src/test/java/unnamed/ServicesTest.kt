package unnamed

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.runtime.mutableStateOf
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The app's smaller jobs against the server stand-in: update check, location report, playlist paging. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() = NetworkModule.setBaseUrl(server.baseUrl)
    @After fun tearDown() = server.close()

    @Suppress("UNCHECKED_CAST")
    @Test fun updateCheckPublishesOnlyANewerVersion() = runBlocking {
        AppUpdateChecker.checkedUpdate = false
        AppUpdateChecker.checkAppVersion()
        assertNull(AppUpdateChecker.versionFlow.value)
        (server.catalogue["app_version"] as MutableMap<String, Any?>)["version_code"] = 138
        AppUpdateChecker.checkAppVersion()
        assertNull("checked once per process", AppUpdateChecker.versionFlow.value)
        AppUpdateChecker.checkedUpdate = false
        AppUpdateChecker.checkAppVersion()
        assertEquals(138L, AppUpdateChecker.versionFlow.value?.versionCode)
    }

    @Test fun locationIsReportedOnceAllowed() {
        LocationHelper.requestLocationIfAllowed(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 31.23; longitude = 121.47; accuracy = 25f; time = System.currentTimeMillis()
        })
        LocationHelper.requestLocationIfAllowed(app)
        await { server.locations.isNotEmpty() }
        val report = server.locations.single()
        assertEquals(listOf(31.23, 121.47, 25.0), listOf(report["lat"], report["lng"], report["accuracy"]))
    }

    @Test fun playlistPagesOnFromTheCursorToTheEnd() = runBlocking {
        val first = NetworkModule.api.getPlaylistDetail("pl1", 0, 5).data!!
        val tracks = mutableStateOf(first.tracks)
        val more = mutableStateOf(first.hasMore)
        val loading = mutableStateOf(false)
        val cursor = mutableStateOf(first.nextCursor)
        val pager = LoadMorePlaylistTracks(this, more, loading, mutableStateOf(false), tracks, "pl1", cursor)
        pager.loadMore(0)
        assertEquals(listOf("s01", "s03", "s05", "s07", "s09", "s11", "s13"), tracks.value.map(Track::id))
        assertEquals(7, cursor.value)
        assertFalse(more.value || loading.value)
    }

    companion object {
        fun await(what: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (!what()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
        }
    }
}
