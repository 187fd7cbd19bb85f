package unnamed

import android.content.Context

/**
 * The context is passed straight to StrategyHolder.load and its result returned.
 */
internal suspend fun contextLoadCoroutine(context: Context) = StrategyHolder.load(context)
