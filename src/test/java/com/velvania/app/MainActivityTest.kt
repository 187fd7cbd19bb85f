package com.velvania.app

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.NetworkModule
import com.velvania.app.core.player.PlaybackService
import org.junit.After
import org.junit.Assert.assertFalse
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
import unnamed.ComposeHostView
import unnamed.PlaybackController
import unnamed.PlayerState
import unnamed.StartedActivities
import unnamed.tapLast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = StandInServer()
    private lateinit var service: PlaybackService

    @Before fun setUp() {
        NetworkModule.setBaseUrl(server.baseUrl)
        AccountManager.setBaseUrl(server.baseUrl)
        // The shared player as at a first start: nothing played, the feed's queue.
        PlaybackController.playlistMode = false
        PlaybackController.playlistModeState.value = false
        PlaybackController.playlistTracks = emptyList()
        PlaybackController.playlistTracksState.value = emptyList()
        PlaybackController.uiState.value = PlayerState()
        // The feed plays its first page, through the playback service.
        service = bindPlaybackService(RuntimeEnvironment.getApplication())
    }

    @After fun tearDown() {
        StartedActivities.destroyAll()
        service.onDestroy()
        RuntimeEnvironment.getApplication().onTerminate()
        server.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(intent: Intent? = null) = host(StartedActivities.start(intent).get())

    /**
     * The main screen once the feed's first track has started; then the player is released and taken from the app, and
     * its state is shown as stopped, so that nothing the feed goes on to play overwrites a case's own state.
     */
    private fun startPaused() = start().also {
        assertTrue(runLooperUntil { PlaybackController.uiState.value.playing })
        PlaybackController.player!!.release()
        PlaybackController.player = null
        PlaybackController.uiState.value = PlayerState()
    }

    private fun host(activity: MainActivity): ComposeHostView {
        idle()
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
    }

    @Test
    fun startsOnTheFeedWithTopAndBottomBars() {
        val host = start()
        // The feed's pager shows the server's first recommended track.
        var dump = ""
        runLooperUntil { host.dump().also { dump = it }.contains("text=\"\u6668\u5149\"") }
        for (shown in listOf("text=\"\u6668\u5149\"", "\u6a21\u5f0f\u9009\u62e9", "\u641c\u7d22", "\u53d1\u73b0", "\u4e92\u52a8", "MV", "\u6211\u7684")) {
            assertTrue(shown, dump.contains(shown))
        }
    }

    @Test
    fun tabClickSwitchesThePageAndTheCoverButtonClearsIt() {
        val host = start()
        host.click("MV")
        idle()
        assertTrue(host.dump(), runLooperUntil { host.dump().contains("\u6668\u5149 MV") })
        assertFalse(host.dump().contains("\u6a21\u5f0f\u9009\u62e9"))
        host.click("\u53d1\u73b0")
        idle()
        // The discover page's rows show track counts (the mode drawer lists the same playlists without them).
        assertTrue(host.dump(), runLooperUntil { host.dump().contains("7\u9996") && !host.dump().contains("\u6668\u5149 MV") })
        host.click("\u8fd4\u56de\u64ad\u653e")
        idle()
        assertTrue(host.dump().contains("\u6a21\u5f0f\u9009\u62e9") && !host.dump().contains("7\u9996"))
    }

    @Test
    fun topBarOpensTheDrawerAndTheSidePanel() {
        val host = start()
        val closed = host.dump()
        host.click("\u6a21\u5f0f\u9009\u62e9")
        idle()
        val open = host.dump()
        // The drawer slides in, the content moves aside and the scrim (a tap closes the drawer) comes in.
        assertTrue(open, closed.contains("x=-") && !open.contains("x=-") && open.split("Box [click]").size > closed.split("Box [click]").size)
        // A pick in the drawer (the default mode, in force already) closes it.
        host.click("default")
        idle()
        assertTrue(host.dump().contains("x=-"))
        host.click("\u641c\u7d22")
        idle()
        assertTrue(host.dump().contains("\u641c\u7d22\u6b4c\u66f2\u3001\u6b4c\u624b"))
        host.click("\u2039")
        idle()
        assertFalse(host.dump().contains("\u641c\u7d22\u6b4c\u66f2\u3001\u6b4c\u624b"))
    }

    @Test
    fun launchIntentOpensThePlayerEachTimeItComes() {
        PlaybackController.playlistTracks = listOf(Track("t1", "One"))
        PlaybackController.playlistTracksState.value = PlaybackController.playlistTracks
        PlaybackController.uiState.value = PlayerState("t1")
        val open = Intent().putExtra("velvania_open_now_playing", true)
        val controller = StartedActivities.start(open)
        val host = host(controller.get())
        // The full player is open (its playlist button shows); its back button (a glyph the code left empty) closes it.
        assertTrue(host.dump(), host.dump().contains("ic_playlist_list"))
        host.tapLast { it.element("click") != null && it.children.singleOrNull()?.attrs?.get("text") == "" }
        idle()
        assertFalse(host.dump().contains("ic_playlist_list"))
        controller.newIntent(open)
        idle()
        assertTrue(host.dump().contains("ic_playlist_list"))
    }

    @Test
    fun notificationPermissionResultSetsItsFlag() {
        val activity = StartedActivities.start().get()
        assertFalse(activity.notificationGranted.value)
        activity.onRequestPermissionsResult(0, arrayOf("android.permission.POST_NOTIFICATIONS"), intArrayOf(0))
        assertTrue(activity.notificationGranted.value)
    }

    @Test
    fun miniPlayerShowsWhileAPlaylistPlaysAndOpensThePlayer() {
        val host = startPaused()
        assertFalse(host.dump(), host.dump().contains("one.png"))
        val track = Track("t1", "One", pic = "http://127.0.0.1/one.png")
        PlaybackController.playlistMode = true
        PlaybackController.playlistTracks = listOf(track)
        PlaybackController.playlistTracksState.value = listOf(track)
        PlaybackController.playlistModeState.value = true
        PlaybackController.uiState.value = PlayerState("t1", playing = true)
        idle()
        // The mini player is the cover disc; a tap on it opens the full player in its place.
        assertTrue(host.dump(), host.dump().contains("one.png") && !host.dump().contains("ic_playlist_list"))
        host.tapLast { it.attrs["image"] == "http://127.0.0.1/one.png" }
        idle()
        assertTrue(host.dump(), host.dump().contains("ic_playlist_list"))
    }

    @Test
    fun playerStateChangeRerunsTheContent() {
        val host = startPaused()
        assertTrue(host.dump(), runLooperUntil { host.dump().contains("ic_play_circle_white") })
        val runs = host.runs
        PlaybackController.uiState.value = PlayerState("t1", playing = true)
        idle()
        assertTrue(host.runs > runs)
        assertTrue(host.dump(), host.dump().contains("ic_pause_circle_white"))
    }
}
