// Stand-in for Kotlin's array fill (ArraysKt) under the names the files call (ArrayUtil, ArrayOps).
package unnamed

object ArrayUtil {
    @JvmStatic fun fill(a: FloatArray) = a.fill(0f)
    @JvmStatic fun fill(a: IntArray, v: Int) = a.fill(v)
    @JvmStatic fun fillZero(a: DoubleArray) = a.fill(0.0)
}
