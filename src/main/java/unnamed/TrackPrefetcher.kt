/*
 * After a fixed delay, collects up to rangeStart tracks after curIdx and warms them for playback.
 * Video tracks each get a TrackVideoPreloader launched alongside the rest. Audio tracks are
 * handled one after another: detail lookup with the cache first, audio-effects URL stored, play
 * info chosen by tier or quality preference, then either a download task on the IO dispatcher or
 * an awaited prepareStream. Scope activity is rechecked around each suspending step, so
 * cancellation stops work between slots, while other failures skip only that slot.
 */
package unnamed

import com.velvania.app.core.audio.dsp.NativeCenc
import com.velvania.app.core.data.Track
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Prefetches the tracks that follow [curIdx]: every video track gets a background warmup,
 * audio tracks are prepared one slot at a time, in order.
 */
internal class TrackPrefetcher(
    private val rangeStart: Int,
    private val curIdx: Int,
    private val tracks: List<Track>
) {
    suspend fun run(scope: CoroutineScope) {
        delay(PlaybackController.prefetchDelayMs)
        if (!scope.isActive) return
        val slots = buildList {
            // Example: curIdx 4 and rangeStart 3 take indices 5, 6 and 7; indices past the list
            // end are dropped, and a rangeStart below 1 gives an empty range.
            for (i in 1..rangeStart) tracks.getOrNull(i + curIdx)?.let { add(it) }
        }
        if (slots.isEmpty()) return
        // Video: kick off background video warmup first (one per slot, fire-and-forget).
        slots.filter { it.isVideo() }.forEach { slot ->
            scope.launch { TrackVideoPreloader(slot).run() }
        }
        // Audio: one slot at a time, ordered, interruptible between slots.
        val audioSlots = slots.filter { !it.isVideo() }
        if (audioSlots.isEmpty()) return
        val total = audioSlots.size
        Logger.info("ExamplePlayer", "[prefetch] planning curIdx=$curIdx depth=$total (${audioSlots.joinToString(",") { it.id }})")
        var slotNum = 0
        for (slot in audioSlots) {
            slotNum++
            if (!scope.isActive) return
            val slotStart = System.currentTimeMillis()
            // A cache hit avoids the detail request; a failed getSongDetail result becomes null
            // through getOrNull, and the slot is skipped.
            val detail: Track? = RecommendRepository.getCachedSong(slot.id) ?: RecommendRepository.getSongDetail(slot.id).getOrNull()
            if (!scope.isActive) return
            if (detail == null) {
                Logger.warn("ExamplePlayer", "[prefetch] detail null id=${slot.id}, skip slot $slotNum")
                continue
            }
            detail.audioEffectsUrl?.takeUnless { it.isBlank() || slot.id.isBlank() }?.let { AudioEffectsCache.put(slot.id, it) }
            val preferLow = PlaybackController.preferLowQuality()
            // The low-quality or best audio info is used only when the tier-based selection
            // returns null.
            val selectedInfo = PlayInfoSelector.selectPlayInfo(
                (PlayInfoSelector.lazyLevelIndex.value as AudioTierSettings).level,
                detail.playInfoList
            ) ?: if (preferLow) detail.getLowQualityAudioInfo() else detail.getBestAudioInfo()
            // The URL comes from the chosen info first, then playUrl, then audioUrl.
            val mediaUrl = selectedInfo?.url ?: detail.playUrl ?: detail.audioUrl
            if (mediaUrl.isNullOrBlank()) {
                Logger.warn("ExamplePlayer", "[prefetch] no url id=${slot.id}, skip slot $slotNum"); continue
            }
            try {
                val key = selectedInfo?.key
                // A non-blank key with NativeCenc available takes the download-task path; the
                // extension is flac only for the flac codec, otherwise aac.
                if (!key.isNullOrBlank() && NativeCenc.available) {
                    val ext = if (selectedInfo?.codec == "flac") "flac" else "aac"
                    PlaybackController.appContext?.let { ctx ->
                        withContext(Dispatchers.IO) { AudioPrefetchTask(ctx, mediaUrl, slot.id, ext).run() }
                    }
                } else {
                    PlaybackController.prepareStream(slot.id, mediaUrl, key, selectedInfo?.codec == "flac").await()
                }
            } catch (e: CancellationException) {
                // User navigated away: not an error, log and let the cancellation propagate.
                Logger.info("ExamplePlayer", "[prefetch] interrupted at slot $slotNum (user navigated)")
                throw e
            } catch (e: Throwable) { Logger.warn("ExamplePlayer", "[prefetch] failed slot $slotNum id=${slot.id}: ${e.message}"); continue }
            if (!scope.isActive) return
            // idx counts position among all slots, video included, so the first slot is curIdx +
            // 1.
            Logger.info("ExamplePlayer", "[prefetch] ready slot $slotNum/$total id=${slot.id} idx=${curIdx + 1 + slots.indexOf(slot)} in ${System.currentTimeMillis() - slotStart}ms")
        }
        Logger.info("ExamplePlayer", "[prefetch] all done curIdx=$curIdx depth=${audioSlots.size}")
    }
}
