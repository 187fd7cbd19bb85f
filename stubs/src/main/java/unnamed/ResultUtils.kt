// Stand-in for kotlin.ResultKt.createFailure: boxes a Throwable as a Failure.
package unnamed

object ResultUtils {
    @JvmStatic fun createFailure(t: Throwable): Any = Failure(t)
}
