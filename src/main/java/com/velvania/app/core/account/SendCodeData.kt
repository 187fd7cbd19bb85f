/*
 * Parses a send-code reply; missing keys fall back to sent=false, ttl=0 and a null devCode.
 */
package com.velvania.app.core.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendCodeData(
    val sent: Boolean = false,
    val ttl: Int = 0,
    @Json(name = "dev_code") val devCode: String? = null,
)
