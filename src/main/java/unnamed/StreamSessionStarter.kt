package unnamed

import kotlinx.coroutines.coroutineScope

class StreamSessionStarter(private val owner: StreamSession) {
    suspend fun start(scope: lD0) {
        // One accumulator is shared by all the callbacks below
        val path = PathAccumulator()
        coroutineScope {
            // coroutineScope keeps start suspended until runStreamSession and all its children
            // finish.
            runStreamSession(owner, scope, OwnerPathCallback(owner, 1, path), PathOwnerCallback(path, 19, owner), OwnerCallback(owner, 0), OwnerCallback(owner, 1), PathOwnerAction(path, 7, owner))
        }
    }
}
