/*
 * Tests the full player and the mini player of MainActivity on a 480 dp wide screen. The global
 * `PlaybackController` state (playlist, index, ui state) is seeded before the activity is built,
 * so its first composition already shows a playing playlist. Buttons are found and tapped in the
 * host's tree with `findLast` and `tapLast`, which pick the topmost match. Several checks then
 * read the shared player itself. Because `PlaybackController`, `AudioEffectsController` and
 * `PlayInfoSelector` keep state across cases, `tearDown` and the cases reset what they change.
 */
package unnamed

import android.os.Looper
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import com.velvania.app.MainActivity
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import stubs.start.bindPlaybackService
import stubs.start.runLooperUntil

/** The full player and the mini player from the main screen, on a playlist queue (480 dp wide: the lyrics show). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp")
class PlayerScreensTest {
    private val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Three entries: a track with one lyric line, a plain track, and an `mv` entry that
     * `openPlayer(2)` uses for the video page.
     */
    private val queue = listOf(
        Track("s01", title = "晨光", artist = "林澈", type = "track", lyrics = "[00:01.00]第一句"),
        Track("s02", title = "River Lights", artist = "ann", type = "track"),
        Track("mv1", title = "晨光 MV", type = "mv", pic = "http://127.0.0.1/mv1.png"),
    )
    private lateinit var host: ComposeHostView
    /**
     * Nullable, so `tearDown` skips destroying when a case never started an activity.
     */
    private var activity: ActivityController<MainActivity>? = null

    @Before fun setUp() {
        NetworkModule.setBaseUrl(server.baseUrl)
        AccountManager.setBaseUrl(server.baseUrl)
        // Reset before each case because the value lives on the global controller.
        PlaybackController.nowPlayingRequest.value = 0
    }

    @After fun tearDown() {
        // The activity is destroyed before the global state is reset, so no screen reacts to the
        // resets.
        activity?.pause()?.stop()?.destroy()
        // These fields are set by `showMiniPlayer`. Each plain field and its state flow are both
        // put back to their defaults, so the next case starts with no playlist, `REPEAT_ALL` and
        // an empty player state.
        PlaybackController.playlistMode = false
        PlaybackController.playlistModeState.value = false
        PlaybackController.playlistTracks = emptyList()
        PlaybackController.playlistTracksState.value = emptyList()
        PlaybackController.playMode.value = PlayMode.REPEAT_ALL
        PlaybackController.uiState.value = PlayerState()
        PlaybackController.trackProgress.value = TrackProgress()
        // Runs what the resets post before the application is terminated.
        idle()
        app.onTerminate()
        server.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A playlist plays [index]; the main screen shows its mini player, whose disc opens the full player. */
    private fun openPlayer(index: Int = 0) {
        showMiniPlayer(index)
        tapPlayPause()
        idle()
        // The playlist icon is in the tree only once the full player is open. Its presence is the
        // sign the tap worked.
        assertTrue(host.dump(), host.dump().contains("ic_playlist_list"))
    }

    /**
     * Sets both the plain fields and their state flows before building the activity, since the
     * screen can read either.
     */
    private fun showMiniPlayer(index: Int) {
        PlaybackController.playlistMode = true
        PlaybackController.playlistTracks = queue
        PlaybackController.playlistIndex = index
        PlaybackController.playlistTracksState.value = queue
        PlaybackController.playlistModeState.value = true
        PlaybackController.uiState.value = PlayerState(queue[index].id, playing = true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // The compose host is the first child of the activity's content view.
        host = activity!!.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
    }

    private fun find(match: (UiNode) -> Boolean) = host.findLast(match)

    private fun tap(match: (UiNode) -> Boolean) = host.tapLast(match)

    private fun tapImage(name: String) = tap { it.attrs["image"] == name }

    /** The play/pause button (the topmost: the full player's, else the mini player's disc), as the player's state shows it. */
    private fun tapPlayPause() = tap { it.attrs["image"] == "ic_pause_circle_white" || it.attrs["image"] == "ic_play_circle_white" }

    private fun click(what: String) {
        host.click(what)
        idle()
    }

    @Test fun miniPlayerOpensThePlayerWhichFollowsTheQueue() {
        openPlayer()
        val dump = host.dump()
        assertTrue(dump, dump.contains("林澈") && dump.contains("晨光") && !dump.contains("River Lights"))
        // Changing only `uiState` is enough for the open player to switch to the second track's
        // title and artist.
        PlaybackController.uiState.value = PlayerState("s02", playing = true)
        idle()
        assertTrue(host.dump(), host.dump().contains("River Lights") && !host.dump().contains("text=\"林澈\""))
    }

    @Test fun playPauseRepeatAndShuffle() {
        openPlayer()
        // The value is read first, so the check below holds whichever state the player was in.
        val playing = PlaybackController.player!!.playWhenReady
        tapPlayPause()
        idle()
        assertEquals(!playing, PlaybackController.player!!.playWhenReady)
        // Each tap moves the play mode on, and the icon follows the mode. After one tap the button
        // is found as `ic_repeat_one`, and after the next the tree shows `ic_shuffle`.
        tapImage("ic_repeat")
        idle()
        assertEquals(PlayMode.REPEAT_ONE, PlaybackController.playMode.value)
        tapImage("ic_repeat_one")
        idle()
        assertEquals(PlayMode.SHUFFLE, PlaybackController.playMode.value)
        assertTrue(host.dump().contains("ic_shuffle"))
    }

    @Test fun coverDiscDockedAtTheSideOfTheScreenItIsDraggedTo() {
        showMiniPlayer(0)
        // Found again on every call, because the tree is rebuilt after each drag.
        val disc = { find { n -> n.modifier.elements.any { it.value is CoverDiscEffect } }!!.last() }
        // Calls the disc's offset function and takes the upper 32 bits of the `Long` it returns as
        // the x position in pixels.
        fun discX() = ((disc().element("offset") as Action1)(null) as Long shr 32).toInt()
        val metrics = app.resources.displayMetrics
        val gap = (2 * metrics.density).toInt()
        // The right dock is the width minus 82 dp and a 2 dp gap. At a density of 1 on a 480 px
        // wide screen that is 480 − 82 − 2 = 396, and the left dock is 2.
        val right = (metrics.widthPixels - 82 * metrics.density - 2 * metrics.density).toInt()
        assertEquals(right, discX())
        // Released in the left half: docked on the left; released in the right half: back on the right.
        host.press(disc(), 0.9f).apply { moveTo(0.2f) }.release()
        idle()
        assertEquals(gap, discX())
        host.press(disc(), 0.1f).apply { moveTo(0.7f) }.release()
        idle()
        assertEquals(right, discX())
    }

    @Test fun seekBarTapSeeksADragPreviewsAndSeeksOnRelease() {
        openPlayer()
        // With 200_000 as the length, a tap at 0.25 of the bar seeks to 50_000 and a drag released
        // at 0.4 seeks to 80_000.
        PlaybackController.trackProgress.value = TrackProgress(10_000, 200_000, 50_000)
        idle()
        // Looked up again on each use, since the bar's node changes as the drag redraws it.
        val bar = { find { it.element("pointerInput") is ProgressEffect }!!.last() }
        host.press(bar(), 0.25f).release()
        idle()
        assertEquals(50_000L, PlaybackController.player!!.currentPosition)
        // Past the touch slop the bar's fill follows the drag; nothing seeks until the release.
        val drag = host.press(bar(), 0.3f)
        drag.moveTo(0.4f)
        idle()
        // The fill's `fillMaxWidth` fraction follows the drag to 0.4 while the player position
        // stays unchanged.
        assertEquals(0.4f, bar().children[0].children.last().element("fillMaxWidth") as Float, 0.001f)
        assertEquals(50_000L, PlaybackController.player!!.currentPosition)
        drag.release()
        idle()
        assertEquals(80_000L, PlaybackController.player!!.currentPosition)
    }

    @Test fun playlistPanelListsTheQueueAndPlaysARow() {
        openPlayer()
        tapImage("ic_playlist_list")
        idle()
        assertTrue(host.dump(), host.dump().contains("text=\"3\""))
        // Binding the playback service before tapping a row lets that track's load reach the
        // player.
        bindPlaybackService(app)
        click("River Lights")
        assertEquals(1, PlaybackController.playlistIndex)
        // The row's track plays: its detail comes from the server, then the player takes it and the page turns to it.
        assertTrue(runLooperUntil { PlaybackController.uiState.value.trackId == "s02" })
        assertTrue(host.dump(), host.dump().contains("ann"))
    }

    @Test fun lyricsShowTheNoLyricsHint() {
        openPlayer()
        assertTrue(host.dump(), host.dump().contains("目前没有歌词，享受音乐...。"))
    }

    @Test fun effectChipPicksASoundModeAndQualityChipATier() {
        // Sets a known mode and tier first, so the chips show the labels clicked below. Both are
        // restored at the end, since both controllers are global.
        AudioEffectsController.applyPresetMode(1)
        PlayInfoSelector.setLevel(5)
        openPlayer()
        click("原声")
        click("全景声")
        tap { it.attrs["text"] == "确定" }
        idle()
        // The confirmed pick sets the mode number to 12, and the chip's text then shows the new
        // mode.
        assertEquals(12, (AudioEffectsController.modeState.value as EffectState).mode)
        assertTrue(host.dump(), host.dump().contains("text=\"全景声\" [click]"))
        click("无损")
        click("高音质")
        click("确认")
        // After confirming, the tier picked by this label stores level 1.
        assertEquals(1, (PlayInfoSelector.lazyLevelIndex.value as AudioTierSettings).level)
        assertTrue(host.dump(), host.dump().contains("text=\"高音质\" [click]"))
        AudioEffectsController.applyPresetMode(1)
        PlayInfoSelector.setLevel(5)
    }

    @Test fun likeFromThePlayer() {
        AccountManager.init(app)
        runBlocking {
            val captcha = AccountManager.fetchCaptcha().getOrThrow()
            AccountManager.sendCode("p1@example.com", "register", captcha.captchaId, captcha.devAnswer!!).getOrThrow()
            AccountManager.register("p1@example.com", "p1", "secret1", server.lastCode("p1@example.com")!!).getOrThrow()
        }
        openPlayer()
        tapImage("like")
        idle()
        // The icon changes to `liked` locally before the server call is checked.
        assertTrue(host.dump(), host.dump().contains("image=\"liked\""))
        // The server's liked list can lag behind the icon, so it is polled on the looper until it
        // holds only `s01`.
        assertTrue(runLooperUntil { server.likedIds("p1@example.com") == listOf("s01") })
        AccountManager.logout()
    }

    @Test fun videoPageShowsThePlayerViewOnTheSharedPlayer() {
        // Index 2 is the `mv` entry, which opens the video page.
        openPlayer(2)
        val view = find { it.kind == "AndroidView" }!!.last().attrs["instance"] as PlayerView
        // The video page's `PlayerView` plays on the same player the controller holds. No second
        // player is made.
        assertSame(PlaybackController.player, view.player)
    }
}
