/*
 * Builds a flow from the primary source and collects it into a ResultHolder through a StateAction
 * on source.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.flowLaunch(source: ObservedState){
	val primary = Sources.primary
	val flow = FlowFactory.create(ProducerBlock(2, primary))
	val action = StateAction(source, 2)
	val holder = ResultHolder()
	flow.collect(RefCollector(holder, 1, action))
}
