/*
 * Wraps a list of tracks with a status code, message and has_more flag, decoded by Moshi.
 */
package com.velvania.app.core.network

import com.velvania.app.core.data.Track
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendResponse(
    val code: Int,
    val msg: String? = null,
    val data: List<Track>? = null,
    @Json(name = "has_more") val hasMore: Boolean = false,
    val timestamp: Long? = null
) {
    /**
     * Only a code of exactly 200 counts as success, and data may still be null.
     */
    val isOk: Boolean get() = code == 200
}
