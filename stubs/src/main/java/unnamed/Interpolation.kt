// Stand-in for an inlined Kotlin maths helper (Interpolation.approach, ComposeRuntime.blend, MathHelper.remap):
// (a - b) * t + c, the one-pole step and linear blend of the DSP code.
package unnamed

object Interpolation {
    @JvmStatic fun approach(a: Float, b: Float, t: Float, c: Float) = (a - b) * t + c
}
