package unnamed

import android.content.Context
import com.velvania.app.core.network.NetworkModule
import com.velvania.app.core.network.SplashConfig

/** The splash config: fetched from api/splash and kept in prefs for the next start (the splash part of StrategyHolder). */
object SplashConfigStore {
    @JvmStatic
    fun loadSplashConfig(context: Context): SplashConfig? {
        val prefs = context.getSharedPreferences("velvania_splash", Context.MODE_PRIVATE)
        val lastUrl = prefs.getString("img", "") ?: ""
        val lastType = prefs.getString("type", "image") ?: "image"
        val lastVideoId = prefs.getString("vid", "") ?: ""
        // A video splash needs a stored video id, and any other type needs a stored image URL.
        // Otherwise there is nothing to show and null is returned. A missing type counts as
        // "image".
        if (lastType == "video") { if (lastVideoId.isNullOrBlank()) { return null } } else if (lastUrl.isNullOrBlank()) {
            return null
        }
        return SplashConfig(
            imageUrl = lastUrl,
            durationMs = prefs.getInt("dur", 2000),
            linkUrl = prefs.getString("link", "") ?: "",
            mediaType = lastType,
            videoId = lastVideoId,
        )
    }

    suspend fun fetchSplash(context: Context): SplashConfig? {
        // Any failure of the request, whatever is thrown, falls back to the config cached by the
        // last successful fetch.
        val response = try {
            NetworkModule.api.splash()
        } catch (_: Throwable) {
            // 接口不可用则尝试用本地上次成功加载的配置 / 或直接跳过
            return loadSplashConfig(context)
        }
        val prefs = context.getSharedPreferences("velvania_splash", Context.MODE_PRIVATE)
        val data = if (response.isOk) response.data else null
        // 视频开屏（mediaType=video）只要有 videoId 就接受; 图片开屏仍需 imageUrl
        val valid = data != null && (
            data.mediaType == "video" || !data.imageUrl.isNullOrBlank()
        ) && (
            data.mediaType != "video" || !data.videoId.isNullOrBlank()
        )
        // 没有有效配置 -> 清除缓存
        if (!valid) { prefs.edit().clear().apply(); return null }
        // These keys must match the ones loadSplashConfig reads back.
        prefs.edit()
            .putString("img", data.imageUrl)
            .putInt("dur", data.durationMs)
            .putString("link", data.linkUrl)
            .putString("type", data.mediaType)
            .putString("vid", data.videoId)
            .apply()
        return data
    }
}
