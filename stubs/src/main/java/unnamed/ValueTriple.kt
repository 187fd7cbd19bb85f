// Stand-in for kotlin.Triple as the files read it (fields first, second, third).
package unnamed

class ValueTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)
