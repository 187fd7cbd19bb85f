package com.velvania.app.core.account

import com.squareup.moshi.JsonClass

/**
 * A missing "ids" field decodes to an empty list; null is rejected.
 */
@JsonClass(generateAdapter = true)
data class DislikesData(val ids: List<String> = emptyList())
