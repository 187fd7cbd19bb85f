/*
 * Toggles a post's like optimistically: the shared post list is updated at once, and likePost is
 * then launched with a bearer token; users who are not logged in are sent to next instead.
 */
package unnamed

import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.network.InteractionPost
import kotlinx.coroutines.launch

class LikeToggleAction(
    private val post: InteractionPost,
    private val loggedIn: Boolean,
    private val next: Action0,
    private val scope: TaskScope,
    private val postsState: MutableValue<List<InteractionPost>>
) : Action0 {
    override fun invoke(): Any {
        // Both a logged-out state and a missing token defer to next and change nothing.
        if (!loggedIn) {
            next()
            return Unit
        }

        val token = AccountManager.token?.let { "Bearer $it" }
        if (token == null) {
            next()
            return Unit
        }

        val updatedPost = post
        val targetLiked = !updatedPost.liked
        val current = postsState.value
        // A new list replaces the old one rather than being edited in place; only items whose id
        // matches the post are copied.
        val withLikeApplied = ArrayList<InteractionPost>(current.size).apply {
            for (item in current) {
                add(
                    if (item.id == updatedPost.id) {
                        // The count is clamped at zero, e.g. liking a post with 5 gives 6,
                        // unliking 5 gives 4, and unliking 0 stays 0.
                        item.copy(
                            likeCount = (item.likeCount + if (targetLiked) 1 else -1).coerceAtLeast(0),
                            liked = targetLiked
                        )
                    } else {
                        item
                    }
                )
            }
        }
        postsState.value = withLikeApplied

        // The request starts only after the local update, so the list already shows the new state
        // while it runs.
        scope.launch { likePost(token, updatedPost, postsState) }
        return Unit
    }
}
