/*
 * Inserts a list of nodes into the applier from a stored start index, one consecutive position per
 * node.
 */
package unnamed

internal object InsertNodesOperation : Operation(0, 2, 1) {
    override fun execute(
        args: OperationArgs,
        applier: Applier<*>,
        slots: SlotEditor,
        rememberManager: RememberManager
    ) {
        val effectiveNodeIndex = (args.getObject(0) as IntHolder).value
        val nodes = args.getObject(1) as List<*>
        var nodeIndex = effectiveNodeIndex
        var i = 0
        val size = nodes.size
        while (i < size) {
            val node = nodes[i]
            @Suppress("UNCHECKED_CAST")
            applier as Applier<Any?>
            // Both insert callbacks get the same index, so the applier can build in either order.
            applier.insertTopDown(nodeIndex, node)
            applier.insertBottomUp(nodeIndex, node)
            // For example, a start index of 3 with two nodes inserts them at 3 and 4.
            nodeIndex++
            i++
        }
    }

    /**
     * Maps parameter slots 0 and 1 to readable names and leaves every other slot to the base
     * class.
     */
    override fun getName(name: Int): String = when {
        isParameter(name, 0) -> "effectiveNodeIndex"
        isParameter(name, 1) -> "nodes"
        else -> super.getName(name)
    }
}
