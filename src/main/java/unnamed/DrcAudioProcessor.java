/*
 * Compresses the dynamic range of 16-bit stereo PCM as a media3 BaseAudioProcessor. setConfig
 * stores a cx settings object and marks it dirty. The next queueInput turns it into threshold,
 * ratio, knee, makeup gain and attack/release coefficients, or switches to passthrough when the
 * config is null or its ratio is at most 1.001. Each buffer is then copied unchanged, processed by
 * NativeAudio.nativeDrcStereo16 when available, or processed frame by frame in Java, and both
 * processing paths carry envelopeLevel from one buffer to the next.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.BaseAudioProcessor;
import com.velvania.app.core.audio.dsp.NativeAudio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class DrcAudioProcessor extends BaseAudioProcessor {
    /**
     * Volatile, so a config written by setConfig is visible to the thread running queueInput,
     * which reads it once per recompute.
     */
    public volatile cx config;
    public volatile boolean configDirty;
    public int sampleRate;

    public boolean active;
    public double thresholdDb;
    public double ratio;
    public double knee;
    public double makeupGain;
    public double attackCoef;
    public double releaseCoef;
    /**
     * Smoothed gain reduction in dB, kept across buffers; 0 means no reduction.
     */
    public double envelopeLevel;
    /**
     * Native-path parameters in fixed order: threshold, slope, knee, half knee, attack
     * coefficient, release coefficient, makeup gain.
     */
    public final double[] nativeParams;
    /**
     * One-slot array through which the native call reads the envelope level and writes it back.
     */
    public final double[] nativeLevel;

    public DrcAudioProcessor() {
        this.configDirty = true;
        // Used for coefficient math until onConfigure supplies the real rate.
        this.sampleRate = 44100;
        this.thresholdDb = -20.0;
        this.ratio = 1.0;
        this.knee = 3.0;
        this.makeupGain = 1.0;
        this.nativeParams = new double[7];
        this.nativeLevel = new double[1];
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat aFmt) {
        // Only 16-bit stereo input is processed.
        if (aFmt.encoding == 2 && aFmt.channelCount == 2) {
            this.sampleRate = aFmt.sampleRate;
            // A new format clears the envelope and forces the coefficients, which depend on
            // sampleRate, to be recomputed on the next buffer.
            this.envelopeLevel = 0.0;
            this.configDirty = true;
            return aFmt;
        }
        // Any other format is declined by returning NOT_SET.
        AudioFormat notSet = AudioFormat.NOT_SET;
        Intrinsics.checkNotNullExpressionValue(notSet, "NOT_SET");
        return notSet;
    }

    @Override
    public final void queueInput(ByteBuffer payload) {
        if (!payload.hasRemaining()) {
            return;
        }
        int remaining = payload.remaining();
        if (this.configDirty) {
            // Cleared before the read, so a setConfig that lands during the recompute marks it dirty again.
            this.configDirty = false;
            cx config = this.config;
            float ratioSetting;
            // A ratio at or below 1.001 means no compression, so the processor passes audio through.
            if (config != null && !((ratioSetting = config.d) <= 1.001F)) {
                this.active = true;
                this.thresholdDb = config.c;
                double ratioValue = ratioSetting;
                this.ratio = ratioValue < 1.001 ? 1.001 : ratioValue;
                double kneeValue = config.e;
                // The 0.1 dB floor keeps the 2.0 * knee divisor in the soft-knee formula away from
                // zero.
                this.knee = kneeValue < 0.1 ? 0.1 : kneeValue;
                // Converts makeup dB to a linear factor, 10^(dB/20); 6 dB gives about 1.995.
                this.makeupGain = Math.exp(config.i * 0.05 * 2.302585092994046);
                double attackSec = config.a / 1000.0;
                // Attack and release arrive in milliseconds and are floored at 0.1 ms and 1 ms
                // respectively.
                double attack = attackSec < 0.0001 ? 0.0001 : attackSec;
                double releaseSec = config.b / 1000.0;
                double release = releaseSec < 0.001 ? 0.001 : releaseSec;
                // One-pole smoothing coefficients 1 - e^(-1/(rate*seconds)); at 44100 Hz a 10 ms
                // attack gives about 0.00226, the fraction of the gap to the target closed per
                // frame.
                this.attackCoef = 1.0 - Math.exp(-1.0 / (this.sampleRate * attack));
                this.releaseCoef = 1.0 - Math.exp(-1.0 / (this.sampleRate * release));
            } else {
                this.active = false;
                this.envelopeLevel = 0.0;
            }
        }
        if (!this.active) {
            // Passthrough copies every remaining byte, including any trailing partial frame.
            ByteBuffer out = replaceOutputBuffer(remaining);
            Intrinsics.checkNotNullExpressionValue(out, "replaceOutputBuffer(...)");
            out.put(payload);
            out.flip();
            return;
        }
        // Only whole stereo 16-bit frames (4 bytes each) are processed.
        int toProcess = remaining - remaining % 4;
        if (toProcess <= 0) {
            // With less than one whole frame, an empty output is produced and the input position
            // is left unchanged.
            replaceOutputBuffer(0).flip();
            return;
        }
        double thresholdDb = this.thresholdDb;
        // Share of the over-threshold dB that is removed; ratio 4 gives 0.75.
        double slopeDb = 1.0 - 1.0 / this.ratio;
        double knee = this.knee;
        double halfKnee = knee * 0.5;
        double attackCoef = this.attackCoef;
        double releaseCoef = this.releaseCoef;
        double makeupGain = this.makeupGain;
        NativeAudio nativeAudio = NativeAudio.INSTANCE;
        if (nativeAudio.getAvailable()) {
            double[] nativeParams = this.nativeParams;
            nativeParams[0] = thresholdDb;
            nativeParams[1] = slopeDb;
            nativeParams[2] = knee;
            nativeParams[3] = halfKnee;
            nativeParams[4] = attackCoef;
            nativeParams[5] = releaseCoef;
            nativeParams[6] = makeupGain;
            this.nativeLevel[0] = this.envelopeLevel;
            ByteBuffer out = replaceOutputBuffer(toProcess);
            Intrinsics.checkNotNullExpressionValue(out, "replaceOutputBuffer(...)");
            out.order(ByteOrder.nativeOrder());
            int limit = payload.limit();
            // The payload limit is narrowed so put copies exactly toProcess bytes and advances the
            // payload by that much, then restored so trailing partial-frame bytes stay unread.
            payload.limit(payload.position() + toProcess);
            out.put(payload);
            payload.limit(limit);
            // The native routine works in place on the copied bytes and writes the updated
            // envelope into nativeLevel.
            nativeAudio.nativeDrcStereo16(out, toProcess, this.nativeParams, this.nativeLevel);
            this.envelopeLevel = this.nativeLevel[0];
            out.flip();
            return;
        }
        ByteBuffer buffer = replaceOutputBuffer(toProcess);
        Intrinsics.checkNotNullExpressionValue(buffer, "replaceOutputBuffer(...)");
        buffer.order(ByteOrder.nativeOrder());
        // A duplicate is read so the payload position moves only once, explicitly, after the loop;
        // its byte order is set separately.
        ByteBuffer inputBuf = payload.duplicate();
        inputBuf.order(ByteOrder.nativeOrder());
        int numFrames = toProcess / 4;
        double level = this.envelopeLevel;
        for (int frame = 0; frame < numFrames; frame++) {
            // Samples are scaled from signed 16-bit to roughly -1..1.
            double left = inputBuf.getShort() / 32768.0F;
            double right = inputBuf.getShort() / 32768.0F;
            double peak = Math.max(Math.abs(left), Math.abs(right));
            // Peak in dBFS (20*log10), floored at -120 near silence, minus the threshold; a peak
            // of 0.5 is about -6.02 dBFS, so a -20 dB threshold leaves 13.98 dB over.
            double overThreshold = (peak > 1e-06 ? Math.log(peak) / 2.302585092994046 * 20.0 : -120.0) - thresholdDb;
            double targetLevel;
            // At or below the lower knee edge no reduction is targeted; above the upper edge the
            // full excess is scaled, so 13.98 dB over at ratio 4 targets about 10.49 dB.
            if (overThreshold <= -halfKnee) {
                targetLevel = 0.0;
            } else {
                // Soft knee: quadratic transition inside the knee region.
                if (!(overThreshold >= halfKnee)) {
                    // With a 3 dB knee an excess of 0 becomes 1.5^2 / 6 = 0.375 dB before the
                    // slope is applied.
                    double tmp = overThreshold + halfKnee;
                    overThreshold = tmp * tmp / (2.0 * knee);
                }
                targetLevel = overThreshold * slopeDb;
            }
            // Rising reduction follows the attack coefficient, falling reduction the release
            // coefficient.
            if (targetLevel > level) {
                level = (1.0 - attackCoef) * level + attackCoef * targetLevel;
            } else {
                level = (1.0 - releaseCoef) * level + targetLevel * releaseCoef;
            }
            // Linear gain is 10^(-level/20) times makeup; 10.49 dB of reduction gives about 0.299
            // before makeup.
            double gain = Math.exp(-level * 0.05 * 2.302585092994046) * makeupGain;
            // Scaled samples are clipped to -1..1, converted back with 32767 and clamped again to
            // the short range.
            double leftClamped = RangesKt.coerceIn(left * gain, -1.0, 1.0);
            double rightClamped = RangesKt.coerceIn(right * gain, -1.0, 1.0);
            buffer.putShort((short) RangesKt.coerceIn((int) (leftClamped * 32767.0), -32768, 32767));
            buffer.putShort((short) RangesKt.coerceIn((int) (rightClamped * 32767.0), -32768, 32767));
        }
        // The envelope is kept for the next buffer and the payload advanced by the processed bytes
        // only, leaving any trailing partial frame unread.
        this.envelopeLevel = level;
        payload.position(payload.position() + toProcess);
        buffer.flip();
    }

    public final void setConfig(cx aConfig) {
        // An equal config, null included, changes nothing, so neither the recompute nor the log
        // line happens.
        if (Intrinsics.areEqual(this.config, aConfig)) {
            return;
        }
        // A null config makes the next queueInput switch to passthrough.
        this.config = aConfig;
        this.configDirty = true;
        Logger.log("DrcAudioProc",
                aConfig == null ? "DRC disabled (passthrough)"
                : "DRC set: threshold=" + aConfig.c + "dB ratio=" + aConfig.d + " knee=" + aConfig.e + "dB attack=" + aConfig.a + "ms release="
                + aConfig.b + "ms makeup=" + aConfig.i + "dB");
    }
}
