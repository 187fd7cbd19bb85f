/*
 * Request body that serialises clientId and trackIds under the snake_case JSON keys named in
 * @Json.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayedReq(
    @Json(name = "client_id") val clientId: String,
    @Json(name = "track_ids") val trackIds: List<String>,
)
