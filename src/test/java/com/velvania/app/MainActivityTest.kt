package com.velvania.app

import android.os.Looper
import android.view.ViewGroup
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import unnamed.ComposeHostView

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = StandInServer()

    @Before fun setUp() {
        NetworkModule.setBaseUrl(server.baseUrl)
        AccountManager.setBaseUrl(server.baseUrl)
    }

    @After fun tearDown() = server.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host(activity: MainActivity) =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView

    @Test
    fun startsAndShowsTheShell() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val dump = host(activity).dump()
        println(dump)
        assertTrue(dump, dump.contains("TopBar") && dump.contains("BottomBar"))
    }
}
