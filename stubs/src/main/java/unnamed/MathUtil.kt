// Stand-in for Kotlin's coerceIn/coerceAtLeast (RangesKt) and ContextCompat.checkSelfPermission under the names the files call (MathUtil, EJ0, MathUtilJvm).
package unnamed

import android.content.Context

object MathUtil {
    @JvmStatic fun checkPermission(context: Context, permission: String) = context.checkSelfPermission(permission)
    @JvmStatic fun clamp(v: Float, min: Float, max: Float) = v.coerceIn(min, max)
    @JvmStatic fun clamp(v: Int, min: Int, max: Int) = v.coerceIn(min, max)
    @JvmStatic fun clampInt(v: Int, min: Int, max: Int) = v.coerceIn(min, max)
    @JvmStatic fun clampFloat(v: Float, min: Float, max: Float) = v.coerceIn(min, max)
    @JvmStatic fun clampDouble(v: Double, min: Double, max: Double) = v.coerceIn(min, max)
    @JvmStatic fun max(v: Float, min: Float) = v.coerceAtLeast(min)
    @JvmStatic fun s(v: Double, min: Double, max: Double) = v.coerceIn(min, max)
    @JvmStatic fun t(v: Float, min: Float, max: Float) = v.coerceIn(min, max)
    @JvmStatic fun u(v: Int, min: Int, max: Int) = v.coerceIn(min, max)
    // player1
    @JvmStatic fun atLeastLong(v: Long, min: Long) = v.coerceAtLeast(min)
    @JvmStatic fun atLeastFloat(v: Float, min: Float) = v.coerceAtLeast(min)
    @JvmStatic fun coerceAtMost(v: Float, max: Float) = v.coerceAtMost(max)
    @JvmStatic fun <T : Comparable<T>> coerceIn(v: T, min: T, max: T) = v.coerceIn(min, max)
}
