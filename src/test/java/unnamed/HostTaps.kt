package unnamed

import android.content.Intent
import com.velvania.app.MainActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The MainActivity instances a case starts; [destroyAll] ends them, their feed's view model with them, so no work of
 * one case's feed reaches the next case's app.
 */
object StartedActivities {
    private val controllers = mutableListOf<ActivityController<MainActivity>>()
    fun start(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controllers += it }
    fun destroyAll() {
        controllers.forEach { it.pause().stop().destroy() }
        controllers.clear()
    }
}

/** The path to the last node (in tree order: the topmost) that [match]es. */
fun ComposeHostView.findLast(match: (UiNode) -> Boolean): List<UiNode>? = findLast(root, match)

private fun findLast(node: UiNode, match: (UiNode) -> Boolean): List<UiNode>? {
    for (child in node.children.asReversed()) findLast(child, match)?.let { return listOf(node) + it }
    return if (match(node)) listOf(node) else null
}

/**
 * Taps the topmost node that [match]es (an image, an unlabelled button) through it or its nearest clickable or
 * pointer-input parent, as the host's click does by label.
 */
fun ComposeHostView.tapLast(match: (UiNode) -> Boolean) = click(findLast(match) ?: throw AssertionError("nothing to tap in:\n${dump()}"))
