/*
 * Wraps the user returned by me, update_profile and bind_import. It defaults to an empty user.
 */
package com.velvania.app.core.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeData(val user: AccountUser = AccountUser())
