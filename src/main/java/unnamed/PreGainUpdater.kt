/*
 * Passes the pre-gain value given at construction to e() on the given C6.
 */
package unnamed

class PreGainUpdater(private val preGainFlow: C6, private val preGain: Float) {
    suspend fun update() { preGainFlow.e(preGain) }
}
