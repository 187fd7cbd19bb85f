package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

internal class DispatchingEmitter(@JvmField val collector: ChannelProducer, @JvmField val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(x: Any?) {
        // Every value is tagged with mode so the receiver can tell the emitters apart.
        collector.send(Payload(mode, x))
        // Let other coroutines run before the next value is sent
        yield()
    }
}
