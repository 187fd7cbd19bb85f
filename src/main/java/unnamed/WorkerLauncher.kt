/*
 * Passes the scope, two nulls and SwitchFunction(2) to ZD0.d.
 */
package unnamed

class WorkerLauncher {
    suspend fun start(scope: lD0) {
        ZD0.d(scope, null, null, SwitchFunction(2))
    }
}
