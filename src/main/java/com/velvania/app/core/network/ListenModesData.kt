/*
 * Moshi-decoded listen-mode payload holding main modes, scene modes with their description, and
 * the current scene ids.
 */
package com.velvania.app.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent lists decode as empty lists, never null.
 */
@JsonClass(generateAdapter = true)
data class ListenModesData(
    @Json(name = "main_modes") val mainModes: List<ListenMainMode> = emptyList(),
    @Json(name = "scene_desc") val sceneDesc: String? = null,
    @Json(name = "scene_modes") val sceneModes: List<ListenSceneMode> = emptyList(),
    @Json(name = "current_scene_ids") val currentSceneIds: List<Long> = emptyList(),
)
