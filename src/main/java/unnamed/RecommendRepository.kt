/*
 * Builds the recommendation feed one page per `loadMore` call, serialized by `loadMutex`. A page
 * comes from a shuffled custom-mix buffer while one is active and has tracks left; otherwise it
 * comes from the recommend pool with video-pool tracks mixed in. Each track id is filtered through
 * the shared `servedIds`, `playedIds` and `excludedIds` sets, and the result is published to
 * `feedState` and persisted as a capped snapshot. A first load resets the sets, page counter and
 * backoff and rebuilds the buffer before serving. Video and song details are cached, retried and
 * fetched once per id while a request is in flight, and new play-history ids are queued and
 * reported in the background.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.data.Track
import com.velvania.app.core.data.store.MusicStores
import com.velvania.app.core.network.BaseResponse
import com.velvania.app.core.network.ClientId
import com.velvania.app.core.network.NetworkModule
import com.velvania.app.core.network.PlayedReq
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Collections

object RecommendRepository {
    /**
     * Sent as `osVersion` with every recommend-pool request; "?" stands in when the release string
     * is null.
     */
    private val androidVersion = "Android ${Build.VERSION.RELEASE ?: "?"}"

    /**
     * Ids already placed in the feed since the last first load; a false result from `add` is how
     * repeats are dropped.
     */
    internal val servedIds = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * Video-pool ids already returned since the last first load, so a pool track appears at most
     * once per session.
     */
    internal val returnedIds = Collections.synchronizedSet(mutableSetOf<String>())
    var appContext: Context? = null
    @Volatile
    private var pageSeq = 1

    @Volatile
    private var trackQueue: List<Track> = emptyList()
    @Volatile
    private var cursor = 0

    private val loadMutex = Mutex()

    val feedState = MutableStateFlow<List<Track>>(emptyList())
    val feedStateHolder: StateFlow<List<Track>> = feedState.asStateFlow()

    val hasMoreFlow = MutableStateFlow(true)
    val loadingMore = MutableStateFlow(false)
    @Volatile
    internal var hasMore = true
        set(value) { field = value; hasMoreFlow.value = value }
    @Volatile
    internal var emptyStreak = 0
    @Volatile
    internal var backoffUntil = 0L

    /**
     * Video details with their fetch time; entries older than 25 minutes are ignored on read but
     * stay in the map.
     */
    private val trackCache = Collections.synchronizedMap(HashMap<String, Track>())
    private val trackCachedAt = Collections.synchronizedMap(HashMap<String, Long>())
    private val videoDetailInFlight = Collections.synchronizedMap(HashMap<String, CompletableDeferred<Track?>>())

    /**
     * Song details are kept without expiry.
     */
    private val songCache = Collections.synchronizedMap(HashMap<String, Track>())
    private val songDetailInFlight = Collections.synchronizedMap(HashMap<String, CompletableDeferred<Track?>>())

    /**
     * Ids seen in play history; they are never re-served from the recommend pool.
     */
    private val playedIds = Collections.synchronizedSet(mutableSetOf<String>())
    @Volatile
    internal var historyLoaded = false
    private val excludedIds = Collections.synchronizedSet(mutableSetOf<String>())

    fun getCachedSong(id: String): Track? = songCache[id]

    fun getCachedVideo(id: String): Track? {
        val track = trackCache[id] ?: return null
        val cachedAt = trackCachedAt[id] ?: return null
        // With the 25-minute window, an entry cached 24 minutes ago is returned and one cached 26
        // minutes ago gives null.
        return if (System.currentTimeMillis() - cachedAt < 25 * 60 * 1000L) track else null
    }

    // Concurrent requests for the same id share one in-flight fetch.
    suspend fun getVideoDetail(id: String): Result<Track?> = runCatching {
        val cached = trackCache[id]
        val fresh = cached != null && (trackCachedAt[id]?.let {
            System.currentTimeMillis() - it < 25 * 60 * 1000L
        } ?: false)
        if (fresh) return@runCatching cached
        // When another caller's fetch is pending, its result is reused; if that fetch failed or
        // found nothing, this call fetches on its own.
        val deferred = synchronized(videoDetailInFlight) { videoDetailInFlight[id] }
        if (deferred != null) {
            runCatching { deferred.await() }.getOrNull()?.let { return@runCatching it }
        }
        val mine = CompletableDeferred<Track?>()
        // This replaces any registered deferred; the `finally` block removes the entry only if it
        // is still this one, so a later registrant stays in place.
        synchronized(videoDetailInFlight) { videoDetailInFlight[id] = mine }
        try {
            withRetry("videoDetail $id") { NetworkModule.api.videoDetail(id).dataOrNull?.normalized() }.also {
                // A null result completes waiters with null and is not cached, so the next call
                // asks again.
                if (it != null) { trackCache[id] = it; trackCachedAt[id] = System.currentTimeMillis() }
                mine.complete(it)
            }
        } catch (t: Throwable) {
            mine.completeExceptionally(t)
            throw t
        } finally {
            synchronized(videoDetailInFlight) {
                if (videoDetailInFlight[id] === mine) videoDetailInFlight.remove(id)
            }
        }
    }

    suspend fun getSongDetail(id: String): Result<Track?> = runCatching {
        songCache[id]?.let { return@runCatching it }
        val deferred = synchronized(songDetailInFlight) { songDetailInFlight[id] }
        if (deferred != null) {
            runCatching { deferred.await() }.getOrNull()?.let { return@runCatching it }
        }
        val mine = CompletableDeferred<Track?>()
        synchronized(songDetailInFlight) { songDetailInFlight[id] = mine }
        try {
            // A detail that is a video yields null, so a song id never caches a video.
            withRetry("songDetail $id") { NetworkModule.api.songDetail(id).dataOrNull?.normalized()?.takeIf { it.isSong } }.also {
                if (it != null) songCache[id] = it
                mine.complete(it)
            }
        } catch (t: Throwable) {
            mine.completeExceptionally(t)
            throw t
        } finally {
            synchronized(songDetailInFlight) {
                if (songDetailInFlight[id] === mine) songDetailInFlight.remove(id)
            }
        }
    }

    /**
     * Up to 3 attempts: no wait before the first, 500 ms before the second (500 shl 0) and 1000 ms
     * before the third (500 shl 1); after that the last error is thrown.
     */
    private suspend fun <T> withRetry(what: String, block: suspend () -> T): T {
        var last: Throwable? = null
        repeat(3) { attempt ->
            if (attempt > 0) {
                delay(500L shl (attempt - 1))
                Log.w("VelvaniaRepo", "[retry #$attempt] $what")
            }
            try {
                return block()
            } catch (t: Throwable) {
                last = t
            }
        }
        throw last ?: RuntimeException("withRetry failed: $what")
    }

    /**
     * Union of served ids then played ids in insertion order, first 300, comma-joined; an empty
     * string when both sets are empty.
     */
    private fun excludeParamOf(): String {
        val ids = LinkedHashSet<String>()
        synchronized(servedIds) { ids.addAll(servedIds) }
        synchronized(playedIds) { ids.addAll(playedIds) }
        if (ids.isEmpty()) return ""
        return ids.toList().take(300).joinToString(",")
    }

    fun loadPlayHistory() {
        if (historyLoaded) return
        // The flag is set before reading, so a read that throws is not retried; `reportPlayed`
        // still picks up history on each load.
        historyLoaded = true
        runCatching {
            for (entry in MusicStores.playHistory()) {
                if (!entry.id.isBlank()) {
                    playedIds.add(entry.id)
                }
            }
        }
    }

    // Inserts one pool track after every third fresh track; leftover pool tracks go at the end.
    private fun interleave(fresh: List<Track>, pool: List<Track>): List<Track> {
        if (pool.isEmpty()) return fresh
        val out = ArrayList<Track>(fresh.size + pool.size)
        var poolIndex = 0
        fresh.forEachIndexed { index, track ->
            out.add(track)
            if ((index + 1) % 3 == 0 && poolIndex < pool.size) {
                out.add(pool[poolIndex])
                poolIndex++
            }
        }
        while (poolIndex < pool.size) {
            out.add(pool[poolIndex])
            poolIndex++
        }
        return out
    }

    internal fun persistSnapshot(tracks: List<Track>, more: Boolean, force: Boolean) {
        val now = System.currentTimeMillis()
        // Unforced writes are throttled to one per 3 s; first loads pass `force` so the new feed
        // is always saved.
        if (!force && now - lastPersistAt < 3000L) return
        lastPersistAt = now
        try {
            // Only the first 50 tracks are stored; `has_more` is written only when `appContext`
            // has been set.
            val capped = if (tracks.size > 50) tracks.take(50) else tracks
            MusicStores.saveRecommendFeed(capped)
            snapshotPrefs?.edit()?.putBoolean("has_more", more)?.apply()
        } catch (e: Throwable) {
            Log.w("VelvaniaRec", "[snapshot] persist failed: ${e.message}")
        }
    }

    /**
     * Collects liked tracks and then each playlist's tracks, keeping the first track seen per id,
     * and returns them shuffled.
     */
    private suspend fun buildCustomBuffer(config: CustomParams): List<Track> {
        val collected = LinkedHashMap<String, Track>()
        if (config.liked) {
            for (track in AccountManager.likedTracks.value) {
                if (!track.id.isBlank()) {
                    collected.putIfAbsent(track.id, track)
                }
            }
        }
        for (playlistId in config.pids) {
            if (playlistId.isBlank()) continue
            var offset = 0
            var page = 0
            // Pages of 30 with at most 40 pages (1200 tracks) per playlist; a thrown, missing or
            // non-200 response ends only that playlist.
            while (page < 40) {
                val response = runCatching {
                    NetworkModule.api.getPlaylistDetail(playlistId, offset, 30)
                }.getOrNull()
                if (response == null || response.code != 200) break
                val tracks = response.data?.tracks ?: emptyList()
                for (track in tracks) {
                    if (!track.id.isBlank()) {
                        collected.putIfAbsent(track.id, track)
                    }
                }
                page++
                if (response.data?.hasMore == true && tracks.isNotEmpty()) {
                    // Continues from the server's `nextCursor`, or otherwise from the offset plus
                    // the tracks just received.
                    offset = response.data?.nextCursor ?: (offset + tracks.size)
                } else {
                    break
                }
            }
        }
        val list = collected.values.toList().shuffled()
        Log.w(
            "VelvaniaRec",
            "[custom] built buffer ${list.size} tracks (liked=${config.liked} playlists=${config.pids.size})"
        )
        return list
    }

    private suspend fun fetchVideoPool(): List<Track> {
        // Asks for 8 tracks; a non-ok response gives an empty pool rather than an error.
        val response = NetworkModule.api.videoFeedPool(ClientId.get(), 8, AccountManager.userFlow.value?.email)
        if (!response.isOk) return emptyList()
        return (response.data ?: emptyList()).filter {
            !it.id.isBlank() && !excludedIds.contains(it.id) && returnedIds.add(it.id)
        }
    }

    suspend fun flushPlayed() {
        // The ids are copied under the lock so the network call runs without holding it.
        val ids = synchronized(pendingPlayed) {
            if (pendingPlayed.isEmpty()) return
            pendingPlayed.toList()
        }
        val ok = runCatching {
            NetworkModule.api.reportPlayed(PlayedReq(ClientId.get(), ids)).isOk
        }.getOrDefault(false)
        if (ok) {
            // Only the ids that were sent are removed, so ids queued during the call wait for the
            // next flush; on failure all ids stay queued.
            synchronized(pendingPlayed) { pendingPlayed.removeAll(ids.toSet()) }
            Log.w("VelvaniaRec", "[played] \u4e0a\u62a5 ${ids.size} \u9996\u5df2\u542c")
        }
    }

    suspend fun loadMore(firstLoad: Boolean): Result<LoadResult> = loadMutex.withLock {
        // `loadingMore` is cleared in `also`, which also runs after the early backoff return.
        if (!firstLoad) loadingMore.value = true
        runCatching {
            val modeState = ListenModeRepository.listenModeFlow.value
            val hasCustom = modeState.custom != null
            // While backoff is active, a non-first load returns an empty page unless the custom
            // buffer still has tracks.
            if (!firstLoad && System.currentTimeMillis() < backoffUntil &&
                (!hasCustom || cursor >= trackQueue.size)
            ) {
                return@runCatching LoadResult(emptyList(), hasMore, pageSeq)
            }
            if (!firstLoad) {
                pageSeq++
            } else {
                // A first load starts a new session, and the custom buffer is rebuilt from the
                // current mode.
                servedIds.clear()
                returnedIds.clear()
                pageSeq = 1
                emptyStreak = 0
                backoffUntil = 0L
                trackQueue = if (hasCustom) buildCustomBuffer(modeState.custom!!) else emptyList()
                cursor = 0
            }
            loadPlayHistory()
            reportPlayed()

            // Custom mix: serve from the prebuilt buffer until it runs out.
            if (hasCustom && cursor < trackQueue.size) {
                val page = ArrayList<Track>(10)
                while (page.size < 10 && cursor < trackQueue.size) {
                    val track = trackQueue[cursor]
                    cursor++
                    if (!track.id.isBlank() && servedIds.add(track.id)) {
                        page.add(track)
                    }
                }
                val merged = (if (firstLoad) page else feedState.value + page).distinctBy { it.id }
                feedState.value = merged
                hasMore = true
                feedSnapshot = merged
                feedReady = true
                persistSnapshot(merged, true, firstLoad)
                Log.w("VelvaniaRec", "[custom] serve ${page.size} cursor=$cursor/${trackQueue.size}")
                return@runCatching LoadResult(page, true, pageSeq)
            }
            // When the buffer is used up, custom mode is switched off and flagged as ended, and
            // this call goes on to the recommend pool.
            if (hasCustom) {
                val modeFlow = ListenModeRepository.listenModeState
                if (modeFlow.value.custom != null) {
                    ListenModeRepository.customEnded = true
                    modeFlow.value = MusicModeState()
                }
            }

            val exclude = excludeParamOf()
            val response = NetworkModule.api.recommendPool(
                ClientId.get(),
                10,
                AccountManager.userFlow.value?.email,
                appVersion = "1.5.24 (137)",
                osVersion = androidVersion
            )
            // A failed check becomes a failed `Result`, leaving `feedState` and `hasMore`
            // unchanged.
            check(response.isOk) { "server code=${response.code} msg=${response.msg}" }
            val data = response.data ?: emptyList()
            // Counted only for the log line below.
            val skipPlayed = data.count { playedIds.contains(it.id) }
            val fresh = data.filter {
                !it.id.isBlank() && !playedIds.contains(it.id) &&
                    (!excludedIds.contains(it.id) && servedIds.add(it.id))
            }
            val modeLabel = ListenModeRepository.listenModeFlow.value.modeName()
            val played = playedIds.size
            // Number of excluded ids: commas plus one, for example "a,b,c" gives 3.
            val excludeCount = if (exclude.isEmpty()) 0 else exclude.count { it == ',' } + 1
            Log.w(
                "VelvaniaRec",
                "[loadMore] firstLoad=$firstLoad mode=$modeLabel played=$played excludeN=$excludeCount" +
                    " raw=${data.size} fresh=${fresh.size} skipPlayed=$skipPlayed"
            )

            // A failed video-pool fetch counts as an empty pool, so it cannot fail the page.
            val pool = runCatching { fetchVideoPool() }.getOrDefault(emptyList())
            val merged = interleave(fresh, pool)
            // First loads leave the streak alone, because the first-load branch already reset it
            // to 0.
            if (!firstLoad) {
                if (merged.isEmpty()) {
                    emptyStreak++
                    if (emptyStreak >= 3) {
                        backoffUntil = System.currentTimeMillis() + 30000L
                        Log.w("VelvaniaRec", "[loadMore] pool dry streak=$emptyStreak \u2192 backoff 30s")
                    }
                } else {
                    emptyStreak = 0
                }
            }
            // Later pages are appended, and `distinctBy` keeps the earlier copy of any repeated
            // id.
            val combined = if (firstLoad) merged else feedState.value + merged
            val deduped = combined.distinctBy { it.id }
            if (deduped.size != combined.size) {
                Log.w(
                    "VelvaniaRec",
                    "[dedup] \u79fb\u9664 ${combined.size - deduped.size}" +
                        " \u4e2a\u91cd\u590d id\uff08\u9632\u672b\u5c3e\u8f6e\u64ad\uff09"
                )
            }
            feedState.value = deduped
            hasMore = response.hasMore
            feedSnapshot = deduped
            feedReady = response.hasMore
            persistSnapshot(deduped, response.hasMore, firstLoad)
            // The result carries only the new page, while `feedState` holds the whole feed.
            LoadResult(merged, response.hasMore, pageSeq)
        }.also { loadingMore.value = false }
    }

    /** Queues the plays playback recorded since the history was read for the played report, and sends them. */
    fun reportPlayed() {
        // The full history is read on each call; `add` returns false for known ids, so only new
        // ones are queued.
        for (entry in MusicStores.playHistory()) {
            if (entry.id.isNotBlank() && playedIds.add(entry.id)) pendingPlayed.add(entry.id)
        }
        // The flush runs on `scope` and is not awaited, so the caller is not held up by the
        // network call.
        if (pendingPlayed.isNotEmpty()) scope.launch { flushPlayed() }
    }

    private val pendingPlayed = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * `SupervisorJob` keeps one failed flush from cancelling other coroutines launched on this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    @Volatile
    internal var feedSnapshot: List<Track> = emptyList()
    @Volatile
    internal var feedReady = true
    internal val snapshotPrefs: SharedPreferences?
        get() = appContext?.getSharedPreferences("recommend_feed_snapshot", Context.MODE_PRIVATE)
    @Volatile
    private var customSession: CustomParams? = null
    @Volatile
    private var lastPersistAt = 0L
}

/** The data of an ok response; null for any other code. */
private val <T> BaseResponse<T>.dataOrNull: T? get() = if (isOk) data else null

/** A detail as the feed uses it: blank URLs count as absent, so the URL fallbacks go on to the next. */
private fun Track.normalized(): Track = copy(playUrl = playUrl?.takeIf { it.isNotBlank() }, audioUrl = audioUrl?.takeIf { it.isNotBlank() })

/**
 * Every track that is not a video counts as a song.
 */
private val Track.isSong: Boolean get() = !isVideo()
