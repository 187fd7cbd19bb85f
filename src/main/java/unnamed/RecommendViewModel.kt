/*
 * Drives a paged recommendation feed by mirroring the repository's track list, loading-more flag
 * and has-more flag into one UI state, restoring or loading the feed on creation, and reacting to
 * page changes. When a page becomes active, onPageActive realigns the player pointer, then either
 * plays from a cached detail or pauses and fetches one; playWithDetail picks a stream for
 * PlaybackController and merges lyrics back into the feed through applyLyrics. prefetchAround
 * resolves the next tracks in the background, and quick skips on metered networks suspend it for a
 * cooldown. Each new request cancels the previous job of its kind, except loadMore, which is
 * skipped while its job is still active.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Collections
import com.velvania.app.core.audio.dsp.NativeCenc
import com.velvania.app.core.data.Track
import com.velvania.app.core.data.store.MusicStores
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * 推荐流页面的 ViewModel:负责推荐流加载、翻页时的详情解析与播放、歌词回填以及预拉。
 *
 * 播放指针仍由 [PlaybackController.jumpToTrack] + [PlaybackController.playTrack] 维护。
 */
class RecommendViewModel : ViewModel() {
    /**
     * Single mutable source of the UI state; the init collectors and load methods change only
     * their own fields through copy inside update, so concurrent writers do not overwrite each
     * other's fields.
     */
    internal val stateFlow = MutableStateFlow(RecommendUiState(emptyList(), false, false, true, null))
    /** UI 订阅入口 */
    @JvmField val uiState: StateFlow<RecommendUiState> = stateFlow.asStateFlow()

    /**
     * One extra buffer slot lets a single emission go through without suspending while collectors
     * are busy.
     */
    internal val eventFlow = MutableSharedFlow<FeedEvent>(extraBufferCapacity = 1)
    /** 一次性事件 */
    val events: SharedFlow<FeedEvent> = eventFlow.asSharedFlow()

    /**
     * Shared by loadRecommendations and refresh; whichever starts last cancels the other's job.
     */
    internal var loadJob: Job? = null
    private var detailJob: Job? = null
    /**
     * Together with detailJob, lets a repeated activation of the same track return early while
     * that track's detail is still loading.
     */
    private var activeTrackId: String? = null
    internal var activeTrack: Track? = null
    /**
     * Cancelled alongside detailJob on every page change that gets past the early returns.
     */
    internal var pendingJob: Job? = null
    private var loadMoreJob: Job? = null
    private var prefetchJob: Job? = null

    /** 上次翻页发生的时间戳（用于快速滑走检测） */
    private var lastSwitchTime = 0L
    /** 跳走后预拉冷却截止时间 */
    private var prefetchCooldownUntil = 0L

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so code reached from
     * here must not use the properties declared below this block, such as lyricsApplied or
     * windowSize.
     */
    init {
        viewModelScope.launch {
            // Collectors start before the restore below, so the feedState write in the restore
            // path reaches uiState through this collector.
            RecommendRepository.feedState.collect { tracks -> stateFlow.update { it.copy(tracks = tracks) } }
        }
        viewModelScope.launch {
            RecommendRepository.loadingMore.collect { busy -> stateFlow.update { it.copy(loadingMore = busy) } }
        }
        viewModelScope.launch {
            RecommendRepository.hasMoreFlow.collect { more -> stateFlow.update { it.copy(hasMore = more) } }
        }
        // A new listen mode reloads the feed, a new quality tier the playing track; the values already in
        // effect are skipped.
        ListenModeRepository.initialized = true
        viewModelScope.launch { ListenModeRepository.listenModeFlow.collect(RecorderAction(this@RecommendViewModel, 1)) }
        viewModelScope.launch {
            // Values are cast to AudioTierSettings; any other type throws inside this coroutine.
            PlayInfoSelector.lazyLevelIndex.map { (it as AudioTierSettings).level }.distinctUntilChanged().drop(1)
                .collect(RecorderAction(this@RecommendViewModel, 2))
        }

        // ── 推荐流初始化 ────
        if (RecommendRepository.feedState.value.isEmpty()) {
            // 优先从内存缓存恢复，其次从原生持久化存储恢复，均失败则从网络加载
            val cached = if (RecommendRepository.feedSnapshot.isNotEmpty()) {
                // The in-memory snapshot is reused with its feedReady flag as the has-more value.
                FeedSnapshot(RecommendRepository.feedSnapshot, RecommendRepository.feedReady)
            } else {
                // Any exception from the store or the preferences is logged and turns into null,
                // which sends init to the network load.
                runCatching {
                    // Keeps the first occurrence of each id, so a stored list a, b, a becomes a,
                    // b.
                    val ids = MusicStores.recommendFeed().distinctBy { it.id }
                    if (ids.isEmpty()) {
                        return@runCatching null
                    }
                    val prefs = RecommendRepository.snapshotPrefs
                    // A missing preferences object or a missing key both default to true, so a
                    // restored feed assumes more pages exist.
                    val savedHasMore = prefs?.getBoolean("has_more", true) ?: true
                    RecommendRepository.feedSnapshot = ids
                    RecommendRepository.feedReady = savedHasMore
                    RecommendRepository.hasMore = savedHasMore
                    // Blank ids are skipped; video ids go to returnedIds, all others to servedIds.
                    ids.forEach { t ->
                        if (t.id.isNotBlank()) {
                            if (t.isVideo()) RecommendRepository.returnedIds.add(t.id)
                            else RecommendRepository.servedIds.add(t.id)
                        }
                    }
                    RecommendRepository.loadPlayHistory()
                    Log.w("VelvaniaRec", "[snapshot] restored ${ids.size} tracks from native store")
                    FeedSnapshot(ids, savedHasMore)
                }.onFailure { e ->
                    Log.w("VelvaniaRec", "[snapshot] native restore failed: ${e.message}")
                }.getOrNull()
            }
            // Both restore paths publish through feedState and persist without force; the network
            // load runs only when neither cache produced a list.
            if (cached != null) {
                val (restored, restoredReady) = cached
                RecommendRepository.feedSnapshot = restored
                RecommendRepository.feedReady = restoredReady
                RecommendRepository.hasMore = restoredReady
                RecommendRepository.feedState.value = restored
                RecommendRepository.persistSnapshot(restored, restoredReady, force = false)
            } else {
                loadRecommendations()
            }
        }
    }

    /** 正在请求详情的 ID 集合 */
    internal val pendingIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    private val pageMutex = Mutex()

    /** 快速跳走阈值（ms），2.5 秒内再次翻页视为跳走 */
    private val quickSkipThresholdMs = 2_500L
    /** 跳走后预拉冷却时长（ms） */
    private val prefetchCooldownMs = 3_000L
    /** 防抖间隔（ms） */
    private val debounceMs = 1_000L
    /** 记录已应用歌词的轨道 ID，防止重复应用 */
    private val lyricsApplied = LinkedHashSet<String>()
    /** 预取窗口大小 */
    private val windowSize = 2

    /**
     * Warms one track ahead of playback. A video only has its detail fetched. A song fetches its
     * detail, merges lyrics, chooses a stream the same way playWithDetail does, and downloads it.
     * A failed or null detail returns silently.
     */
    private suspend fun resolvePlayback(track: Track) {
        if (track.isVideo()) {
            RecommendRepository.getVideoDetail(track.id)
            return
        }
        val detail = RecommendRepository.getSongDetail(track.id).getOrNull() ?: return

        applyLyrics(detail)

        val metered = PlaybackController.isMeteredNetwork()
        // Selection order is the tier-specific pick from playInfoList, then the low-quality info
        // on metered networks or the best info otherwise; the URL then falls back to playUrl and
        // audioUrl.
        val info = PlayInfoSelector.selectPlayInfo((PlayInfoSelector.lazyLevelIndex.value as AudioTierSettings).level, detail.playInfoList)
            ?: if (metered) detail.getLowQualityAudioInfo() else detail.getBestAudioInfo()
        val url = info?.url ?: detail.playUrl ?: detail.audioUrl
        val resolved = track.copy(playUrl = url)
        val kid = info?.key
        val codec = info?.codec
        if (!resolved.isVideo() && PlaybackController.player != null) {
            // 优先使用非空白的 playUrl，其次 audioUrl；都没有则不预下载
            val sourceUrl = resolved.playUrl?.takeIf { it.isNotBlank() }
                ?: resolved.audioUrl?.takeIf { it.isNotBlank() }
            if (sourceUrl != null) {
                // Codec check example: "FLAC" gives flac, while "aac" or a null codec gives aac,
                // because equals on a null String? returns false here.
                if (!kid.isNullOrBlank() && NativeCenc.available) {
                    val trackId = resolved.id
                    val ext = if (codec.equals("flac", ignoreCase = true)) "flac" else "aac"
                    val ctx = PlaybackController.appContext
                    // Without an application context, this branch prefetches nothing.
                    ctx?.let { c ->
                        withContext(Dispatchers.IO) {
                            // Runs the task on the IO dispatcher so its blocking work stays off
                            // the caller's thread.
                            AudioPrefetchTask(c, sourceUrl, trackId, ext).run()
                        }
                    }
                } else {
                    // await suspends until this download finishes, so the tracks in a prefetch
                    // window are resolved one after another.
                    PlaybackController.getOrStartDownload(
                        resolved.id,
                        sourceUrl,
                        kid,
                        codec.equals("flac", ignoreCase = true),
                    ).await()
                }
            }
        }

        // The effects URL is cached only when it and the track id are both non-blank.
        detail.audioEffectsUrl?.let {
            if (it.isNotBlank() && track.id.isNotBlank()) AudioEffectsCache.put(track.id, it)
        }
    }

    /**
     * 应用详情中的歌词字段到歌曲列表中对应的 Track。
     *
     * @param detailed 包含歌词的详情 Track
     */
    fun applyLyrics(detailed: Track) {
        // The id is marked before any other check, so a detail without lyrics, or one not found in
        // the feed, still blocks every later attempt for that id.
        if (!lyricsApplied.add(detailed.id)) return
        if (!detailed.hasLyrics) return

        // 用传入的 ID 定位列表中对应的条目
        val targetId = detailed.id
        val tracks = RecommendRepository.feedState.value
        var targetIndex = -1
        // Only the first feed entry with a matching id is updated.
        for (i in tracks.indices) {
            if (tracks[i].id == targetId) {
                targetIndex = i
                break
            }
        }
        if (targetIndex < 0) return

        val cur = tracks[targetIndex].copy(
            lyrics = detailed.lyrics,
            lyricsKrc = detailed.lyricsKrc,
            lyricsLrc = detailed.lyricsLrc,
            lyricsType = detailed.lyricsType,
            lyricsLang = detailed.lyricsLang,
            lyricsTransLang = detailed.lyricsTransLang,
        )

        // A new list is published instead of mutating the current one, so feedState emits a
        // changed value.
        val merged = tracks.toMutableList()
        merged[targetIndex] = cur

        // The has-more flag is carried over unchanged; feedReady mirrors it in the snapshot.
        val currentHasMore = RecommendRepository.hasMore
        RecommendRepository.feedSnapshot = merged
        RecommendRepository.feedReady = currentHasMore
        RecommendRepository.hasMore = currentHasMore
        RecommendRepository.feedState.value = merged
        RecommendRepository.persistSnapshot(
            merged, currentHasMore, force = false,
        )
    }

    // ═══════════ 翻页事件 ═══════════

    /**
     * 页面切换到 [page] 时调用。
     *  1. 通过 [PlaybackController.jumpToTrack] 对齐播放器 currentIndex
     *  2. 快速跳走时启动预拉冷却
     *  3. 命中详情缓存则直接播放，否则暂停播放器并异步拉取详情后播放
     */
    fun onPageActive(page: Int) {
        // Reported before the bounds check, so it runs even for a page outside the feed.
        RecommendRepository.reportPlayed()
        val targetTrack = RecommendRepository.feedState.value.getOrNull(page) ?: return
        // 诊断：打印目标页的媒体类型与标题，便于与播放器当前曲目对照
        Log.w(
            "VelvaniaSync",
            "onPageActive page=$page id=${targetTrack.id} isVideo=${targetTrack.isVideo()} " +
                "title=${targetTrack.title?.take(16)} " +
                "playerNow=${PlaybackController.uiState.value.nowPlayingId}"
        )

        // 已经在播这首则只跳指针，不动作
        if (PlaybackController.uiState.value.nowPlayingId == targetTrack.id) {
            PlaybackController.jumpToTrack(page)
            return
        }

        // 在推荐流中翻页时退出歌单模式
        if (PlaybackController.playlistMode && PlaybackController.playlistMode) {
            // Clears every playlist field first, then recomputes the repeat mode.
            PlaybackController.playlistMode = false
            PlaybackController.playlistModeState.value = false
            PlaybackController.playlistId = null
            PlaybackController.playlistHasMore = false
            PlaybackController.updateRepeatMode()
        }

        // The pointer moves before the in-flight check, so a duplicate activation still realigns
        // the player.
        PlaybackController.jumpToTrack(page)

        // 同一首的详情仍在加载中则不重复处理
        if (activeTrackId == targetTrack.id) {
            // Only an active job causes a skip; a finished or cancelled job lets the track be
            // processed again.
            val running = detailJob
            if (running != null && running.isActive) return
        }

        // 快速跳走时启动预拉冷却倒计时
        val now = System.currentTimeMillis()
        // Example: last switch at 10,000 ms and now at 11,200 ms gives a gap of 1,200, which is
        // under 2,500, so the cooldown runs until 14,200. The first switch is skipped because last
        // is still 0.
        val last = lastSwitchTime
        if (last > 0L) {
            val gap = now - last
            if (gap < quickSkipThresholdMs) {
                prefetchCooldownUntil = prefetchCooldownMs + now
                Log.w("VelvaniaRec", "quick-skip detected gap=${gap}ms → prefetch cool down 3s")
            }
        }
        // Updated on every switch that reaches this point, so a run of quick skips keeps pushing
        // the cooldown forward.
        lastSwitchTime = now

        // 记录当前活跃 track
        activeTrackId = targetTrack.id
        activeTrack = targetTrack

        // Cancelling first prevents a late detail for the previous page from starting playback
        // over this one.
        pendingJob?.cancel()
        detailJob?.cancel()

        val cachedDetail = if (targetTrack.isVideo()) {
            RecommendRepository.getCachedVideo(targetTrack.id)
        } else {
            RecommendRepository.getCachedSong(targetTrack.id)
        }
        // A cached detail plays at once with freshDetail false.
        if (cachedDetail != null) {
            playWithDetail(targetTrack, cachedDetail, false)
            return
        }

        // Pauses the previous track while the detail loads; if the fetch fails, the job returns
        // and the player stays paused.
        PlaybackController.player?.setPlayWhenReady(false)
        detailJob = viewModelScope.launch {
            val detail = if (targetTrack.isVideo()) {
                RecommendRepository.getVideoDetail(targetTrack.id).getOrNull()
            } else {
                RecommendRepository.getSongDetail(targetTrack.id).getOrNull()
            } ?: return@launch
            playWithDetail(targetTrack, detail, true)
        }
    }

    /** 用详情中的播放地址（及音频响度信息）播放 [track]。 */
    fun playWithDetail(track: Track, detail: Track, freshDetail: Boolean) {
        // On the video path, metered is only logged; it affects stream choice only for audio.
        val metered = PlaybackController.isMeteredNetwork()
        if (track.isVideo()) {
            val videoUrl = detail.getLowQualityVideoUrl() ?: detail.playUrl ?: detail.audioUrl
            // A null or blank URL logs and returns without calling playTrack.
            if (videoUrl == null || videoUrl.isBlank()) {
                Log.w(
                    "VelvaniaRec",
                    "video ${track.id} detail has no playable url → skip play (避免 NO-URL 卡死)"
                )
                return
            }
            Log.w("VelvaniaRec", "video metered=$metered lowQ=${detail.getLowQualityVideoUrl() != null}")
            PlaybackController.playTrack(track.copy(playUrl = videoUrl))
        } else {
            val pref = (PlayInfoSelector.lazyLevelIndex.value as AudioTierSettings).level
            val info = PlayInfoSelector.selectPlayInfo(pref, detail.playInfoList)
                ?: if (metered) detail.getLowQualityAudioInfo() else detail.getBestAudioInfo()
            val bitrate = info?.bitrate
            val hasKid = !info?.kid.isNullOrBlank()
            Log.w("VelvaniaRec", "audio metered=$metered pref=$pref tierBr=$bitrate hasKid=$hasKid")
            val url = info?.url ?: detail.playUrl ?: detail.audioUrl
            // Loudness and effects data from the detail are copied onto the feed track, and
            // playUrl is replaced, before playback.
            PlaybackController.playTrack(
                track.copy(
                    playUrl = url,
                    loudness = detail.loudness,
                    peak = detail.peak,
                    loudnessRange = detail.loudnessRange,
                    loudnessRangeStart = detail.loudnessRangeStart,
                    loudnessRangeEnd = detail.loudnessRangeEnd,
                    momentaryMax = detail.momentaryMax,
                    shorttermMax = detail.shorttermMax,
                    rmsLeft = detail.rmsLeft,
                    rmsRight = detail.rmsRight,
                    rmsLrDiff = detail.rmsLrDiff,
                    phaseDownmixDiff = detail.phaseDownmixDiff,
                    audioEffectsUrl = detail.audioEffectsUrl,
                ),
                info?.key,
                info?.kid,
                info?.codec,
                freshDetail,
            )
            // Lyrics are merged after playback starts; videos never reach this call.
            applyLyrics(detail)
        }
    }

    // ═══════════ 后处理：预拉 ═══════════

    fun prefetchAround(page: Int) {
        val metered = PlaybackController.isMeteredNetwork()

        // 冷却期检查：计费网络下跳走后的冷却期内不预拉
        val nowMs = System.currentTimeMillis()
        // The cooldown set by quick skips is honoured only on metered networks; unmetered
        // prefetching ignores it.
        if (metered) {
            val until = prefetchCooldownUntil
            if (nowMs < until) {
                Log.w("VelvaniaRec", "prefetch skipped (cooldown ${until - nowMs}ms left)")
                return
            }
        }

        val activeJob = prefetchJob
        // Cancelling stops a previous window even while it is awaiting a download.
        activeJob?.cancel()

        prefetchJob = viewModelScope.launch {
            val tracks = RecommendRepository.feedState.value
            // Example: page 3 with a window of 2 resolves indices 4 and 5; near the end of the
            // feed fewer or no tracks remain.
            for (next in tracks.drop(page + 1).take(windowSize)) {
                resolvePlayback(next)
            }
        }
    }

    // ═══════════ 后处理：推荐流加载 ═══════════

    fun loadRecommendations() {
        // Returns without touching the running job while a load is in progress; refresh does not
        // have this guard.
        if (stateFlow.value.loading) return
        loadJob?.cancel()
        stateFlow.update { it.copy(loading = true, error = null) }
        loadJob = viewModelScope.launch {
            val result = RecommendRepository.loadMore(true)
            // A failure's message becomes the error, while success clears it to null.
            stateFlow.update { it.copy(loading = false, error = result.exceptionOrNull()?.message) }
        }
    }

    /** Reloads the feed from its first page (the retry of the error state). */
    fun refresh() {
        loadJob?.cancel()
        stateFlow.update { it.copy(loading = true, error = null) }
        loadJob = viewModelScope.launch { updateErrorState(this@RecommendViewModel) }
    }

    /** Loads the next page unless one is on its way. */
    fun loadMore() {
        // Skips a new request while one is active instead of cancelling it, so page requests do
        // not overlap.
        if (loadMoreJob?.isActive == true) return
        loadMoreJob = viewModelScope.launch {
            // Only failures touch the state; a success leaves any earlier error in place.
            RecommendRepository.loadMore(false).onFailure { e -> stateFlow.update { it.copy(error = e.message) } }
        }
    }

    /** The URL of [track] at the current quality tier, from its detail (the quality switch of RecorderAction). */
    internal suspend fun fetchPlayUrlWithFallback(track: Track): PlayData {
        // A failed fetch rethrows and a null detail throws IllegalStateException, so callers must
        // handle exceptions.
        val detail = RecommendRepository.getSongDetail(track.id).getOrThrow() ?: error("no detail for ${track.id}")
        val info = PlayInfoSelector.selectPlayInfo((PlayInfoSelector.lazyLevelIndex.value as AudioTierSettings).level, detail.playInfoList)
            ?: if (PlaybackController.isMeteredNetwork()) detail.getLowQualityAudioInfo() else detail.getBestAudioInfo()
        return PlayData(info?.url ?: detail.playUrl ?: detail.audioUrl, info?.quality, detail.picBg, detail.lyrics, detail.pic, info?.bitrate)
    }
}
