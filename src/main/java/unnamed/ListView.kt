package unnamed

/** A read-only view of a list. */
class ListView<T>(items: List<T>) : List<T> by items
