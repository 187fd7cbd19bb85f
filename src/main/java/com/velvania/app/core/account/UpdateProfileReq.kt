package com.velvania.app.core.account

import com.squareup.moshi.JsonClass

/** 更新个人资料的请求体。 */
@JsonClass(generateAdapter = true)
data class UpdateProfileReq(
    val nickname: String,
)
