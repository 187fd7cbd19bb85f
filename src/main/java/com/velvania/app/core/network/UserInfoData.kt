/*
 * Pairs an optional profile with playlists, which decode as empty when missing.
 */
package com.velvania.app.core.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoData(
    val user: ProfileUser? = null,
    val playlists: List<UserPlaylist> = emptyList()
)
