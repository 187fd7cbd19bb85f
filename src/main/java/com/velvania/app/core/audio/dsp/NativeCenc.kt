package com.velvania.app.core.audio.dsp

/**
 * CENC decryption ('cenc' scheme: AES-128 in CTR mode) in libvelvania_audio.
 *
 * An encrypted stream is its 8-byte IV followed by the ciphertext; the counter block is the IV
 * followed by a 64-bit big-endian block counter starting at 0.
 */
object NativeCenc {
    @Volatile
    var available: Boolean = runCatching { System.loadLibrary("velvania_audio") }.isSuccess
        private set

    /** Decrypts [data] in place with a 16-byte key and an 8- or 16-byte IV; false if they have other lengths. */
    external fun nativeCtrDecrypt(key: ByteArray, iv: ByteArray, data: ByteArray): Boolean

    /** The plain media of an encrypted stream, or null when the key is not 32 hex digits or the stream is too short. */
    fun decrypt(keyHex: String, stream: ByteArray): ByteArray? {
        val key = runCatching { ByteArray(keyHex.length / 2) { keyHex.substring(it * 2, it * 2 + 2).toInt(16).toByte() } }
            .getOrNull() ?: return null
        if (stream.size < 8) return null
        val data = stream.copyOfRange(8, stream.size)
        return if (nativeCtrDecrypt(key, stream.copyOfRange(0, 8), data)) data else null
    }
}
