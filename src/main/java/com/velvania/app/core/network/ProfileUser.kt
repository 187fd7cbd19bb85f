/*
 * Holds a user profile decoded from JSON by a Moshi-generated adapter, with @Json mapping
 * snake_case keys onto the three counter fields.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys take these defaults, so missing counters and age read as 0 rather than null.
 */
@JsonClass(generateAdapter = true)
data class ProfileUser(
    val id: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val bio: String? = null,
    @Json(name = "following_count") val followingCount: Int = 0,
    @Json(name = "follower_count") val followerCount: Int = 0,
    @Json(name = "total_favorited") val totalFavorited: Int = 0,
    val gender: String? = null,
    val age: Int = 0,
    val location: String? = null
)
