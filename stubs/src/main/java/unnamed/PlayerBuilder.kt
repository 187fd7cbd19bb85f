/*
 * Wraps Media3 player building: PlayerBuilder keeps its settings in fields until build, which may
 * run only once and takes a factory given through setMediaSourceFactory over its supplier; the
 * other pieces build their Media3 objects directly.
 */
package unnamed

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.session.MediaController
import com.google.common.base.Supplier
import java.util.concurrent.Future

// Stand-ins for Media3's player-building pieces under the names VelvaniaApplication uses; each hands on to
// the real Media3 class: PlayerBuilder = ExoPlayer.Builder, BufferLoadControl = DefaultLoadControl,
// BufferAllocator = DefaultAllocator, HttpConfig = DefaultHttpDataSource.Factory, DataSourceFactory =
// DefaultDataSource.Factory, MediaSourceFactoryProvider = DefaultMediaSourceFactory, InstanceSupplier /
// ContextSupplier = the builder's suppliers, AudioAttributesConfig = AudioAttributes, FutureUtil =
// MediaController.releaseFuture.

class PlayerBuilder(
    private val context: Context,
    private val renderersFactory: Supplier<out RenderersFactory>,
    private val mediaSourceFactory: Supplier<out MediaSource.Factory>,
) {
    var built = false
    var loadControlSupplier: Supplier<out LoadControl>? = null
    var audioAttributes: AudioAttributes = AudioAttributes.DEFAULT
    var handleAudioFocus = false
    var wakeMode = C.WAKE_MODE_NONE
    var handleAudioBecomingNoisy = false
    private var sources: MediaSource.Factory? = null

    fun setMediaSourceFactory(factory: MediaSource.Factory) = apply { sources = factory }

    fun build(): ExoPlayer {
        check(!built)
        built = true
        val builder = ExoPlayer.Builder(context, renderersFactory.get(), sources ?: mediaSourceFactory.get())
        loadControlSupplier?.let { builder.setLoadControl(it.get()) }
        return builder.setAudioAttributes(audioAttributes, handleAudioFocus).setWakeMode(wakeMode)
            .setHandleAudioBecomingNoisy(handleAudioBecomingNoisy).build()
    }
}

/** Arguments: allocator, min/max buffer, buffer after rebuffer, time over size, back buffer, keyframe back buffer. */
class BufferLoadControl(
    allocator: DefaultAllocator, minBufferMs: Int, maxBufferMs: Int, afterRebufferMs: Int,
    prioritizeTime: Boolean, backBufferMs: Int, retainBackBufferFromKeyframe: Boolean,
) : DefaultLoadControl(
    allocator, minBufferMs, maxBufferMs, 1000, afterRebufferMs, C.LENGTH_UNSET, prioritizeTime, backBufferMs,
    retainBackBufferFromKeyframe,
) {
    companion object {
        fun requireAtLeast(value: Int, min: Int, name: String, minName: String) =
            require(value >= min) { "$name cannot be less than $minName" }
    }
}

fun BufferAllocator() = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)

class HttpConfig(@Suppress("UNUSED_PARAMETER") kind: Int) {
    var userAgent: String? = null
    var allowRedirects = false
    var connectTimeoutMs = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS
    var readTimeoutMs = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS

    fun factory(): DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
        .setAllowCrossProtocolRedirects(allowRedirects).setConnectTimeoutMs(connectTimeoutMs).setReadTimeoutMs(readTimeoutMs)
}

fun DataSourceFactory(context: Context, http: HttpConfig) = DefaultDataSource.Factory(context, http.factory())

fun MediaSourceFactoryProvider(factory: DefaultDataSource.Factory) = DefaultMediaSourceFactory(factory)

/**
 * The kind is ignored, and get hands back the same instance on every call.
 */
class InstanceSupplier<T>(@Suppress("UNUSED_PARAMETER") kind: Int, private val instance: T) : Supplier<T> {
    override fun get() = instance
}

/**
 * The kind is ignored, and each get builds a new DefaultMediaSourceFactory on the context.
 */
class ContextSupplier(private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : Supplier<MediaSource.Factory> {
    override fun get(): MediaSource.Factory = DefaultMediaSourceFactory(context)
}

fun AudioAttributesConfig(contentType: Int, flags: Int, usage: Int, capturePolicy: Int, spatialization: Int): AudioAttributes =
    AudioAttributes.Builder().setContentType(contentType).setFlags(flags).setUsage(usage)
        .setAllowedCapturePolicy(capturePolicy).setSpatializationBehavior(spatialization).build()

object FutureUtil {
    fun releaseCompleted(future: Future<out MediaController>) = MediaController.releaseFuture(future)
}
