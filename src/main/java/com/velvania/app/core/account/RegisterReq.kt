package com.velvania.app.core.account

import com.squareup.moshi.JsonClass

// ── 请求体 ────────────────────────────────────────────────────────────────────

@JsonClass(generateAdapter = true)
data class RegisterReq(
    val email: String,
    val username: String,
    val password: String,
    val code: String,
    val nickname: String? = null,
)
