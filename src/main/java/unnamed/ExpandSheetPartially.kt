/*
 * Animates the sheet to partially expanded when that anchor exists, otherwise to fully expanded.
 */
package unnamed

internal class ExpandSheetPartially(
    private val sheetState: SelectionCallback
) {
    suspend operator fun invoke() {
        sheetState.animateTo(
            if (sheetState.draggableState.anchors().positions.containsKey(SheetValue.PartiallyExpanded)) {
                SheetValue.PartiallyExpanded
            } else {
                SheetValue.Expanded
            }
        )
    }
}
