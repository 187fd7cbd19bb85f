/*
 * Models a comment decoded through Moshi's generated adapter; every field has a default, so
 * missing keys become empty strings, zero or a fixed fallback userName. Comments nest through
 * replies, and replyCount is read from JSON separately rather than counted from replies.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InteractionComment(
    val id: String = "",
    @Json(name = "user_name") val userName: String = "用户",
    val content: String = "",
    @Json(name = "created_at") val createdAt: Long = 0,
    @Json(name = "parent_id") val parentId: String = "0",
    @Json(name = "reply_to_name") val replyToName: String = "",
    val replies: List<InteractionComment> = emptyList(),
    @Json(name = "reply_count") val replyCount: Int = 0,
)
