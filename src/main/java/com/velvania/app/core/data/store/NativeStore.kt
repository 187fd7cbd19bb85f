package com.velvania.app.core.data.store

import android.util.Log

/**
 * Minimal JNI surface for the native record stores.
 *
 * The native library is loaded once when this object is initialized;
 * [available] tells whether that succeeded.
 */
object NativeStore {

    /**
     * runCatching also catches UnsatisfiedLinkError, so a missing library leaves this false and
     * does not break class init.
     */
    @Volatile
    var available: Boolean = runCatching { System.loadLibrary("velvania_audio") }.isSuccess
        private set

    init {
        if (!available) Log.w("NativeStore", "native lib not loaded — record store unavailable")
    }

    /**
     * This returns the store handle. BoundedRecordStore treats 0 as a failed open.
     */
    external fun nativeStoreOpen(path: String, cap: Int): Long
    external fun nativeStoreClose(handle: Long)
    external fun nativeStoreGet(handle: Long, id: String): ByteArray?
    external fun nativeStoreGetAll(handle: Long): ByteArray?
    external fun nativeStorePut(handle: Long, id: String, blob: ByteArray, ts: Long)
    external fun nativeStoreRemove(handle: Long, id: String)
    external fun nativeStoreSetAll(handle: Long, data: ByteArray)
    external fun nativeStoreClear(handle: Long)
    external fun nativeStoreSize(handle: Long): Int
}
