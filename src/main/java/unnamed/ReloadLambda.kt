/*
 * Runs PrefetchStep(this, host) inside coroutineScope, returning after it and any children finish.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

internal suspend fun ReloadScope.reloadLambda(host: ChangeAnimatorListener) {
    coroutineScope(PrefetchStep(this, host))
}
