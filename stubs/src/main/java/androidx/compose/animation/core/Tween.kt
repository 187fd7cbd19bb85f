// Stand-in for Compose's tween(): the timing is kept in the animation stand-in's TweenSpec.
package androidx.compose.animation.core

import unnamed.TweenSpec

fun tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Any? = null) = TweenSpec(durationMillis, easing)
