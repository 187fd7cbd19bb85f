/*
 * Holds a comment's post id and text as JSON, sending parentId "0" and an empty replyToName when
 * the caller omits them.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentReq(
    @Json(name = "post_id") val postId: String,
    val content: String,
    @Json(name = "parent_id") val parentId: String = "0",
    @Json(name = "reply_to_name") val replyToName: String = "",
)
