/*
 * Suspends until the given ConditionSource's awaitCondition call returns.
 */
package unnamed

internal suspend fun collectCondition(cb: ConditionSource) {
    cb.awaitCondition()
}
