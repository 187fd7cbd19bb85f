package com.velvania.app

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import unnamed.ComposeHostView
import unnamed.PlaybackController
import unnamed.PlayerState

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = StandInServer()

    @Before fun setUp() {
        NetworkModule.setBaseUrl(server.baseUrl)
        AccountManager.setBaseUrl(server.baseUrl)
    }

    @After fun tearDown() = server.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(intent: Intent? = null): ComposeHostView {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
    }

    @Test
    fun startsOnTheFeedWithTopAndBottomBars() {
        val dump = start().dump()
        for (shown in listOf("name=\"Feed\"", "\u6a21\u5f0f\u9009\u62e9", "\u641c\u7d22", "\u53d1\u73b0", "\u4e92\u52a8", "MV", "\u6211\u7684")) {
            assertTrue(shown, dump.contains(shown))
        }
    }

    @Test
    fun tabClickSwitchesThePageAndTheCoverButtonClearsIt() {
        val host = start()
        host.click("MV")
        idle()
        assertTrue(host.dump(), host.dump().contains("name=\"MvPage\""))
        assertFalse(host.dump().contains("\u6a21\u5f0f\u9009\u62e9"))
        host.click("\u53d1\u73b0")
        idle()
        assertTrue(host.dump().contains("name=\"DiscoverPage\"") && !host.dump().contains("MvPage"))
        host.click("\u8fd4\u56de\u64ad\u653e")
        idle()
        assertTrue(host.dump().contains("\u6a21\u5f0f\u9009\u62e9") && !host.dump().contains("DiscoverPage"))
    }

    @Test
    fun launchIntentOpensThePlayer() {
        val dump = start(Intent().putExtra("velvania_open_now_playing", true)).dump()
        assertTrue(dump, dump.contains("name=\"PlayerScreen\""))
    }

    @Test
    fun playerStateChangeRerunsTheContent() {
        val host = start()
        val runs = host.runs
        assertTrue(host.dump().contains("ic_play_circle_white"))
        PlaybackController.uiState.value = PlayerState("t1", playing = true)
        idle()
        assertTrue(host.runs > runs)
        assertTrue(host.dump(), host.dump().contains("ic_pause_circle_white"))
        PlaybackController.uiState.value = PlayerState()
        idle()
    }
}
