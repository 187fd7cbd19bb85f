package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.velvania.app.core.data.Track
import com.velvania.app.core.data.store.MusicStores
import com.velvania.app.core.network.NetworkModule
import com.velvania.app.core.player.PlaybackService
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/** The player ExportFileContinuation plays a finished download on, and the metadata it shows. */
typealias TrackPlayer = PlaybackController
typealias PlayCallback = MediaMetadata

/** Repeat list, repeat one, shuffle: the play mode of a playlist queue. */
enum class PlayMode { REPEAT_ALL, REPEAT_ONE, SHUFFLE }

/** What the player shows: the track playing now, playing or paused, buffering. */
data class PlayerState(@JvmField val trackId: String? = null, @JvmField val playing: Boolean = false, @JvmField val buffering: Boolean = false) {
    val nowPlayingId get() = trackId
    /** playing under the feed pager's name. */
    @JvmField val isPlaying = playing
    val id get() = trackId
    /** The playing track's title, from the queue it plays in. */
    val title: String? get() = (PlaybackController.playlistTracks + PlaybackController.trackList).firstOrNull { it.id == trackId }?.title
}

data class TrackProgress(@JvmField val positionMs: Long = 0, @JvmField val durationMs: Long = 0, @JvmField val bufferedMs: Long = 0) {
    fun durationMs() = durationMs
    fun totalMs() = durationMs
}

/**
 * The app's shared player and its queue: the recommend feed (trackList, moved by the feed pages) or a playlist
 * (playTracks), the stream download cache, the playback service and the state the screens read.
 */
object PlaybackController {
    private const val TAG = "VelvaniaPlayer"

    @Volatile var initialized = false
    var appContext: Context? = null
    var cacheDir: File? = null
    var connectivityManager: ConnectivityManager? = null
    var networkCallback: ConnectivityManager.NetworkCallback? = null
    @Volatile var currentNetwork: Network? = null
    var player: ExoPlayer? = null
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var serviceStarted = false
    var controllerFuture: ListenableFuture<MediaController>? = null

    /** Recommend feed queue, synced from the feed while not in playlist mode. */
    @JvmField var trackList: List<Track> = emptyList()
    @JvmField var trackIndex = -1
    @JvmField var currentTrackId: String? = null
    val trackIndexFlow = MutableStateFlow(-1)
    @JvmField val feedState = trackIndexFlow

    @JvmField var playlistMode = false
    val playlistModeState = MutableStateFlow(false)
    var playlistId: String? = null
    var playlistHasMore = false
    /** Cursor of the playlist's next page. */
    var playlistCursor = 0
    var playlistTracks: List<Track> = emptyList()
    val playlistTracksState = MutableStateFlow<List<Track>>(emptyList())
    var playlistIndex = -1
    /** Tracks whose lyrics were already merged into the playlist. */
    val pendingTrackIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val playMode = MutableStateFlow(PlayMode.REPEAT_ALL)

    var consecutiveFailures = 0
    var autoRefillEnabled = true
    var prefetchDelayMs = 1500L
    var refillJob: Job? = null
    private var progressJob: Job? = null
    private var prefetchJob: Job? = null

    val uiState = MutableStateFlow(PlayerState())
    val trackProgress = MutableStateFlow(TrackProgress())
    val progressSource get() = this
    /** Each emission skips to the next track. */
    val skipEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Raised by one for each request to open the now-playing screen. */
    val nowPlayingRequest = MutableStateFlow(0)

    private val downloads = ConcurrentHashMap<String, Deferred<File?>>()

    init {
        scope.launch { skipEvents.collect { playNext() } }
    }

    /**
     * Plays [track] from its finished download, else from its URL (without either, nothing plays), while a [downloadUrl]
     * is fetched into the cache and played from its start once done, if the track is still current. The play is
     * recorded in the history.
     */
    fun playTrack(
        track: Track, key: String? = null, kid: String? = null, codec: String? = null, freshDetail: Boolean = false,
        preResolved: Boolean = false, downloadUrl: String? = null, metadata: MediaMetadata? = null,
    ) {
        val p = player ?: return
        // A keyed (CENC) stream plays from the copy AudioPrefetchTask decrypts into the cache; none: skipped.
        val context = appContext
        val cached = cachedFile(track.id, codec == "flac")
        if (!key.isNullOrBlank() && context != null && cached == null) {
            val url = track.playUrl ?: return
            scope.launch {
                withContext(Dispatchers.IO) { AudioPrefetchTask(context, url, track.id, if (codec == "flac") "flac" else "aac").run() }
                    ?.let { playTrack(track, null, kid, codec, freshDetail, preResolved, downloadUrl, metadata) } ?: skipEvents.tryEmit(Unit)
            }
            return
        }
        val uri = cached?.let { Uri.fromFile(it).toString() } ?: track.playUrl ?: track.audioUrl
        Logger.log(TAG, "[play] id=${track.id} fresh=$freshDetail preResolved=$preResolved kid=${kid != null} uri=$uri")
        if (uri.isNullOrBlank()) return
        startService()
        currentTrackId = track.id
        // The track's loudness and recipe reach the effects before it becomes their current track.
        CompatBase.storeLoudness(track.id, track.loudness, track.peak)
        track.audioEffectsUrl?.let { if (it.isNotBlank() && track.id.isNotBlank()) AudioEffectsCache.put(track.id, it) }
        AudioEffectsController.setCurrentTrack(track.id)
        uiState.value = PlayerState(track.id, false, true)
        p.setMediaItem(MediaItem.Builder().setMediaId(track.id).setUri(uri).setMediaMetadata(metadata ?: buildMetadata(track)).build())
        p.prepare()
        p.playWhenReady = true
        MusicStores.recordPlay(track)
        if (downloadUrl != null && cached == null) scope.launch { exportFile(track.id, downloadUrl, key, codec == "flac", metadata ?: buildMetadata(track)) }
        if (progressJob == null) progressJob = scope.launch {
            while (true) {
                player?.let { trackProgress.value = TrackProgress(it.currentPosition, it.duration.coerceAtLeast(0), it.bufferedPosition) }
                delay(500)
            }
        }
    }

    /** Plays a playlist (null id: the liked tracks) from [index]; [page] is the cursor of its next page. */
    @JvmStatic
    fun playTracks(tracks: List<Track>, index: Int, playlistId: String?, page: Int, hasMore: Boolean) {
        playlistMode = true
        playlistModeState.value = true
        this.playlistId = playlistId
        playlistCursor = page
        playlistHasMore = hasMore
        playlistTracks = tracks
        playlistTracksState.value = tracks
        pendingTrackIds.clear()
        updateRepeatMode()
        playAt(index)
    }

    /** Moves the feed pointer to [index]; the feed page plays it. */
    fun jumpToTrack(index: Int) {
        trackIndex = index
        trackIndexFlow.value = index
    }

    /** Next track of the queue by the play mode; at the end of a feed or a playlist with more pages, refills first. */
    fun playNext() {
        val list = if (playlistMode) playlistTracks else trackList
        val current = if (playlistMode) playlistIndex else trackIndex
        if (list.isEmpty()) return
        val next = when {
            playlistMode && playMode.value == PlayMode.SHUFFLE -> list.indices.random()
            current + 1 < list.size -> current + 1
            playlistMode && !playlistHasMore -> 0
            else -> return refill(true)
        }
        if (!playlistMode) jumpToTrack(next)
        playAt(next)
    }

    /** Plays [url] as the current track, from its start unless [keepPosition], showing [metadata]. */
    fun playUrlFromStart(url: String, keepPosition: Boolean, metadata: MediaMetadata) {
        val p = player ?: return
        p.setMediaItem(MediaItem.Builder().setMediaId(currentTrackId ?: return).setUri(url).setMediaMetadata(metadata).build(), !keepPosition)
        p.prepare()
        p.playWhenReady = true
    }

    fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    /** Reloads the playing track from another URL (quality switch), keeping its position. */
    fun switchTrack(track: Track, url: String?, audioQuality: Any?, cover: String? = null, lyric: String? = null, pic: String? = null, bitrate: Any? = null) {
        val position = player?.currentPosition ?: 0L
        Logger.log(TAG, "[switch] id=${track.id} quality=$audioQuality bitrate=$bitrate cover=${cover != null}")
        playTrack(track.copy(playUrl = url, pic = pic ?: track.pic, lyrics = lyric ?: track.lyrics))
        seekTo(position)
    }

    /** Repeat-one loops the track in the player; the other modes are applied by playNext. */
    fun updateRepeatMode() {
        player?.repeatMode = if (playlistMode && playMode.value == PlayMode.REPEAT_ONE) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    fun isMeteredNetwork(): Boolean {
        val manager = connectivityManager ?: return false
        val caps = manager.getNetworkCapabilities(currentNetwork ?: manager.activeNetwork) ?: return false
        return !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
    }

    fun preferLowQuality() = isMeteredNetwork()

    fun buildMetadata(track: Track): MediaMetadata = MediaMetadata.Builder()
        .setTitle(track.getDisplayTitle()).setArtist(track.getDisplayArtist()).setArtworkUri(track.pic?.let(Uri::parse)).build()

    /**
     * A track's detail is resolved and playing: refill the queue when it nears its end; in a playlist, prefetch the two
     * tracks after it (cancelling the prefetch of the track before).
     */
    fun playbackReady() {
        refill(false)
        if (!playlistMode) return
        prefetchJob?.cancel()
        prefetchJob = scope.launch { TrackPrefetcher(2, playlistIndex, playlistTracks).run(this) }
    }

    fun cancelRefillJob() {
        refillJob?.cancel()
        refillJob = null
    }

    /** Downloads [url] once into the cache as `<id>.m4a` (`.flac`), through `dl_<id>.part`; null on failure. */
    fun getOrStartDownload(id: String, url: String, key: String?, flac: Boolean): Deferred<File?> =
        downloads[id]?.takeIf { !it.isCompleted || it.getCompleted() != null } ?: scope.async(Dispatchers.IO) {
            cachedFile(id, flac) ?: runCatching {
                val dir = cacheDir!!
                val part = File(dir, "dl_$id.part")
                NetworkModule.mediaHttp.newCall(Request.Builder().url(url).build()).execute().use { r ->
                    check(r.isSuccessful) { "HTTP ${r.code}" }
                    part.outputStream().use { r.body!!.byteStream().copyTo(it) }
                }
                File(dir, "$id.${if (flac) "flac" else "m4a"}").takeIf { part.renameTo(it) }
            }.onFailure { Logger.warn(TAG, "[download] $id failed: ${it.message} key=${key != null}") }.getOrNull()
        }.also { downloads[id] = it }

    fun prepareStream(id: String, url: String, key: String?, flac: Boolean) = getOrStartDownload(id, url, key, flac)

    private fun cachedFile(id: String, flac: Boolean) =
        cacheDir?.let { File(it, "$id.${if (flac) "flac" else "m4a"}") }?.takeIf { it.length() > 0 }

    private fun playAt(index: Int) {
        val track = (if (playlistMode) playlistTracks else trackList).getOrNull(index) ?: return
        if (playlistMode) playlistIndex = index
        playFromQueue(track)
    }

    private fun playFromQueue(track: Track) {
        scope.launch { playFromQueueCoroutine(track) }
    }

    /** Loads the next feed page, or the playlist's next page; [thenPlay] goes on to the next track after. */
    private fun refill(thenPlay: Boolean) {
        val list = if (playlistMode) playlistTracks else trackList
        val index = if (playlistMode) playlistIndex else trackIndex
        if (refillJob?.isActive == true || index < list.size - 2 || (playlistMode && !playlistHasMore)) return
        refillJob = scope.launch {
            val before = list.size
            if (!playlistMode) {
                RecommendRepository.loadMore(false)
                trackList = RecommendRepository.feedStateHolder.value
            } else {
                val id = playlistId ?: return@launch
                val page = runCatching { NetworkModule.api.getPlaylistDetail(id, playlistCursor, 30).data }.getOrNull() ?: return@launch
                playlistTracks = (playlistTracks + page.tracks).distinctBy { it.id }
                playlistTracksState.value = playlistTracks
                playlistCursor = page.nextCursor
                playlistHasMore = page.hasMore && page.tracks.isNotEmpty()
            }
            if (thenPlay && (if (playlistMode) playlistTracks else trackList).size > before) playNext()
        }
    }

    private fun startService() {
        val context = appContext ?: return
        if (serviceStarted) return
        serviceStarted = true
        context.startService(Intent(context, PlaybackService::class.java))
        controllerFuture = MediaController.Builder(context, SessionToken(context, ComponentName(context, PlaybackService::class.java))).buildAsync()
    }
}
