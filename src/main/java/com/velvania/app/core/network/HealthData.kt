/*
 * Reads a health response in which every field is nullable and defaults to null, so a missing key
 * never breaks parsing; the cache figures come from snake_case keys.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthData(
    val status: String? = null,
    @Json(name = "http_cache_size") val httpCacheSize: Int? = null,
    @Json(name = "song_cache_size") val songCacheSize: Int? = null,
    @Json(name = "song_cache_ttl") val songCacheTtl: Int? = null,
)
