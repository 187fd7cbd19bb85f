package unnamed

import android.os.Looper
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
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
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/** The full player and the mini player from the main screen, on a playlist queue (480 dp wide: the lyrics show). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h800dp")
class PlayerScreensTest {
    private val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val queue = listOf(
        Track("s01", title = "晨光", artist = "林澈", type = "track", lyrics = "[00:01.00]第一句"),
        Track("s02", title = "River Lights", artist = "ann", type = "track"),
        Track("mv1", title = "晨光 MV", type = "mv", pic = "http://127.0.0.1/mv1.png"),
    )
    private lateinit var host: ComposeHostView
    private var activity: ActivityController<MainActivity>? = null

    @Before fun setUp() {
        NetworkModule.setBaseUrl(server.baseUrl)
        AccountManager.setBaseUrl(server.baseUrl)
        PlaybackController.player = ExoPlayer.Builder(app).build()
    }

    @After fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        PlaybackController.player?.release()
        PlaybackController.player = null
        PlaybackController.playlistMode = false
        PlaybackController.playlistModeState.value = false
        PlaybackController.playlistTracks = emptyList()
        PlaybackController.playlistTracksState.value = emptyList()
        PlaybackController.playMode.value = PlayMode.REPEAT_ALL
        PlaybackController.uiState.value = PlayerState()
        PlaybackController.trackProgress.value = TrackProgress()
        idle()
        server.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A playlist plays [index]; the main screen shows its mini player, whose disc opens the full player. */
    private fun openPlayer(index: Int = 0) {
        PlaybackController.playlistMode = true
        PlaybackController.playlistTracks = queue
        PlaybackController.playlistIndex = index
        PlaybackController.playlistTracksState.value = queue
        PlaybackController.playlistModeState.value = true
        PlaybackController.uiState.value = PlayerState(queue[index].id, playing = true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        host = activity!!.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        tap(image("ic_pause_circle_white"))
        idle()
        assertTrue(host.dump(), host.dump().contains("ic_playlist_list"))
    }

    /** The path to the last node (in tree order: the topmost) that [match]es. */
    private fun find(node: UiNode = host.root, match: (UiNode) -> Boolean): List<UiNode>? {
        for (child in node.children.asReversed()) find(child, match)?.let { return listOf(node) + it }
        return if (match(node)) listOf(node) else null
    }

    private fun image(name: String) = find { it.attrs["image"] == name }!!

    /** Taps the end of [path] through its nearest clickable or pointer-input node, as the host's click does. */
    private fun tap(path: List<UiNode>, x: Float? = null) {
        for (node in path.asReversed()) {
            node.element("click")?.let { @Suppress("UNCHECKED_CAST") (it as () -> Any?)(); return }
            val gesture = node.element("pointerInput") as SuspendAction2? ?: continue
            suspend { gesture.invoke(PointerScope(node)) }.startCoroutine(Continuation(EmptyCoroutineContext) {})
            @Suppress("UNCHECKED_CAST")
            if (x == null) (node.attrs["onTap"] as () -> Unit)() else (node.attrs["onTapAt"] as (Float) -> Unit)(x)
            return
        }
        throw AssertionError("no click in:\n${host.dump()}")
    }

    private fun click(what: String) {
        host.click(what)
        idle()
    }

    @Test fun miniPlayerOpensThePlayerWhichFollowsTheQueue() {
        openPlayer()
        val dump = host.dump()
        assertTrue(dump, dump.contains("林澈") && dump.contains("晨光") && !dump.contains("River Lights"))
        PlaybackController.uiState.value = PlayerState("s02", playing = true)
        idle()
        assertTrue(host.dump(), host.dump().contains("River Lights") && !host.dump().contains("林澈"))
    }

    @Test fun playPauseRepeatAndShuffle() {
        openPlayer()
        val playing = PlaybackController.player!!.playWhenReady
        tap(image("ic_pause_circle_white"))
        idle()
        assertEquals(!playing, PlaybackController.player!!.playWhenReady)
        tap(image("ic_repeat"))
        idle()
        assertEquals(PlayMode.REPEAT_ONE, PlaybackController.playMode.value)
        tap(image("ic_repeat_one"))
        idle()
        assertEquals(PlayMode.SHUFFLE, PlaybackController.playMode.value)
        assertTrue(host.dump().contains("ic_shuffle"))
    }

    @Test fun seekBarTapSeeks() {
        openPlayer()
        PlaybackController.trackProgress.value = TrackProgress(10_000, 200_000, 50_000)
        idle()
        tap(find { it.element("pointerInput") is ProgressEffect }!!, 0.25f)
        idle()
        assertEquals(50_000L, PlaybackController.player!!.currentPosition)
    }

    @Test fun playlistPanelListsTheQueueAndPlaysARow() {
        openPlayer()
        tap(image("ic_playlist_list"))
        idle()
        assertTrue(host.dump(), host.dump().contains("text=\"3\""))
        click("River Lights")
        assertEquals(1, PlaybackController.playlistIndex)
        // The row's track plays: its detail comes from the server, then the player takes it and the page turns to it.
        FeedTest.idleUntil { PlaybackController.uiState.value.trackId == "s02" }
        assertTrue(host.dump(), host.dump().contains("ann"))
    }

    @Test fun lyricsShowTheNoLyricsHint() {
        openPlayer()
        assertTrue(host.dump(), host.dump().contains("目前没有歌词，享受音乐...。"))
    }

    @Test fun effectAndQualityChipsShowTheSettingsAndOpenTheirSheets() {
        openPlayer()
        AudioEffectsController.applyPresetMode(12)
        PlayInfoSelector.setLevel(1)
        idle()
        click("全景声")
        assertTrue(host.dump(), host.dump().contains("name=\"SoundModeSheet\""))
        click("高音质")
        assertTrue(host.dump(), host.dump().contains("name=\"QualitySheet\""))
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
        tap(image("like"))
        idle()
        assertTrue(AccountManager.isLiked("s01"))
        assertTrue(host.dump(), host.dump().contains("image=\"liked\""))
        AccountManager.logout()
    }

    @Test fun videoPageShowsThePlayerViewOnTheSharedPlayer() {
        openPlayer(2)
        val view = find { it.kind == "AndroidView" }!!.last().attrs["instance"] as PlayerView
        assertSame(PlaybackController.player, view.player)
    }
}
