package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 听歌模式入口 */
@JsonClass(generateAdapter = true)
data class ListenMainMode(
    val key: String,
    val name: String,
    @Json(name = "sub_queue_type") val subQueueType: String? = null,
)
