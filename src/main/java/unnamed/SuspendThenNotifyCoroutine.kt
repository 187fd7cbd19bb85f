/*
 * onComplete.onClick runs only after awaitSelection returns normally. A thrown exception skips the
 * click.
 */
package unnamed

internal suspend fun suspendThenNotifyCoroutine(selection: SelectionCallback, onComplete: ClickCallback) {
    selection.awaitSelection()
    onComplete.onClick()
}
