/*
 * Hands the stored item and payload to the host's handler in one suspending call.
 */
package unnamed

class ItemDispatcher(private val host: DispatchHost, private val item: FlowEmitter, private val payload: Any?) {
    suspend fun dispatch() { host.handler.handle(item, payload) }
}
