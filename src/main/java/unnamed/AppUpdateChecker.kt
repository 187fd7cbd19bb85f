package unnamed

import com.velvania.app.core.network.AppVersionData
import com.velvania.app.core.network.NetworkModule

/**
 * App 版本检查器。
 */
object AppUpdateChecker {
    @Volatile
    var checkedUpdate = false

    val _versionState = MutableFeedState<AppVersionData?>(null)
    val versionFlow = FeedStateWrapper<AppVersionData?>(_versionState)

    suspend fun checkAppVersion() {
        // The flag is set before the request. A failed or empty response is therefore not retried
        // while this object lives.
        if (checkedUpdate) return
        checkedUpdate = true
        val response = runCatching { NetworkModule.api.appVersion() }.getOrNull()
        val data = response?.data
        // Only versions above 137 with a non-blank download URL are published. Network errors
        // become null and publish nothing.
        if (data != null && data.versionCode > 137 && !StringUtils.isBlank(data.downloadUrl)) {
            _versionState.updateState(null, data)
        }
    }
}
