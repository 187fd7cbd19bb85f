// Stand-in for kotlin.Result's failure box.
package unnamed

class Failure(@JvmField val exception: Throwable)
