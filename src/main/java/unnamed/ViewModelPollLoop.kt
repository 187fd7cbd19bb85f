/*
 * After an initial signal, each pass waits one frame and calls onFrame when a frame target exists,
 * then waits for the next signal.
 */
package unnamed

import kotlin.coroutines.coroutineContext

/**
 * 循环等待 [PollingHost.signals] 的信号；[PollingHost.frameTarget] 存在时先等待一帧再通知它。
 */
class ViewModelPollLoop(private val viewModel: PollingHost) {
    /**
     * 续体的入口点，循环不会正常结束。
     */
    suspend fun invoke(scope: TaskScope): Nothing {
        viewModel.signals?.awaitSignal()

        while (true) {
            if (viewModel.frameTarget != null) {
                FrameClocks.clockOf(coroutineContext).withFrame(FrameCallback(5, FrameLambdas.unitFrame))
                // frameTarget is read again after the frame wait, and a null value skips the call.
                val target = viewModel.frameTarget
                if (target != null) {
                    (target as FrameTargetImpl).onFrame()
                }
            }
            viewModel.signals?.awaitSignal()
        }
    }
}
