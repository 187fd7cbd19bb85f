package unnamed

/** Audio quality tier (0..5, see PlayInfoSelector.qualityLabel) and whether the user's choice is forced. */
data class AudioTierSettings(@JvmField val level: Int, @JvmField val forceUserQuality: Boolean)
