/*
 * Adds reverb and stereo widening to 16-bit stereo PCM audio. onConfigure accepts only that
 * format, scales delay lengths to the sample rate, derives one-pole coefficients and clears every
 * filter state. queueInput passes bytes through unchanged while disabled. Otherwise it processes
 * whole frames, either through the native routine using the flattened native arrays, or in the
 * Java loop using the per-channel arrays. The Java loop applies mid/side widening, four parallel
 * comb filters and two series allpass filters per channel, a dry/wet mix, an envelope gate and a
 * soft clip. The volatile parameters are read once at the start of each buffer.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.BaseAudioProcessor;
import com.velvania.app.core.audio.dsp.NativeAudio;

import java.nio.ByteBuffer;
import java.util.Arrays;
import kotlin.ranges.RangesKt;

public final class ReverbSpaceProcessor extends BaseAudioProcessor {

    private static final int COMB_COUNT = 4;
    private static final int ALLPASS_COUNT = 2;
    /**
     * Delay lengths in samples at 44100 Hz. The right channel adds 23 samples to each so the two
     * channels decorrelate.
     */
    public static final int[] COMB_TUNINGS = {1116, 1277, 1422, 1557};
    public static final int[] ALLPASS_TUNINGS = {556, 341};

    public volatile boolean enabled = false;

    /**
     * These may be set from another thread. queueInput copies them into locals once per call, so a
     * change takes effect at the next buffer.
     */
    public volatile float gain = 1.6f;
    public volatile float damping = 0.28f;
    public volatile float roomSize = 0.72f;
    public volatile float width = 0.45f;

    /**
     * These are recomputed from the sample rate in onConfigure and are only meaningful after it
     * has run.
     */
    public float lowpassCoefficient = 0.02f;
    public float lowpassState = 0.0f;
    public float envelope = 0.0f;
    public float attackCoefficient = 0.01f;
    public float releaseCoefficient = 0.0005f;

    /**
     * Each delay line holds 1800 samples, but only the first combSizes entries are used before the
     * index wraps.
     */
    public final float[][] combBuffersLeft = new float[COMB_COUNT][];
    public final float[][] combBuffersRight = new float[COMB_COUNT][];
    public final int[] combIndexLeft = new int[COMB_COUNT];
    public final int[] combIndexRight = new int[COMB_COUNT];
    public final float[] combStoreLeft = new float[COMB_COUNT];
    public final float[] combStoreRight = new float[COMB_COUNT];
    public final int[] combSizesLeft = new int[COMB_COUNT];
    public final int[] combSizesRight = new int[COMB_COUNT];

    public final float[][] allpassBuffersLeft = new float[ALLPASS_COUNT][];
    public final float[][] allpassBuffersRight = new float[ALLPASS_COUNT][];
    public final int[] allpassIndexLeft = new int[ALLPASS_COUNT];
    public final int[] allpassIndexRight = new int[ALLPASS_COUNT];
    public final int[] allpassSizesLeft = new int[ALLPASS_COUNT];
    public final int[] allpassSizesRight = new int[ALLPASS_COUNT];

    /**
     * Slot layout passed to the native routine, filled in queueInput in order. Slots 0 to 2 are
     * feedback and damping, 5 and 6 are wet and dry, 7 is gain, 8 to 10 are coefficients, 11 is
     * input gain, 12 is separation and 13 is the gate floor.
     */
    public final float[] nativeParams = new float[14];
    public final float[] nativeOutput = new float[2];
    /**
     * The native arrays flatten both channels: comb c uses index c*2 for the left channel and
     * c*2+1 for the right, each with an 1800-sample region.
     */
    public final float[] nativeCombBuffer = new float[COMB_COUNT * 2 * 1800];
    public final float[] nativeCombStore = new float[COMB_COUNT * 2];
    public final int[] nativeCombIndex = new int[COMB_COUNT * 2];
    public final int[] nativeCombSizes = new int[COMB_COUNT * 2];
    public final float[] nativeAllpassBuffer = new float[ALLPASS_COUNT * 2 * 700];
    public final int[] nativeAllpassIndex = new int[ALLPASS_COUNT * 2];
    public final int[] nativeAllpassSizes = new int[ALLPASS_COUNT * 2];

    public ReverbSpaceProcessor() {
        for (int i = 0; i < COMB_COUNT; i++) {
            combBuffersLeft[i] = new float[1800];
            combBuffersRight[i] = new float[1800];
        }
        for (int i = 0; i < ALLPASS_COUNT; i++) {
            allpassBuffersLeft[i] = new float[700];
            allpassBuffersRight[i] = new float[700];
        }
    }

    public static float softClip(float s) {
        // Values up to magnitude 0.9 pass unchanged. Above that, the tanh knee approaches 1.0
        // without reaching it, so 1.0 becomes about 0.9 + 0.1 * 0.762 = 0.976.
        if (Math.abs(s) <= 0.9f) return s;
        float sign = s >= 0f ? 1f : -1f;
        float abs = Math.abs(s);
        return sign * (0.9f + 0.100000024f * (float) Math.tanh((abs - 0.9f) / 0.100000024f));
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            // Logs only on a real change, not on every repeated call.
            Logger.log("ReverbSpaceProc", "reverbSpace enabled=" + enabled);
        }
        this.enabled = enabled;
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat inputAudioFormat) {
        // Encoding 2 is 16-bit PCM in media3. Any other encoding or channel count returns NOT_SET,
        // which leaves the processor inactive for that format.
        if (inputAudioFormat.encoding != 2 || inputAudioFormat.channelCount != 2) {
            return AudioFormat.NOT_SET;
        }

        int sampleRate = inputAudioFormat.sampleRate;
        // One-pole low-pass at 150 Hz. At 44100 Hz this gives 1 - exp(-0.02137), about 0.0211.
        lowpassCoefficient = (float) (1.0 - Math.exp(-2.0 * Math.PI * 150.0 / sampleRate));

        double scale = sampleRate / 44100.0;
        for (int c = 0; c < COMB_COUNT; c++) {
            // Lengths scale with the sample rate: at 48000 Hz, 1116 * 1.088 truncates to 1214.
            // Because of the 1800 clamp, the longest right comb (1580) only keeps its proportion
            // up to about 50 kHz, and above that it is cut to 1800.
            combSizesLeft[c] = RangesKt.coerceIn((int) (COMB_TUNINGS[c] * scale), 1, 1800);
            combSizesRight[c] = RangesKt.coerceIn((int) ((COMB_TUNINGS[c] + 23) * scale), 1, 1800);
            nativeCombSizes[c * 2] = combSizesLeft[c];
            nativeCombSizes[c * 2 + 1] = combSizesRight[c];
        }
        for (int a = 0; a < ALLPASS_COUNT; a++) {
            allpassSizesLeft[a] = RangesKt.coerceIn((int) (ALLPASS_TUNINGS[a] * scale), 1, 700);
            allpassSizesRight[a] = RangesKt.coerceIn((int) ((ALLPASS_TUNINGS[a] + 23) * scale), 1, 700);
            nativeAllpassSizes[a * 2] = allpassSizesLeft[a];
            nativeAllpassSizes[a * 2 + 1] = allpassSizesRight[a];
        }

        double attackMs = 5.0;
        double releaseMs = 200.0;
        // Smoothing coefficients for 5 ms attack and 200 ms release. At 48000 Hz they are about 1
        // - exp(-1/240) = 0.00416 and 0.000104.
        attackCoefficient = (float) (1.0 - Math.exp(-1.0 / (sampleRate * (attackMs / 1000.0))));
        releaseCoefficient = (float) (1.0 - Math.exp(-1.0 / (sampleRate * (releaseMs / 1000.0))));

        // Clears all delay lines and filter states so tails from the previous format do not play
        // into the new one.
        for (int c = 0; c < COMB_COUNT; c++) {
            Arrays.fill(combBuffersLeft[c], 0.0f);
            Arrays.fill(combBuffersRight[c], 0.0f);
            combIndexLeft[c] = 0;
            combIndexRight[c] = 0;
            combStoreLeft[c] = 0f;
            combStoreRight[c] = 0f;
        }
        for (int a = 0; a < ALLPASS_COUNT; a++) {
            Arrays.fill(allpassBuffersLeft[a], 0.0f);
            Arrays.fill(allpassBuffersRight[a], 0.0f);
            allpassIndexLeft[a] = 0;
            allpassIndexRight[a] = 0;
        }
        lowpassState = 0f;
        envelope = 0f;

        Arrays.fill(nativeCombBuffer, 0.0f);
        Arrays.fill(nativeAllpassBuffer, 0.0f);
        Arrays.fill(nativeCombStore, 0.0f);
        Arrays.fill(nativeCombIndex, 0);
        Arrays.fill(nativeAllpassIndex, 0);
        nativeOutput[0] = 0f;
        nativeOutput[1] = 0f;

        return inputAudioFormat;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        // An empty buffer leaves the current output buffer untouched.
        if (!inputBuffer.hasRemaining()) return;

        int remaining = inputBuffer.remaining();
        if (!enabled) {
            // The put consumes the whole input, so the source buffer ends fully read.
            ByteBuffer out = replaceOutputBuffer(remaining);
            out.put(inputBuffer);
            out.flip();
            return;
        }

        // Only whole 16-bit stereo frames are processed.
        int usableBytes = remaining - (remaining % 4);
        // A buffer of 10 bytes yields 8 usable bytes and leaves 2 unread. A buffer of 3 bytes
        // yields an empty output and consumes nothing.
        if (usableBytes <= 0) {
            replaceOutputBuffer(0).flip();
            return;
        }

        // With the defaults, roomSize 0.72 gives feedback 0.9016, width 0.45 gives damp2 0.18 and
        // damp1 0.82, and damping 0.28 gives wet 0.84 and dry 0.86.
        float feedback = 0.70f + roomSize * 0.28f;
        float damp2 = width * 0.4f;
        float damp1 = 1.0f - damp2;
        float wet = 3.0f * damping;
        float dry = 1.0f - 0.50f * damping;
        float currentGain = gain;
        float inputGain = 0.015f;
        float stereoSeparation = 0.5f;

        if (NativeAudio.INSTANCE.getAvailable()) {
            nativeParams[0] = feedback;
            nativeParams[1] = damp2;
            nativeParams[2] = damp1;
            nativeParams[3] = 1f;
            nativeParams[4] = 0f;
            nativeParams[5] = wet;
            nativeParams[6] = dry;
            nativeParams[7] = currentGain;
            nativeParams[8] = lowpassCoefficient;
            nativeParams[9] = attackCoefficient;
            nativeParams[10] = releaseCoefficient;
            nativeParams[11] = inputGain;
            nativeParams[12] = stereoSeparation;
            nativeParams[13] = 0.004f;

            // The native path copies the whole frames into the output buffer and processes them in
            // place there.
            ByteBuffer outputNative = replaceOutputBuffer(usableBytes);
            outputNative.order(java.nio.ByteOrder.nativeOrder());
            int previousLimit = inputBuffer.limit();
            // Narrowing the limit makes put copy exactly usableBytes and advance the input by that
            // much. Restoring the limit leaves any partial frame unread.
            inputBuffer.limit(inputBuffer.position() + usableBytes);
            outputNative.put(inputBuffer);
            inputBuffer.limit(previousLimit);

            NativeAudio.INSTANCE.nativeReverbSpaceStereo16(
                    outputNative,
                    usableBytes,
                    nativeParams,
                    nativeOutput,
                    nativeCombBuffer,
                    nativeCombStore,
                    nativeCombIndex,
                    nativeCombSizes,
                    nativeAllpassBuffer,
                    nativeAllpassIndex,
                    nativeAllpassSizes
            );
            outputNative.flip();
            return;
        }

        // Java fallback when the native implementation is unavailable.
        ByteBuffer output = replaceOutputBuffer(usableBytes);
        output.order(java.nio.ByteOrder.nativeOrder());
        ByteBuffer input = inputBuffer.duplicate();
        input.order(java.nio.ByteOrder.nativeOrder());

        // This counts frames: each is 4 bytes holding one left and one right 16-bit sample.
        int sampleCount = usableBytes / 4;
        for (int i = 0; i < sampleCount; i++) {
            // Dividing by 32768 maps a 16-bit sample into the range -1 to just under 1.
            float inputLeft = input.getShort() / 32768.0f;
            float inputRight = input.getShort() / 32768.0f;
            float mid = 0.5f * (inputLeft + inputRight);
            float side = 0.5f * (inputLeft - inputRight);

            // The side signal is pushed away from its low-passed part by the gain.
            lowpassState = Interpolation.approach(side, lowpassState, lowpassCoefficient, lowpassState);
            float wideSide = Interpolation.approach(side, lowpassState, currentGain, lowpassState);
            float reverbInputLeft = mid + wideSide;
            float reverbInputRight = mid - wideSide;
            // The reverb is fed the original left-plus-right sum at 0.015, not the widened signal.
            // Both channels at full scale feed 0.03.
            float reverbInput = inputGain * (inputLeft + inputRight);

            float combSumLeft = 0f;
            float combSumRight = 0f;

            // Each comb reads its oldest sample and blends it into combStore (damp1 times the new
            // sample plus damp2 times the previous store). It writes the input plus store times
            // feedback back into the same slot, advances the circular index and adds the raw
            // delayed sample to the sum.
            for (int c = 0; c < COMB_COUNT; c++) {
                int indexLeft = combIndexLeft[c];
                float outputLeft = combBuffersLeft[c][indexLeft];
                combStoreLeft[c] = outputLeft * damp1 + combStoreLeft[c] * damp2;
                combBuffersLeft[c][indexLeft] = reverbInput + combStoreLeft[c] * feedback;
                indexLeft++;
                // The index wraps at the configured size, not at the array length.
                if (indexLeft >= combSizesLeft[c]) indexLeft = 0;
                combIndexLeft[c] = indexLeft;
                combSumLeft += outputLeft;

                int indexRight = combIndexRight[c];
                float outputRight = combBuffersRight[c][indexRight];
                combStoreRight[c] = outputRight * damp1 + combStoreRight[c] * damp2;
                combBuffersRight[c][indexRight] = reverbInput + combStoreRight[c] * feedback;
                indexRight++;
                if (indexRight >= combSizesRight[c]) indexRight = 0;
                combIndexRight[c] = indexRight;
                combSumRight += outputRight;
            }

            float channelInputLeft = combSumLeft;
            float channelInputRight = combSumRight;
            // Two allpass stages run in series with a fixed 0.5 feedback. Each stores delayed *
            // 0.5 + input and passes delayed - input on to the next stage.
            for (int a = 0; a < ALLPASS_COUNT; a++) {
                int indexLeft = allpassIndexLeft[a];
                float allpassLeft = allpassBuffersLeft[a][indexLeft];
                allpassBuffersLeft[a][indexLeft] = allpassLeft * 0.5f + channelInputLeft;
                channelInputLeft = allpassLeft - channelInputLeft;
                indexLeft++;
                if (indexLeft >= allpassSizesLeft[a]) indexLeft = 0;
                allpassIndexLeft[a] = indexLeft;

                int indexRight = allpassIndexRight[a];
                float allpassRight = allpassBuffersRight[a][indexRight];
                allpassBuffersRight[a][indexRight] = allpassRight * 0.5f + channelInputRight;
                channelInputRight = allpassRight - channelInputRight;
                indexRight++;
                if (indexRight >= allpassSizesRight[a]) indexRight = 0;
                allpassIndexRight[a] = indexRight;
            }

            // The cross-mix weights are 1 and 0, so each channel's wet signal is its own allpass
            // output.
            float wetOnlyLeft = channelInputLeft * 1.0f + channelInputRight * 0.0f;
            float wetOnlyRight = channelInputRight * 1.0f + channelInputLeft * 0.0f;
            // The dry term uses the widened signals, so widening is heard even when wet is 0.
            float outputLeft = dry * reverbInputLeft + wet * wetOnlyLeft;
            float outputRight = dry * reverbInputRight + wet * wetOnlyRight;

            // Envelope follower; output below the floor is faded out.
            float peak = Math.abs(outputLeft) > Math.abs(outputRight)
                    ? Math.abs(outputLeft)
                    : Math.abs(outputRight);
            // A rising peak uses the fast attack coefficient, and a falling one uses the slow
            // release coefficient.
            float coefficient = peak > envelope ? attackCoefficient : releaseCoefficient;
            envelope = Interpolation.approach(peak, envelope, coefficient, envelope);
            float floor = 0.004f;
            // Below the 0.004 floor the output is scaled by envelope / floor, so an envelope of
            // 0.002 halves the signal and quiet tails fade out instead of stopping abruptly.
            if (envelope < floor) {
                float squelch = envelope / floor;
                outputLeft *= squelch;
                outputRight *= squelch;
            }

            // Soft clipping keeps samples below full scale before conversion. The integer clamp
            // covers any value that still reaches the limits, so 0.976 becomes about 31982.
            outputLeft = softClip(outputLeft);
            outputRight = softClip(outputRight);
            output.putShort((short) RangesKt.coerceIn((int) (outputLeft * 32767.0f), -32768, 32767));
            output.putShort((short) RangesKt.coerceIn((int) (outputRight * 32767.0f), -32768, 32767));
        }

        // Advances the input only by whole frames, matching what the native path consumed.
        inputBuffer.position(inputBuffer.position() + usableBytes);
        output.flip();
    }
}
