/*
 * Animates a threshold from its pending value, taken as 0 when NaN, to the anchor value for
 * target, calling moveTo on each frame; a NaN anchor skips the animation entirely.
 */
package unnamed

public suspend fun ThresholdScope.animateToTarget(threshold: ThresholdState, velocity: Float, anchors: ThresholdAnchors, target: Any?) {
    val targetValue = anchors.valueFor(target)
    if (!targetValue.isNaN()) {
        var current =
            if (threshold.pending.floatValue.isNaN()) 0f else threshold.pending.floatValue
        animateThreshold(
            currentFloat = current,
            targetFloat = targetValue,
            initialVelocity = velocity,
            animationSpec = threshold.curve,
        ) { animated ->
            current = animated
            moveTo(animated)
        }
    }
}
