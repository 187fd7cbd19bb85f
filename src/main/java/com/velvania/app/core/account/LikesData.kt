/*
 * Liked track ids and Track objects. Either list is empty when the JSON leaves it out.
 */
package com.velvania.app.core.account

import com.velvania.app.core.data.Track
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikesData(val ids: List<String> = emptyList(), val tracks: List<Track> = emptyList())
