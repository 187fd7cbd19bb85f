/*
 * Request body carrying one track id, written to JSON as track_id.
 */
package com.velvania.app.core.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnlikeReq(
    @Json(name = "track_id") val trackId: String,
)
