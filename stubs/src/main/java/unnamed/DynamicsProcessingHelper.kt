// Stand-in for the outlined API 28 DynamicsProcessing calls: a two-channel limiter-only config on the session.
package unnamed

import android.media.audiofx.DynamicsProcessing

/**
 * Each limiter setter writes one fixed value; prepare and setKneeWidth do nothing, and create
 * gives the effect priority Int.MAX_VALUE.
 */
object DynamicsProcessingHelper {
    @JvmStatic fun prepare() {}
    @JvmStatic fun newConfigBuilder() =
        DynamicsProcessing.Config.Builder(DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION, 2, false, 0, false, 0, false, 0, true)
    @JvmStatic fun create(session: Int, config: DynamicsProcessing.Config) = DynamicsProcessing(Int.MAX_VALUE, session, config)
    @JvmStatic fun getLimiter(dp: DynamicsProcessing): DynamicsProcessing.Limiter? = dp.getLimiterByChannelIndex(0)
    @JvmStatic fun setAttackTime(l: DynamicsProcessing.Limiter) { l.attackTime = 1f }
    @JvmStatic fun setReleaseTime(l: DynamicsProcessing.Limiter) { l.releaseTime = 60f }
    @JvmStatic fun setThreshold(l: DynamicsProcessing.Limiter) { l.threshold = -1f }
    @JvmStatic fun setRatio(l: DynamicsProcessing.Limiter) { l.ratio = 10f }
    // A limiter has no knee setting.
    @JvmStatic fun setKneeWidth(l: DynamicsProcessing.Limiter) {}
    @JvmStatic fun setPostGain(l: DynamicsProcessing.Limiter) { l.postGain = 0f }
    @JvmStatic fun enable(dp: DynamicsProcessing) { dp.setEnabled(true) }
    @JvmStatic fun setEnabled(dp: DynamicsProcessing, enabled: Boolean) { dp.setEnabled(enabled) }
}
