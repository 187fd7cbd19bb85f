/*
 * Reads a scale once from the scope's context and runs one FrameStep per frame with it while the
 * scope is active.
 */
package unnamed

import kotlin.coroutines.coroutineContext

/**
 * 在作用域活跃期间，每帧用 [owner] 和从作用域上下文取得的系数执行一步。
 */
class PeriodicSampler(private val owner: FrameTicker) {
    suspend fun invoke(scope: TaskScope) {
        // The value is read only once, so later changes in the context are not seen.
        val previousValue = ContextValues.scaleOf(scope.currentContext())
        while (Coroutines.isActive(scope)) {
            val collector = FrameStep(owner, previousValue)
            FrameClocks.clockOf(coroutineContext).withFrame(collector)
        }
    }
}
