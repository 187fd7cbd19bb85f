// Stand-in for kotlin.Result.exceptionOrNull on a boxed result.
package unnamed

object Results {
    @JvmStatic fun exceptionOrNull(result: Any?) = (result as? Failure)?.exception
}
