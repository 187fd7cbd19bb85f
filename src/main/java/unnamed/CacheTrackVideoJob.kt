package unnamed

import com.velvania.app.core.data.Track
import kotlinx.coroutines.sync.Mutex

internal class CacheTrackVideoJob(
    private val mutex: Mutex,
    private val track: Track,
    private val currentIndex: Int
) {
    suspend operator fun invoke() {
        // Serializes fetches; unlock sits in finally because failures are swallowed.
        mutex.lock()
        try {
            runCatching {
                val detail = RecommendRepository.getVideoDetail(track.id).getOrNull()
                // The detail is fetched always, but only stored for indexes below 1.
                if (currentIndex < 1 && detail != null) {
                    // Prefers the low-quality URL, then play, then audio.
                    val url = detail.lowQualityVideoUrl ?: detail.playUrl ?: detail.audioUrl
                    if (!url.isNullOrBlank()) {
                        MvCache.store(track.id, url)
                    }
                }
            }
        } finally {
            mutex.unlock()
        }
    }
}
