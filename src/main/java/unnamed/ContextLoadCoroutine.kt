package unnamed

import android.content.Context

/**
 * The context is passed straight to SplashConfigStore.fetchSplash and its result returned.
 */
internal suspend fun contextLoadCoroutine(context: Context) = SplashConfigStore.fetchSplash(context)
