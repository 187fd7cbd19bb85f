/*
 * Describes a splash screen decoded from snake_case JSON keys, and every field has a default.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashConfig(
    @Json(name = "image_url") val imageUrl: String = "",
    @Json(name = "duration_ms") val durationMs: Int = 2000,
    @Json(name = "link_url") val linkUrl: String = "",
    @Json(name = "media_type") val mediaType: String = "image",
    @Json(name = "video_id") val videoId: String = ""
)
