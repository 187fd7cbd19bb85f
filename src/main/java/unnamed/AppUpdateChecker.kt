/*
 * Asks the server for the latest app version at most once and publishes the reply through
 * versionFlow, which stays null unless the reply has a version code above 137 and a non-blank
 * download URL.
 */
package unnamed

import com.velvania.app.core.network.AppVersionData
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * App 版本检查器。
 */
object AppUpdateChecker {
    @Volatile
    var checkedUpdate = false

    val _versionState = MutableStateFlow<AppVersionData?>(null)
    val versionFlow = _versionState.asStateFlow()

    suspend fun checkAppVersion() {
        if (checkedUpdate) return
        // The flag is set before the request, so a failed or empty response is never retried.
        checkedUpdate = true
        val response = runCatching { NetworkModule.api.appVersion() }.getOrNull()
        val data = response?.data
        if (data != null && data.versionCode > 137 && !data.downloadUrl.isBlank()) {
            _versionState.value = data
        }
    }
}
