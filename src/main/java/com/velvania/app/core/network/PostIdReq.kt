package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 与服务端 `{ "post_id" }` 一致。 */
@JsonClass(generateAdapter = true)
data class PostIdReq(@Json(name = "post_id") val postId: String)
