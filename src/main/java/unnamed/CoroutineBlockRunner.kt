/*
 * Gets a child from db.c(scope), calls its a(), runs the block with a Ta0 wrapping child.c, then
 * calls a() on ZD0.e's result unless it is null.
 */
package unnamed

class CoroutineBlockRunner(private val block: (Ta0) -> Unit) {
    suspend fun run(scope: jD0) {
        val child = db.c(scope)
        child.a()
        block(Ta0(child.c))
        ZD0.e(scope, yi0.Main)?.a()
    }
}
