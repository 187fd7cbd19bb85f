/*
 * Request body for a password reset; Moshi writes newPassword under the key new_password.
 */
package com.velvania.app.core.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetReq(
    val email: String,
    val code: String,
    @Json(name = "new_password") val newPassword: String,
)
