package com.velvania.app.core.network

import com.squareup.moshi.JsonClass

/** 单个流派条目。 */
@JsonClass(generateAdapter = true)
data class GenreItem(
    val key: String = "",
    val name: String = "",
    val count: Int = 0,
    val covers: List<String> = emptyList(),
    val subgenres: List<SubGenre> = emptyList(),
)
