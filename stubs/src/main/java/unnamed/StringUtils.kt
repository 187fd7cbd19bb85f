// Stand-in for Kotlin's string helpers (StringsKt) under the names the files call (StringUtils, QB0.R).
package unnamed

object StringUtils {
    @JvmStatic fun split(s: CharSequence, delimiters: Array<String>) = s.split(*delimiters)
    @JvmStatic fun isBlank(s: CharSequence?) = s.isNullOrBlank()
    @JvmStatic fun trim(s: CharSequence) = s.trim()
    // login
    @JvmStatic fun contains(s: CharSequence, other: CharSequence) = s.contains(other)
}
