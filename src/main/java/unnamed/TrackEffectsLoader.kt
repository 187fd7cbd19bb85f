/*
 * Parses one track's audio effects on the IO dispatcher, stores them in the shared cache under its
 * lock, logs them and emits a loaded event. A null parse or a thrown error is only logged, and the
 * track's in-flight entry is removed on every exit.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class TrackEffectsLoader(private val trackId: String, private val url: String) {
    suspend fun load() {
        try {
            val effects = withContext(Dispatchers.IO) { parseEffects(url) }
            // Returning here skips caching and the event, but the finally block still removes the
            // inFlight entry.
            if (effects == null) { Logger.log("AudioEffectsLoader", "[parse-failed] track=$trackId url=$url"); return }
            AudioEffectsCache.lock.withLock { AudioEffectsCache.loadedEffects[trackId] = effects }
            Logger.log("AudioEffectsLoader", "[loaded] track=$trackId pregain=${effects.pregainDb}dB eqBands=${effects.eqBands.size} drc=${effects.drc != null} stereo=${effects.stereo != null}")
            // The event goes out only after loadedEffects already holds the entry, so a collector
            // can read it there.
            AudioEffectsCache.loadedEvents.emit(Pair(trackId, effects))
        } catch (e: CancellationException) {
            // A cancelled load is no fetch failure: the cancellation goes on to the caller.
            throw e
        } catch (e: Throwable) {
            Log.w("AudioEffectsLoader", "[fetch-failed] track=$trackId url=$url err=${e.javaClass.simpleName}: ${e.message}")
        } finally {
            // Runs on success, parse failure, error and cancellation, so this load never leaves
            // its entry behind.
            AudioEffectsCache.inFlight.remove(trackId)
        }
    }
}
