/*
 * Fetches the video detail for the splash config's video id and writes a playback URL, or null,
 * into the given state; invoke ignores its argument and just runs fetch.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.velvania.app.core.network.NetworkModule
import com.velvania.app.core.network.SplashConfig

class SplashVideoUrlFetcher(private val config: SplashConfig, private val resultLiveData: MutableState<String?>) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) = fetch()

    suspend fun fetch() {
        // A thrown request or a response whose isOk is false leaves this null, so null is stored.
        val response = runCatching { NetworkModule.api.videoDetail(config.videoId) }.getOrNull()?.takeIf { it.isOk }
        val video = response?.data
        // The low-quality URL wins; playUrl is used only when it is null.
        val url = if (video?.getLowQualityVideoUrl() != null) video.getLowQualityVideoUrl() else video?.playUrl
        resultLiveData.value = url
    }
}
