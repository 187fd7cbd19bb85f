package com.velvania.app.core.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// ── 请求体（带图形校验码） ───────────────────────────────────────────────────

@JsonClass(generateAdapter = true)
data class SendCodeReq(
    val email: String,
    val scene: String,
    @Json(name = "captcha_id") val captchaId: String,
    @Json(name = "captcha_text") val captchaText: String,
)
