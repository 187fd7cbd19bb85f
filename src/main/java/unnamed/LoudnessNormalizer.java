package unnamed;

import android.content.SharedPreferences;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.BaseAudioProcessor;
import com.velvania.app.core.audio.dsp.NativeAudio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Normalizes volume based on track loudness data (LUFS).
 *
 * Uses the native gain/limiter when it is available and falls back to a Java
 * implementation otherwise. Only 16-bit stereo input is accepted.
 */
public final class LoudnessNormalizer extends BaseAudioProcessor {

    // Target loudness in LUFS
    private static final float TARGET_LUFS    = -14.0f;

    // Soft-clip threshold: the limiter compresses samples above this level.
    // CLIP_LEVEL + TANH_SCALE == 1.0, so the output saturates at 1.0.
    private static final float CLIP_LEVEL     = 0.95f;
    /**
     * Because CLIP_LEVEL + TANH_SCALE is 1.0, softClip output stays just below full scale and
     * never exceeds it.
     */
    private static final float TANH_SCALE     = 0.050000012f;  // 1.0f - CLIP_LEVEL

    /**
     * setCurrentTrack writes this, and e() reads it once into a local, so one whole buffer is
     * processed with a single gain value.
     */
    public volatile float   gain = 1f;
    public volatile boolean limiterEnabled = false;
    public volatile boolean bypassed       = false;
    private static final int BYTES_PER_FRAME = 4;  // stereo × 16-bit

    public LoudnessNormalizer() {}

    // ── Public API ────────────────────────────────────────────────────────────

    public void setCurrentTrack(String trackId) {
        if (trackId == null) {
            gain = 1f;
            limiterEnabled = false;
            return;
        }

        // Stored loudness data: "<lufs>|<peakDbfs>"
        SharedPreferences prefs = CompatBase.loudnessCachePrefs;
        String stored = prefs != null ? prefs.getString(trackId, null) : null;
        Float lufs  = null;
        Float peak  = null;

        if (stored != null) {
            List parts = StringsKt.split(stored, new String[]{"|"}, false, 0);
            if (parts.size() == 2) {
                Float l = NumberParsing.parseFloatOrNull((String) parts.get(0));
                Float p = NumberParsing.parseFloatOrNull((String) parts.get(1));
                if (l != null && p != null) { lufs = l; peak = p; }
            }
        }

        if (lufs != null) {
            // Example: lufs -20 gives gainDb 6. With peak -3, -1 - peak is 2, so the min gives 2
            // dB, about 1.259 linear.
            float gainDb = TARGET_LUFS - lufs;                      // gain to reach target
            float headroom = Math.min(gainDb, -1f - peak);          // ensure peak stays ≤ -1 dBFS
            headroom = RangesKt.coerceIn(headroom, -12f, 12f);                  // safety limit
            gain = (float) Math.pow(10.0, headroom / 20.0);         // dB → linear
        } else {
            gain = 1f;
        }
        // The limiter runs only when the gain boosts the signal. Unity or a cut falls back to
        // plain clamping in the Java path.
        limiterEnabled = gain > 1.0001f;

        float currentGain = gain;
        // The -120 guard keeps log10 away from zero or negative gain.
        Logger.log("LoudnessNormProc", "setCurrentTrack id=" + trackId
                + " srcLufs=" + lufs + " srcPeak=" + peak + "dBFS"
                + " \u2192 gain=" + (currentGain <= 0f ? -120f : (float) Math.log10(currentGain) * 20.0f) + "dB"
                + " limiter=" + limiterEnabled);
    }

    public void setBypass(boolean bypass) {
        if (bypassed != bypass) {
            Logger.log("LoudnessNormProc", "bypass=" + bypass);
        }
        bypassed = bypass;
    }

    // ── AudioProcessor ────────────────────────────────────────────────────────

    @Override
    public AudioFormat onConfigure(AudioFormat inputAudioFormat) {
        // Only 16-bit stereo inputs pass through. Every other format returns NOT_SET.
        if (inputAudioFormat.encoding == 2 && inputAudioFormat.channelCount == 2) {
            return inputAudioFormat;
        }
        return AudioFormat.NOT_SET;
    }

    @Override
    public void queueInput(ByteBuffer input) {
        if (!input.hasRemaining()) return;

        final int bytes   = input.remaining();
        final float currentGain = gain;
        // Gains within 0.001 of unity are treated as unity, and the bytes are copied unchanged.
        final boolean skip = bypassed || Math.abs(currentGain - 1f) < 0.001f;

        if (skip) {
            ByteBuffer out = replaceOutputBuffer(bytes);
            out.put(input);
            out.flip();
            return;
        }

        // Round down to whole 4-byte frames. For example, 1030 bytes gives 1028, leaving 2
        // trailing bytes.
        final int frameBytes = bytes - (bytes % BYTES_PER_FRAME);
        NativeAudio nativeAudio = NativeAudio.INSTANCE;

        // The native call needs at least one full frame. With zero frames the Java path copies the
        // trailing bytes.
        if (nativeAudio.getAvailable() && frameBytes > 0) {
            // Native path: gain and clipping are applied to the output buffer in place;
            // unaligned trailing bytes stay in the input
            ByteBuffer out = replaceOutputBuffer(frameBytes);
            out.order(ByteOrder.nativeOrder());
            int originalLimit = input.limit();
            // The temporary limit makes put copy only whole frames. The original limit is restored
            // right after the copy.
            input.limit(input.position() + frameBytes);
            out.put(input);
            input.limit(originalLimit);
            nativeAudio.nativeLoudnessGainStereo16(out, frameBytes, currentGain, limiterEnabled, CLIP_LEVEL);
            out.flip();
        } else {
            // Fallback: Java processing
            ByteBuffer out = replaceOutputBuffer(bytes);
            out.order(ByteOrder.nativeOrder());
            // Reading from the duplicate leaves input's position alone. It is advanced explicitly
            // once the loop finishes.
            ByteBuffer src = input.duplicate();
            src.order(ByteOrder.nativeOrder());
        int pairs = frameBytes / 4;
        boolean useLimiter = limiterEnabled;

        for (int i = 0; i < pairs; i++) {
            // Dividing by 32768 maps the full short range -32768..32767 into [-1, 1).
            float l = src.getShort() / 32768f;
            float r = src.getShort() / 32768f;

            l *= currentGain;
            r *= currentGain;

            if (useLimiter) {
                l = softClip(l);
                r = softClip(r);
            } else {
                l = RangesKt.coerceIn(l, -1f, 1f);
                r = RangesKt.coerceIn(r, -1f, 1f);
            }

            // Scaling by 32767 keeps +1.0 inside short range, and the clamp bounds any remainder.
            out.putShort((short) RangesKt.coerceIn((int) (l * 32767), -32768, 32767));
            out.putShort((short) RangesKt.coerceIn((int) (r * 32767), -32768, 32767));
        }

        // Passthrough unaligned trailing bytes
        if (frameBytes < bytes) {
            for (int i = frameBytes; i < bytes; i++) out.put(src.get());
        }

        // This path consumes every byte, trailing ones included, unlike the native path.
        input.position(input.position() + bytes);
        out.flip();
        }
    }

    // ── Soft clipper ──────────────────────────────────────────────────────────

    /**
     * tanh-based soft clipper.
     * Scale: abs ≤ 0.95 → pass-through
     *        abs > 0.95 → tanh compression toward 1.0 (asymptotic ceiling)
     */
    public static float softClip(float x) {
        float abs = Math.abs(x);
        // Example: x = 1.0 gives normalized 1 and tanh(1) ≈ 0.762, so the result is about 0.988.
        // At 0.95 both branches meet.
        if (abs <= CLIP_LEVEL) return x;
        float normalized = (abs - CLIP_LEVEL) / TANH_SCALE;
        float compressed = CLIP_LEVEL + TANH_SCALE * (float) Math.tanh(normalized);
        return x >= 0f ? compressed : -compressed;
    }
}
