/*
 * Holds version info decoded by Moshi. Each field has a default, so missing keys yield 0 or an
 * empty string, and forceUpdate is an Int flag.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionData(
    @Json(name = "version_code") val versionCode: Long = 0,
    @Json(name = "version_name") val versionName: String = "",
    @Json(name = "download_url") val downloadUrl: String = "",
    val notes: String? = null,
    @Json(name = "force_update") val forceUpdate: Int = 0,
)
