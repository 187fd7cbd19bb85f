package unnamed

/** The listen mode the feed follows: a main mode, a scene, or a custom mix (liked tracks and playlists). */
data class MusicModeState(val mode: ListenKind = ListenKind.DEFAULT, val scene: Scene? = null, val custom: CustomParams? = null) {
    /** The mode as the top bar names it: the scene's title, else the main mode's key. */
    fun label(): String = scene?.title ?: mode.key
    /** The mode as the feed's logs name it. */
    fun modeName(): String = if (custom != null) "custom" else scene?.let { "scene:${it.title}" } ?: mode.key
}

enum class ListenKind(val key: String) { DEFAULT("default") }

data class CustomParams(val liked: Boolean, val pids: List<String>)
