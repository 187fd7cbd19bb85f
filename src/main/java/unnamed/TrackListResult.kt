package unnamed

/** One record of a bounded record store: its id and its data. */
class TrackListResult(val id: String, val blob: ByteArray)
