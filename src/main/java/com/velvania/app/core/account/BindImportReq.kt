/*
 * Body for bind_import, which sends userId under the JSON key user_id.
 */
package com.velvania.app.core.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindImportReq(
    @Json(name = "user_id") val userId: String,
)
