// Stand-in for Kotlin's CharSequence.indexOf(String, startIndex, ignoreCase) (StringsKt).
package unnamed

object StringSearch {
    @JvmStatic fun indexOf(start: Int, s: CharSequence, other: String, ignoreCase: Boolean) = s.indexOf(other, start, ignoreCase)
}
