/*
 * Moshi model for a lyrics reply: a numeric code, an optional message and an optional LyricsData
 * payload.
 */
package com.velvania.app.core.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LyricsResponse(
    val code: Int = 0,
    val msg: String? = null,
    val data: LyricsData? = null,
)
