/*
 * Moshi model for a reply carrying an updated count, which is zero when absent.
 */
package com.velvania.app.core.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayedAck(val updated: Int = 0)
