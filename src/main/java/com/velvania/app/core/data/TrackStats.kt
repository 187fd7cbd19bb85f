package com.velvania.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 收藏 / 评论 / 分享计数 */
@JsonClass(generateAdapter = true)
data class TrackStats(
    @Json(name = "collect_count") val collectCount: Long? = null,
    @Json(name = "comment_count") val commentCount: Long? = null,
    @Json(name = "share_count") val shareCount: Long? = null,
)
