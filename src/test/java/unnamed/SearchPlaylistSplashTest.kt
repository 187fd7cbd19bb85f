package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import stubs.start.bindPlaybackService
import java.time.Duration

/** Search, a playlist page and the splash, through their screens against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchPlaylistSplashTest {
    private val server = StandInServer()
    @Suppress("UNCHECKED_CAST") private val tracks = server.catalogue["tracks"] as MutableList<Any?>
    // The playlist's rows and the feed on the main screen play through the playback service.
    private val service = bindPlaybackService(RuntimeEnvironment.getApplication())

    @Before fun setUp() {
        NetworkModule.setBaseUrl(server.baseUrl)
        AccountManager.setBaseUrl(server.baseUrl)
    }

    @After fun tearDown() {
        StartedActivities.destroyAll()
        service.onDestroy()
        server.close()
    }

    /**
     * Each round moves the main looper's clock 50 ms and sleeps 5 ms of real time, over at most
     * 600 rounds: 30 s of looper time.
     */
    private fun idleUntil(what: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (what()) return
            Thread.sleep(5)
        }
        throw AssertionError("not reached")
    }

    private fun start() = StartedActivities.start().get()
        .findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView

    /**
     * Walks the tree level by level, starting at the root. It stops at the first level with no
     * children.
     */
    private fun ComposeHostView.nodes() = generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()

    @Suppress("UNCHECKED_CAST")
    private fun ComposeHostView.query(text: String) = (nodes().first { "onValueChange" in it.attrs }.attrs["onValueChange"] as (Any?) -> Any?)(text)

    /**
     * Scrolls the first list found in the tree, which triggers its load of the next page when near
     * the end.
     */
    private fun ComposeHostView.scrollToEnd(index: Int) = (nodes().mapNotNull { it.element("listState") }.first() as ListState).scrollToItem(index)

    private fun song(id: String, title: String) = mutableMapOf("id" to id, "title" to title, "type" to "track", "artist" to "Test", "duration" to 4000)

    @Test fun searchShowsResultsLoadsMoreSwitchesTabsAndSaysWhenNothingMatches() {
        (1..65).forEach { tracks += song("r$it", "\u96e8\u58f0 $it") }
        val host = start()
        host.click("\u641c\u7d22")
        idleUntil { host.dump().contains("\u641c\u7d22\u6b4c\u66f2\u3001\u6b4c\u624b") }
        host.query("\u96e8")
        idleUntil { host.dump().contains("\u96e8\u5df7") }
        assertFalse("60 a page", host.dump().contains("\u96e8\u58f0 65"))
        host.scrollToEnd(59)
        idleUntil { host.dump().contains("\u96e8\u58f0 65") }

        host.query("\u6668\u5149")
        idleUntil { host.dump().contains("\u6668\u5149 MV") && host.dump().contains("text=\"\u6668\u5149\"") }
        host.click("\u5355\u66f2")
        idleUntil { !host.dump().contains("\u6668\u5149 MV") && host.dump().contains("text=\"\u6668\u5149\"") }

        host.query("zzz")
        idleUntil { host.dump().contains("\u6ca1\u6709\u627e\u5230\u300czzz\u300d\u76f8\u5173\u7ed3\u679c") }
        server.close()
        host.query("\u96e8")
        idleUntil { host.dump().contains("127.0.0.1") }
    }

    @Test fun backClosesThePlayerThenTheSearchPanel() {
        val controller = StartedActivities.start()
        val host = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        host.click("\u641c\u7d22")
        idleUntil { host.dump().contains("\u641c\u7d22\u6b4c\u66f2\u3001\u6b4c\u624b") }
        // The full player over a playlist of the feed's first track, opened as the notification opens it.
        PlaybackController.playlistTracksState.value = listOf(Track("s01", "\u6668\u5149"))
        // Delivers the same extra the notification sends, so the full player opens over the search
        // panel.
        controller.newIntent(Intent().putExtra("velvania_open_now_playing", true))
        idleUntil { host.dump().contains("ic_playlist_list") }
        host.back()
        idleUntil { !host.dump().contains("ic_playlist_list") }
        assertTrue(host.dump().contains("\u641c\u7d22\u6b4c\u66f2\u3001\u6b4c\u624b"))
        host.back()
        idleUntil { !host.dump().contains("\u641c\u7d22\u6b4c\u66f2\u3001\u6b4c\u624b") }
        // The second back only closes the search panel. The activity is not finishing.
        assertFalse(controller.get().isFinishing)
        // Clears the global playlist state, so later cases do not see it.
        PlaybackController.playlistTracksState.value = emptyList()
    }

    @Test fun playlistOpensPagesAndPlaysFromARow() {
        // The 14 catalogue tracks `s01`–`s14`, plus 21 new ones numbered 15 to 35, give 35 rows.
        // The first page ends at row 30, and scrolling loads the last five.
        val ids = (1..14).map { "s%02d".format(it) } + (15..35).map { "p$it".also { id -> tracks += song(id, "\u6b4c $it") } }
        @Suppress("UNCHECKED_CAST") (server.catalogue["playlists"] as MutableList<Any?>) += mutableMapOf("id" to "1001", "name" to "\u957f\u6b4c\u5355", "track_ids" to ids)
        // A plain `Activity` hosts the header directly, without MainActivity's screens.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = ComposeHostView(activity).also(activity::setContentView)
        var played: Any? = null
        val onPlay = object : Action1 { override fun invoke(id: Any?) = UnitValue.instance.also { played = id } }
        val onBack = object : Action0 { override fun invoke() = UnitValue.instance }
        host.setContent { c, _ -> MusicUi.PlaylistHeader(0, c as UiComposer, onBack, onPlay, ComposeModifier, "1001") }
        idleUntil { host.dump().contains("\u6b4c 30") }
        assertTrue(host.dump().contains("\u957f\u6b4c\u5355") && !host.dump().contains("\u6b4c 31"))
        host.scrollToEnd(25)
        idleUntil { host.dump().contains("\u6b4c 35") }

        host.click("\u591c\u822a")
        // The clicked row reports its id to `onPlay` and puts the whole 35-row list in the global
        // playlist state.
        assertEquals("s05", played)
        assertEquals(35, PlaybackController.playlistTracksState.value.size)
        idleUntil { PlaybackController.player!!.currentMediaItem?.mediaId == "s05" }
    }

    @Test fun splashShowsTheImageCountsDownAndCanBeSkipped() {
        val host = start()
        // The skip label counts down from 2s, then 1s. Clicking it removes the splash before the
        // count ends.
        idleUntil { host.dump().contains("\u8df3\u8fc7 2s") }
        assertTrue(host.dump(), host.dump().contains("img/splash.png"))
        idleUntil { host.dump().contains("\u8df3\u8fc7 1s") }
        host.click("\u8df3\u8fc7 1s")
        idleUntil { !host.dump().contains("\u8df3\u8fc7") }
    }

    @Test fun videoSplashPlaysMutedAndEndsWhenTheCountdownDoes() {
        // Replaces the splash config with a 2000 ms video before the app starts and fetches it.
        server.catalogue["splash"] = mapOf("media_type" to "video", "video_id" to "mv1", "duration_ms" to 2000)
        val host = start()
        idleUntil { host.dump().contains("PlayerView") }
        val view = host.nodes().first { it.kind == "AndroidView" }.attrs["instance"] as androidx.media3.ui.PlayerView
        // The splash player plays at volume 0, and the splash ends when its countdown does.
        assertEquals(0f, view.player!!.volume)
        idleUntil { !host.dump().contains("\u8df3\u8fc7") }
    }
}
