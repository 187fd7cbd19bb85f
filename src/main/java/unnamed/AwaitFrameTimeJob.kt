/*
 * Passes the owner's handler and the offset to a suspending library call and returns its result.
 */
package unnamed

internal class AwaitFrameTimeJob(
    private val owner: GestureNode
) {
    suspend operator fun invoke(
        offset: PackedOffset
    ): Any? = androidx.compose.foundation.gestures.a.a(owner.handler, offset)
}
