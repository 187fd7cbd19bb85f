package com.velvania.app.core.data

import com.squareup.moshi.JsonClass

/** 音频播放变体(play_info_list 的一项) */
@JsonClass(generateAdapter = true)
data class PlayInfo(
    val url: String? = null,
    val codec: String? = null,
    val bitrate: Int = 0,
    val quality: String? = null,
    /** CENC content key (hex) and key id of an encrypted stream. */
    val key: String? = null,
    val kid: String? = null,
)
