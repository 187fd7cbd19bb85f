/*
 * Wraps the configured milliseconds in a MillisValue and emits it under key.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.delayedEmit(
	dataSource: ValueSink,
	key: SinkKey,
	config: EmitConfig
){
	val duration = MillisValue(config.millis)
	dataSource.emit(key,duration)
}
