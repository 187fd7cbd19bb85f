/*
 * Suspends until handler.collectTo has finished delivering into the given action emitter.
 */
package unnamed

suspend fun dispatchCoroutine(handler: LocationFlow, action: FlowEmitter) {
    handler.collectTo(action)
}
