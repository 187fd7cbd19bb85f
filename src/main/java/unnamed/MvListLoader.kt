/*
 * Loads the MV track list into Compose state, keeping only tracks with non-blank ids, then starts
 * one IO caching job per track. Cache setup runs before the request, and loading is cleared in
 * finally whether the call succeeds or throws.
 */
package unnamed

import android.content.Context
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import java.io.File

internal suspend fun CoroutineScope.loadMvList(
    context: Context,
    loading: androidx.compose.runtime.MutableState<Boolean>,
    message: androidx.compose.runtime.MutableState<String?>,
    tracks: androidx.compose.runtime.MutableState<List<Track>>
) {
    MvCache.appContext = context.applicationContext
    // The directory is created only on the first call; later calls keep whatever cacheDir already
    // holds.
    if (MvCache.cacheDir == null) {
        MvCache.cacheDir = File(context.cacheDir, "mvcache").also { cacheMvDir -> cacheMvDir.mkdirs() }
    }
    MvCache.initialize(context)
    loading.value = true
    message.value = null
    try {
        val api = NetworkModule.api
        val resp = api.mvList()
        tracks.value = (resp.data ?: emptyList()).filter { track -> !track.id.isBlank() }
        if (tracks.value.isEmpty()) message.value = "还没有 MV"
    } catch (e: Exception) {
        message.value = "加载失败,下拉重试"
    } finally {
        loading.value = false
    }
    // Shared by all per-track jobs launched below
    val semaphore = Semaphore(3)
    // After a failed request, tracks keeps its earlier list, and jobs are still launched for those
    // entries with their indices.
    for ((i, cacheTrack) in tracks.value.withIndex()) {
        launch(Dispatchers.IO) {
            CacheTrackVideoJob(semaphore, cacheTrack, i)()
        }
    }
}
