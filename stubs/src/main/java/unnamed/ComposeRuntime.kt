package unnamed

// Stand-in for the Kotlin runtime helper that ends a generated toString: appends the last value and the suffix.
object ComposeRuntime {
    @JvmStatic
    fun appendClosing(sb: StringBuilder, value: Any?, suffix: String) = sb.append(value).append(suffix).toString()
}
