package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The work MainActivity launches when created: the app update check and the listen modes to pick from. */
fun ActivityStartupTask(@Suppress("UNUSED_PARAMETER") activity: Context, @Suppress("UNUSED_PARAMETER") c: Any?): suspend CoroutineScope.() -> Unit = {
    AppUpdateChecker.checkAppVersion()
    ListenModeRepository.fetchListenModes()
}
