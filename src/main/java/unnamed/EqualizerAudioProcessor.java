/*
 * Applies a stereo 16-bit equalizer inside a Media3 audio pipeline, using either six fixed filters
 * (five peaking bands plus an 80 Hz low shelf) or a caller-supplied list of FilterBand objects
 * with separate pregain and postgain. Setters may run on other threads: they write volatile fields
 * and raise needsRecalc, and queueInput rebuilds the biquad coefficients on the audio thread
 * before it touches samples. Each buffer is either copied straight through, processed in place by
 * NativeAudio when it is available, or run through an in-Java biquad cascade followed by a peak
 * limiter. onConfigure must run before processing to set the sample rate, limiter time constants
 * and cleared filter state.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.BaseAudioProcessor;
import com.velvania.app.core.audio.dsp.NativeAudio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Arrays;
import kotlin.ranges.RangesKt;

public final class EqualizerAudioProcessor extends BaseAudioProcessor {
    
    private static final String TAG = "EqualizerAudioProc";

    /**
     * Gains in dB for the five peaking filters; setBandGains replaces the whole array rather than
     * editing it, so a reader sees either the old set or the new one.
     */
    public volatile float[] bandGains = new float[5];
    /**
     * Gain in dB for the sixth filter, the 80 Hz low shelf; setShelfGain keeps it within 0..12, so
     * it can only boost.
     */
    public volatile float shelfGain;
    /**
     * Starts true, so audio passes through unchanged until setBypassed(false) is called.
     */
    public volatile boolean bypassed = true;
    
    /**
     * Multiplier applied to every band gain in dB before coefficients are designed.
     */
    public volatile double gainScale = 1.0;
    
    /**
     * Raised by every setter and by onConfigure; queueInput clears it and recomputes coefficients
     * at the start of the next buffer.
     */
    public volatile boolean needsRecalc = true;

    /**
     * Normalised coefficients per fixed filter, stored in the order b0, b1, b2, a1, a2.
     */
    public final double[][] fixedCoeffs = new double[6][]; {
        for (int i = 0; i < 6; i++) fixedCoeffs[i] = new double[5];
    }
    /**
     * Indexed [filter][channel] with channel 0 left and 1 right; each pair is the two delay values
     * of the transposed biquad.
     */
    public final double[][][] fixedStates; {
        fixedStates = new double[6][2][];
        for (int i = 0; i < 6; i++)
            for (int c = 0; c < 2; c++) fixedStates[i][c] = new double[2];
    }

    /**
     * A non-null list selects the intelligent path everywhere in queueInput; elements are cast to
     * FilterBand, so any other element type throws.
     */
    public volatile List bands;
    public double[][] dynCoeffs = new double[0][];
    public double[][][] dynStates = new double[0][][];
    /**
     * Linear gain applied to samples before the intelligent filters; left at 1.0 on the static
     * path.
     */
    public volatile double pregainScale = 1.0;
    public volatile double postGainScale = 1.0;
    public int sampleRate = 44100;

    /**
     * Smoothed peak level, with full scale at 1.0, above which the limiter pulls its gain below 1.
     */
    public final double limitThreshold = 0.95;
    /**
     * One-pole smoothing factors set in onConfigure: about 1 ms for attack and 150 ms for release.
     */
    public double attackCoeff;
    public double releaseCoeff;
    public double peakLevel;

    public double limiterGain = 1.0;

    /**
     * Set on the first divergence and never cleared, so only one warning is logged per processor.
     */
    public boolean divergeReported = false;

    /**
     * Coefficients laid out five per filter and states laid out as filter × channel × 2, the flat
     * form handed to the native call.
     */
    public final double[] fixedFlatCoeffs = new double[6 * 5];
    public final double[] fixedFlatStates = new double[6 * 2 * 2];
    public double[] dynFlatCoeffs = new double[0];
    public double[] dynFlatStates = new double[0];
    
    /**
     * Native limiter state as {peak, gain}; it is reset to {0, 1.0} in onConfigure and after a
     * divergence.
     */
    public final double[] limiterState = new double[]{0, 1.0};

    /**
     * Centre or corner frequency and Q for each fixed filter; index 5 is the shelf.
     */
    public final float[] bandFreqs = {60f, 200f, 800f, 3000f, 10000f, 80f};
    public final float[] bandQs    = {0.9f, 1.0f, 1.1f, 1.1f, 0.9f, 0.707f};

    /**
     * Linear form of outputGain, recomputed only during a coefficient recalculation.
     */
    public double outputScale = 1.0;
    public volatile float outputGain = 0f;
    
    /**
     * Largest positive band gain in the current list, or 0 when none is positive; it is used only
     * in the log line.
     */
    public volatile float maxBandGain = 0f;

    public EqualizerAudioProcessor() {
    }

    /**
     * Clamps the value to 0..12 dB and asks for new coefficients.
     */
    public final void setShelfGain(float dB) {
        shelfGain = RangesKt.coerceIn(dB, 0f, 12f);
        needsRecalc = true;
    }

    public final void setBypassed(boolean value) {
        if (bypassed != value) Logger.info(TAG, "bypass=" + value);
        bypassed = value;
    }

    /**
     * An array of any length other than 5 is ignored. The values are copied into a new array, so
     * later changes to the caller's array do not reach the processor.
     */
    public final void setBandGains(float[] gains) {
        if (gains.length != 5) return;
        float[] clamped = new float[5];
        for (int i = 0; i < 5; i++) clamped[i] = RangesKt.coerceIn(gains[i], -15f, 15f);
        bandGains = clamped;
        needsRecalc = true;
    }

    /**
     * A null or empty list switches back to the static filters and resets every dynamic array and
     * gain; if the dynamic path is already off, this is a no-op. Otherwise the arrays are resized,
     * the list is published, and pregain and postgain are set.
     */
    public final void setIntelligentBands(List bands, float pregainDb, float outputGainDb) {
        if (bands == null || bands.isEmpty()) {
            if (this.bands == null) return;
            this.bands = null;
            dynCoeffs = new double[0][];
            dynStates = new double[0][][];
            dynFlatCoeffs = new double[0];
            dynFlatStates = new double[0];
            pregainScale = 1.0;
            postGainScale = 1.0;
            maxBandGain = 0f;
            needsRecalc = true;
            Logger.info(TAG, "intelligent EQ cleared → static path");
            return;
        }

        // All dynamic arrays are resized together to bands.size(), before the list is published. The
        // processing loop indexes dynCoeffs by band index, so they must stay in step with bands.
        dynCoeffs = new double[bands.size()][];
        for (int i = 0; i < bands.size(); i++) dynCoeffs[i] = new double[5];
        dynStates = new double[bands.size()][2][];
        for (int i = 0; i < bands.size(); i++)
            for (int c = 0; c < 2; c++) dynStates[i][c] = new double[2];
        dynFlatCoeffs = new double[bands.size() * 5];
        dynFlatStates = new double[bands.size() * 2 * 2];
        this.bands = bands;

        float clampedPregain = RangesKt.coerceIn(pregainDb, -12f, 12f);
        // The dB value is converted to linear amplitude, so -6 dB gives about 0.501.
        this.pregainScale = Math.pow(10.0, clampedPregain / 20.0);
        
        // Postgain is chosen so the net gain (pregain plus postgain) ends up in 0..4 dB. For
        // example, pregain -6 and recipe 8 give a total of 2, which stays 2, so the applied
        // postgain is 2-(-6)=8 dB (×2.512). Recipe 12 would give a total of 6, which is clamped to
        // 4, so 10 dB is applied.
        float totalPostGain = clampedPregain + outputGainDb;
        float clampedTotal = RangesKt.coerceIn(totalPostGain, 0f, 4f);
        float effectivePostGain = RangesKt.coerceIn(clampedTotal - clampedPregain, 0f, 12f);
        this.postGainScale = Math.pow(10.0, effectivePostGain / 20.0);
        
        float maxG = 0f;
        for (FilterBand b : (List<FilterBand>) bands) {
            if (b.gain > maxG) maxG = b.gain;
        }
        this.maxBandGain = maxG;
        
        needsRecalc = true;
        
        Logger.info(TAG, "intelligent EQ set: " + bands.size() + " bands, pregain="
            + clampedPregain + "dB (×" + String.format("%.3f", pregainScale) + "), "
            + "postGain(recipe=" + outputGainDb + "dB→applied=" + String.format("%.1f", effectivePostGain)
            + "dB ×" + String.format("%.3f", postGainScale) + ", net=" + String.format("%.1f", clampedTotal)
            + "dB), maxBoost=" + String.format("%.1f", maxG) + "dB, headroomScale=" + String.format("%.2f", gainScale));
    }

    /**
     * coerceIn(0, 0, 10) always returns 0, so this sets the output gain to 0 dB, and outputScale
     * returns to 1.0 at the next recalculation.
     */
    public final void resetOutputGain() {
        outputGain = RangesKt.coerceIn(0f, 0f, 10f);
        needsRecalc = true;
    }

    /**
     * Copies five values per filter into consecutive slots. flat must hold at least 5 ×
     * coeffs.length values, and each inner array must hold 5.
     */
    public static void flattenCoeffs(double[][] coeffs, double[] flat) {
        int idx = 0;
        for (double[] c : coeffs) {
            flat[idx] = c[0]; flat[idx + 1] = c[1]; flat[idx + 2] = c[2];
            flat[idx + 3] = c[3]; flat[idx + 4] = c[4];
            idx += 5;
        }
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat inputFormat) {
        // Only 16-bit stereo formats are accepted; any other format returns NOT_SET.
        if (inputFormat.encoding != 2 || inputFormat.channelCount != 2) {
            return AudioFormat.NOT_SET;
        }
        
        // The filter and limiter state from the previous stream is cleared here, so old samples
        // cannot ring into a new format or sample rate.
        sampleRate = inputFormat.sampleRate;

        for (double[][] ch : fixedStates)
            for (double[] d : ch) { d[0] = 0; d[1] = 0; }
        for (double[][] ch : dynStates)
            for (double[] d : ch) { d[0] = 0; d[1] = 0; }
        needsRecalc = true;
        // The factor is exp(-1/(rate × seconds)). At 44100 Hz, attack is exp(-1/44.1) ≈ 0.9776 and
        // release is exp(-1/6615) ≈ 0.99985.
        attackCoeff  = Math.exp(-1.0 / (sampleRate * 0.001));
        releaseCoeff = Math.exp(-1.0 / (sampleRate * 0.150));
        peakLevel = 0;
        limiterGain = 1.0;
        Arrays.fill(fixedFlatStates, 0.0);
        Arrays.fill(dynFlatStates, 0.0);
        limiterState[0] = 0;
        limiterState[1] = 1.0;
        return inputFormat;
    }

    /**
     * Runs in this order: recalculate coefficients if needed, decide whether to pass the buffer
     * through, then process whole frames either natively or in Java. Each call consumes whole
     * frames and replaces the output buffer.
     */
    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        if (!inputBuffer.hasRemaining()) return;
        int size = inputBuffer.remaining();

        if (needsRecalc) {
            // Cleared before the reads, so a setter that lands during the recalculation sets it again.
            needsRecalc = false;
            // Sample rate, headroom scale and band list are read once into locals, so one
            // recalculation uses a consistent set of values.
            double sr = sampleRate;
            double gs = gainScale;
            List bds = this.bands;
            if (bds != null) {
                
                int n = bds.size();
                for (int i = 0; i < n; i++) {
                    FilterBand band = (FilterBand) bds.get(i);
                    // dynCoeffs[i] exists because setIntelligentBands resizes the arrays before it
                    // publishes the list.
                    double gain = band.gain * gs; double[] c = dynCoeffs[i];
                    // A gain under 0.05 dB gets identity coefficients (b0=1, all others 0), so the
                    // filter passes samples unchanged.
                    if (Math.abs(gain) < 0.05) {
                        c[0] = 1.0; c[1] = 0.0; c[2] = 0.0; c[3] = 0.0; c[4] = 0.0;
                    } else {
                        // Audio EQ Cookbook biquad coefficients, normalised by a0
                        double A = Math.pow(10.0, gain / 40.0);
                        // The frequency is clamped to 10 Hz..0.45·sr (19845 Hz at 44100) so w0
                        // stays below Nyquist. Q is clamped to 0.1..8 on the next line.
                        double freq = RangesKt.coerceIn(band.frequency, 10, sr * 0.45);
                        double w0 = 2.0 * Math.PI * freq / sr;
                        double cosw = Math.cos(w0); double alpha = Math.sin(w0) / (2.0 * RangesKt.coerceIn(band.q, 0.1, 8.0));
                        double b0;
                        double b1;
                        double b2;
                        double a0;
                        double a1;
                        double a2;
                        // Ordinal 1 uses the peaking formulas, 0 the low shelf and 2 the high
                        // shelf; any other ordinal throws.
                        switch (band.type.ordinal()) {
                            case 1:
                            b0 = 1.0 + alpha * A; b1 = -2.0 * cosw; b2 = 1.0 - alpha * A;
                            a0 = 1.0 + alpha / A; a1 = b1; a2 = 1.0 - alpha / A; break;
                            case 0: {
                            double sqrtA = Math.sqrt(A);
                            b0 = A * ((A + 1) - (A - 1) * cosw + 2.0 * sqrtA * alpha);
                            b1 = 2.0 * A * ((A - 1) - (A + 1) * cosw);
                            b2 = A * ((A + 1) - (A - 1) * cosw - 2.0 * sqrtA * alpha);
                            a0 = (A + 1) + (A - 1) * cosw + 2.0 * sqrtA * alpha;
                            a1 = -2.0 * ((A - 1) + (A + 1) * cosw);
                            a2 = (A + 1) + (A - 1) * cosw - 2.0 * sqrtA * alpha;
                            break;
                        }
                        case 2: {
                            double sqrtA = Math.sqrt(A);
                            b0 = A * ((A + 1) + (A - 1) * cosw + 2.0 * sqrtA * alpha);
                            b1 = -2.0 * A * ((A - 1) + (A + 1) * cosw);
                            b2 = A * ((A + 1) + (A - 1) * cosw - 2.0 * sqrtA * alpha);
                            a0 = (A + 1) - (A - 1) * cosw + 2.0 * sqrtA * alpha;
                            a1 = 2.0 * ((A - 1) - (A + 1) * cosw);
                            a2 = (A + 1) - (A - 1) * cosw - 2.0 * sqrtA * alpha;
                            break;
                        }
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // Dividing by a0 makes the leading denominator term 1. c[3] and c[4] hold
                        // a1 and a2, which the filter subtracts.
                        c[0] = b0 / a0; c[1] = b1 / a0; c[2] = b2 / a0;
                        c[3] = a1 / a0; c[4] = a2 / a0;
                        
                        // Fall back to a pass-through filter if any coefficient is not finite
                        if (!(Math.abs(c[0]) <= Double.MAX_VALUE) || !(Math.abs(c[1]) <= Double.MAX_VALUE) || !(Math.abs(c[2]) <= Double.MAX_VALUE) || !(Math.abs(c[3]) <= Double.MAX_VALUE) || !(Math.abs(c[4]) <= Double.MAX_VALUE)) {
                            c[0] = 1.0; c[1] = 0.0; c[2] = 0.0; c[3] = 0.0; c[4] = 0.0;
                        }
                    }
                }
                // outputScale is refreshed and the coefficients are flattened for the native call.
                outputScale = Math.pow(10.0, outputGain / 20.0); flattenCoeffs(dynCoeffs, dynFlatCoeffs);
            } else {
                
                for (int i = 0; i < 6; i++) {
                    // Filters 0..4 take their bandGains entry and filter 5 takes shelfGain.
                    double gain = (i < 5 ? bandGains[i] : shelfGain) * gs;
                    if (Math.abs(gain) < 0.05) {
                        double[] c = fixedCoeffs[i];
                        c[0] = 1.0; c[1] = 0.0; c[2] = 0.0; c[3] = 0.0; c[4] = 0.0;
                    } else {
                        double A = Math.pow(10.0, gain / 40.0);
                        double w0 = 2.0 * Math.PI * bandFreqs[i] / sr;
                        double cosw = Math.cos(w0); double alpha = Math.sin(w0) / (2.0 * bandQs[i]);
                        double b0;
                        double b1;
                        double b2;
                        double a0;
                        double a1;
                        double a2;
                        if (i == 5) {
                            double sqrtA = Math.sqrt(A);
                            b0 = A * ((A + 1) - (A - 1) * cosw + 2.0 * sqrtA * alpha);
                            b1 = 2.0 * A * ((A - 1) - (A + 1) * cosw);
                            b2 = A * ((A + 1) - (A - 1) * cosw - 2.0 * sqrtA * alpha);
                            a0 = (A + 1) + (A - 1) * cosw + 2.0 * sqrtA * alpha;
                            a1 = -2.0 * ((A - 1) + (A + 1) * cosw);
                            a2 = (A + 1) + (A - 1) * cosw - 2.0 * sqrtA * alpha;
                        } else {
                            b0 = 1.0 + alpha * A; b1 = -2.0 * cosw; b2 = 1.0 - alpha * A;
                            a0 = 1.0 + alpha / A; a1 = b1; a2 = 1.0 - alpha / A;
                        }
                        double[] c = fixedCoeffs[i];
                        c[0] = b0 / a0; c[1] = b1 / a0; c[2] = b2 / a0;
                        c[3] = a1 / a0; c[4] = a2 / a0;
                    }
                }
                outputScale = Math.pow(10.0, outputGain / 20.0); flattenCoeffs(fixedCoeffs, fixedFlatCoeffs);
            }
        }

        // Bypassed, or no gain anywhere: copy the input through untouched
        boolean allNear0 = true;
        if (!bypassed) {
            // An output gain more than 1% away from unity forces processing even when every filter
            // is flat.
            if (Math.abs(outputScale - 1.0) > 0.01) {
                allNear0 = false;
            } else {
                // Only band gains and outputScale are tested here; pregainScale and postGainScale
                // are not.
                List bds = this.bands;
                if (bds != null) {
                    
                    for (Object o : bds) {
                        FilterBand b = (FilterBand) o;
                        if (Math.abs(b.gain) > 0.05f) {
                            allNear0 = false; break;
                        }
                    }
                } else {
                    // The shelf gain is never negative, so a single upper check is enough.
                    float sg = shelfGain;
                    if (sg > 0.05f) { allNear0 = false; }
                    else {
                        float[] gs = bandGains; int n = gs.length;
                        for (int i = 0; i < n; i++) {
                            if (Math.abs(gs[i]) > 0.05f) { allNear0 = false; break; }
                        }
                    }
                }
            }
        }
        
        if (allNear0) {
            // put consumes all of the input into the buffer returned by replaceOutputBuffer(size).
            ByteBuffer outputBuffer = replaceOutputBuffer(size);
            outputBuffer.put(inputBuffer);
            outputBuffer.flip();
            return;
        }

        // A stereo 16-bit frame is 4 bytes. Trailing bytes of a partial frame are not consumed:
        // 1027 bytes process 1024 and leave 3 in inputBuffer.
        int lenBytes = size - size % 4;
        if (lenBytes <= 0) {
            // With fewer than 4 bytes, an empty output is produced and the input is left
            // untouched.
            replaceOutputBuffer(0).flip();
            return;
        }
        
        boolean intl = this.bands != null;
        // On the intelligent path the band count follows dynCoeffs, which setIntelligentBands
        // sizes to the list.
        int numBands = intl ? dynCoeffs.length : 6;
        double preScale = intl ? this.pregainScale : 1.0;
        // On the intelligent path the postgain is combined with the output gain; on the static
        // path only the output gain applies.
        double postScale = outputScale * (intl ? this.postGainScale : 1.0);
            
        NativeAudio nativeAudio = NativeAudio.INSTANCE;
        if (nativeAudio.getAvailable() && numBands > 0) {
            ByteBuffer outputBuffer = replaceOutputBuffer(lenBytes);
            // The samples are treated as native-order shorts, matching the Java path.
            outputBuffer.order(ByteOrder.nativeOrder());
            
            // The limit is narrowed so put copies exactly lenBytes and advances the input by that
            // amount; the original limit is then restored.
            int originalLimit = inputBuffer.limit();
            inputBuffer.limit(inputBuffer.position() + lenBytes);
            outputBuffer.put(inputBuffer);
            inputBuffer.limit(originalLimit);

            // The copied samples are processed in place. Filter and limiter state live in the flat
            // arrays and limiterState, so they carry over between buffers. 32.0 matches the
            // divergence bound used by the Java loop, and a true result is logged as a divergence,
            // at most once.
            boolean reset = nativeAudio.nativeEqProcessStereo16(
                outputBuffer, lenBytes,
                intl ? dynFlatCoeffs : fixedFlatCoeffs,
                intl ? dynFlatStates : fixedFlatStates,
                numBands,
                preScale,
                postScale,
                limiterState,
                attackCoeff,
                releaseCoeff,
                limitThreshold,
                32.0
            );
            
            outputBuffer.flip();
            if (reset && !divergeReported) {
                divergeReported = true;
                Logger.warn(TAG, "[dsp-diverge][native] EQ biquad 发散 intelligent=" + intl + " bands=" + numBands + " → 已复位恢复");
            }
            
            return;
        }

        ByteBuffer outputBuffer = replaceOutputBuffer(lenBytes);
        outputBuffer.order(ByteOrder.nativeOrder());

        // A duplicate is read so the input position is not moved; it is advanced explicitly once
        // all frames are done.
        ByteBuffer input = inputBuffer.duplicate();
        input.order(ByteOrder.nativeOrder());
        int frames = lenBytes / 4;
        
        double[][] cf = intl ? dynCoeffs : fixedCoeffs;
        // The Java loop keeps its own state in the nested arrays, separate from the flat state
        // used natively.
        double[][][] st = intl ? dynStates : fixedStates;

        for (int f = 0; f < frames; f++) {
            // Dividing by 32768 maps -32768..32767 onto -1.0 up to just under 1.0.
            double l = input.getShort() / 32768f * preScale;
            double r = input.getShort() / 32768f * preScale;
            // Transposed direct form II biquads, one state pair per channel
            for (int i = 0; i < numBands; i++) {
                // Each step computes y = b0·x + s1, then s1 = b1·x - a1·y + s2 and s2 = b2·x -
                // a2·y; y becomes the input of the next filter.
                double[] c = cf[i]; double[][] s = st[i];
                double[] cl = s[0];
                double yl = c[0] * l + cl[0];
                cl[0] = c[1] * l - c[3] * yl + cl[1];
                cl[1] = c[2] * l - c[4] * yl; l = yl;
                double[] cr = s[1];
                double yr = c[0] * r + cr[0];
                cr[0] = c[1] * r - c[3] * yr + cr[1];
                cr[1] = c[2] * r - c[4] * yr; r = yr;
            }
            l *= postScale; r *= postScale;
            // A non-finite sample, or one above 32 times full scale, resets all filter and limiter
            // state for both paths and outputs silence for this frame.
            if (!(Math.abs(l) <= Double.MAX_VALUE) || !(Math.abs(r) <= Double.MAX_VALUE) || Math.abs(l) > 32 || Math.abs(r) > 32) {
                for (double[][] ch : fixedStates)
                    for (double[] d : ch) { d[0] = 0; d[1] = 0; }
                for (double[][] ch : dynStates)
                    for (double[] d : ch) { d[0] = 0; d[1] = 0; }
                peakLevel = 0;
                limiterGain = 1.0;
                Arrays.fill(fixedFlatStates, 0.0);
                Arrays.fill(dynFlatStates, 0.0);
                limiterState[0] = 0;
                limiterState[1] = 1.0;
                if (!divergeReported) {
                    divergeReported = true;
                    Logger.warn(TAG, "[dsp-diverge] EQ biquad 发散 intelligent=" + intl + " bands=" + numBands + " → 已复位恢复（根因疑似近Nyquist/低频高Q频段，已加钳制）");
                }
                l = 0; r = 0;
            }
            // Peak follower driving a smoothed limiter gain
            double peak = Math.abs(l) > Math.abs(r) ? Math.abs(l) : Math.abs(r);
            // The detector follows a louder peak with the fast attack factor and decays with the
            // slow release factor: new = peak + (old - peak)·factor.
            peakLevel = (peakLevel - peak) * (peak > peakLevel ? attackCoeff : releaseCoeff) + peak;
            // A peak of 1.9, for example, gives a target of 0.95/1.9 = 0.5.
            double targetGain = peakLevel > limitThreshold ? limitThreshold / peakLevel : 1.0;
            // The gain falls toward a lower target with the attack factor and recovers with the
            // release factor.
            limiterGain = (limiterGain - targetGain) * (targetGain < limiterGain ? attackCoeff : releaseCoeff) + targetGain;
            // Samples are clamped to ±1 and then scaled by 32767, so -1.0 becomes -32767.
            double lo = RangesKt.coerceIn(l * limiterGain, -1.0, 1.0);
            double ro = RangesKt.coerceIn(r * limiterGain, -1.0, 1.0);
            outputBuffer.putShort((short) RangesKt.coerceIn((int)(lo * 32767), -32768, 32767));
            outputBuffer.putShort((short) RangesKt.coerceIn((int)(ro * 32767), -32768, 32767));
        }
        
        // The input position is moved past the frames read through the duplicate; any
        // partial-frame bytes remain.
        inputBuffer.position(inputBuffer.position() + lenBytes);
        outputBuffer.flip();
    }
}
