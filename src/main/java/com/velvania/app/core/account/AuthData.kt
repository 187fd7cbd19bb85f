/*
 * Result of register or login: a token plus the user, both defaulting to empty.
 */
package com.velvania.app.core.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthData(val token: String = "", val user: AccountUser = AccountUser())
