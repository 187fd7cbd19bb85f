/*
 * Supplies one client identifier per install, read from private SharedPreferences or else derived
 * and stored there. The resolve function prefers the stored value, then a hash of ANDROID_ID plus
 * build fields, then a random UUID. Call init first: a get before init caches a random id in
 * memory only, and a later init replaces it.
 */
package com.velvania.app.core.network

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest
import java.util.UUID

/** 稳定 client_id：优先由 ANDROID_ID 与设备信息哈希得出，否则随机 uuid；持久化到 SharedPreferences。 */
object ClientId {
    private const val PREFS = "velvania_client"
    private const val KEY = "client_id"

    // 不能作稳定标识用的 ANDROID_ID。
    private const val BAD_ANDROID_ID = "9774d56d682e549c"

    @Volatile private var appCtx: Context? = null
    @Volatile private var cached: String? = null

    private fun fingerprint(ctx: Context): String? {
        val androidId = runCatching {
            Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()
        // Returning null for a blank, short or excluded ANDROID_ID makes resolve fall back to a
        // random id.
        if (androidId.isNullOrBlank() || androidId == BAD_ANDROID_ID || androidId.length < 8) return null
        val raw = listOf(androidId, Build.MANUFACTURER ?: "", Build.MODEL ?: "", Build.DEVICE ?: "", Build.BOARD ?: "")
            .joinToString("|")
        // This keeps 32 hex characters, the first 128 bits of the digest, so the id is "and_" plus
        // 32 hex characters, the same shape as the random form.
        val hex = sha256Hex(raw).take(32)
        return "and_$hex"
    }

    private fun resolve(ctx: Context): String {
        val prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // A stored non-blank value wins, so the id stays the same even if the fingerprint inputs
        // change later.
        prefs.getString(KEY, null)?.takeIf { it.isNotBlank() }?.let { return it }
        val fp = fingerprint(ctx) ?: synthesizeRandom()
        prefs.edit().putString(KEY, fp).apply()
        return fp
    }

    private fun sha256Hex(s: String): String =
        MessageDigest.getInstance("SHA-256").digest(s.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    private fun synthesizeRandom(): String = "and_" + UUID.randomUUID().toString().replace("-", "")

    @Synchronized
    fun init(context: Context) {
        val ctx = context.applicationContext
        appCtx = ctx
        cached = resolve(ctx)
    }

    /**
     * Synchronized with init, so concurrent first calls cache and return a single value.
     */
    @Synchronized
    fun get(): String =
        cached ?: (appCtx?.let { resolve(it) } ?: synthesizeRandom()).also { cached = it }
}
