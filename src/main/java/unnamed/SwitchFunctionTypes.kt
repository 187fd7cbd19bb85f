package unnamed

/** What SwitchFunction's key kinds read: an id (a post's or a user's list key, kinds 8 and 9) and a boxed value (kind 27). */
class IdHolder(@JvmField val id: String?)

class Holder(@JvmField val value: Any?)
