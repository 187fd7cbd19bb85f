package com.velvania.app.core.data

import com.squareup.moshi.JsonClass

/** 视频可播放变体(playback_info 的一项) */
@JsonClass(generateAdapter = true)
data class PlaybackInfo(
    val url: String? = null,
    val bitrate: Int = 0,
)
