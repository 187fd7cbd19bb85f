/*
 * Resolves a queued track's playable detail and starts playback through PlaybackController. Detail
 * comes from the repository cache first, else from a fetch; a missing detail counts a failure and
 * skips to the next track. On success it may copy lyrics into the queued playlist entry. Videos
 * then play as audio, from a cached MV file or from a URL, and the next MV may be preloaded. Songs
 * pick an audio tier and carry loudness data. It ends by logging the elapsed time and calling
 * playbackReady.
 */
package unnamed

import android.net.Uri
import android.util.Log
import com.velvania.app.core.data.PlayInfo
import com.velvania.app.core.data.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public suspend fun CoroutineScope.playFromQueueCoroutine(track: Track) {
    val playbackStartMs = System.currentTimeMillis()
    Logger.log("DemoPlayer", "[playFromQueue] id=${track.id} title=${track.getDisplayTitle()}")
    // A failed fetch becomes null through getOrNull, so fetch errors and cache misses both take
    // the skip path below.
    val detail = if (track.isVideo()) RecommendRepository.getCachedVideo(track.id) ?: RecommendRepository.getVideoDetail(track.id).getOrNull() else RecommendRepository.getCachedSong(track.id) ?: RecommendRepository.getSongDetail(track.id).getOrNull()
    if (detail == null) {
        Log.w("DemoPlayer", "detail null for ${track.id}, skip → next")
        PlaybackController.consecutiveFailures++
        PlaybackController.playNext()
        return
    }
    // Any track that resolves resets the failure streak, so only back-to-back misses accumulate.
    PlaybackController.consecutiveFailures = 0

    // Merge the fetched lyrics into the queued copy of this track, once per id
    if (PlaybackController.playlistMode && detail.hasLyrics && PlaybackController.pendingTrackIds.add(track.id)) {
        val id = track.id
        val lLyrics = detail.lyrics
        val lKrc = detail.lyricsKrc
        val lLrc = detail.lyricsLrc
        val lType = detail.lyricsType
        val lLang = detail.lyricsLang
        val lTransLang = detail.lyricsTransLang
        val i = PlaybackController.playlistTracks.indexOfFirst { it.id == id }
        if (i >= 0) {
            val upgraded = PlaybackController.playlistTracks[i].copy(lyrics = lLyrics, lyricsKrc = lKrc, lyricsLrc = lLrc, lyricsType = lType, lyricsLang = lLang, lyricsTransLang = lTransLang)
            // The list is copied and reassigned rather than edited in place, and the same new list
            // is published to playlistTracksState so its observers see a changed value.
            val mutable = PlaybackController.playlistTracks.toMutableList()
            mutable[i] = upgraded
            PlaybackController.playlistTracks = mutable
            PlaybackController.playlistTracksState.value = mutable
        }
    }

    val isLowNet = PlaybackController.isMeteredNetwork()
    if (track.isVideo()) {
        val audioFallback = detail.audioUrl
        // Audio replaces video only when auto-refill is off and the detail has a non-blank audio
        // URL; the download URL still prefers playUrl.
        if (!PlaybackController.autoRefillEnabled && audioFallback != null && !audioFallback.isBlank()) {
            Logger.log("DemoPlayer", "[bg-video→audio] id=${track.id} using audio_url instead of video")
            val audioTrack = track.copy(playUrl = detail.audioUrl)
            PlaybackController.playTrack(audioTrack, preResolved = true, downloadUrl = detail.playUrl ?: detail.audioUrl, metadata = PlaybackController.buildMetadata(track))
        } else {
            val bestUrl = detail.getLowQualityVideoUrl() ?: detail.playUrl ?: detail.audioUrl

            // Play from the cached video file if present
            val mvVideoFile = MvCache.fileFor(track.id)
            // A file from MvCache overrides bestUrl, which may itself be null when the detail has
            // no video, play or audio URL.
            val resolvedUrl = if (mvVideoFile != null) {
                Uri.fromFile(mvVideoFile).toString()
            } else {
                bestUrl
            }

            val videoTrack = track.copy(playUrl = resolvedUrl)
            PlaybackController.playTrack(videoTrack)

            // preload next MV video into cache
            if (PlaybackController.playlistMode && track.type == "mv") {
                // getOrNull yields null past the end of the playlist, so the last MV preloads
                // nothing; the preload runs on the controller scope with Dispatchers.IO and is not
                // awaited.
                val nextMv = PlaybackController.playlistTracks.getOrNull(PlaybackController.playlistIndex + 1)
                if (nextMv != null && nextMv.type == "mv" && !nextMv.id.isBlank()) {
                    if (MvCache.fileFor(nextMv.id) == null) PlaybackController.scope.launch(Dispatchers.IO) { TrackVideoPreloader(nextMv).run() }
                }
            }
        }
    } else {
        val lazyIdx = PlayInfoSelector.selectPlayInfo((PlayInfoSelector.lazyLevelIndex.value as AudioTierSettings).level, detail.playInfoList)
        // A tier chosen by the selector wins; otherwise metered networks get the low-quality info
        // and others the best.
        val bestAudio: PlayInfo? = lazyIdx ?: if (isLowNet) detail.getLowQualityAudioInfo() else detail.getBestAudioInfo()
        val audioTrack = track.copy(
            playUrl = bestAudio?.url ?: detail.playUrl ?: detail.audioUrl,
            loudness = detail.loudness, peak = detail.peak, loudnessRange = detail.loudnessRange,
            loudnessRangeStart = detail.loudnessRangeStart, loudnessRangeEnd = detail.loudnessRangeEnd,
            momentaryMax = detail.momentaryMax, shorttermMax = detail.shorttermMax, rmsLeft = detail.rmsLeft,
            rmsRight = detail.rmsRight, rmsLrDiff = detail.rmsLrDiff, phaseDownmixDiff = detail.phaseDownmixDiff,
            audioEffectsUrl = detail.audioEffectsUrl
        )
        // Key, kid and codec are all null when no PlayInfo was chosen.
        PlaybackController.playTrack(audioTrack, bestAudio?.key, bestAudio?.kid, bestAudio?.codec)
    }
    val ms = System.currentTimeMillis() - playbackStartMs
    Logger.log("DemoPlayer", "[playFromQueue] id=${track.id} detail-ready in ${ms}ms")
    PlaybackController.playbackReady()
}
