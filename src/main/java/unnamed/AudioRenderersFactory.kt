/*
 * Builds renderers whose DefaultAudioSink runs the constructor's processors in the given order,
 * and passes on the float-output and playback-params flags it is asked for.
 */
package unnamed

import android.content.Context
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink

/** The player's renderers, whose audio sink runs the app's audio processors in order. */
class AudioRenderersFactory(context: Context, private vararg val processors: AudioProcessor) : DefaultRenderersFactory(context) {
    /**
     * Each sink build spreads the vararg into a fresh array for the builder.
     */
    override fun buildAudioSink(context: Context, enableFloatOutput: Boolean, enableAudioTrackPlaybackParams: Boolean): AudioSink =
        DefaultAudioSink.Builder(context).setAudioProcessors(arrayOf(*processors))
            .setEnableFloatOutput(enableFloatOutput).setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams).build()
}
