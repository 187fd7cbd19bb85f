/*
 * Summarises one playlist decoded by Moshi, mapping cover_url and track_count; a missing count
 * reads as 0.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPlaylist(
    val id: String? = null,
    val name: String? = null,
    @Json(name = "cover_url") val coverUrl: String? = null,
    @Json(name = "track_count") val trackCount: Int = 0
)
