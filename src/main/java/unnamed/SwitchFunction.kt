/*
 * Maps one argument to a result through a single invoke whose branch is fixed by kind, so one
 * class serves many small lambdas. Each branch first casts the argument to the type it expects,
 * and a mismatch throws ClassCastException. The branches cover id keys, hex formatting,
 * Track-to-store conversion, PlayerView binding to the shared PlaybackController.player, a
 * slide-and-fade transition, lyric times and integer negation. Any kind without its own branch,
 * including negative ones, returns an iterator over the argument as a Sequence.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.media3.ui.PlayerView
import com.velvania.app.R
import com.velvania.app.core.data.Track
import com.velvania.app.core.data.store.MusicStores
import com.velvania.app.core.network.InteractionComment
import com.velvania.app.core.network.InteractionPost
import com.velvania.app.core.network.UserPlaylist
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.PlayerScreens.easeCurve

/**
 * kind is read on every call and never changes, so an instance always takes the same branch.
 */
open class SwitchFunction(@JvmField val kind: Int) : Action1 {
    override fun invoke(any: Any?): Any? =
        when (kind) {
            0 -> { any as Unit0; Unit }
            1 -> { val tb = any as PainterResultBase; tb }
            2 -> { any as FloatMath; Unit }
            // Returns null rather than throwing when the element is a context element other than a
            // dispatcher; the first cast still throws for non-elements.
            3 -> { val tb = any as CoroutineContext.Element; tb as? CoroutineDispatcher }
            4 -> {
                val tb = any as UserPlaylist
                // A null id falls back to the playlist's hash code as decimal text.
                tb.id ?: tb.hashCode().toString()
            }
            5 -> {
                // Formats as two uppercase hex digits; Java's Formatter treats a negative Byte as
                // unsigned, so 10 gives 0A and -1 gives FF.
                val tb = any as Byte
                "%02X".format(tb)
            }
            6 -> { val tb = any as InteractionPost; tb.id }
            7 -> { val tb = any as InteractionComment; tb.id }
            8 -> {
                // An id of 42 becomes p_42 here and u_42 in kind 9, so the two kinds never give
                // equal keys.
                val tb = any as IdHolder
                "p_" + tb.id
            }
            9 -> {
                val tb = any as IdHolder
                "u_" + tb.id
            }
            10 -> {
                val tb = any as Track
                tb.id
            }
            11 -> {
                val tb = any as Track
                // Kinds 11 to 14 each hand the Track to a different MusicStores converter and
                // return its result unchanged.
                MusicStores.toRecord(tb)
            }
            12 -> {
                val tb = any as Track
                MusicStores.toQueueRecord(tb)
            }
            13 -> {
                val tb = any as Track
                MusicStores.toEntry(tb)
            }
            14 -> {
                val tb = any as Track
                MusicStores.toQueueEntry(tb)
            }
            15 -> {
                val ctx = any as Context
                val pv = LayoutInflater.from(ctx)
                    .inflate(R.layout.video_player_view, null) as PlayerView
                // The view is inflated without a parent and bound to the shared
                // PlaybackController.player.
                pv.player = PlaybackController.player
                pv
            }
            16 -> {
                val pv = any as PlayerView
                // Detaches the player from this view; kind 17 reattaches the same shared player,
                // so one player can move between views.
                pv.player = null
                Unit
            }
            17 -> {
                val pv = any as PlayerView
                pv.player = PlaybackController.player
                Unit
            }
            18 -> {
                any as AnimatedContentTransitionScope<*>
                // New content enters from one full height below and old content leaves by one full
                // height upward, both fading, over 300 ms with easeCurve; kind 26 builds the same
                // transform.
                ContentTransform(
                    slideInVertically(
                        initialOffsetY = { it },
                        animationSpec = tween(durationMillis = 300, easing = easeCurve)
                    ) + fadeIn(
                        animationSpec = tween(durationMillis = 300, easing = easeCurve)
                    ),
                    slideOutVertically(
                        targetOffsetY = { -it },
                        animationSpec = tween(durationMillis = 300, easing = easeCurve)
                    ) + fadeOut(
                        animationSpec = tween(durationMillis = 300, easing = easeCurve)
                    )
                )
            }
            19 -> {
                val tb = any as LyricState
                tb.time
            }
            20 -> {
                val tb = any as Int
                tb
            }
            // Negation wraps for Int.MIN_VALUE, which maps to itself, while 5 maps to -5; kind 22
            // does the same.
            21 -> {
                val tb = any as Int
                -tb
            }
            22 -> {
                val tb = any as Int
                -tb
            }
            23 -> {
                // Kinds 23 to 25 repeat 15 to 17 exactly: inflate and bind, unbind, rebind.
                val ctx = any as Context
                val pv = LayoutInflater.from(ctx)
                    .inflate(R.layout.video_player_view, null) as PlayerView
                pv.player = PlaybackController.player
                pv
            }
            24 -> {
                val pv = any as PlayerView
                pv.player = null
                Unit
            }
            25 -> {
                val pv = any as PlayerView
                pv.player = PlaybackController.player
                Unit
            }
            26 -> {
                any as AnimatedContentTransitionScope<*>
                ContentTransform(
                    slideInVertically(
                        initialOffsetY = { it },
                        animationSpec = tween(durationMillis = 300, easing = easeCurve)
                    ) + fadeIn(
                        animationSpec = tween(durationMillis = 300, easing = easeCurve)
                    ),
                    slideOutVertically(
                        targetOffsetY = { -it },
                        animationSpec = tween(durationMillis = 300, easing = easeCurve)
                    ) + fadeOut(
                        animationSpec = tween(durationMillis = 300, easing = easeCurve)
                    )
                )
            }
            27 -> {
                val tb = any as LyricState
                tb.time
            }
            else -> (any as Sequence<*>).iterator()
        }
}
