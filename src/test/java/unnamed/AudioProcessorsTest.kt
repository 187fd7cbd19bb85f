/*
 * Runs the custom Media3 audio processors over synthetic 16-bit stereo PCM and measures what comes
 * out: the EQ's band gain, the compressor's peak reduction, and agreement between the native
 * kernels and the Kotlin paths. The companion helpers are shared with the controller tests. sine
 * builds one second of interleaved samples, process configures a processor and streams the samples
 * through it, and rms and peak measure only the second half.
 */
package unnamed

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.AudioProcessor.AudioFormat
import com.velvania.app.core.audio.dsp.NativeAudio
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.sin
import kotlin.math.sqrt
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The processors on 16-bit stereo PCM at 44.1 kHz. */
@RunWith(RobolectricTestRunner::class)
class AudioProcessorsTest {

    @Test
    fun eqBandGainRaisesItsBandAndBypassKeepsBytes() {
        val tone = sine(800.0, 0.1)
        val eq = EqualizerAudioProcessor()
        // A new EQ is bypassed and returns the input samples unchanged.
        assertArrayEquals(tone, process(eq, tone))
        eq.setBypassed(false)
        eq.setBandGains(floatArrayOf(0f, 0f, 6f, 0f, 0f))
        // The 6 set on the third band must show as about 6 dB at 800 Hz, within 0.5.
        val gainDb = 20 * log10(rms(process(eq, tone)) / rms(tone))
        assertEquals(6.0, gainDb, 0.5)
    }

    @Test
    fun drcLowersALoudPeak() {
        val drc = DrcAudioProcessor()
        drc.setConfig(cx(5f, 100f, -20f, 4f, 6f, 0f))
        val out = process(drc, sine(1000.0, 0.9))
        // The output peak must stay under half the 0.9 input peak, about 14745.
        assertTrue(peak(out) < 0.5 * 0.9 * 32767)
    }

    @Test
    fun nativeKernelsMatchJavaPaths() {
        // The comparison needs the native library loaded; without it, both runs would take the
        // Kotlin path.
        assertTrue(NativeAudio.available)
        parity {
            EqualizerAudioProcessor().apply { setBypassed(false); setBandGains(floatArrayOf(6f, 3f, -4f, 5f, 8f)); setShelfGain(6f) }
        }
        parity { SurroundAudioProcessor().apply { setBypass(false); setVocalOrbit(true); width = 1.5f; crossfeed = 0.2f } }
        parity { SurroundAudioProcessor().apply { setBypass(false); width = 1.6f; crossfeed = 0.18f; panRate = 0.5f } }
        parity { ReverbSpaceProcessor().apply { setEnabled(true) } }
        parity { DrcAudioProcessor().apply { setConfig(cx(5f, 80f, -20f, 4f, 6f, 3f)) } }
        parity { LoudnessNormalizer().apply { gain = 3f; limiterEnabled = true } }
    }

    /**
     * make builds a fresh processor for each run, so the Kotlin and native paths start from the
     * same state.
     */
    private fun parity(make: () -> AudioProcessor) {
        // Bass bursts every 0.4 s over a high tone, with the channels apart, so every branch runs.
        val input = ShortArray(88200 * 2) { i ->
            val t = i / 2 / 44100.0
            val bass = if (t % 0.4 < 0.1) 0.6 * sin(2 * PI * 80 * t) else 0.0
            (32767 * (bass + 0.25 * sin(2 * PI * 2500 * t + i % 2))).toInt().toShort()
        }
        try {
            NativeAudio.available = false
            val java = process(make(), input)
            NativeAudio.available = true
            val native = process(make(), input)
            assertEquals(java.size, native.size)
            // Each sample may differ by one step, to allow for rounding differences between the
            // two paths.
            assertTrue(java.indices.all { abs(java[it] - native[it]) <= 1 })
        } finally {
            // Restores the flag even when an assertion fails, so later tests do not run on the
            // Kotlin path.
            NativeAudio.available = true
        }
    }

    companion object {
        fun sine(hz: Double, amplitude: Double) =
            ShortArray(44100 * 2) { i -> (32767 * amplitude * sin(2 * PI * hz * (i / 2) / 44100)).toInt().toShort() }

        /** Configures the processor for 16-bit stereo and feeds the samples through in 4 KiB buffers. */
        fun process(p: AudioProcessor, input: ShortArray): ShortArray {
            p.configure(AudioFormat(44100, 2, C.ENCODING_PCM_16BIT))
            p.flush()
            val out = ArrayList<Short>()
            // 2048 shorts make each 4 KiB buffer, and the last one may be shorter. Output is
            // drained after every queueInput call, so the processor's output for each input must
            // be available straight away.
            for (start in input.indices step 2048) {
                val n = minOf(2048, input.size - start)
                // A direct buffer in native order matches the order used to read the output back.
                val buffer = ByteBuffer.allocateDirect(n * 2).order(ByteOrder.nativeOrder())
                buffer.asShortBuffer().put(input, start, n)
                p.queueInput(buffer)
                val o = p.output.order(ByteOrder.nativeOrder()).asShortBuffer()
                while (o.hasRemaining()) out.add(o.get())
            }
            return out.toShortArray()
        }

        /** Over the second half, past any settling. */
        fun rms(s: ShortArray) = sqrt(s.drop(s.size / 2).sumOf { it.toDouble() * it } / (s.size - s.size / 2))

        fun peak(s: ShortArray) = s.drop(s.size / 2).maxOf { abs(it.toInt()) }
    }
}
