package unnamed

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.data.Track
import com.velvania.app.core.data.store.MusicStores
import com.velvania.app.core.network.NetworkModule
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration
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
import stubs.server.StandInServer
import stubs.start.bindPlaybackService

/** The login form and the profile, worked from the 我的 tab against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginProfileTest {
    private val server = StandInServer()
    /**
     * Holds every byte printed while the case runs. The replacement stdout writes into it and
     * `captcha()` reads it, and both lock on it.
     */
    private val console = ByteArrayOutputStream()
    /**
     * The real stdout. `setUp` keeps writing each byte to it, and `tearDown` puts it back.
     */
    private val stdout = System.out
    /**
     * Every case uses the same address. This only works because each case has a fresh server where
     * the address is not yet registered.
     */
    private val email = "ann@example.com"
    // The feed on the main screen plays its first page, through the playback service.
    private val service = bindPlaybackService(RuntimeEnvironment.getApplication())

    @Before fun setUp() {
        NetworkModule.setBaseUrl(server.baseUrl)
        AccountManager.setBaseUrl(server.baseUrl)
        // The stream is built with autoflush on, so a printed captcha line reaches `console`
        // before `captcha()` searches it.
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { stdout.write(b); synchronized(console) { console.write(b) } }
        }, true))
    }

    /**
     * Activities are destroyed first, which ends the feed's work before the service and server it
     * uses go away. Logout clears the account, so the next case starts on the login form.
     */
    @After fun tearDown() {
        StartedActivities.destroyAll()
        service.onDestroy()
        System.setOut(stdout)
        AccountManager.logout()
        server.close()
    }

    /**
     * Runs every task queued on the main looper that is due now. It does not move the looper's
     * clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each tap or typed value is followed by `idle()`, so the recomposition it causes is in the
     * tree before the next lookup.
     */
    private fun ComposeHostView.tap(label: String) = click(label).also { idle() }

    private fun ComposeHostView.enter(label: String, text: String) = type(label, text).also { idle() }

    private fun waitFor(host: ComposeHostView, shown: String) = waitUntil(host, shown) { host.dump().contains(shown) }

    /**
     * Checks `done` up to 200 times, running the main looper before each check and sleeping 25 ms
     * after each miss. That allows at least 5 s of real time. On time-out it fails with the whole
     * tree dump.
     */
    private fun waitUntil(host: ComposeHostView, what: String = "", done: () -> Boolean) {
        repeat(200) { idle(); if (done()) return; Thread.sleep(25) }
        throw AssertionError("not $what in:\n${host.dump()}")
    }

    /**
     * Both conditions are needed: the user flow can hold the account before the screen has left
     * the form, and the form title disappearing is the visible sign that it has left.
     */
    private fun waitForLogin(host: ComposeHostView) = waitUntil(host, "logged in") { loggedIn() && !host.dump().contains("登录眸音") }

    /** The 我的 tab of a started app. */
    private fun mine(): ComposeHostView {
        // Starting through `StartedActivities` lets `tearDown` destroy the activity. The compose
        // host is the first child of the content view.
        val activity = StartedActivities.start().get()
        idle()
        return (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView).also { it.tap("我的") }
    }

    /** The answer of the captcha the form shows, from the stand-in's console. */
    private fun captcha(host: ComposeHostView): String {
        // Waits for the captcha image first, so its answer has been printed by the time the
        // console is searched.
        waitFor(host, "description=\"图形验证码\"")
        // Takes the last `captcha <id>: <answer>` line printed. If the form fetched a newer
        // captcha, that one's answer wins over earlier lines.
        return synchronized(console) { Regex("captcha \\w+: (\\w+)").findAll(console.toString()).last().groupValues[1] }
    }

    private fun register(password: String = "secret1") = runBlocking {
        val c = AccountManager.fetchCaptcha().getOrThrow()
        AccountManager.sendCode(email, "register", c.captchaId, c.devAnswer!!).getOrThrow()
        AccountManager.register(email, "ann", password, server.lastCode(email)!!).getOrThrow()
    }

    private fun loggedIn() = AccountManager.userFlow.value?.email == email

    private fun sendCode(host: ComposeHostView) {
        host.enter("图形验证码", captcha(host))
        host.tap("发送验证码")
        waitFor(host, "text=\"60s\"")
        host.enter("邮箱验证码", server.lastCode(email)!!)
    }

    @Test
    fun logsInByUsernameAndPassword() {
        // Logging out after registering leaves an existing account and shows the login form.
        register(); AccountManager.logout()
        val host = mine()
        host.enter("用户名 / 邮箱", "ann")
        host.enter("密码", "secret1")
        host.tap("登录")
        waitForLogin(host)
    }

    @Test
    fun logsInByEmailCode() {
        register(); AccountManager.logout()
        val host = mine()
        // Switches the form to code login before filling it, so the email goes into the code
        // form's field.
        host.tap("验证码登录")
        host.enter("用户名 / 邮箱", email)
        sendCode(host)
        host.tap("登录")
        waitForLogin(host)
    }

    @Test
    fun registersWithCaptchaAndEmailCode() {
        val host = mine()
        host.tap("注册")
        host.enter("邮箱地址", email)
        host.enter("用户名(2-20位,可用于登录)", "ann")
        host.enter("设置密码(至少 6 位)", "secret1")
        host.enter("图形验证码", captcha(host))
        host.tap("注册")
        waitFor(host, "60s 后可重新发送")
        // Advances the main looper's clock by one second without real waiting, so the countdown
        // ticks from 60s to 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor(host, "59s 后可重新发送")
        host.enter("请输入 6 位验证码", server.lastCode(email)!!)
        host.tap("完成注册")
        waitForLogin(host)
        assertEquals("ann", AccountManager.userFlow.value!!.username)
    }

    @Test
    fun resetsThePassword() {
        register(); AccountManager.logout()
        val host = mine()
        host.tap("忘记密码")
        host.enter("用户名 / 邮箱", email)
        sendCode(host)
        host.enter("新密码(至少 6 位)", "secret2")
        host.tap("重置密码")
        waitFor(host, "密码已重置")
        assertTrue(runBlocking { AccountManager.loginWithPassword(email, "secret2") }.isSuccess)
    }

    /**
     * Each tap on the submit button should show the message for the first unmet rule. Once a field
     * holds text, it is found by that text instead of its label: `ann.example.com`, `a`, or five
     * dots for the five-character password.
     */
    @Test
    fun formShowsEachValidationMessage() {
        val host = mine()
        host.tap("登录")
        waitFor(host, "请输入用户名或邮箱")
        host.tap("注册")
        host.enter("邮箱地址", "ann.example.com")
        host.tap("注册")
        waitFor(host, "请输入正确的邮箱地址")
        host.enter("ann.example.com", email)
        host.enter("用户名(2-20位,可用于登录)", "a")
        host.tap("注册")
        waitFor(host, "用户名 2-20 位")
        // A 21-character name is one over the upper bound, so both ends of the 2-20 range are
        // checked.
        host.enter("a", "a".repeat(21))
        host.tap("注册")
        waitFor(host, "用户名 2-20 位")
        host.enter("a".repeat(21), "ann")
        host.enter("设置密码(至少 6 位)", "12345")
        host.tap("注册")
        waitFor(host, "密码至少 6 位")
        host.enter("•••••", "123456")
        host.tap("注册")
        waitFor(host, "请输入图形验证码")
    }

    @Test
    fun importShowsTheUserAndTheirPlaylists() {
        register()
        val host = mine()
        host.tap("导入资料")
        host.enter("用户 ID", "u2")
        host.tap("导入")
        // Waits for both the account field and the imported playlist, because the imported data
        // reaches the account and the screen at different times.
        waitUntil(host, "imported") { AccountManager.userFlow.value!!.qishuiUserId == "u2" && host.dump().contains("night drives") }
        val dump = host.dump()
        assertTrue(dump, dump.contains("♂ 27岁") && dump.contains("杭州") && dump.contains("night drives") && dump.contains("我喜欢的音乐"))
    }

    @Test
    fun historyTabListsThePlayedTracks() {
        register()
        MusicStores.init(RuntimeEnvironment.getApplication())
        // Clearing first means the history holds only the one recorded play, so the count text
        // reads `共 1 首`.
        MusicStores.clearHistory()
        MusicStores.recordPlay(Track("s03", title = "远山", artist = "周原"))
        val host = mine()
        host.tap("历史播放")
        idle()
        val dump = host.dump()
        assertTrue(dump, dump.contains("远山") && dump.contains("周原") && dump.contains("共 ${MusicStores.playHistory().size} 首"))
    }

    @Test
    fun playlistsTabOpensTheLikedTracks() {
        register()
        AccountManager.like(Track("s01", title = "晨光"))
        // As in AccountManagerTest: the login's own likes refresh has landed once no call runs.
        while (server.likedIds(email).isEmpty() || NetworkModule.okHttp.dispatcher.runningCallsCount() > 0) Thread.sleep(20)
        // Refreshing only after the login's own refresh has settled keeps that earlier result from
        // replacing this one. The profile can then show a count of 1首.
        AccountManager.refreshLikes()
        val host = mine()
        waitFor(host, "text=\"1首\"")
        // The profile's row, over the mode drawer's.
        host.tapLast { it.attrs["text"] == "我喜欢的音乐" }
        idle()
        waitFor(host, "text=\"晨光\"")
    }

    @Test
    fun settingsChangeTheNickname() {
        register()
        val host = mine()
        host.tap("⚙")
        host.tap("修改昵称")
        host.enter("新昵称", "Annie")
        host.tap("保存")
        // Also waits for the nickname dialog to close, so the dump checked next is the profile and
        // not the dialog's field.
        waitUntil(host, "renamed") { AccountManager.userFlow.value!!.nickname == "Annie" && !host.dump().contains("新昵称") }
        assertTrue(host.dump().contains("text=\"Annie\""))
    }

    @Test
    fun mobileDataSettingIsKept() {
        register()
        val host = mine()
        host.tap("⚙")
        host.tap("移动网络播放")
        idle()
        // The default passed is false, so reading true shows that the tap wrote the setting.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("velvania_settings", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("play_on_mobile_data", false))
        // A second activity reads the stored value back, so `开` there comes from the preferences
        // and not from the first screen's state.
        val again = mine()
        again.tap("⚙")
        idle()
        assertTrue(again.dump(), again.dump().contains("text=\"开\""))
    }

    @Test
    fun logoutReturnsToTheLoginForm() {
        register()
        val host = mine()
        host.tap("⚙")
        host.tap("退出登录")
        waitFor(host, "登录眸音")
        assertTrue(AccountManager.userFlow.value == null)
    }
}
