// Stand-in for Kotlin's String.equals(other, ignoreCase = true) (StringsKt).
package unnamed

object TextUtils2 {
    @JvmStatic fun matches(a: String?, b: String) = a.equals(b, ignoreCase = true)
}
