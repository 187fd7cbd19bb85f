/*
 * Tracks one pointer from its first hit through a drag and turns horizontal movement into a value
 * clamped to 0..1, which PreGainUpdater is launched with. The gesture only starts from the middle
 * band of the node, and only takes hold once the drag crosses swipeThreshold in the direction
 * chosen by the starting value. A mostly vertical drag or a lost pointer ends it with no effect.
 * On release after crossing, the horizontal fling speed and the current value choose between the
 * release tasks and the onDismiss collector.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

/**
 * Horizontal drag gesture started in the middle vertical band (15%..85% of the height).
 * Once the drag passes [swipeThreshold] the value follows the drag; on release a fling
 * or the resulting value decides between [onRelease] and [onDismiss].
 */
class SwipeDismissTask(
    private val stateSource: FloatStateSource,
    private val valueState: MutableState<*>,
    private val swipeThreshold: Float,
    private val scope: CoroutineScope,
    private val onRelease: ClickHandler,
    private val onDismiss: ClickHandler
) {
    /**
     * Horizontal fling speed cutoff used on release; speeds within -500..500 leave the choice to
     * the current value.
     */
    private val threshold = 500f

    suspend fun run(savedScope: ScopeProvider) {
        // The packed size keeps one dimension in its upper 32 bits, and 80% of it is the drag
        // distance that moves the value across the whole 0..1 range.
        val slidesZone = savedScope.node.size shr 32
        val slidesXRange = slidesZone.toInt().toFloat() * 0.8f
        val hitItem = ChildrenWaiter.awaitHit(savedScope, false, PointerEventPass.Initial)
        val xMid = (savedScope.node.size and 0xFFFFFFFF.toLong()).toInt().toFloat()
        val downX = FloatMath.y(hitItem.position)
        // With a lower-half value of 400 the band is 60..340, so a press at 30 does nothing.
        val inLeftRegion = downX in (0.15f * xMid)..(0.85f * xMid)
        val initVol = stateSource.current()
        // Above 0.5 the drag must go negative to cross the threshold; otherwise it must go
        // positive.
        val isMute = initVol > 0.5f
        if (inLeftRegion) {
            if (valueState.value == null || stateSource.current() > 0.5f) {
                val startVol = stateSource.current()
                val acc = PathAccumulator()
                var totalX = 0f
                var totalY = 0f
                var dismissed = false
                var changes = savedScope.awaitEvent(PointerEventPass.Initial)
                while (true) {
                    val item = changes.changes.firstOrNull { ItemIdentity.sameId(it.id, hitItem.id) }
                    // If the tracked pointer is missing from an event, the gesture stops without
                    // launching anything.
                    val item2 = item ?: break

                    if (!item2.pressed) {
                        if (dismissed) {
                            val pathSpeed = acc.project(Vectors.of(Float.MAX_VALUE, Float.MAX_VALUE))
                            // The signed horizontal speed: positive towards release, negative towards dismiss.
                            val speedLen = FloatMath.x(pathSpeed)
                            // For example, a speed of 300 falls through to the value test, so a
                            // current value of 0.5 releases and 0.4 dismisses.
                            if (speedLen > threshold || (!(speedLen < -threshold) && stateSource.current() > 0.45f)) {
                                Launcher.launch(
                                    scope as ApplicationScope,
                                    block = FlingEffectTask(2, null),
                                    start = CoroutineStart.DEFAULT
                                )
                                Launcher.launch(
                                    scope,
                                    block = FlingReleaseTask(stateSource, onRelease, null),
                                    start = CoroutineStart.DEFAULT
                                )
                            } else {
                                PlayerComposables.launchCollector(scope, stateSource, onDismiss)
                            }
                        }
                        // Releasing before the threshold was crossed ends the gesture with no
                        // action.
                        break
                    }

                    val offState = ItemGeometry.offsetOf(item2, false)
                    val offX = FloatMath.x(offState)
                    val offY = FloatMath.y(offState)
                    totalX += offX
                    totalY += offY
                    acc.add(item2.uptimeMillis, item2.position)
                    if (!dismissed) {
                        // A mostly vertical drag is not handled here.
                        if (abs(totalY) > abs(totalX) * 1.5f) {
                            break
                        }
                        val thold = swipeThreshold
                        // With swipeThreshold 20 and isMute true, totalX -25 crosses but 15 does
                        // not.
                        val crossed = if (isMute) totalX < -thold else totalX > thold
                        if (crossed) {
                            // The change is claimed on the crossing event and on every later move
                            // event.
                            item2.claim()
                            dismissed = true
                        }
                        changes = savedScope.awaitEvent(PointerEventPass.Initial)
                        continue
                    } else {
                        // From startVol 0.6, a drag of -80 over a range of 400 gives 0.4; results
                        // outside 0..1 are clamped.
                        val rawVol = startVol + totalX / slidesXRange
                        val vol = rawVol.coerceIn(0.0f, 1.0f)
                        // UNDISPATCHED runs the update in the current thread until its first
                        // suspension, so each move is applied before the next event is awaited.
                        Launcher.launch(
                            scope,
                            start = CoroutineStart.UNDISPATCHED,
                            block = PreGainUpdater(stateSource, vol, null)
                        )
                        item2.claim()
                        changes = savedScope.awaitEvent(PointerEventPass.Initial)
                    }
                }
            }
        }
    }
}
