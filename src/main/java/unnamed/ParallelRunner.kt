package unnamed

/** The playlist page's pointer block: it takes every tap (double tap, long press, tap) and does nothing, so none reaches the page below. */
class ParallelRunner(kind: Int, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = (p1 as PointerScope).detectTapGestures {}
}
