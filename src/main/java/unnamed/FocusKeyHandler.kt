/*
 * Routes one callback type to three behaviours chosen by kind. Kind 0 turns a key event into a
 * focus move: it tries the Compose focus owner first and, for Tab or Shift+Tab that the owner did
 * not handle, hands focus to the next Android view outside this host. Kind 1 runs a callback on
 * the host handler's thread. Any other kind builds a TextInputHandle from the host's text input
 * service and the given scope.
 */
package unnamed

import android.os.Looper
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.ui.focus.b

class FocusKeyHandler(private val owner: HostView, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val keyEvent = (p1 as KeyEventBox).event
                val self = owner

                val key = KeyEvents.keyOf(keyEvent)
                // Tab gives 1 (2 with Shift), Right 4, Left 3, Up or Page Up 5, Down or Page Down
                // 6, Center or Enter 7, Back or Escape 8; any other key gives null and the handler
                // returns false.
                val dir = when {
                    Keys.isSameKey(key, Keys.Tab) -> FocusMove(if (keyEvent.isShiftPressed) 2 else 1)
                    Keys.isSameKey(key, Keys.DirectionRight) -> FocusMove(4)
                    Keys.isSameKey(key, Keys.DirectionLeft) -> FocusMove(3)
                    Keys.isSameKey(key, Keys.DirectionUp) || Keys.isSameKey(key, Keys.PageUp) -> FocusMove(5)
                    Keys.isSameKey(key, Keys.DirectionDown) || Keys.isSameKey(key, Keys.PageDown) -> FocusMove(6)
                    Keys.isSameKey(key, Keys.DirectionCenter) || Keys.isSameKey(key, Keys.Enter) || Keys.isSameKey(key, Keys.NumPadEnter) -> FocusMove(7)
                    Keys.isSameKey(key, Keys.Back) || Keys.isSameKey(key, Keys.Escape) -> FocusMove(8)
                    else -> null
                }
                // Only events whose type matches 2 are acted on; everything else falls through to
                // return false.
                if (dir != null && KeyTypes.isType(KeyEvents.typeOf(keyEvent), 2)) {
                    val focusRect = self.fetchFocusRect()
                    val direction = dir.value
                    // A null result from c counts as moved, so the key is consumed.
                    val moved = (self.getFocusOwner() as b)
                        .c(direction, focusRect, DirectionRequest(dir, 1))
                        ?: true
                    if (moved) return true

                    // Only directions 1 and 2, from Tab and Shift+Tab, go on to the view search;
                    // any other direction the owner did not move ends in return false.
                    val focusedRect = FocusMove.sameDirection(direction, 1) || FocusMove.sameDirection(direction, 2)

                    if (focusedRect) {
                        val androidDirection = FocusUtils.toViewDirection(direction)
                            ?: throw IllegalStateException("Invalid focus direction")
                        // A missing focus rect throws here rather than searching without one.
                        val paddedHostRect = (if (focusRect != null) RectUtils.toViewRect(focusRect) else null)
                            ?: throw IllegalStateException("Invalid rect")

                        // Find the next focusable view outside this view's hierarchy
                        var ownerView = self as? View
                        // Each pass asks FocusFinder for the view after the previous candidate,
                        // starting from the host itself. Candidates inside the host are skipped by
                        // searching on from them, and the loop stops on null, on the host itself,
                        // or on a view outside the host.
                        while (ownerView != null) {
                            ownerView = FocusFinder.getInstance()
                                .findNextFocus(
                                    self.getRootView() as ViewGroup,
                                    ownerView,
                                    androidDirection.toInt()
                                )

                            if (ownerView != null) {
                                if (ownerView == self) {
                                    ownerView = null
                                    break
                                }
                                var parent: ViewParent? = ownerView.parent
                                while (parent != null) {
                                    if (parent == self) break
                                    parent = parent.parent
                                } // if we get to the root, the node is a valid next to focus
                                // Reaching the root without meeting the host means the candidate
                                // lies outside it, so it is kept.
                                if (parent == null) break
                            }
                        }

                        if (ownerView == self) {
                            ownerView = null
                        }
                        if (ownerView != null) {
                            // If the outside view accepts focus, the key is consumed.
                            if (FocusUtils.requestFocusOn(
                                    ownerView,
                                    androidDirection.toInt(),
                                    paddedHostRect
                                )
                            ) return true
                        }
                        // no view outside took focus: ask the focus owner, then search again without a focused rect
                        val movedFocus =
                            (self.getFocusOwner() as b)
                                .a(direction, false, false)
                        // When a reports false, the key is treated as handled and no second search
                        // runs.
                        if (!movedFocus) return true

                        // A second search runs with no rect and a request built with 0 instead of
                        // 1; a null result again counts as handled.
                        return (self.getFocusOwner() as b)
                            .c(
                                direction,
                                null,
                                DirectionRequest(
                                    dir,
                                    0
                                )
                            )
                            ?: true
                    }
                }
                return false
            }
            1 -> {
                val handle = p1 as Callback
                val self = owner

                val handler = self.handler
                // If the handler is null and the current thread has no Looper, both sides are
                // null, so the callback runs directly; with a null handler on a thread that has a
                // Looper, the post does nothing.
                if (handler?.looper == Looper.myLooper()) {
                    handle.call()
                } else {
                    self.handler?.post(PostedCall(handle, 0))
                }
            }
            else -> {
                val rememberedScope = p1 as TaskScope
                val self = owner
                return TextInputHandle(
                    self,
                    self.getTextInputService(),
                    rememberedScope
                )
            }
        }
        // Kinds 0 and 1 without an earlier return end here with Unit.
        return Unit
    }
}
