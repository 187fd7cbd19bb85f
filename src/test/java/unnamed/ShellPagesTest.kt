package unnamed

import android.os.Looper
import android.view.ViewGroup
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import stubs.start.bindPlaybackService
import stubs.start.runLooperUntil

/** The pages the main shell routes to (发现, 互动, MV, the side panel and the detail page), tapped through against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShellPagesTest {
    private val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val service = bindPlaybackService(app)

    @Before fun setUp() {
        NetworkModule.setBaseUrl(server.baseUrl)
        AccountManager.setBaseUrl(server.baseUrl)
    }

    @After fun tearDown() {
        StartedActivities.destroyAll()
        AccountManager.logout()
        service.onDestroy()
        app.onTerminate()
        server.close()
    }

    private fun start(): ComposeHostView {
        val activity = StartedActivities.start().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
    }

    private fun ComposeHostView.waitFor(shown: String, gone: Boolean = false) {
        val reached = runLooperUntil { dump().contains(shown) != gone }
        assertTrue(dump(), reached)
    }

    private fun ComposeHostView.tap(label: String) = click(label).also { shadowOf(Looper.getMainLooper()).idle() }

    /** The track the shared player has, and the full player open over the page. */
    private fun ComposeHostView.plays(id: String) {
        assertTrue(runLooperUntil { PlaybackController.player?.currentMediaItem?.mediaId == id })
        waitFor("ic_playlist_list")
    }

    @Test fun discoverListsThePlaylistsWhosePageOpensClosesAndPlays() {
        val host = start()
        host.tap("发现")
        host.waitFor("Evening Drive")
        assertTrue(host.dump(), host.dump().contains("清晨"))
        host.tap("Evening Drive")
        host.waitFor("River Lights")
        host.tap("‹")
        host.waitFor("River Lights", gone = true)
        host.tap("Evening Drive")
        host.waitFor("River Lights")
        host.tap("River Lights")
        host.plays("s02")
    }

    @Test fun postsAreLikedOnceLoggedInAndOpenTheirComments() {
        val host = start()
        host.tap("互动")
        host.waitFor("今天的推荐你听了吗？")
        // Logged out, a like goes to the account's tab.
        host.tap("赞 12")
        host.waitFor("登录眸音")
        runBlocking {
            val captcha = AccountManager.fetchCaptcha().getOrThrow()
            AccountManager.sendCode("sp@example.org", "register", captcha.captchaId, captcha.devAnswer!!).getOrThrow()
            AccountManager.register("sp@example.org", "sp", "secret1", server.lastCode("sp@example.org")!!).getOrThrow()
        }
        host.tap("互动")
        host.waitFor("赞 12")
        host.tap("赞 12")
        host.waitFor("已赞 13")
        assertTrue(runLooperUntil { runBlocking { NetworkModule.api.interactionPosts("Bearer " + AccountManager.token).data!!.first { it.id == "p1" }.liked } })
        host.tap("评论 1")
        host.waitFor("听了，很好听")
    }

    @Test fun mvListPlaysTheTappedMv() {
        val host = start()
        host.tap("MV")
        host.waitFor("River Lights (Live)")
        assertTrue(host.dump(), host.dump().contains("晨光 MV"))
        host.tap("River Lights (Live)")
        host.plays("mv2")
    }

    @Test fun sidePanelPlaysAResultAndCloses() {
        val host = start()
        host.tap("搜索")
        host.waitFor("搜索歌曲、歌手")
        @Suppress("UNCHECKED_CAST") (host.findLast { "onValueChange" in it.attrs }!!.last().attrs["onValueChange"] as (Any?) -> Any?)("远山")
        host.waitFor("text=\"周原\"")
        host.tapLast { it.attrs["text"] == "远山" }
        host.plays("s03")
        host.tap("‹")
        host.waitFor("TextField text=\"远山\"", gone = true)
    }
}
