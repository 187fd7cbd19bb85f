/*
 * Suspends while MutexFactory collects the gesture scope into a new JobCollector built with null.
 */
package unnamed

internal suspend fun flowCollectCoroutine(c: GestureScope) {
    MutexFactory.collectInto(c, JobCollector(null))
}
