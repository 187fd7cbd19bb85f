/*
 * Body for login_password, pairing the email with its password.
 */
package com.velvania.app.core.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginPwdReq(val email: String, val password: String)
