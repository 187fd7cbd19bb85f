/*
 * Moshi-decoded lyrics payload with content, type, language and keyed translations; every field
 * defaults to null when absent.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LyricsData(
    val content: String? = null,
    val type: String? = null,
    val lang: String? = null,
    @Json(name = "lang_translations") val langTranslations: Map<String, LangTranslation>? = null,
)
