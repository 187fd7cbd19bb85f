// Stand-in for Media3's audio processor base under the app's names (Rc, BaseAudioProcessor, AudioProcessorBase):
// hands on to Media3's BaseAudioProcessor; a/applyInputFormat = onConfigure, e/processBuffer = queueInput,
// i = replaceOutputBuffer.
package unnamed

import androidx.media3.common.audio.AudioProcessor.AudioFormat
import java.nio.ByteBuffer

abstract class BaseAudioProcessor : androidx.media3.common.audio.BaseAudioProcessor() {
    open fun a(format: AudioFormat): AudioFormat = AudioFormat.NOT_SET
    open fun applyInputFormat(format: AudioFormat) = a(format)
    override fun onConfigure(format: AudioFormat) = applyInputFormat(format)
    open fun e(buffer: ByteBuffer) {}
    open fun processBuffer(buffer: ByteBuffer) = e(buffer)
    override fun queueInput(buffer: ByteBuffer) = processBuffer(buffer)
    fun i(size: Int): ByteBuffer = replaceOutputBuffer(size)
}
