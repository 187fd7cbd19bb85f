package unnamed

import com.velvania.app.core.data.Track

/** Warms up a video ahead of play: resolves its detail and puts the video into the MV cache. */
class TrackVideoPreloader(private val track: Track) {
    suspend fun run() {
        val detail = RecommendRepository.getVideoDetail(track.id).getOrNull() ?: return
        val url = detail.getLowQualityVideoUrl() ?: detail.playUrl ?: detail.audioUrl
        if (!url.isNullOrBlank()) MvCache.store(track.id, url)
    }
}
