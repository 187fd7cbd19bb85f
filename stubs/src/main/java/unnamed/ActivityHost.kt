// Stand-ins for androidx.activity and androidx.lifecycle Android pieces under the names MainActivity uses:
// BaseActivity (ComponentActivity: lifecycle, view-model store, permission result launchers, back callbacks), the
// edge-to-edge controllers (BarStyle, InsetsController*), the view-tree owners, lifecycleScope (LifecycleScope and
// its registration task) and the main dispatcher. The lifecycle itself is the real LifecycleRegistry.
package unnamed

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.velvania.app.R
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

interface SavedStateOwner

/** The activity's lifecycle; scopeRef holds its lifecycleScope once made. */
class ActivityLifecycle(owner: LifecycleOwner) : LifecycleRegistry(owner) {
    @JvmField val scopeRef = AtomicReference<Any?>()
}

fun interface ResultCallback {
    fun onResult(result: Any?)
}

/** 1: one permission, answered with whether it was granted; 0: several, answered with a map of each. */
class PermissionContract(private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun permissions(input: Any?) = if (kind == 1) arrayOf(input as String) else input as Array<String>
    fun parse(permissions: Array<out String>, results: IntArray): Any? =
        if (kind == 1) results.firstOrNull() == 0 else permissions.indices.associate { permissions[it] to (results[it] == 0) }
}

class ResultLauncher(private val activity: Activity, private val code: Int, private val contract: PermissionContract, private val callback: ResultCallback) {
    fun launch(input: Any?) = activity.requestPermissions(contract.permissions(input), code)
    fun deliver(permissions: Array<out String>, results: IntArray) = callback.onResult(contract.parse(permissions, results))
}

/** OnBackPressedCallback: [onBack] takes back while enabled. */
class BackCallback {
    @JvmField var enabled = true
    @JvmField var onBack: Action0? = null
}

open class BaseActivity : Activity(), LifecycleOwner, ViewModelStoreOwner, SavedStateOwner {
    val lifecycleRegistry = ActivityLifecycle(this)
    override val viewModelStore = ViewModelStore()
    private val launchers = ArrayList<ResultLauncher>()
    /** The back callbacks (OnBackPressedDispatcher): back goes to the latest added that is enabled, else as a plain activity's. */
    val backCallbacks = ArrayList<BackCallback>()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val callback = backCallbacks.lastOrNull { it.enabled }
        if (callback != null) callback.onBack!!() else super.onBackPressed()
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    fun registerForResult(callback: ResultCallback, contract: PermissionContract) =
        ResultLauncher(this, launchers.size, contract, callback).also { launchers.add(it) }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        launchers.getOrNull(requestCode)?.deliver(permissions, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }
}

/** A system bar's style: transparent, icons following the theme. */
class BarStyle(@JvmField val color: Int = 0)

/** Edge to edge: transparent bars drawn over by the content, and (28+) the content under the display cutout. */
open class InsetsControllerBase {
    open fun applyBarStyles(status: BarStyle, navigation: BarStyle, window: Window, view: View, statusDark: Boolean, navigationDark: Boolean) {
        window.statusBarColor = status.color
        window.navigationBarColor = navigation.color
    }

    open fun applyCutoutMode(window: Window) = Unit
}

open class InsetsController26 : InsetsControllerBase()

open class InsetsController28 : InsetsController26() {
    override fun applyCutoutMode(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

open class InsetsController29 : InsetsController28()

class InsetsController30 : InsetsController29() {
    override fun applyBarStyles(status: BarStyle, navigation: BarStyle, window: Window, view: View, statusDark: Boolean, navigationDark: Boolean) {
        super.applyBarStyles(status, navigation, window, view, statusDark, navigationDark)
        if (Build.VERSION.SDK_INT >= 30) window.setDecorFitsSystemWindows(false)
    }
}

/** Owners kept as view tags, found from a view up through its parents. */
private fun findOwner(view: View, key: Int): Any? {
    var current: View? = view
    while (current != null) {
        current.getTag(key)?.let { return it }
        current = current.parent as? View
    }
    return null
}

object LifecycleOwnerTree {
    @JvmStatic fun find(view: View) = findOwner(view, R.id.view_tree_lifecycle_owner) as LifecycleOwner?
    @JvmStatic fun attach(view: View, owner: LifecycleOwner) = view.setTag(R.id.view_tree_lifecycle_owner, owner)
}

object ViewModelOwnerTree {
    @JvmStatic fun find(view: View) = findOwner(view, R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
    @JvmStatic fun attach(view: View, owner: ViewModelStoreOwner) = view.setTag(R.id.view_tree_view_model_store_owner, owner)
}

object LayoutDefaults {
    @JvmField val contentLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

object MainDispatcherHolder {
    @JvmField val dispatcher = Dispatchers.Main
}

/** A lifecycle's coroutine scope: cancelled when the lifecycle is destroyed. */
class LifecycleScope(@JvmField val lifecycle: Lifecycle, override val coroutineContext: CoroutineContext) : CoroutineScope, LifecycleEventObserver {
    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) coroutineContext.cancel()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}

/** Registers the scope with its lifecycle, or cancels it when the lifecycle is already gone. */
class ScopeRegisterTask(private val scope: LifecycleScope, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (scope.lifecycle.currentState >= Lifecycle.State.INITIALIZED) scope.lifecycle.addObserver(scope) else scope.coroutineContext.cancel()
    }
}
