package unnamed

/** Biquad shape of an EQ band; EqualizerAudioProcessor builds its coefficients by ordinal. */
enum class FilterType { LOW_SHELF, PEAKING, HIGH_SHELF }

/** One EQ band: frequency in Hz, Q, and gain in dB. */
class FilterBand(@JvmField val type: FilterType, @JvmField val frequency: Float, @JvmField val q: Float, @JvmField val gain: Float)
