/*
 * Holds the listen mode and the server's scene list as app-wide state flows. saveListenMode
 * publishes the mode in memory first, then persists it to shared preferences under a "kind" key
 * naming the branch written. fetchListenModes loads scene modes, their description and the current
 * scene ids from the network API, and publishes all three only after every value is built.
 * Failures are swallowed, so the flows keep their previous values.
 */
package unnamed

import android.content.Context
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object ListenModeRepository {

    /**
     * While null, saveListenMode only updates the flow and writes nothing to preferences.
     */
    var appContext: Context? = null

    private val _listenMode = MutableStateFlow(MusicModeState())
    /**
     * Returns the mutable flow itself, so callers can assign to it directly, unlike
     * listenModeFlow.
     */
    val listenModeState get() = _listenMode
    val listenModeFlow = _listenMode.asStateFlow()

    private val _sceneModes = MutableStateFlow<List<Scene>>(emptyList())
    val sceneModesFlow = _sceneModes.asStateFlow()

    private val _sceneDesc = MutableStateFlow<String?>(null)
    val sceneDescFlow = _sceneDesc.asStateFlow()

    private val _currentSceneIds = MutableStateFlow(emptySet<Long>())
    val currentSceneIdsFlow = _currentSceneIds.asStateFlow()

    @Volatile
    var initialized: Boolean = false

    /** Set when the feed has served all of a custom mix and fell back to the default mode. */
    @Volatile
    var customEnded: Boolean = false

    fun saveListenMode(mode: MusicModeState) {
        _listenMode.value = mode
        appContext?.getSharedPreferences("velvania_listen_mode", Context.MODE_PRIVATE)
            ?.edit()
            ?.apply {
                val custom = mode.custom
                val scene = mode.scene
                // Custom wins over scene. Only the chosen branch's keys are written, and keys left
                // by earlier saves of another kind stay in the file.
                when {
                    custom != null -> {
                        putString("kind", "custom")
                        putBoolean("custom_liked", custom.liked)
                        putString("custom_pids", custom.pids.joinToString(","))
                    }
                    scene != null -> {
                        putString("kind", "scene")
                        putLong("scene_id", scene.id)
                        putString("scene_title", scene.title)
                        putString("scene_sub", scene.subQueueType)
                        putString("scene_icon", scene.iconUrl)
                        putString("scene_toast", scene.cutoverToast)
                    }
                    else -> {
                        putString("kind", "mode")
                        putString("mode", mode.mode.key)
                    }
                }
                apply()
            }
    }

    suspend fun fetchListenModes() {
        runCatching {
            // The return leaves fetchListenModes, so null data leaves all three flows unchanged.
            val d = NetworkModule.api.listenModes().data ?: return
            val scenes = d.sceneModes.map { s ->
                Scene(s.title, s.subQueueType, s.iconUrl, s.cutoverToast, s.sceneModeId)
            }
            val sceneDescVal = d.sceneDesc
            val ids = d.currentSceneIds.toSet()
            _sceneModes.value = scenes
            _sceneDesc.value = sceneDescVal
            _currentSceneIds.value = ids
        }
    }
}
