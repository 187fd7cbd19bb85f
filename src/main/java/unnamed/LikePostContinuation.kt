/*
 * Sends a like request for post, then rewrites the entry in postsState with the same id.
 */
package unnamed

import com.velvania.app.core.network.InteractionPost
import com.velvania.app.core.network.NetworkModule
import com.velvania.app.core.network.PostIdReq
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.likePost(      token: String,
											                             post: InteractionPost,
											                             postsState: MutableValue<List<InteractionPost>>)
{
	// A thrown request failure yields null instead of propagating.
	val response = runCatching { NetworkModule.api.interactionLike(token, PostIdReq(post.id)) }.getOrNull()
	val result = response?.takeIf { it.isOk }?.data
	postsState.value = postsState.value.map { current ->
		if (current.id != post.id) {
			current
		} else if (result != null) {
			current.copy(
				likeCount = result.likeCount,
				liked = result.liked,
			)
		} else {
			// With no usable result, the entry takes the like count and liked flag of the
			// passed-in post.
			current.copy(
				likeCount = post.likeCount,
				liked = post.liked,
			)
		}
	}
}
