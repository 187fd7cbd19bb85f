// Stand-in for Compose UI's pointer input types: the pass an event is read in, an event and the change of each
// pointer in it (its id, place as a packed Offset, whether it is down). The host makes the events of a press.
package androidx.compose.ui.input.pointer

enum class PointerEventPass { Initial, Main, Final }

class PointerInputChange(val id: Long, val position: Long, val pressed: Boolean) {
    var isConsumed = false
        private set
    fun consume() { isConsumed = true }
}

class PointerEvent(val changes: List<PointerInputChange>)
