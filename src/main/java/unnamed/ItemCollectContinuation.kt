/*
 * Reads one batch of items from the pointer scope, then either passes it to the primary-press
 * handler, hands it to the filter's wait, or drops it.
 */
package unnamed

/**
 * 等待一次按下：主按键按下且所有项都未被消费时交给 [source] 和 [target] 处理，
 * 不满足 [ChildrenHolder.isSuccess] 时交给 [filter] 处理。
 */
class ItemCollectContinuation(
    private val source: EventFlowHolder,
    private val target: PressTarget,
    private val filter: PressFilter
) {
    suspend fun invoke(scope: PointerAwaitScope) {
        val holder = ChildrenHolder.collectItems(scope)
        // The mask 33 tests bits 0x01 and 0x20; either one is enough.
        if (ChildrenHolder.isSuccess(holder) && (holder.flags and 33) != 0) {
            val items = holder.items
            var i = 0
            while (i < items.size) {
                val item = items[i]
                if (item.isCancelledFlag()) {
                    break
                }
                i++
            }
            // i reaches the size only when no item is cancelled, so an empty list also counts as a
            // press.
            if (i >= items.size) {
                ChildrenHolder.handlePrimaryPress(scope, source, target, holder)
                return
            }
        }

        if (!ChildrenHolder.isSuccess(holder)) {
            ChildrenHolder.wait(scope, filter, holder)
        }
    }
}
