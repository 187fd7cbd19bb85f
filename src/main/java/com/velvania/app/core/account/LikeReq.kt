/*
 * Body for the like call, holding the id under track_id plus the full Track.
 */
package com.velvania.app.core.account

import com.velvania.app.core.data.Track
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeReq(
    @Json(name = "track_id") val trackId: String,
    val track: Track,
)
