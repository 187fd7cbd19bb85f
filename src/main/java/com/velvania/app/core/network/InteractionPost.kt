/*
 * Models a post decoded by Moshi; absent keys fall back to defaults such as a fixed authorName,
 * zero counts and liked false, with authorAvatar the only nullable field. likeCount and
 * commentCount are taken straight from JSON, not computed from other fields.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InteractionPost(
    val id: String = "",
    @Json(name = "author_name") val authorName: String = "眸音",
    @Json(name = "author_avatar") val authorAvatar: String? = null,
    val content: String = "",
    val images: List<String> = emptyList(),
    @Json(name = "like_count") val likeCount: Int = 0,
    @Json(name = "comment_count") val commentCount: Int = 0,
    val liked: Boolean = false,
    @Json(name = "created_at") val createdAt: Long = 0,
)
