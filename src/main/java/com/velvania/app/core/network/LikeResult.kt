/*
 * Moshi-decoded reply to a like action; absent fields default to false and 0.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeResult(
    val liked: Boolean = false,
    @Json(name = "like_count") val likeCount: Int = 0,
)
