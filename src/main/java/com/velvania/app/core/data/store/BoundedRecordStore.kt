/*
 * Wraps a native record store that it reaches through an opaque handle, opened once at
 * construction with a path and a capacity. A handle of 0 means the library did not load or the
 * open failed, and every method checks for it first, then returns null, empty or 0, or does
 * nothing. Records are byte blobs keyed by string ids. getAll and setAll move the whole set as one
 * buffer, using the same layout to decode and encode it.
 */
package com.velvania.app.core.data.store

import unnamed.TrackListResult
import java.nio.ByteBuffer

/**
 * BoundedRecordStore — Kotlin wrapper for the native record store.
 *
 * Every operation is a no-op (or returns an empty result) when the native
 * library is missing or the store could not be opened.
 */
class BoundedRecordStore(path: String, private val cap: Int = 50) {
    /**
     * Stays 0L when the native library is unavailable. That 0L is the sentinel every method tests.
     */
    private val handle: Long =
        if (NativeStore.available) {
            // runCatching turns an exception from the native open into the 0L sentinel.
            runCatching { NativeStore.nativeStoreOpen(path, cap) }
                .getOrDefault(0L)
        } else 0L

    fun clear() {
        if (handle != 0L) NativeStore.nativeStoreClear(handle)
    }

    fun get(id: String): ByteArray? {
        if (handle == 0L) return null
        return NativeStore.nativeStoreGet(handle, id)
    }

    fun getAll(): List<TrackListResult> {
        if (handle == 0L) return emptyList()
        val blob = NativeStore.nativeStoreGetAll(handle) ?: return emptyList()
        // Fewer than 4 bytes cannot hold the leading record count.
        if (blob.size < 4) return emptyList()

        // Layout: record count (int), then per record: id length (unsigned short), id bytes, data length (int), data bytes
        return runCatching {
            // Decoding is all-or-nothing: a short buffer or a negative count or length throws, and
            // getDefault returns an empty list rather than a partial one.
            val buf = ByteBuffer.wrap(blob)
            val count = buf.int
            val result = ArrayList<TrackListResult>(count)
            repeat(count) {
                // Masking reads the id length as unsigned 0..65535. For example, 0xFFFF gives
                // 65535, not -1.
                val idLen = buf.short.toInt() and 0xFFFF
                val idBytes = ByteArray(idLen).also { buf.get(it) }
                val dataLen = buf.int
                val data = ByteArray(dataLen).also { buf.get(it) }
                result.add(TrackListResult(String(idBytes, Charsets.UTF_8), data))
            }
            result
        }.getOrDefault(emptyList())
    }

    val isReady: Boolean
        get() = handle != 0L

    fun put(id: String, blob: ByteArray, ts: Long = System.currentTimeMillis()) {
        // Records with blank ids are silently ignored.
        if (handle == 0L || id.isBlank()) return
        NativeStore.nativeStorePut(handle, id, blob, ts)
    }

    fun remove(id: String) {
        if (handle == 0L) return
        NativeStore.nativeStoreRemove(handle, id)
    }

    fun setAll(records: List<TrackListResult>) {
        if (handle == 0L) return

        // Each record takes 2 + UTF-8 id bytes + 4 + blob bytes, plus 4 for the count. For id "ab"
        // and a 10-byte blob, that is 4+2+2+4+10 = 22.
        val totalSize = 4 + records.sumOf { 2 + it.id.toByteArray(Charsets.UTF_8).size + 4 + it.blob.size }
        val buf = ByteBuffer.allocate(totalSize)
        buf.putInt(records.size)
        for (tr in records) {
            val idB = tr.id.toByteArray(Charsets.UTF_8)
            buf.putShort(idB.size.toShort())
            buf.put(idB)
            buf.putInt(tr.blob.size)
            buf.put(tr.blob)
        }
        NativeStore.nativeStoreSetAll(handle, buf.array())
    }

    fun size(): Int = if (handle == 0L) 0 else NativeStore.nativeStoreSize(handle)
}
