// Stand-in for Kotlin's collection helpers (CollectionsKt) under the name the files call.
package unnamed

object ListUtils {
    @JvmStatic fun <T> listOf(items: Array<T>) = items.asList()
    @JvmStatic fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>) = items.sortedWith(comparator)
    @JvmStatic fun <T> last(items: List<T>) = items.last()
    // player1
    @JvmStatic fun <T> getOrNull(index: Int, items: List<T>) = items.getOrNull(index)
    @JvmStatic fun <T> firstOrNull(items: List<T>) = items.firstOrNull()
    @JvmStatic fun <T> toList(items: Sequence<T>) = items.toList()
    @JvmStatic fun <T> empty() = emptyList<T>()
}
