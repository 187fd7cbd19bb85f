/*
 * Processes interleaved 16-bit stereo PCM as a Media3 audio processor with three modes chosen per
 * buffer in queueInput. Bypass copies bytes through; vocal orbit splits the mid signal into bass
 * and treble and pans and delays the treble by an orbit angle that steps a quarter turn on each
 * bass onset; the remaining mode widens, crossfeeds and slowly pans the stereo image. onConfigure
 * derives the rate-dependent coefficients and seeds the native parameter arrays, and onReset
 * clears the running filter, detector and orbit state. Each non-bypass mode passes the copied
 * bytes to NativeAudio when it reports itself available and otherwise runs the Java loop here,
 * whose state lives in fields across buffers.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.BaseAudioProcessor;
import com.velvania.app.core.audio.dsp.NativeAudio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import kotlin.ranges.RangesKt;

public final class SurroundAudioProcessor extends BaseAudioProcessor {
    /**
     * Running filter, envelope, level and orbit state used by the Java vocal-orbit loop;
     * onConfigure and onReset zero all of them.
     */
    public float bandState;
    public float gateEnvelope;
    public float shortLevel;
    public float longLevel;
    public float presence;
    public int delayIndex;
    /**
     * Volatile so that a value written on another thread is seen by the next queueInput call.
     */
    public volatile float crossfeed;
    public volatile float panRate;
    /**
     * Sine-LFO phase in radians for the widen mode's Java path, carried between buffers.
     */
    public double panPhase;
    public volatile boolean vocalOrbit;
    public float lowPassState;
    public float fastEnvelope;
    public float slowEnvelope;
    public int samplesSinceOnset;
    public float orbitAngle;
    public float targetAngle;
    public volatile float width = 1.0f;
    /** The sound mode's baseline width, kept by AudioEffectsController. */
    public volatile float outputGain = 1.0f;
    public volatile boolean bypass = true;
    public volatile float intensity = 1.0f;
    /**
     * One-element array passed to the native widen call in place of panPhase; cleared together
     * with it.
     */
    public final double[] nativePhase = new double[1];
    /**
     * These defaults hold until onConfigure runs; onsetHoldoff 6615 and maxDelay 30 equal what it
     * derives at 44100 Hz.
     */
    public int sampleRate = 44100;
    public float lowPassCoeff = 0.028f;
    public boolean onsetArmed = true;
    public float fastEnvCoeff = 0.05f;
    public float slowEnvCoeff = 0.003f;
    public float angleCoeff = 0.02f;
    public int onsetHoldoff = 6615;
    public volatile float orbitMix = 1.0f;
    public float bandCoeff = 0.2f;
    public float gateAttack = 0.01f;
    public float gateRelease = 5.0E-4f;
    public float shortLevelCoeff = 5.0E-5f;
    public float longLevelCoeff = 2.0E-6f;
    public float presenceCoeff = 2.0E-5f;
    public volatile float presenceSensitivity = 0.4f;
    /**
     * 64-slot ring of wet treble samples addressed with & 0x3f; its length must stay equal to the
     * mask plus one and above the 63 cap on maxDelay.
     */
    public final float[] delayLine = new float[64];
    public int maxDelay = 30;
    /**
     * Index 0–9 hold the coefficients in field order, 10 the side gain, 11 the crossfeed, 12
     * presenceSensitivity, and 13–20 the same literal values the Java loop uses inline.
     */
    public final float[] nativeFloatParams = new float[21];
    /**
     * Holds onsetHoldoff, maxDelay and 63, the same value as the ring mask 0x3f.
     */
    public final int[] nativeIntParams = new int[3];
    /**
     * State for the native vocal-orbit call; onConfigure and onReset zero it and set
     * nativeIntState[0] to 1.
     */
    public final float[] nativeFloatState = new float[10];
    public final int[] nativeIntState = new int[3];

    // Soft clipper: linear up to 0.85, tanh knee above
    public static float softClip(float sample) {
        float magnitude;
        if (sample >= 0.0f) {
            magnitude = sample;
        } else {
            magnitude = -sample;
        }
        // Below the knee the sample passes unchanged, so quiet audio is bit-exact after the 32767
        // scaling.
        if (magnitude <= 0.85f) {
            return sample;
        }
        float sign = sample >= 0.0f ? 1.0f : -1.0f;
        // 0.14999998 is 1 − 0.85 in float, so the tanh knee starts with slope 1 and approaches
        // magnitude 1.0; e.g. 1.0 gives 0.85 + 0.15·tanh(1) ≈ 0.964.
        return (0.14999998f * (float) Math.tanh((magnitude - 0.85f) / 0.14999998f) + 0.85f) * sign;
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat audioFormat) {
        // Only encoding 2 with two channels is handled, matching the 4-byte frames the loops read;
        // any other format returns NOT_SET.
        if (audioFormat.encoding == 2 && audioFormat.channelCount == 2) {
            int newRate = this.sampleRate = audioFormat.sampleRate;
            this.panPhase = 0.0d;
            this.nativePhase[0] = 0.0d;
            this.lowPassState = 0.0f;
            this.fastEnvelope = 0.0f;
            this.slowEnvelope = 0.0f;
            this.onsetArmed = true;
            this.samplesSinceOnset = 0;
            this.orbitAngle = 0.0f;
            this.targetAngle = 0.0f;
            // Each smoothing coefficient is 1 − exp(−1/(T·rate)) for a time constant T in seconds,
            // so behaviour in time stays the same at any sample rate; e.g. fastEnvCoeff at 44100
            // Hz is 1 − exp(−1/882) ≈ 0.00113.
            double rate = newRate;
            // At 44100 Hz this gives 1 − exp(−0.0285) ≈ 0.0281, close to the field's default.
            this.lowPassCoeff = (float) (1.0d - Math.exp(-1256.6370614359173d / rate));
            this.fastEnvCoeff = (float) (1.0d - Math.exp(-1.0d / (0.02d * rate)));
            this.slowEnvCoeff = (float) (1.0d - Math.exp(-1.0d / (0.3d * rate)));
            this.angleCoeff = (float) (1.0d - Math.exp(-1.0d / (0.08d * rate)));
            // Minimum spacing between onsets in samples: 0.15 s, e.g. 6615 at 44100 Hz.
            this.onsetHoldoff = (int) (0.15d * rate);
            this.bandState = 0.0f;
            this.gateEnvelope = 0.0f;
            this.bandCoeff = (float) (1.0d - Math.exp(-12566.370614359172d / rate));
            this.gateAttack = (float) (1.0d - Math.exp(-1.0d / (0.005d * rate)));
            this.gateRelease = (float) (1.0d - Math.exp(-1.0d / (0.2d * rate)));
            this.shortLevel = 0.0f;
            this.longLevel = 0.0f;
            this.presence = 0.0f;
            this.shortLevelCoeff = (float) (1.0d - Math.exp(-1.0d / (0.5d * rate)));
            this.longLevelCoeff = (float) (1.0d - Math.exp(-1.0d / (12.0d * rate)));
            this.presenceCoeff = (float) (1.0d - Math.exp(-1.0d / (1.5d * rate)));
            Arrays.fill(this.delayLine, 0.0f);
            this.delayIndex = 0;
            // Largest inter-channel delay, 0.7 ms in samples, clamped to 1..63 so it fits the
            // 64-slot ring; e.g. 44100 Hz gives (int) 30.87 = 30, 48000 Hz gives 33.
            this.maxDelay = RangesKt.coerceIn((int) (rate * 0.7d / 1000.0d), 1, 63);
            // The native path gets copies of the freshly derived values, so these assignments must
            // follow the coefficient computation above.
            float[] params = this.nativeFloatParams;
            params[0] = this.lowPassCoeff;
            params[1] = this.fastEnvCoeff;
            params[2] = this.slowEnvCoeff;
            params[3] = this.angleCoeff;
            params[4] = this.bandCoeff;
            params[5] = this.gateAttack;
            params[6] = this.gateRelease;
            params[7] = this.shortLevelCoeff;
            params[8] = this.longLevelCoeff;
            params[9] = this.presenceCoeff;
            params[13] = 0.7f;
            params[14] = 0.35f;
            params[15] = 0.6f;
            params[16] = 0.004f;
            params[17] = 1.5f;
            params[18] = 1.1f;
            params[19] = 0.004f;
            params[20] = 1.5707964f;
            // Slots 10–12 start neutral here and are rewritten from the live controls on every
            // native vocal-orbit buffer.
            params[10] = 1.0f;
            params[11] = 0.0f;
            params[12] = this.presenceSensitivity;
            int[] intParams = this.nativeIntParams;
            intParams[0] = this.onsetHoldoff;
            intParams[1] = this.maxDelay;
            intParams[2] = 63;
            Arrays.fill(this.nativeFloatState, 0.0f);
            int[] intState = this.nativeIntState;
            intState[0] = 1;
            intState[1] = 0;
            intState[2] = 0;
            return audioFormat;
        }
        // Returning NOT_SET leaves BaseAudioProcessor inactive for this format instead of
        // throwing.
        AudioFormat notSet = AudioFormat.NOT_SET;
        Intrinsics.checkNotNullExpressionValue(notSet, "NOT_SET");
        return notSet;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        // An empty input produces no output buffer at all.
        if (!byteBuffer.hasRemaining()) {
            return;
        }
        int remaining = byteBuffer.remaining();
        // Bypass copies every byte, including a partial trailing frame, and consumes the whole
        // input.
        if (this.bypass) {
            ByteBuffer outputBuffer = replaceOutputBuffer(remaining);
            Intrinsics.checkNotNullExpressionValue(outputBuffer, "replaceOutputBuffer(...)");
            outputBuffer.put(byteBuffer);
            outputBuffer.flip();
            return;
        }
        if (this.vocalOrbit) {
            // Only whole 4-byte frames are processed; 1–3 leftover bytes stay in the input buffer
            // for a later call.
            int frameBytes = remaining - (remaining % 4);
            if (frameBytes <= 0) {
                replaceOutputBuffer(0).flip();
            } else {
                NativeAudio nativeAudio = NativeAudio.INSTANCE;
                if (nativeAudio.getAvailable()) {
                    float mix = this.orbitMix;
                    // The live controls are pushed into the parameter slots just before the native
                    // call so changes made between buffers apply.
                    this.nativeFloatParams[10] = ComposeRuntime.blend(this.width, 1.0f, mix, 1.0f);
                    this.nativeFloatParams[11] = this.crossfeed * mix;
                    this.nativeFloatParams[12] = this.presenceSensitivity;
                    ByteBuffer outputBuffer = replaceOutputBuffer(frameBytes);
                    Intrinsics.checkNotNullExpressionValue(outputBuffer, "replaceOutputBuffer(...)");
                    outputBuffer.order(ByteOrder.nativeOrder());
                    // Narrowing the limit makes put consume exactly frameBytes from the input,
                    // advancing its position, after which the original limit is restored.
                    int limit = byteBuffer.limit();
                    byteBuffer.limit(byteBuffer.position() + frameBytes);
                    outputBuffer.put(byteBuffer);
                    byteBuffer.limit(limit);
                    nativeAudio.nativeVocalOrbitStereo16(outputBuffer, frameBytes, this.nativeFloatState, this.nativeIntState, this.nativeFloatParams, this.nativeIntParams, this.delayLine);
                    outputBuffer.flip();
                } else {
                    ByteBuffer outputBuffer = replaceOutputBuffer(frameBytes);
                    Intrinsics.checkNotNullExpressionValue(outputBuffer, "replaceOutputBuffer(...)");
                    outputBuffer.order(ByteOrder.nativeOrder());
                    // The loop reads through a duplicate so the input position is advanced only
                    // once, at the end; the duplicate's byte order must be set again because
                    // duplicate() does not keep it.
                    ByteBuffer input = byteBuffer.duplicate();
                    input.order(ByteOrder.nativeOrder());
                    int frameCount = frameBytes / 4;
                    float lowCoeff = this.lowPassCoeff;
                    float low = this.lowPassState;
                    float mix = this.orbitMix;
                    float sideGain = ComposeRuntime.blend(this.width, 1.0f, mix, 1.0f);
                    float cross = this.crossfeed * mix;
                    // presence in 0..1 maps depth to 0.35..1.0, so the orbit never collapses fully
                    // to center.
                    double depth = this.presence * 0.65d + 0.35d;
                    double angleSin = Math.sin(this.orbitAngle);
                    double orbitScale = 0.7f;
                    // E.g. orbitAngle π/2 and presence 1 give pan 0.7; the clamp keeps later
                    // delays within maxDelay.
                    double pan = RangesKt.coerceIn(angleSin * orbitScale * depth, -1.0d, 1.0d);
                    // pan −1..1 maps to 0..π/2, giving a constant-power pan scaled by √2 so pan 0
                    // yields gain 1 on both sides.
                    double panAngle = (pan + 1.0d) * 0.7853981633974483d;
                    float leftGain = (float) (Math.cos(panAngle) * 1.4142135623730951d);
                    float rightGain = (float) (Math.sin(panAngle) * 1.4142135623730951d);
                    float depthGain = (float) (Math.cos(this.orbitAngle) * depth);
                    // A positive pan delays the left treble, a negative one the right; e.g. pan
                    // 0.5 with maxDelay 30 gives leftDelay 15.
                    double delaySamples = pan * this.maxDelay;
                    int leftDelay;
                    int rightDelay;
                    if (delaySamples >= 0.0d) {
                        leftDelay = (int) (delaySamples + 0.5d);
                        rightDelay = 0;
                    } else {
                        rightDelay = (int) (-delaySamples + 0.5d);
                        leftDelay = 0;
                    }
                    // Gains and delays stay fixed inside each 256-frame block; the counter
                    // restarts with every buffer.
                    int blockCounter = 0;
                    for (int frame = 0; frame < frameCount; frame++) {
                        float left = input.getShort() / 32768.0f;
                        float right = input.getShort() / 32768.0f;
                        // Mid and side are computed before mid is reused as its own magnitude
                        // below.
                        float mid = (left + right) * 0.5f;
                        float side = (left - right) * 0.5f;
                        // low is the low-passed mid and high is the remainder, so low + high
                        // equals mid.
                        low = ComposeRuntime.blend(mid, low, lowCoeff, low);
                        float high = mid - low;
                        if (!(mid >= 0.0f)) {
                            mid = -mid;
                        }
                        float shortPrev = this.shortLevel;
                        float shortNow = this.shortLevel = ComposeRuntime.blend(mid, shortPrev, this.shortLevelCoeff, shortPrev);
                        float longPrev = this.longLevel;
                        float longNow = ComposeRuntime.blend(mid, longPrev, this.longLevelCoeff, longPrev);
                        this.longLevel = longNow;
                        // Ratio of short-term to long-term level above 1, scaled by
                        // presenceSensitivity and clamped; e.g. short 0.2, long 0.1, sensitivity
                        // 0.4 give (2 − 1)/0.4 = 2.5, clamped to 1. Near silence (long ≤ 1e-5) the
                        // ratio is taken as 1, giving 0.
                        float ratio = RangesKt.coerceIn(((longNow > 1.0E-5f ? shortNow / longNow : 1.0f) - 1.0f) / this.presenceSensitivity, 0.0f, 1.0f);
                        float presencePrev = this.presence;
                        this.presence = ComposeRuntime.blend(ratio, presencePrev, this.presenceCoeff, presencePrev);
                        float lowLevel = low >= 0.0f ? low : -low;
                        float fastPrev = this.fastEnvelope;
                        // Bass onset detection compares a fast envelope of |low| with a slower
                        // envelope of that envelope.
                        float fast = ComposeRuntime.blend(lowLevel, fastPrev, this.fastEnvCoeff, fastPrev);
                        this.fastEnvelope = fast;
                        float slowPrev = this.slowEnvelope;
                        float slow = ComposeRuntime.blend(fast, slowPrev, this.slowEnvCoeff, slowPrev);
                        this.slowEnvelope = slow;
                        int sinceOnset = ++this.samplesSinceOnset;
                        boolean armed = this.onsetArmed;
                        // A bass onset advances the orbit target by a quarter turn
                        if (armed && fast > 1.5f * slow && slow > 0.004f && sinceOnset > this.onsetHoldoff) {
                            this.targetAngle += 1.5707964f;
                            this.samplesSinceOnset = 0;
                            this.onsetArmed = false;
                        } else if (!armed && fast < slow * 1.1f) {
                            this.onsetArmed = true;
                        }
                        float anglePrev = this.orbitAngle;
                        float smoothing = this.angleCoeff;
                        float target = this.targetAngle;
                        float angle = ComposeRuntime.blend(target, anglePrev, smoothing, anglePrev);
                        this.orbitAngle = angle;
                        // Subtracting 2π from both angle and target only once both exceed it keeps
                        // their difference, so the smoothing is not disturbed and the values stay
                        // bounded.
                        if (angle > 6.2831855f && target > 6.2831855f) {
                            this.orbitAngle = angle - 6.2831855f;
                            this.targetAngle = target - 6.2831855f;
                        }
                        float bandPrev = this.bandState;
                        // The wet treble is built from high and the updated bandState, weighted by
                        // 0.6 × depthGain, which follows the cosine of the orbit angle.
                        float wet = ComposeRuntime.blend(high, this.bandState = ComposeRuntime.blend(high, bandPrev, this.bandCoeff, bandPrev), 0.6f * depthGain, high);
                        float[] line = this.delayLine;
                        int writeIndex = this.delayIndex;
                        // Writing before reading makes a delay of 0 return the sample just
                        // written.
                        line[writeIndex] = wet;
                        // 64-sample ring buffer
                        float leftWet = line[writeIndex - leftDelay & 0x3f];
                        // The mask also wraps negative indices: writeIndex 3 with delay 15 gives
                        // −12 & 63 = 52.
                        float rightWet = line[writeIndex - rightDelay & 0x3f];
                        this.delayIndex = writeIndex + 1 & 0x3f;
                        float sideOut = side * sideGain;
                        // Bass is added equally to both sides, side is scaled by sideGain with
                        // opposite signs, and crossfeed mixes in the opposite input channel.
                        float outLeft = right * cross + (leftWet * leftGain + low + sideOut);
                        float outRight = left * cross + (rightWet * rightGain + low - sideOut);
                        float peak;
                        if (outLeft >= 0.0f) {
                            peak = outLeft;
                        } else {
                            peak = -outLeft;
                        }
                        float peakRight;
                        if (outRight >= 0.0f) {
                            peakRight = outRight;
                        } else {
                            peakRight = -outRight;
                        }
                        // The gate follows the larger of the two output magnitudes.
                        if (!(peak > peakRight)) {
                            peak = peakRight;
                        }
                        float gatePrev = this.gateEnvelope;
                        // Attack applies while the peak rises above the envelope, release while it
                        // falls.
                        float gate = ComposeRuntime.blend(peak, gatePrev, peak > gatePrev ? this.gateAttack : this.gateRelease, gatePrev);
                        this.gateEnvelope = gate;
                        // Below 0.004 the output is scaled down linearly; e.g. an envelope of
                        // 0.002 halves both channels.
                        if (gate < 0.004f) {
                            float gateGain = gate / 0.004f;
                            outLeft *= gateGain;
                            outRight *= gateGain;
                        }
                        float clippedLeft = softClip(outLeft);
                        float clippedRight = softClip(outRight);
                        // The clipped value is within ±1, so scaling by 32767 stays in range; the
                        // clamp guards the short conversion anyway.
                        outputBuffer.putShort((short) RangesKt.coerceIn((int) (clippedLeft * 32767.0f), -32768, 32767));
                        outputBuffer.putShort((short) RangesKt.coerceIn((int) (clippedRight * 32767.0f), -32768, 32767));
                        blockCounter++;
                        // Panning parameters are refreshed every 256 frames
                        if (blockCounter >= 256) {
                            // Recomputes the block values from orbitAngle and presence as they
                            // stand after this frame.
                            double blockDepth = this.presence * 0.65d + 0.35d;
                            double blockPan = RangesKt.coerceIn(Math.sin(this.orbitAngle) * orbitScale * blockDepth, -1.0d, 1.0d);
                            double blockAngle = (blockPan + 1.0d) * 0.7853981633974483d;
                            leftGain = (float) (Math.cos(blockAngle) * 1.4142135623730951d);
                            rightGain = (float) (Math.sin(blockAngle) * 1.4142135623730951d);
                            depthGain = (float) (Math.cos(this.orbitAngle) * blockDepth);
                            double blockDelay = blockPan * this.maxDelay;
                            if (blockDelay >= 0.0d) {
                                leftDelay = (int) (blockDelay + 0.5d);
                                rightDelay = 0;
                            } else {
                                rightDelay = (int) (-blockDelay + 0.5d);
                                leftDelay = 0;
                            }
                            blockCounter = 0;
                        }
                    }
                    // lowPassState is the only state kept in a local during the loop, so it must
                    // be written back here.
                    this.lowPassState = low;
                    // The input position advances by whole frames only, matching what the native
                    // branch consumes.
                    byteBuffer.position(byteBuffer.position() + frameBytes);
                    outputBuffer.flip();
                }
            }
            return;
        }
        float pan = 0.0f;
        float currentWidth = this.width;
        // Settings this close to neutral pass the whole buffer through unchanged.
        if (0.98f <= currentWidth && currentWidth <= 1.02f && this.crossfeed < 0.01f && this.panRate < 0.005f) {
            ByteBuffer outputBuffer = replaceOutputBuffer(remaining);
            Intrinsics.checkNotNullExpressionValue(outputBuffer, "replaceOutputBuffer(...)");
            outputBuffer.put(byteBuffer);
            outputBuffer.flip();
            return;
        }
        int frameBytes = remaining - (remaining % 4);
        if (frameBytes <= 0) {
            ByteBuffer outputBuffer = replaceOutputBuffer(0);
            Intrinsics.checkNotNullExpressionValue(outputBuffer, "replaceOutputBuffer(...)");
            outputBuffer.flip();
            return;
        }
        NativeAudio nativeAudio = NativeAudio.INSTANCE;
        // The native widen call receives width, crossfeed, panRate and sample rate directly plus
        // nativePhase, instead of the Java panPhase.
        if (nativeAudio.getAvailable()) {
            ByteBuffer outputBuffer = replaceOutputBuffer(frameBytes);
            Intrinsics.checkNotNullExpressionValue(outputBuffer, "replaceOutputBuffer(...)");
            outputBuffer.order(ByteOrder.nativeOrder());
            int limit = byteBuffer.limit();
            byteBuffer.limit(byteBuffer.position() + frameBytes);
            outputBuffer.put(byteBuffer);
            byteBuffer.limit(limit);
            nativeAudio.nativeStereoWidenStereo16(outputBuffer, frameBytes, this.width, this.crossfeed, this.panRate, this.sampleRate, this.nativePhase);
            outputBuffer.flip();
            return;
        }
        ByteBuffer outputBuffer = replaceOutputBuffer(frameBytes);
        Intrinsics.checkNotNullExpressionValue(outputBuffer, "replaceOutputBuffer(...)");
        outputBuffer.order(ByteOrder.nativeOrder());
        ByteBuffer input = byteBuffer.duplicate();
        input.order(ByteOrder.nativeOrder());
        float widthValue = this.width;
        float cross = this.crossfeed;
        float rate = this.panRate;
        int panning;
        // Pan rates at or below 0.001 leave panning off entirely, and phaseStep is 0.
        if (rate > 0.001f) {
            panning = 1;
        } else {
            panning = 0;
        }
        double phaseStep;
        if (panning != 0) {
            // Radians per frame; e.g. 0.5 at 44100 Hz gives about 7.12e-5.
            phaseStep = rate * 6.283185307179586d / this.sampleRate;
        } else {
            phaseStep = 0.0d;
        }
        double phase = this.panPhase;
        // Output is divided by a factor that grows with crossfeed and with width through
        // ComposeRuntime.blend.
        float norm = 1.0f / (cross * 0.5f + ComposeRuntime.blend(widthValue, 1.0f, 0.5f, 1.0f));
        int frameCount = frameBytes / 4;
        float panTarget;
        float panStep;
        if (panning != 0) {
            // The pan is a ±0.15 sine, so each channel gain swings between 0.85 and 1.15; pan
            // starts at the current phase and ramps linearly toward the value 256 frames ahead.
            pan = (float) (Math.sin(phase) * 0.15d);
            phase += 256 * phaseStep;
            panTarget = (float) (Math.sin(phase) * 0.15d);
            panStep = (panTarget - pan) / 256;
        } else {
            panStep = 0.0f;
            panTarget = 0.0f;
        }
        int blockCounter = 0;
        for (int frame = 0; frame < frameCount; frame++) {
            short leftSample = input.getShort();
            short rightSample = input.getShort();
            float left = leftSample / 32768.0f;
            float right = rightSample / 32768.0f;
            float mid = (left + right) * 0.5f;
            float side = (left - right) * 0.5f * widthValue;
            float outLeft = (right * cross + (mid + side)) * norm;
            float outRight = (left * cross + (mid - side)) * norm;
            if (panning != 0) {
                outLeft *= pan + 1.0f;
                outRight *= 1.0f - pan;
                pan += panStep;
                blockCounter++;
                if (blockCounter >= 256) {
                    phase = 256 * phaseStep + phase;
                    // The phase is wrapped only at block boundaries, keeping it within about one
                    // block's step above 2π.
                    if (phase > 6.283185307179586d) {
                        phase -= 6.283185307179586d;
                    }
                    float nextTarget = (float) (Math.sin(phase) * 0.15d);
                    panStep = (nextTarget - panTarget) / 256;
                    blockCounter = 0;
                    // At each boundary pan snaps to the reached target and the next 256-frame ramp
                    // begins.
                    pan = panTarget;
                    panTarget = nextTarget;
                }
            }
            float clippedLeft = softClip(outLeft);
            float clippedRight = softClip(outRight);
            int leftOut = RangesKt.coerceIn((int) (clippedLeft * 32767.0f), -32768, 32767);
            int rightOut = RangesKt.coerceIn((int) (clippedRight * 32767.0f), -32768, 32767);
            outputBuffer.putShort((short) leftOut);
            outputBuffer.putShort((short) rightOut);
        }
        // phase is the target's; the pan reached lies (256 - blockCounter) frames before it, so the
        // next buffer goes on from there.
        this.panPhase = phase - (256 - blockCounter) * phaseStep;
        byteBuffer.position(byteBuffer.position() + frameBytes);
        outputBuffer.flip();
    }

    /**
     * Clears running state but leaves the rate-derived coefficients and parameter arrays, which
     * only onConfigure sets.
     */
    public final void onReset() {
        this.panPhase = 0.0d;
        this.nativePhase[0] = 0.0d;
        this.lowPassState = 0.0f;
        this.fastEnvelope = 0.0f;
        this.slowEnvelope = 0.0f;
        this.onsetArmed = true;
        this.samplesSinceOnset = 0;
        this.orbitAngle = 0.0f;
        this.targetAngle = 0.0f;
        this.bandState = 0.0f;
        this.gateEnvelope = 0.0f;
        this.shortLevel = 0.0f;
        this.longLevel = 0.0f;
        this.presence = 0.0f;
        Arrays.fill(this.delayLine, 0.0f);
        this.delayIndex = 0;
        Arrays.fill(this.nativeFloatState, 0.0f);
        int[] intState = this.nativeIntState;
        intState[0] = 1;
        intState[1] = 0;
        intState[2] = 0;
    }

    public final void setBypass(boolean bypass) {
        // Leaving bypass resets state so processing restarts from silence rather than from stale
        // envelopes and delays.
        if (this.bypass && !bypass) {
            onReset();
        }
        this.bypass = bypass;
        Logger.log("SurroundAudioProc", "bypass=" + bypass);
    }

    public final void setVocalOrbit(boolean vocalOrbit) {
        // The reset happens only when vocal orbit is switched on; switching it off keeps the
        // state.
        if (this.vocalOrbit != vocalOrbit) {
            Logger.log("SurroundAudioProc", "vocalOrbit=" + vocalOrbit);
            if (vocalOrbit) {
                onReset();
            }
        }
        this.vocalOrbit = vocalOrbit;
    }
}
