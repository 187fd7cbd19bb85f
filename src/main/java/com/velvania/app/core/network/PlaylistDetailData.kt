/*
 * Moshi model for one playlist's detail page, mapping snake_case JSON keys onto Kotlin properties.
 */
package com.velvania.app.core.network

import com.velvania.app.core.data.Track
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so absent keys give null strings, zero counts, an empty track list,
 * hasMore false and nextCursor 0.
 */
@JsonClass(generateAdapter = true)
data class PlaylistDetailData(
    val id: String? = null,
    @Json(name = "playlist_id") val playlistId: String? = null,
    val title: String? = null,
    @Json(name = "owner_name") val ownerName: String? = null,
    val desc: String? = null,
    @Json(name = "track_count") val trackCount: Int = 0,
    val tracks: List<Track> = emptyList(),
    @Json(name = "has_more") val hasMore: Boolean = false,
    @Json(name = "next_cursor") val nextCursor: Int = 0,
)
