package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 场景模式列表项 */
@JsonClass(generateAdapter = true)
data class ListenSceneMode(
    @Json(name = "scene_mode_id") val sceneModeId: Long,
    val title: String,
    @Json(name = "icon_url") val iconUrl: String? = null,
    @Json(name = "cutover_toast") val cutoverToast: String? = null,
    val color: Int? = null,
    @Json(name = "expire_time") val expireTime: Long? = null,
    @Json(name = "sub_queue_type") val subQueueType: String? = null,
)
