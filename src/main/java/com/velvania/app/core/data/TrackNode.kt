package com.velvania.app.core.data

import com.squareup.moshi.JsonClass

/** 进度条上的节点(毫秒) */
@JsonClass(generateAdapter = true)
data class TrackNode(
    val time: Long = 0,
)
