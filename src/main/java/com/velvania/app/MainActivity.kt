/*
 * Sets up the main screen. It picks a system-bar styling helper by API level, turns launch intents
 * into a now-playing request counter, asks for notification and location permissions, runs startup
 * work on a coroutine scope tied to the lifecycle, and installs the compose content. The scope is
 * fetched or created through a compare-and-set on the lifecycle's shared reference, so one stored
 * scope is used per lifecycle. onNewIntent and onResume call the same intent and location handlers
 * that onCreate uses.
 */
package com.velvania.app

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ActivityStartupTask
import unnamed.BarStyle
import unnamed.BaseActivity
import unnamed.ComposeHostView
import unnamed.ComposeUtils
import unnamed.InsetsController26
import unnamed.InsetsController28
import unnamed.InsetsController29
import unnamed.InsetsController30
import unnamed.InsetsControllerBase
import unnamed.LayoutDefaults
import unnamed.LifecycleOwnerTree
import unnamed.LifecycleScope
import unnamed.LocationHelper
import unnamed.MainDispatcherHolder
import unnamed.MainScreenRoot
import androidx.core.content.ContextCompat
import unnamed.MutableStateFactory
import unnamed.PermissionCallback
import unnamed.PermissionContract
import unnamed.PlaybackController
import unnamed.ScopeRegisterTask
import unnamed.StatePolicy
import unnamed.ViewModelOwnerTree

class MainActivity : BaseActivity() {

    /**
     * Starts false. It is set true directly when no runtime grant is needed or when the
     * notification permission is already held.
     */
    val notificationGranted = MutableStateFactory.create(false, StatePolicy.STRUCTURAL)

    /**
     * This launcher is given a single permission string; the location launcher below is given an
     * array.
     */
    val notificationPermissionLauncher =
        registerForResult(PermissionCallback(this, 0), PermissionContract(1))

    /**
     * Launched with an array holding both the fine and coarse location permissions.
     */
    val locationPermissionLauncher =
        registerForResult(PermissionCallback(this, 1), PermissionContract(0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusBarStyle = BarStyle()
        val navigationBarStyle = BarStyle()
        val decorView = window.decorView
        val sdk = Build.VERSION.SDK_INT
        // The first threshold met wins: API 29 gets InsetsController29, API 27 falls to
        // InsetsController26, and anything below 26 uses the base class.
        val controller: InsetsControllerBase = if (sdk >= 30) {
            InsetsController30()
        } else if (sdk >= 29) {
            InsetsController29()
        } else if (sdk >= 28) {
            InsetsController28()
        } else if (sdk >= 26) {
            InsetsController26()
        } else {
            InsetsControllerBase()
        }
        controller.applyBarStyles(statusBarStyle, navigationBarStyle, window, decorView, true, true)
        controller.applyCutoutMode(window)
        handleLaunchIntent(intent)
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices count as
        // granted without asking. A check result other than 0 (PERMISSION_GRANTED) starts the
        // request.
        if (sdk < 33) {
            notificationGranted.value = true
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        } else {
            notificationGranted.value = true
        }
        // The prompt appears only when neither fine nor coarse location is held; holding either
        // one goes straight to LocationHelper.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0
            && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0
        ) {
            locationPermissionLauncher.launch(
                arrayOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                )
            )
        } else {
            LocationHelper.requestLocationIfAllowed(this)
        }

        // Get or create the coroutine scope bound to this activity's lifecycle.
        val lifecycle = lifecycleRegistry
        var scope: LifecycleScope
        // If compareAndSet loses, another caller has already stored a scope. The inner loop then
        // ends because the reference is non-null, the unused scope is dropped, and the outer loop
        // picks up the stored one.
        outer@ while (true) {
            @Suppress("UNCHECKED_CAST")
            val ref = lifecycle.scopeRef as AtomicReference<Any?>
            val existing = ref.get() as LifecycleScope?
            if (existing != null) {
                scope = existing
                break
            }
            val created = LifecycleScope(
                lifecycle,
                SupervisorJob() + MainDispatcherHolder.dispatcher.immediate
            )
            do {
                // Only the caller whose scope gets stored launches ScopeRegisterTask, so that task
                // runs once per stored scope.
                if (ref.compareAndSet(null, created)) {
                    created.launch(
                        MainDispatcherHolder.dispatcher.immediate,
                        block = ScopeRegisterTask(created, null)
                    )
                    scope = created
                    break@outer
                }
            } while (ref.get() == null)
        }
        // Runs once the scope is settled, whether it was found or newly created.
        scope.launch(block = ActivityStartupTask(this, null))

        val contentLambda = MainScreenRoot(this)

        // Reuse a compose host that is already attached to the content view.
        val existingView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            ?.getChildAt(0) as? ComposeHostView
        // Reusing the host only swaps its content. Owner attachment and setContentView happen only
        // on the new-view path.
        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(contentLambda)
        } else {
            val view = ComposeHostView(this)
            view.setParentCompositionContext(null)
            view.setContent(contentLambda)

            // Make sure the decor view carries the owners that composition looks up.
            val rootView = window.decorView
            // Each owner is attached only when missing, so owners already set on the decor view
            // stay in place.
            if (LifecycleOwnerTree.find(rootView) == null)
                LifecycleOwnerTree.attach(rootView, this)
            if (ViewModelOwnerTree.find(rootView) == null)
                ViewModelOwnerTree.attach(rootView, this)
            if (ComposeUtils.findSavedStateOwner(rootView) == null)
                ComposeUtils.setSavedStateOwner(rootView, this)

            setContentView(view, LayoutDefaults.contentLayoutParams)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so that later getIntent calls return this intent rather than the
        // launch one.
        setIntent(intent)
        handleLaunchIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        LocationHelper.requestLocationIfAllowed(this)
    }

    companion object {
        @JvmStatic
        fun handleLaunchIntent(intent: Intent?) {
            // A null intent or a missing extra does nothing. The counter is incremented rather
            // than set, so back-to-back requests still change it: 4 becomes 5, then 6.
            if (intent != null && intent.getBooleanExtra("velvania_open_now_playing", false)) {
                val request = PlaybackController.nowPlayingRequest
                request.value = (request.value as Number).toInt() + 1
            }
        }
    }
}
