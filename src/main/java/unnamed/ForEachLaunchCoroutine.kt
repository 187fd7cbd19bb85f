/*
 * Launches one ForEachItemCoroutine per channel item, using an extra tryReceive result instead of
 * the iterated item when that result is neither null nor ChannelClosed.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("NOTHING_TO_INLINE")
suspend inline fun CoroutineScope.forEachLaunch(channel: ChannelProducer, source: FloatStateSource, firstState: MutableState<Any?>, secondState: MutableState<Any?>) { for (item in channel) { val polled = channel.tryReceive(); val capturedItem = (if (polled is ChannelClosed) null else polled) ?: item; launch { ForEachItemCoroutine(capturedItem, source, firstState, secondState) } } }
