/*
 * Starts the real main activity against a local test server and drives the recommend feed's player
 * screen through the Compose host. The cases cover the queue sheet, moving to the next track by
 * call and by swipe, retrying a failed load, opening comments, and liking by tap and by double
 * tap. setUp resets the shared playback state and binds the service. start builds the activity and
 * waits until the feed's first track is the one playing. tearDown destroys the activity and the
 * service. Likes are checked on screen and against the server's record for the account.
 */
package unnamed

import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import com.velvania.app.MainActivity
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.data.Track
import com.velvania.app.core.data.store.MusicStores
import com.velvania.app.core.network.NetworkModule
import com.velvania.app.core.player.PlaybackService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StandInServer
import stubs.start.bindPlaybackService
import stubs.start.runLooperUntil

/** The recommend feed's player on the main screen (FeedComposables.PlayerScreen), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedPlayerTest {
    private val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var host: ComposeHostView
    private lateinit var service: PlaybackService

    @Before fun setUp() {
        NetworkModule.setBaseUrl(server.baseUrl)
        AccountManager.setBaseUrl(server.baseUrl)
        // The feed from its first track: the shared player's state as at a start.
        PlaybackController.uiState.value = PlayerState()
        PlaybackController.jumpToTrack(-1)
        // Here a track plays through in a moment; repeated, the one playing stays until the case moves on.
        PlaybackController.player!!.repeatMode = Player.REPEAT_MODE_ONE
        service = bindPlaybackService(app)
    }

    @After fun tearDown() {
        // The activity goes (its feed's view model with it), so nothing of a case's feed reaches the next one.
        activity.pause().stop().destroy()
        service.onDestroy()
        app.onTerminate()
        server.close()
    }

    /** The main screen on the feed, its first track playing; the feed's tracks. */
    private fun start(): List<Track> {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first child of the content root must be the ComposeHostView; the cast fails
        // otherwise.
        host = activity.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        val feed = RecommendRepository.feedState
        // The wait covers both the network load and the player switching to the feed's first
        // track.
        assertTrue(runLooperUntil { feed.value.isNotEmpty() && PlaybackController.uiState.value.trackId == feed.value[0].id })
        return feed.value
    }

    private fun tap(image: String) {
        host.tapLast { it.attrs["image"] == image }
        // The condition is never true, so this just runs the looper for the given budget and lets
        // the tap's effects settle.
        runLooperUntil(200) { false }
    }

    @Test fun queueSheetCountsPlayedAndQueuedTracksAndClearsTheHistory() {
        start()
        // Clearing the history and recording one old play makes the played count exactly 1.
        MusicStores.clearHistory()
        MusicStores.recordPlay(Track("s05", "Old"))
        tap("ic_more")
        // Skips the playing first track and any video entries, to match the queued number in the
        // header.
        val queued = RecommendRepository.feedState.value.drop(1).count { !it.isVideo() }
        assertTrue(host.dump(), host.dump().contains("\u64ad\u653e\u961f\u5217") && host.dump().contains("1 \u5df2\u64ad \u00b7 $queued \u5f85\u64ad"))
        host.click("\u6e05\u7a7a\u5386\u53f2")
        runLooperUntil(200) { false }
        // What was played before is gone (the feed may record a track it goes on to meanwhile).
        assertTrue(MusicStores.playHistory().none { it.title == "Old" })
        assertFalse(host.dump(), host.dump().contains("\u64ad\u653e\u961f\u5217"))
    }

    @Test fun nextMovesTheFeedToTheNextTrack() {
        val feed = start()
        PlaybackController.playNext()
        // Both the player's track id and the shown title must change, so the screen has moved
        // along with the player.
        assertTrue(runLooperUntil { PlaybackController.uiState.value.trackId == feed[1].id && host.dump().contains("text=\"${feed[1].getDisplayTitle()}\"") })
    }

    @Test fun swipeUpPlaysTheNextTrack() {
        val feed = start()
        // A negative offset of 300 drags upward on the node showing the current title.
        host.swipe(feed[0].getDisplayTitle(), -300f)
        assertTrue(runLooperUntil { PlaybackController.uiState.value.trackId == feed[1].id && host.dump().contains("text=\"${feed[1].getDisplayTitle()}\"") })
    }

    @Test fun aFailedLoadShowsAChipThatRetries() {
        start()
        // Created from the activity's own store, so this is the screen's view model, not a new
        // one.
        val vm = ViewModelProvider.create(activity.get().viewModelStore, ViewModelProvider.NewInstanceFactory())[RecommendViewModel::class]
        // A closed server's URL refuses connections, so the next load fails.
        NetworkModule.setBaseUrl(StandInServer().apply { close() }.baseUrl)
        vm.loadMore()
        assertTrue(runLooperUntil { vm.uiState.value.error != null })
        val message = vm.uiState.value.error!!
        assertTrue(runLooperUntil { host.dump().contains(message) })
        NetworkModule.setBaseUrl(server.baseUrl)
        // The URL is restored before the chip is clicked, so the retry can succeed and clear the
        // error.
        host.click(message)
        assertTrue(host.dump(), runLooperUntil { vm.uiState.value.error == null && !vm.uiState.value.loading })
    }

    @Test fun commentIconOpensTheTracksComments() {
        start()
        tap("comment")
        assertTrue(host.dump(), runLooperUntil { host.dump().contains("\u8fd8\u6ca1\u6709\u8bc4\u8bba") } && host.dump().contains("\u53d1\u9001"))
    }

    private fun register(email: String) = runBlocking {
        AccountManager.init(app)
        val captcha = AccountManager.fetchCaptcha().getOrThrow()
        AccountManager.sendCode(email, "register", captcha.captchaId, captcha.devAnswer!!).getOrThrow()
        // The username is the part of the email before the @.
        AccountManager.register(email, email.substringBefore('@'), "secret1", server.lastCode(email)!!).getOrThrow()
    }

    @Test fun likeFromTheFeed() {
        register("f1@example.com")
        val feed = start()
        tap("like")
        // The icon changes at once; the server's record is then awaited separately.
        assertTrue(host.dump(), host.dump().contains("image=\"liked\""))
        assertTrue(runLooperUntil { server.likedIds("f1@example.com") == listOf(feed[0].id) })
        AccountManager.logout()
    }

    @Test fun doubleTapOnTheTrackLikesItWithTheCollectAnimationWhenLoggedIn() {
        val feed = start()
        host.doubleTap(feed[0].getDisplayTitle())
        runLooperUntil(200) { false }
        // While logged out, a double tap must add no like.
        assertTrue(AccountManager.likedIds.value.isEmpty())

        register("f2@example.com")
        host.doubleTap(feed[0].getDisplayTitle())
        // The animation shows once the page composes again, and closes itself when played.
        val looper = shadowOf(Looper.getMainLooper())
        // Runs one main-looper task at a time, up to 50, and checks after each. The animation
        // closes itself, so draining the looper in one go could miss it.
        assertTrue((1..50).any { looper.runOneTask(); host.dump().contains("playing_collect_big_double_collect") })
        assertTrue(runLooperUntil { server.likedIds("f2@example.com") == listOf(feed[0].id) })
        AccountManager.logout()
    }
}
