package com.velvania.app.core.network

import com.squareup.moshi.JsonClass

/** 流派偏好数据。 */
@JsonClass(generateAdapter = true)
data class GenrePrefData(
    val genres: List<String> = emptyList(),
    val names: List<String> = emptyList(),
    val source: String? = null,
)
