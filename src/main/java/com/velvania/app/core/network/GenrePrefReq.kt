package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 流派偏好请求体。 */
@JsonClass(generateAdapter = true)
data class GenrePrefReq(
    @Json(name = "client_id") val clientId: String,
    @Json(name = "account_email") val accountEmail: String? = null,
    val genres: List<String> = emptyList(),
)
