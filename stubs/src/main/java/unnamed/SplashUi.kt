// Stand-ins for the Compose pieces the splash uses beyond the core: animateFloatAsState (it jumps to its target,
// then tells its finished listener), AndroidView (the view its factory builds, made once and kept), and the view
// tree walk that finds a view's saved-state owner.
package unnamed

import android.content.Context
import android.view.View
import com.velvania.app.R

object FloatAnimations {
    /** animateFloatAsState: the state takes each new target at once; the listener hears of it once it is there. */
    @JvmStatic fun animateFloat(target: Float, spec: TweenSpec?, label: String?, onFinished: Action1?, composer: UiComposer, changed: Int, defaults: Int): ObservableValue<Float> {
        val state = composer.remember { MutableStateFactory.create(target, StatePolicy.STRUCTURAL) }
        Effects.launchedEffect(composer, {
            if (state.value != target) {
                state.value = target
                onFinished?.invoke(target)
            }
        }, target)
        return state
    }
}

object AndroidViews {
    /** AndroidView: a node holding the view [factory] builds from the context, once per position. */
    @JvmStatic fun view(factory: Action1, modifier: UiModifier?, update: Any?, composer: UiComposer, changed: Int) {
        val view = composer.remember { factory(composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b) as Context) as View }
        composer.emit("AndroidView", modifier, "view" to view.javaClass.simpleName).attrs["instance"] = view
    }
}

/** The view tree walk: a view's parent, and the saved-state owner a view carries. */
object ViewTreeFunctions {
    @JvmField val PARENT: (View) -> View? = { it.parent as? View }
    @JvmField val OWNER: (View) -> SavedStateOwner? = { it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner }
}
