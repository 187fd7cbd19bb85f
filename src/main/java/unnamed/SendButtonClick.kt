package unnamed

import androidx.compose.runtime.MutableState
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.network.CommentReq
import com.velvania.app.core.network.InteractionComment
import com.velvania.app.core.network.InteractionPost
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The comment sheet's send (its label and the keyboard's send action): sends the draft as a comment on [post],
 * or as a reply to the comment in [replyTarget], then reloads the comments and clears the draft. Logged out
 * ([enabled] false) it runs [onCancel] instead.
 */
class SendButtonClick(
    private val enabled: Boolean,
    private val onCancel: () -> Any?,
    private val onSend: () -> Any?,
    private val scope: CoroutineScope,
    private val draft: MutableState<String>,
    private val sending: MutableState<Boolean>,
    private val replyTarget: MutableState<InteractionComment?>,
    private val onInputChange: (Any?) -> Any?,
    private val post: InteractionPost,
    private val comments: MutableState<List<InteractionComment>>,
) : () -> Any?, (Any?) -> Any? {
    override fun invoke(): Any? {
        if (!enabled) return onCancel()
        val text = draft.value.trim()
        val token = AccountManager.token
        if (text.isEmpty() || sending.value || token == null) return Unit
        sending.value = true
        scope.launch {
            val target = replyTarget.value
            val req = CommentReq(post.id, text, target?.id ?: "0", target?.userName ?: "")
            if (runCatching { NetworkModule.api.interactionComment("Bearer $token", req).isOk }.getOrDefault(false)) {
                runCatching { NetworkModule.api.interactionComments(post.id).data }.getOrNull()?.let { comments.value = it }
                draft.value = ""
                replyTarget.value = null
                onInputChange("")
                onSend()
            }
            sending.value = false
        }
        return Unit
    }

    /** The keyboard's send action. */
    override fun invoke(p1: Any?): Any? = invoke()
}
