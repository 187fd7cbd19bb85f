/*
 * Moshi-serialized location upload body; lat and lng are required, and the other fields are
 * optional.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * client_id and account_email use snake_case JSON keys.
 */
@JsonClass(generateAdapter = true)
data class LocationReq(
    @Json(name = "client_id") val clientId: String,
    @Json(name = "account_email") val accountEmail: String? = null,
    val lat: Double,
    val lng: Double,
    val accuracy: Float? = null,
    val address: String? = null,
)
