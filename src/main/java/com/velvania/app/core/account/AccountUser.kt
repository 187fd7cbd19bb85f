/*
 * Moshi model of an account user: missing email, nickname and created_at default to empty or zero,
 * while username and qishui_user_id may be null.
 */
package com.velvania.app.core.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountUser(
    val email: String = "",
    val username: String? = null,
    val nickname: String = "",
    @Json(name = "qishui_user_id") val qishuiUserId: String? = null,
    @Json(name = "created_at") val createdAt: Long = 0,
)
