package com.velvania.app.core.network

import com.squareup.moshi.JsonClass

/** 子流派。 */
@JsonClass(generateAdapter = true)
data class SubGenre(
    val name: String = "",
    val count: Int = 0,
)
