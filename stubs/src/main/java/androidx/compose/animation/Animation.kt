// Stand-in for the Compose animation API SwitchFunction builds AnimatedContent transitions with (enter/exit
// transitions and their sum, ContentTransform, tween). The served jar (animation-desktop) brings Compose UI for
// desktop, whose foundation-layout classes clash with the layout stand-in; here transitions are only kept, as
// AnimatedContent shows its target at once.
package androidx.compose.animation

class EnterTransition(@JvmField val parts: List<Any?>) {
    operator fun plus(other: EnterTransition) = EnterTransition(parts + other.parts)
}

class ExitTransition(@JvmField val parts: List<Any?>) {
    operator fun plus(other: ExitTransition) = ExitTransition(parts + other.parts)
}

class ContentTransform(@JvmField val targetContentEnter: EnterTransition, @JvmField val initialContentExit: ExitTransition)

interface AnimatedContentTransitionScope<S>

fun slideInVertically(animationSpec: Any? = null, initialOffsetY: (Int) -> Int = { it / 2 }) = EnterTransition(listOf(animationSpec))
fun slideOutVertically(animationSpec: Any? = null, targetOffsetY: (Int) -> Int = { it / 2 }) = ExitTransition(listOf(animationSpec))
fun fadeIn(animationSpec: Any? = null) = EnterTransition(listOf(animationSpec))
fun fadeOut(animationSpec: Any? = null) = ExitTransition(listOf(animationSpec))
