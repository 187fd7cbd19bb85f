/*
 * Holds one page of decoded track search results with a has_more flag and a cursor string.
 */
package com.velvania.app.core.network

import com.velvania.app.core.data.Track
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchData(
    val items: List<Track> = emptyList(),
    @Json(name = "has_more") val hasMore: Boolean = false,
    val cursor: String? = null
)
