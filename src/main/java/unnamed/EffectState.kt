package unnamed

/** Sound effect settings: on/off, sound mode, and the saved bass and virtualizer levels (0..1000) and loudness gain (mB). */
data class EffectState(
    @JvmField val enabled: Boolean,
    @JvmField val mode: Int,
    @JvmField val bassLevel: Int,
    @JvmField val virtualizerLevel: Int,
    @JvmField val loudnessGain: Int,
) {
    companion object {
        /** copy() as Java callers spell it: a set mask bit (1 enabled, 2 mode, 4 bass, 8 virtualizer, 16 loudness) keeps that field. */
        @JvmStatic
        fun `copy$default`(s: EffectState, enabled: Boolean, mode: Int, bass: Int, virtualizer: Int, loudness: Int, mask: Int) = EffectState(
            if (mask and 1 != 0) s.enabled else enabled,
            if (mask and 2 != 0) s.mode else mode,
            if (mask and 4 != 0) s.bassLevel else bass,
            if (mask and 8 != 0) s.virtualizerLevel else virtualizer,
            if (mask and 16 != 0) s.loudnessGain else loudness,
        )
    }
}
