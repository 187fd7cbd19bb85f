package unnamed

import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.network.InteractionPost

class LikeToggleAction(
    private val post: InteractionPost,
    private val loggedIn: Boolean,
    private val next: Callback,
    private val scope: TaskScope,
    private val postsState: MutableValue
) : Callback {
    override fun call(): Any {
        if (!loggedIn) {
            FeedUi.avatarColors
            next.call()
            return Unit
        }

        FeedUi.avatarColors
        // Without a token nothing is changed and next runs, the same as when logged out.
        val token = AccountManager.getToken()?.let { "Bearer $it" }
        if (token == null) {
            next.call()
            return Unit
        }

        val updatedPost = post
        val targetLiked = !updatedPost.liked
        @Suppress("UNCHECKED_CAST")
        val current = postsState.value as List<InteractionPost>
        // Optimistic update applied before the request. The count is floored at 0, so unliking a
        // post showing 0 likes keeps 0.
        val withLikeApplied = ArrayList<InteractionPost>(current.size).apply {
            for (item in current) {
                add(
                    if (item.id == updatedPost.id) {
                        item.copy(
                            likeCount = (item.likeCount + if (targetLiked) 1 else -1).coerceAtLeast(0),
                            liked = targetLiked
                        )
                    } else {
                        // Only the item with the matching id is replaced; all others keep their
                        // instances.
                        item
                    }
                )
            }
        }
        postsState.value = withLikeApplied

        // The request is launched after the local state changes and receives postsState along with
        // the Bearer token.
        Coroutines.launchTask(
            scope,
            null,
            null,
            LikePostContinuation(token, updatedPost, postsState, null),
            3
        )
        return Unit
    }
}
