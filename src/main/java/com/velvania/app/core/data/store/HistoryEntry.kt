/*
 * Play-history record serialized by a Moshi-generated adapter. Only id is required; the other
 * fields default to null or 0.
 */
package com.velvania.app.core.data.store

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryEntry(
    val id: String,
    val title: String? = null,
    val artist: String? = null,
    val album: String? = null,
    val pic: String? = null,
    val duration: Long = 0,
    val playedAt: Long = 0,
)
