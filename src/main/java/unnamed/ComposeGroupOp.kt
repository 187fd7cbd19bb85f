/*
 * Counts nodes up to a group anchor and stores the count in the SizeHolder in object slot 0. It
 * turns the Anchor in object slot 1 into an index with writer.c and calls Launcher.moveToParent.
 * It then sums node counts from just after the nearest enclosing node group up to writer.t.
 * Finally it steps the writer forward until writer.t equals that index, calling down on the
 * applier for each node group it enters and restarting the count there.
 */
package unnamed

import androidx.compose.runtime.Applier

class ComposeGroupOp(ints : Int, objects : Int, mode : Int) : ComposeGroupBase(ints, objects, mode) {
    override fun execute(args: ScopeArray, applier: Applier<*>, writer: SlotWriter, changes: ChangeList) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as Applier<Any?>
        var effectiveNodeIndex = writer.c((args.getObject(1) as Anchor))
        // The anchor's index must lie strictly beyond writer.t before any movement starts.
        RefillResult.runtimeCheck((writer.t < effectiveNodeIndex))
        Launcher.moveToParent(writer, nodeApplier, effectiveNodeIndex)
        val currentGroup = writer.t
        var startSlot = writer.v
        // Walk up to the closest enclosing node group
        while (startSlot >= 0 && !SlotGroups.isNode(writer.b, writer.p(startSlot))) {
            startSlot = writer.z(writer.b, startSlot)
        }
        // If no enclosing node group is found, startSlot ends at -1, so counting starts at group
        // 0.
        startSlot = (startSlot + 1)
        var nodeIndex = 0
        while (startSlot < currentGroup) {
            if (writer.r(currentGroup, startSlot)) {
                if (SlotGroups.isNode(writer.b, writer.p(startSlot))) {
                    nodeIndex = 0
                }
                startSlot = (startSlot + 1)
                continue
            }
            // A node group counts as one node, and any other group adds its nodeCount (for example
            // 3); q(startSlot) then skips past that group.
            val addend = if (SlotGroups.isNode(writer.b, writer.p(startSlot))) {
                1
            } else {
                SlotGroups.nodeCount(writer.b, writer.p(startSlot))
            }
            nodeIndex = (nodeIndex + addend)
            startSlot += writer.q(startSlot)
        }
        while (true) {
            if (writer.t >= effectiveNodeIndex) break
            if (writer.r(effectiveNodeIndex, writer.t)) {
                val current = writer.t
                if (current < writer.u && SlotGroups.isNode(writer.b, writer.p(writer.t))) {
                    nodeApplier.down(writer.y(writer.t))
                    nodeIndex = 0
                }
                writer.K()
                continue
            }
            nodeIndex += writer.F()
        }
        // The walk must end exactly on the anchor's index; stopping past it fails this check.
        RefillResult.runtimeCheck(if (writer.t == effectiveNodeIndex) {
            true
        } else {
            false
        })
        (args.getObject(0) as SizeHolder).value = nodeIndex
    }

    override fun describeSlot(i: Int): String {
        return if (ErrorLogger.matches(i, 0)) {
            "effectiveNodeIndexOut"
        } else if (ErrorLogger.matches(i, 1)) {
            "anchor"
        } else super.describeSlot(i)
    }

    companion object  {
        /**
         * Two object slots match the getObject(0) and getObject(1) reads in execute.
         */
        val DEFAULT_INSTANCE = ComposeGroupOp(0, 2, 1)
    }
}
