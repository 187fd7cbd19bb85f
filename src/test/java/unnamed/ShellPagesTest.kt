/*
 * Robolectric tests that start the main activity, reach its ComposeHostView and drive it by
 * tapping labels, then wait on the text dump of its node tree. Every test talks to its own
 * StandInServer: JUnit creates a new test instance per method, so each test gets its own port. The
 * base URL is set in setUp before any page loads. The playback service, AccountManager and the
 * shared player outlive a single screen, so tearDown takes them down along with the activities.
 * waitFor, tap and plays poll or idle the main looper, because the UI and network work land on it
 * asynchronously.
 */
package unnamed

import android.os.Looper
import android.view.ViewGroup
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer
import stubs.start.bindPlaybackService
import stubs.start.runLooperUntil

/** The pages the main shell routes to (发现, 互动, MV, the side panel, the detail page and the mode drawer), tapped through against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShellPagesTest {
    private val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Bound when the instance is built, before setUp; onDestroy in tearDown releases it.
     */
    private val service = bindPlaybackService(app)

    @Before fun setUp() {
        NetworkModule.setBaseUrl(server.baseUrl)
        AccountManager.setBaseUrl(server.baseUrl)
    }

    @After fun tearDown() {
        // AccountManager is reached statically, so logging out keeps one test's token from
        // reaching the next; the server closes last, after everything that might still call it.
        StartedActivities.destroyAll()
        AccountManager.logout()
        service.onDestroy()
        app.onTerminate()
        server.close()
    }

    private fun start(): ComposeHostView {
        val activity = StartedActivities.start().get()
        // Idling runs the first composition, so the content view already holds the host when it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
    }

    private fun ComposeHostView.waitFor(shown: String, gone: Boolean = false) {
        // With gone=false this waits until the text appears; with gone=true, until it disappears.
        // On a timeout the dump becomes the failure message.
        val reached = runLooperUntil { dump().contains(shown) != gone }
        assertTrue(dump(), reached)
    }

    /**
     * Idling after the click lets the resulting state changes compose before the next check.
     */
    private fun ComposeHostView.tap(label: String) = click(label).also { shadowOf(Looper.getMainLooper()).idle() }

    /** The track the shared player has, and the full player open over the page. */
    private fun ComposeHostView.plays(id: String) {
        // Keeps polling while there is no player or no current item.
        assertTrue(runLooperUntil { PlaybackController.player?.currentMediaItem?.mediaId == id })
        waitFor("ic_playlist_list")
    }

    @Test fun discoverListsThePlaylistsWhosePageOpensClosesAndPlays() {
        val host = start()
        host.tap("发现")
        // The page's rows show their track counts; the mode drawer beneath lists the same playlists, so taps go to the topmost row.
        host.waitFor("7首")
        assertTrue(host.dump(), host.dump().contains("清晨"))
        // Opening twice checks that the page can be reopened after ‹ has closed it.
        val open = { host.tapLast { it.attrs["text"] == "Evening Drive" }.also { shadowOf(Looper.getMainLooper()).idle() } }
        open()
        host.waitFor("River Lights")
        host.tap("‹")
        host.waitFor("River Lights", gone = true)
        open()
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
        // The order is required: sendCode consumes the captcha, and register consumes the code the
        // server recorded for that email.
        runBlocking {
            val captcha = AccountManager.fetchCaptcha().getOrThrow()
            AccountManager.sendCode("sp@example.org", "register", captcha.captchaId, captcha.devAnswer!!).getOrThrow()
            AccountManager.register("sp@example.org", "sp", "secret1", server.lastCode("sp@example.org")!!).getOrThrow()
        }
        // Leaves the account tab the logged-out like switched to.
        host.tap("互动")
        host.waitFor("赞 12")
        host.tap("赞 12")
        host.waitFor("已赞 13")
        // Polls the server's own view of post p1, so the like must have reached the backend and
        // not just the label.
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
        // Calls the field's onValueChange callback directly, standing in for typing into the last
        // field that has one.
        @Suppress("UNCHECKED_CAST") (host.findLast { "onValueChange" in it.attrs }!!.last().attrs["onValueChange"] as (Any?) -> Any?)("远山")
        // Quoting the attribute matches a whole text value, not a substring of a longer one.
        host.waitFor("text=\"周原\"")
        host.tapLast { it.attrs["text"] == "远山" }
        host.plays("s03")
        host.tap("‹")
        // The field still holding the query is gone once the panel has closed.
        host.waitFor("TextField text=\"远山\"", gone = true)
    }

    @Test fun modeDrawerPicksASceneKeptForTheNextStartAndAMixTheFeedServes() {
        val host = start()
        host.tap("模式选择")
        host.waitFor("专注")
        host.tap("专注")
        // The top bar names the scene, its toast shows, the drawer is closed and the next start restores the scene.
        val bar = host.findLast { n -> n.children.any { it.attrs["description"] == "模式选择" } }!!.last()
        assertEquals("专注", bar.children.first { it.kind == "Text" }.attrs["text"])
        assertEquals("已切换到专注", ShadowToast.getTextOfLatestToast())
        // The closed drawer is detected as a negative x in the dump.
        assertTrue(host.dump().contains("x=-"))
        // Captured before onCreate reruns startup, so the equality check shows the scene was
        // restored rather than kept.
        val picked = ListenModeRepository.listenModeFlow.value
        app.onCreate()
        assertEquals(1L, picked.scene?.id)
        assertEquals(picked, ListenModeRepository.listenModeFlow.value)
        // A mix of one discover playlist: the feed's next page is that playlist's tracks.
        host.tap("模式选择")
        host.waitFor("Evening Drive")
        host.tap("Evening Drive")
        host.tap("确定")
        // Seven ids, matching the "7首" that the discover test sees for Evening Drive.
        val evening = setOf("s02", "s04", "s06", "s08", "s10", "s12", "s14")
        // Compared as sets, so the order the feed serves them in does not matter.
        assertTrue(runLooperUntil { RecommendRepository.feedState.value.map(Track::id).toSet() == evening })
        host.waitFor("text=\"" + RecommendRepository.feedState.value.first().title + "\"")
    }
}
