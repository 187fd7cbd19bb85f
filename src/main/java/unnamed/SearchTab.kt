package unnamed

/** The search screen's tabs, in the order shown; [type] is the api/search search_type. */
enum class SearchTab(@JvmField val label: String, val type: String) {
    ALL("综合", "all"),
    TRACK("单曲", "track"),
    MV("MV", "mv"),
}
