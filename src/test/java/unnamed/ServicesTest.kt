package unnamed

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.InteractionComment
import com.velvania.app.core.network.SplashConfig
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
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

/**
 * The app's smaller jobs against the server stand-in: update check, location report, playlist paging, splash config,
 * likes and comments.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() = NetworkModule.setBaseUrl(server.baseUrl)
    @After fun tearDown() = server.close()

    @Suppress("UNCHECKED_CAST")
    @Test fun updateCheckPublishesOnlyANewerVersion() = runBlocking {
        // `checkedUpdate` lets only one check run per process. It is cleared before the first
        // check, since it is global.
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
        // Before the permission is granted, this first call must send nothing. `single()` below
        // proves only the second call reported.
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
        // The first page is fetched by hand from cursor 0 with size 5. The pager then continues
        // from that page's cursor.
        val first = NetworkModule.api.getPlaylistDetail("101", 0, 5).data!!
        val tracks = mutableStateOf(first.tracks)
        val more = mutableStateOf(first.hasMore)
        val loading = mutableStateOf(false)
        val cursor = mutableStateOf(first.nextCursor)
        val pager = LoadMorePlaylistTracks(this, more, loading, mutableStateOf(false), tracks, "101", cursor)
        pager.loadMore(0)
        // Playlist 101 ends after seven tracks, so the cursor stops at 7 and `hasMore` turns
        // false.
        assertEquals(listOf("s01", "s03", "s05", "s07", "s09", "s11", "s13"), tracks.value.map(Track::id))
        assertEquals(7, cursor.value)
        assertFalse(more.value || loading.value)
    }

    @Test fun splashConfigIsKeptForTheNextStartWithItsVideoAndCountdown() = runTest {
        // Nothing is stored at first. `contextLoadCoroutine` fetches the config and stores it, so
        // the next start can load it.
        assertNull(SplashConfigStore.loadSplashConfig(app))
        val fetched = contextLoadCoroutine(app)
        assertEquals("image", fetched?.mediaType)
        assertEquals(fetched, SplashConfigStore.loadSplashConfig(app))
        val videoUrl = mutableStateOf<String?>(null)
        SplashVideoUrlFetcher(SplashConfig(mediaType = "video", videoId = "mv1"), videoUrl).fetch()
        assertEquals(server.baseUrl + "media/mv1.mp4", videoUrl.value)
        val seconds = mutableIntStateOf(-1)
        val done = mutableStateOf<Boolean?>(null)
        // After running to the end of 2500 ms, the countdown reads 0 and the done flag is true.
        ProgressTimerTask(2500, seconds, done).run()
        assertEquals(0 to true, seconds.intValue to done.value)
    }

    @Suppress("UNCHECKED_CAST")
    @Test fun likeAPostAndCommentOnIt() = runBlocking {
        AccountManager.setBaseUrl(server.baseUrl)
        AccountManager.init(app)
        val email = "cy@example.org"
        val captcha = AccountManager.fetchCaptcha().getOrThrow()
        AccountManager.sendCode(email, "register", captcha.captchaId, captcha.devAnswer!!).getOrThrow()
        AccountManager.register(email, "cy", "secret1", server.lastCode(email)!!).getOrThrow()
        // A `SupervisorJob` on the IO dispatcher, so a failing child cancels none of the others.
        val scope = object : TaskScope { override val coroutineContext = SupervisorJob() + Dispatchers.IO }
        val posts = SnapshotValue(mutableStateOf(NetworkModule.api.interactionPosts().data!!))
        val p1 = { posts.value.first { it.id == "p1" } }
        val serverCount = { (server.catalogue["posts"] as List<Map<String, Any?>>)[0]["like_count"] }

        LikeToggleAction(p1(), true, object : Action0 { override fun invoke() = Unit }, scope, posts).invoke()
        assertEquals(13 to true, p1().likeCount to p1().liked)
        await { serverCount() == 13 }

        val draft = mutableStateOf("好听")
        val comments = mutableStateOf(emptyList<InteractionComment>())
        // Sends the draft as the registered user. A cleared draft is the sign the send finished,
        // and the list then holds `c1` followed by the new comment.
        SendButtonClick(true, {}, {}, scope, draft, mutableStateOf(false), mutableStateOf(null), {}, p1(), comments).invoke()
        await { draft.value.isEmpty() }
        assertEquals(listOf("c1", "好听"), comments.value.map { if (it.userName == "cy") it.content else it.id })
        AccountManager.logout()
    }

    companion object {
        /**
         * Polls every 20 ms and fails through `assertTrue` once 5 s have passed without `what`
         * holding.
         */
        fun await(what: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (!what()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
        }
    }
}
