/*
 * Registers a new account on the test server, loads post p1 and its comments, and composes the
 * comment sheet in a ComposeHostView with state objects the test owns. It then types and clicks
 * through the sheet. A blank draft must leave the list at one comment; real text must add a second
 * comment and empty the draft.
 */
package unnamed

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.network.InteractionComment
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The comments sheet of a post, hosted as its modal sheet's content, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommentSheetTest {
    private val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Logging out keeps the shared AccountManager from carrying this account into other cases.
     */
    @After fun tearDown() {
        AccountManager.logout()
        server.close()
    }

    @Test
    fun listsThePostsCommentsAndSendsOneButNotABlankOne() {
        NetworkModule.setBaseUrl(server.baseUrl)
        AccountManager.setBaseUrl(server.baseUrl)
        // The captcha's devAnswer and the code the server recorded let registration finish inside
        // the test.
        val post = runBlocking {
            AccountManager.init(app)
            val captcha = AccountManager.fetchCaptcha().getOrThrow()
            AccountManager.sendCode("cs@example.org", "register", captcha.captchaId, captcha.devAnswer!!).getOrThrow()
            AccountManager.register("cs@example.org", "cs", "secret1", server.lastCode("cs@example.org")!!).getOrThrow()
            NetworkModule.api.interactionPosts().data!!.first { it.id == "p1" }
        }
        val comments = mutableStateOf(runBlocking { NetworkModule.api.interactionComments(post.id).data!! })
        val draft = mutableStateOf("")
        // Work the sheet launches runs on the main looper, which idle() drains.
        val scope = object : TaskScope { override val coroutineContext = SupervisorJob() + Dispatchers.Main }
        val host = ComposeHostView(app)
        // Only comments and draft are read back; the other arguments are fixed states and no-op
        // actions.
        host.setContent { composer, _ ->
            ComposeSupport.composableLambda(1, CommentSheet(
                post, mutableStateOf(false), comments, mutableStateOf<InteractionComment?>(null), true, object : Action0 { override fun invoke() = Unit },
                object : Action0 { override fun invoke() = Unit }, scope, object : Action1 { override fun invoke(p1: Any?) = Unit }, draft, mutableStateOf(false),
            ), composer as UiComposer)(SheetScope(), composer, 0)
        }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        // Passing the dump as the message prints the whole tree if the first comment is missing.
        assertTrue(host.dump(), host.dump().contains("\u542c\u4e86\uff0c\u5f88\u597d\u542c"))

        host.type("\u8bc4\u8bba", "   ")
        idle()
        host.click("\u53d1\u9001")
        // The pause and second idle give any send time to land; a count that is still one means
        // the blank draft was not sent.
        Thread.sleep(300)
        idle()
        assertEquals(1, comments.value.size)

        host.type("   ", "\u597d\u542c")
        idle()
        host.click("\u53d1\u9001")
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s; the draft emptying marks the send as done.
        while (draft.value.isNotEmpty()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20); idle() }
        assertTrue(host.dump(), host.dump().contains("text=\"\u597d\u542c\""))
        assertEquals(2, comments.value.size)
    }
}
