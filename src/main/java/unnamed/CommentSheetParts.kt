package unnamed

import androidx.compose.runtime.MutableState
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.network.InteractionComment
import com.velvania.app.core.network.InteractionPost
import com.velvania.app.core.network.NetworkModule

/*
 * CommentSheet's missing pieces: its list of comments (each with its replies; a tap replies to it), the input's
 * placeholder and change handler, the reply banner's cancel and the sending flag. Sending is SendButtonClick.
 */

/** The comment list: one item per comment, its replies under it; a tap on a comment replies to it. */
class CommentListContent(private val comments: MutableState<*>, private val replyTarget: MutableState<Any?>, private val kind: Int) : Action1 {
    override fun invoke(p1: Any?): Any? {
        for (comment in comments.value as List<*>) {
            (p1 as ListScope).item((comment as InteractionComment).id) { c -> row(c, comment) }
        }
        return UnitValue.instance
    }

    private fun row(c: UiComposer, comment: InteractionComment) {
        c.layout(ColumnPolicy(), ComposeModifier.then(ModElement("click", { replyTarget.value = comment }))) {
            TextComposables.Text(comment.userName, null, ColorValue.withAlpha(0.55f, ColorValue.white), TextUnits.sp(12f), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, c, 0, 0, 0)
            TextComposables.Text(comment.content, null, ColorValue.white, TextUnits.sp(14f), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 0)
            comment.replies.forEach { row(c, it) }
        }
    }
}

/** The reply banner's cancel: back to commenting on the post. */
class ReplyCancel(private val replyTarget: MutableState<Any?>) : Action0 {
    override fun invoke(): Any? {
        replyTarget.value = null
        return UnitValue.instance
    }
}

/** The input's change handler: keeps the draft. */
class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) : Action1 {
    override fun invoke(p1: Any?): Any? {
        state.value = p1
        return UnitValue.instance
    }
}

/** The input's placeholder: whom the reply goes to, else the comment prompt. */
class InputPlaceholder(private val replyTarget: MutableState<*>, private val enabled: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val target = replyTarget.value as InteractionComment?
        val hint = if (target != null) "\u56de\u590d @" + target.userName else "\u8bc4\u8bba"
        TextComposables.Text(hint, null, ColorValue.withAlpha(0.35f, ColorValue.white), TextUnits.sp(14f), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer as UiComposer, 0, 0, 0)
        return UnitValue.instance
    }
}

object CommentSheets {
    /** Whether a send is on its way. */
    @JvmStatic fun readFlag(sending: MutableState<*>) = sending.value as Boolean
}

/**
 * The comment icon of a player's stats row (StaticContent.COMMENT_ICON, the feed's Zl.a): a tap opens the comments sheet,
 * CommentSheet in a modal sheet, on the track playing, its comments read as a post's from the server.
 */
object TrackComments {
    @JvmStatic fun Icon(composer: UiComposer) {
        val open = composer.remember { MutableStateFactory.create<Any?>(false, StatePolicy.STRUCTURAL) }
        composer.emit("Image", ComposeModifier.then(ModElement("click", { open.value = true })), "image" to "comment")
        composer.startGroup(if (open.value == true) 1 else 0)
        if (open.value == true) Sheet(composer, open)
        composer.endGroup()
    }

    private fun Sheet(c: UiComposer, open: MutableValue<Any?>) {
        val post = c.remember {
            val id = PlaybackController.uiState.value.trackId.orEmpty()
            val track = (PlaybackController.trackList + PlaybackController.playlistTracks).firstOrNull { it.id == id }
            InteractionPost(id = id, content = track?.getDisplayTitle().orEmpty(), commentCount = track?.stats?.commentCount?.toInt() ?: 0)
        }
        val loading = c.remember { MutableStateFactory.create<Any?>(true, StatePolicy.STRUCTURAL) }
        val comments = c.remember { MutableStateFactory.create<Any?>(emptyList<InteractionComment>(), StatePolicy.STRUCTURAL) }
        val replyTarget = c.remember { MutableStateFactory.create<Any?>(null, StatePolicy.STRUCTURAL) }
        val draft = c.remember { MutableStateFactory.create<Any?>("", StatePolicy.STRUCTURAL) }
        val sending = c.remember { MutableStateFactory.create<Any?>(false, StatePolicy.STRUCTURAL) }
        val scope = c.remember { ScopeHolder(Effects.createScope(c)) }.scope
        Effects.launchedEffect(c, {
            NetworkModule.api.runCatching { interactionComments(post.id).data }.getOrNull()?.let { comments.value = it }
            loading.value = false
        }, post.id)
        val close = c.remember { StateToggle(open, 6) }
        val nothing = c.remember { object : Action0 { override fun invoke(): Any? = UnitValue.instance } }
        Sheets.ModalBottomSheet(
            close, null, Sheets.rememberSheetState(6, 2, c, true), 0f, null, ColorHelpers.fromLong(0xFF1A1A1A), ColorValue.white, 0f, 0L, null, null, null,
            ComposeSupport.composableLambda(
                -1300115466,
                CommentSheet(post, loading, comments, replyTarget, AccountManager.token != null, close, nothing, scope, c.remember { StateUpdater(draft, 0) }, draft, sending),
                c,
            ),
            c, 0, 384, 3482,
        )
    }
}
