package com.velvania.app.core.account

import android.content.Context
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.runBlocking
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
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {
    private val server = StandInServer()
    private val ctx = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        AccountManager.setBaseUrl(server.baseUrl)
        AccountManager.init(ctx)
    }

    @After fun tearDown() {
        AccountManager.logout()
        server.close()
    }

    /** Captcha and send_code through the app; the code is read where the stand-in prints it. */
    private suspend fun code(email: String, scene: String): String {
        val captcha = AccountManager.fetchCaptcha().getOrThrow()
        AccountManager.sendCode(email, scene, captcha.captchaId, captcha.devAnswer!!).getOrThrow()
        return server.lastCode(email)!!
    }

    /**
     * Polls every 20 ms and fails the test once 5 seconds pass without the condition holding.
     */
    private fun await(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
    }

    @Test fun registerLoginResetLogoutAndRestore() = runBlocking {
        val email = "ann@example.org"
        assertEquals("Ann", AccountManager.register(email, "ann", "secret1", code(email, "register"), "Ann").getOrThrow().nickname)
        // A wrong password fails, with the server's message carried in the exception.
        assertEquals("邮箱或密码错误", AccountManager.loginWithPassword(email, "wrong1").exceptionOrNull()?.message)
        AccountManager.resetPassword(email, code(email, "reset"), "secret2").getOrThrow()
        AccountManager.loginWithPassword(email, "secret2").getOrThrow()
        AccountManager.loginWithCode(email, code(email, "login")).getOrThrow()
        // The token from the last login, compared after the restore below.
        val token = AccountManager.token!!
        val prefs = ctx.getSharedPreferences("velvania_account", Context.MODE_PRIVATE)
        // Copied before logout, because logout clears this same file.
        val stored = prefs.all

        AccountManager.logout()
        assertNull(AccountManager.token)
        assertTrue(prefs.all.isEmpty())

        // What a later process finds on disk.
        prefs.edit().apply { stored.forEach { (k, v) -> putString(k, v as String) } }.commit()
        // init restores the token, the user and the logged-in state from the prefs alone.
        AccountManager.init(ctx)
        assertEquals(token, AccountManager.token)
        assertEquals(email, AccountManager.userFlow.value?.email)
        assertTrue(AccountManager.isLoggedIn)
    }

    @Test fun likeAndUnlikeReachTheServer() = runBlocking {
        val email = "bo@example.org"
        AccountManager.register(email, "bo", "secret1", code(email, "register")).getOrThrow()
        // like marks the track locally at once and sends it to the server in the background, so
        // the server side is awaited below.
        AccountManager.like(Track("s01", title = "晨光"))
        // The login's own likes refresh, if the server answered it before the like, has landed once no call runs;
        // it may have cleared the optimistic like, and a fresh refresh reads it back.
        await { server.likedIds(email) == listOf("s01") && NetworkModule.okHttp.dispatcher.runningCallsCount() == 0 }
        AccountManager.refreshLikes()
        await { AccountManager.isLiked("s01") }

        AccountManager.unlike("s01")
        // unlike clears the local flag at once, before the server has it. The server side is
        // awaited afterwards.
        assertFalse(AccountManager.isLiked("s01"))
        await { server.likedIds(email).isEmpty() }
    }
}
