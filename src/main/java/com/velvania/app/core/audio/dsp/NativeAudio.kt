package com.velvania.app.core.audio.dsp

import java.nio.ByteBuffer

/**
 * The audio processors' kernels in libvelvania_audio (src/main/cpp/native_audio.c), same maths as their Java paths.
 * Each works in place on a direct buffer of 16-bit stereo frames in native byte order, carrying its state in the arrays
 * it is given. [available] tells whether the library loaded; a processor takes its Java path otherwise.
 */
object NativeAudio {
    @Volatile
    var available: Boolean = runCatching { System.loadLibrary("velvania_audio") }.isSuccess

    /** EQ biquad cascade and peak limiter; true when a filter diverged and the state was reset. */
    external fun nativeEqProcessStereo16(
        buffer: ByteBuffer, length: Int, coeffs: DoubleArray, states: DoubleArray, bands: Int, preScale: Double,
        postScale: Double, limiterState: DoubleArray, attack: Double, release: Double, threshold: Double, divergeBound: Double,
    ): Boolean

    external fun nativeVocalOrbitStereo16(
        buffer: ByteBuffer, length: Int, floatState: FloatArray, intState: IntArray, floatParams: FloatArray,
        intParams: IntArray, delayLine: FloatArray,
    )

    external fun nativeStereoWidenStereo16(
        buffer: ByteBuffer, length: Int, width: Float, crossfeed: Float, panRate: Float, sampleRate: Int, phase: DoubleArray,
    )

    external fun nativeReverbSpaceStereo16(
        buffer: ByteBuffer, length: Int, params: FloatArray, state: FloatArray, combBuffer: FloatArray, combStore: FloatArray,
        combIndex: IntArray, combSizes: IntArray, allpassBuffer: FloatArray, allpassIndex: IntArray, allpassSizes: IntArray,
    )

    external fun nativeDrcStereo16(buffer: ByteBuffer, length: Int, params: DoubleArray, level: DoubleArray)

    external fun nativeLoudnessGainStereo16(buffer: ByteBuffer, length: Int, gain: Float, limiter: Boolean, clipLevel: Float)
}
