/*
 * Holds translated content with its lang value; each is null when its key is absent.
 */
package com.velvania.app.core.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LangTranslation(
    val content: String? = null,
    val lang: String? = null,
)
