/*
 * Moshi-decoded acknowledgement; a missing ok field decodes as false.
 */
package com.velvania.app.core.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationAck(
    val ok: Boolean = false,
)
