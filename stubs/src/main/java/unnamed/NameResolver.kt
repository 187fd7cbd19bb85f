package unnamed

// Stand-ins for the kotlin-reflect name-resolution types MiscUtils.resolveFamily passes along.
class NamePair(val name: String, val characteristics: String)

class ResolvedName(val name: String)

fun interface NameResolver {
    fun resolve(pair: NamePair): ResolvedName
}
