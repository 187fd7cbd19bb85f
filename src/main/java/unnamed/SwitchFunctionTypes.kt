package unnamed

/** What SwitchFunction's key kinds 8 and 9 read: the id of a post's or a user's list entry. */
class IdHolder(@JvmField val id: String?)

/** SwitchFunction under the name ZipCollectContinuation gives it. */
typealias SwitchAction = SwitchFunction
