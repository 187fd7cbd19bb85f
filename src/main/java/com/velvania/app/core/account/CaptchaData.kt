/*
 * Result of the captcha call: its id and image. When dev_answer is absent from the JSON, it is
 * null.
 */
package com.velvania.app.core.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaptchaData(
    @Json(name = "captcha_id") val captchaId: String = "",
    val image: String = "",
    @Json(name = "dev_answer") val devAnswer: String? = null,
)
