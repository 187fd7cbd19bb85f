// Stand-in for an outlined string concatenation: s1 + a + s2 + b + s3, as a StringBuilder.
package unnamed

object StringBuilderUtils {
    @JvmStatic fun appendInts(a: Int, b: Int, s1: String, s2: String, s3: String): StringBuilder =
        StringBuilder(s1).append(a).append(s2).append(b).append(s3)
}
