/*
 * The comment reply carries the saved comment, if present, and a comment_count that defaults to 0.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentAck(
    val comment: InteractionComment? = null,
    @Json(name = "comment_count") val commentCount: Int = 0,
)
