/*
 * Body for login_code: the email and its verification code.
 */
package com.velvania.app.core.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginCodeReq(val email: String, val code: String)
