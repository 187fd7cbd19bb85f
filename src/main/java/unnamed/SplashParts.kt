package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.velvania.app.core.network.SplashConfig

/** Fetches the splash config (api/splash, kept for the next start); with none stored yet, it decides what shows now. */
class SplashConfigLoadEffect(private val context: Context, private val config: MutableValue<Any?>, private val ready: MutableValue<Any?>, continuation: Any?) :
    SuspendAction2 {
    override suspend fun invoke(p1: Any?) {
        val fetched = contextLoadCoroutine(context)
        if (ready.value == true) return
        config.value = fetched
        ready.value = true
    }
}

/** No splash configured: done at once. */
class FinishEffect(private val onFinish: Action0, continuation: Any?) : SuspendAction2 {
    override suspend fun invoke(p1: Any?) {
        onFinish()
    }
}

/** The fade-out's end: the splash is done once it is fully transparent. */
class FinishListener(private val onFinish: Action0, kind: Int) : Action1 {
    override fun invoke(alpha: Any?): Any? = if (alpha == 0f) onFinish() else UnitValue.instance
}

/** A tap on the splash opens its link, if it has one, and ends the splash. */
class SplashClickHandler(private val config: SplashConfig, private val context: Context, private val finished: MutableValue<Any?>) : Action0 {
    override fun invoke(): Any? {
        if (config.linkUrl.isBlank()) return UnitValue.instance
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config.linkUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        finished.value = true
        return UnitValue.instance
    }
}

/** The skip label: ends the splash (it fades out). */
class SplashSkip(private val finished: MutableValue<Any?>) : Action0 {
    override fun invoke(): Any? {
        finished.value = true
        return UnitValue.instance
    }
}

/** The splash's layer takes the animated alpha. */
class SplashAlphaLayer(private val alpha: ObservableValue<*>) : Action1 {
    override fun invoke(layer: Any?): Any? {
        (layer as androidx.compose.ui.graphics.LayerScope).alpha = alpha.value as Float
        return UnitValue.instance
    }
}

/** The splash video's player: 2 releases it when the video leaves, 3 builds the view showing it (no controls). */
class PlayerLambda(private val player: ExoPlayer, private val kind: Int) : Action1 {
    override fun invoke(arg: Any?): Any? =
        if (kind == 2) DisposableResult { player.release() }
        else PlayerView(arg as Context).also { it.useController = false; it.player = player }
}

class ActionRestarter(private val onFinish: Action0, private val changed: Int, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? = ComposeUtils.SplashScreen(changed or 1, composer as UiComposer, onFinish)
}

class StringRestarter(private val url: String, private val changed: Int, kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? = ComposeUtils.SplashVideo(url, composer as UiComposer, changed or 1)
}
