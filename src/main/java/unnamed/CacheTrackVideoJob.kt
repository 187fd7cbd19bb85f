/*
 * Fetches a track's video detail while holding a semaphore permit, and caches a playable URL only
 * for the first position.
 */
package unnamed

import com.velvania.app.core.data.Track
import kotlinx.coroutines.sync.Semaphore

internal class CacheTrackVideoJob(
    private val semaphore: Semaphore,
    private val track: Track,
    private val currentIndex: Int
) {
    suspend operator fun invoke() {
        // Limits concurrent fetches; release sits in finally because failures are swallowed.
        semaphore.acquire()
        try {
            runCatching {
                val detail = RecommendRepository.getVideoDetail(track.id).getOrNull()
                // Indexes below 1 are cached; a failed lookup gives null and stores nothing.
                if (currentIndex < 1 && detail != null) {
                    // Takes the low-quality video URL first, then the play URL, then the audio
                    // URL.
                    val url = detail.getLowQualityVideoUrl() ?: detail.playUrl ?: detail.audioUrl
                    if (!url.isNullOrBlank()) {
                        MvCache.store(track.id, url)
                    }
                }
            }
        } finally {
            semaphore.release()
        }
    }
}
