package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** Per-track effect recipes: loaded ones by track id, the loads in flight, and an event per load. */
object AudioEffectsCache {
    val lock = Mutex()
    @JvmField val loadedEffects = ConcurrentHashMap<String, IntelligentParams>()
    val inFlight: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val loadedEvents = MutableSharedFlow<Pair<String, IntelligentParams>>()

    /** Starts loading a track's recipe unless it is loaded or loading. */
    @JvmStatic
    fun put(trackId: String, url: String) {
        if (loadedEffects.containsKey(trackId) || !inFlight.add(trackId)) return
        AudioEffectsController.scope.launch { TrackEffectsLoader(trackId, url).load() }
    }
}
