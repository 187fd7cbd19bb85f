/*
 * Holds the result of extracting shared data; absent keys leave finalUrl null and trackIds empty
 * instead of failing to parse.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtractShareData(
    @Json(name = "final_url") val finalUrl: String? = null,
    @Json(name = "track_ids") val trackIds: List<String> = emptyList(),
)
