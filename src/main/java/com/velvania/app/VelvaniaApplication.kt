/*
 * Runs process-wide setup in a fixed order. First a signing-certificate check that can end the
 * process, then the debug log writer and the saved audio quality and effect settings. After that
 * come a one-time player build with cache cleanup and network callback registration, background
 * init tasks, and the saved listen mode. Results are stored in shared singletons such as
 * PlaybackController, AudioEffectsController and ListenModeRepository, which are handed the
 * application context first. Guards on Logger.started and PlaybackController.initialized keep the
 * writer thread and the player from being created twice. onTerminate undoes the player part and
 * clears the initialized flag.
 */
package com.velvania.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.audio.dsp.NativeAudio
import com.velvania.app.core.network.ClientId
import com.velvania.app.core.player.PlaybackService
import java.io.File
import java.security.MessageDigest
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ApplicationComponent
import unnamed.ApplicationInitTask
import unnamed.AudioAttributesConfig
import unnamed.AudioEffectsController
import unnamed.AudioRenderersFactory
import unnamed.AudioSessionListener
import unnamed.AudioTierSettings
import unnamed.BufferAllocator
import unnamed.BufferLoadControl
import unnamed.CompatBase
import unnamed.ContextSupplier
import unnamed.CustomParams
import unnamed.DataSourceFactory
import unnamed.DefaultNetworkCallback
import unnamed.EffectState
import unnamed.EffectsRestoreTask
import unnamed.FutureUtil
import unnamed.GlobalRegistry
import unnamed.HttpConfig
import unnamed.InstanceSupplier
import unnamed.ListenKind
import unnamed.ListenModeRepository
import unnamed.LogWriterRunnable
import unnamed.MusicModeState
import unnamed.Logger
import unnamed.MediaSourceFactoryProvider
import unnamed.PlayInfoSelector
import unnamed.PlaybackController
import unnamed.PlaybackEventListener
import unnamed.PlaybackStartupTask
import unnamed.PlayerState
import unnamed.PlayerBuilder
import unnamed.PlayerHook
import unnamed.RecommendRepository
import unnamed.Scene

/**
 * Application entry point: checks the signing certificate, then sets up logging, audio settings,
 * the shared player and the saved listen mode.
 */
class VelvaniaApplication : Application(), ApplicationComponent {

    /**
     * Process-wide scope for application startup work.
     */
    val appScope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO,
    )

    override fun onCreate() {
        super.onCreate()

        // Non-debuggable builds must carry the expected signing certificate; debuggable builds skip the check.
        val rejected: Boolean
        // Bit 2 of applicationInfo.flags is FLAG_DEBUGGABLE; the certificate is read only when it
        // is clear.
        if ((applicationInfo.flags and 2) == 0) {
            var verified: Boolean
            try {
                val manager = packageManager
                val name = packageName
                // API 28 and later read signingInfo, older releases read signatures. Only the
                // first signer is used in either case.
                val certificate: ByteArray? = if (Build.VERSION.SDK_INT >= 28) {
                    manager.getPackageInfo(name, 134217728).signingInfo
                        ?.apkContentsSigners?.firstOrNull()?.toByteArray()
                } else {
                    manager.getPackageInfo(name, 64).signatures?.firstOrNull()?.toByteArray()
                }
                verified = if (certificate != null) {
                    val digest = MessageDigest.getInstance("SHA-256").digest(certificate)
                    // Each byte becomes two uppercase hex digits, with negative bytes formatted
                    // unsigned (for example -1 gives "FF"). The joined string is then compared,
                    // ignoring case, with the fixed SHA-256 value.
                    digest.joinToString("") { "%02X".format(it) }.equals(
                        "CFD5A4221299790B57BC78857EFDE7DFD9AB40E68C3D22C2AD1F7EF9151AC62F",
                        ignoreCase = true
                    )
                } else {
                    true
                }
            } catch (e: Throwable) {
                verified = true
            }
            rejected = !verified
        } else {
            rejected = false
        }
        if (rejected) {
            // A mismatch ends the process, and the return skips every later setup step.
            android.os.Process.killProcess(android.os.Process.myPid())
            return
        }

        // Start the debug log writer once per process.
        if (Logger.started.compareAndSet(false, true)) {
            Logger.logFile = File(applicationContext.filesDir, "debug.log")
            val thread = Thread(LogWriterRunnable(0), "DebugLogWriter")
            // As a daemon, the thread does not keep the JVM alive. Priority 4 is one below
            // Thread.NORM_PRIORITY.
            thread.isDaemon = true
            thread.priority = 4
            thread.start()
            Logger.log("DebugLog", "=== session start ===")
        }

        ClientId.init(this)

        // Restore the saved audio quality settings.
        val qualityContext = applicationContext
        PlayInfoSelector.appContext = qualityContext
        val qualityPrefs =
            qualityContext.getSharedPreferences("audio_quality_prefs", Context.MODE_PRIVATE)
        // Without saved values this falls back to mode 3 with force_user_quality true.
        PlayInfoSelector.lazyLevelIndex.value = AudioTierSettings(
            qualityPrefs.getInt("audio_quality_mode", 3),
            qualityPrefs.getBoolean("force_user_quality", true),
        )

        // Restore the saved audio effect settings.
        val effectsContext = applicationContext
        AudioEffectsController.appContext = effectsContext
        AudioEffectsController.prefs =
            effectsContext.getSharedPreferences("audio_effects_prefs", Context.MODE_PRIVATE)
        // appContext was assigned just above, so the non-null assertion holds here.
        CompatBase.loudnessCachePrefs = AudioEffectsController.appContext!!.applicationContext
            .getSharedPreferences("audio_loudness_cache", Context.MODE_PRIVATE)
        val effectsPrefs = AudioEffectsController.prefs
        if (effectsPrefs != null) {
            // effect_mode defaults to 1, and the first EffectState argument is true for any other
            // mode. A saved mode of 2 therefore gives true, while 1 gives false.
            val mode = effectsPrefs.getInt("effect_mode", 1)
            AudioEffectsController.modeState.value = EffectState(
                mode != 1,
                mode,
                effectsPrefs.getInt("bass_boost_level", 0),
                effectsPrefs.getInt("virtualizer_level", 0),
                effectsPrefs.getInt("loudness_gain_mb", 0)
            )
        }
        AudioEffectsController.scope.launch(block = EffectsRestoreTask(2, null))

        RecommendRepository.appContext = applicationContext

        // Build the shared player once per process.
        synchronized(PlaybackController) {
            if (!PlaybackController.initialized) {
                val playerContext = applicationContext
                PlaybackController.appContext = playerContext
                val cacheDir = File(playerContext.cacheDir, "audio_cache")
                cacheDir.mkdirs()
                PlaybackController.cacheDir = cacheDir

                // Remove leftover partial, encrypted and temporary cache files.
                val files = cacheDir.listFiles()
                var purged = 0L
                if (files != null) {
                    for (file in files) {
                        if (file.isFile) {
                            val name = file.name
                            if (!name.endsWith(".enc", false) && !name.endsWith(".part", false)
                                && !name.startsWith("dl_", false) && !name.endsWith(".done", false)
                                && (!name.endsWith(".m4a", false) || file.length() != 0L)
                            ) {
                                val pattern = Pattern.compile("au_\\d+\\.m4a")
                                if (!pattern.matcher(name).matches()) {
                                    continue
                                }
                            }
                            // The length is read before deleting, and it is added to the total
                            // only when delete succeeds.
                            val length = file.length()
                            if (file.delete()) {
                                purged += length
                            }
                        }
                    }
                }
                if (purged > 0L) {
                    // Integer division rounds down: 3,500,000 bytes gives 3418 KB, then 3 MB, and
                    // anything under 1 MB logs as 0.
                    Logger.log("VelvaniaPlayer", "[cache-startup] purged " + purged / 1024 / 1024 + " MB of stale cache files")
                }

                // "connectivity" is the CONNECTIVITY_SERVICE name. The safe cast leaves null if
                // the service is missing or of another type.
                val manager = playerContext.getSystemService("connectivity") as? ConnectivityManager
                PlaybackController.connectivityManager = manager
                // The callback is stored only after registration succeeds, so onTerminate
                // unregisters only a callback that was actually registered.
                if (manager != null && PlaybackController.networkCallback == null) {
                    val callback = DefaultNetworkCallback(0, manager)
                    try {
                        manager.registerDefaultNetworkCallback(callback)
                        PlaybackController.networkCallback = callback
                    } catch (e: Throwable) {
                        Log.w("VelvaniaPlayer", "registerDefaultNetworkCallback failed: " + e.message)
                    }
                }
                Logger.log("VelvaniaPlayer", "[native] audio engine available=" + NativeAudio.available)

                val httpConfig = HttpConfig(0)
                httpConfig.userAgent = "VelvaniaApp/0.1.0"
                httpConfig.allowRedirects = true
                // Connections time out after 10 seconds, reads after 30.
                httpConfig.connectTimeoutMs = 10000
                httpConfig.readTimeoutMs = 30000
                val dataSourceFactory = DataSourceFactory(playerContext, httpConfig)
                val audioAttributes = AudioAttributesConfig(2, 0, 1, 1, 0)
                val renderersFactory = AudioRenderersFactory(
                    playerContext,
                    AudioEffectsController.dspParams,
                    AudioEffectsController.dynamicsCompressor,
                    AudioEffectsController.surroundProcessor,
                    AudioEffectsController.intelligentState,
                    AudioEffectsController.crossfeedProcessor
                )
                // Each call checks that its first number is at least its second, with the two
                // names used for the message. The checks are 1000 ≥ 0, 1500 ≥ 0, 30000 ≥ 1000 and
                // ≥ 1500, 60000 ≥ 30000, and 20000 ≥ 0.
                BufferLoadControl.requireAtLeast(1000, 0, "bufferForPlaybackMs", "0")
                BufferLoadControl.requireAtLeast(1500, 0, "bufferForPlaybackAfterRebufferMs", "0")
                BufferLoadControl.requireAtLeast(30000, 1000, "minBufferMs", "bufferForPlaybackMs")
                BufferLoadControl.requireAtLeast(30000, 1500, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
                BufferLoadControl.requireAtLeast(60000, 30000, "maxBufferMs", "minBufferMs")
                BufferLoadControl.requireAtLeast(20000, 0, "backBufferDurationMs", "0")
                val allocator = BufferAllocator()
                val loadControl = BufferLoadControl(allocator, 30000, 60000, 1500, true, 20000, true)
                val builder = PlayerBuilder(
                    playerContext,
                    InstanceSupplier(3, renderersFactory),
                    ContextSupplier(playerContext, 1)
                )
                builder.setMediaSourceFactory(MediaSourceFactoryProvider(dataSourceFactory))
                // Each setter is preceded by a check that the builder has not been built yet, so
                // all settings must come before build().
                CompatBase.checkState(!builder.built)
                builder.loadControlSupplier = InstanceSupplier(1, loadControl)
                CompatBase.checkState(!builder.built)
                builder.audioAttributes = audioAttributes
                builder.handleAudioFocus = true
                CompatBase.checkState(!builder.built)
                builder.wakeMode = 0
                CompatBase.checkState(!builder.built)
                builder.handleAudioBecomingNoisy = true
                val player = builder.build()
                GlobalRegistry.instance.hooks.register(PlayerHook())
                player.addListener(PlaybackEventListener())
                player.addListener(AudioSessionListener(player))
                // The player field is assigned before PlaybackStartupTask is launched and before
                // initialized is set.
                PlaybackController.player = player
                PlaybackController.scope.launch(block = PlaybackStartupTask(2, null))
                PlaybackController.initialized = true
            }
        }

        // ApplicationInitTask runs on the IO-backed appScope, outside the main thread.
        appScope.launch(block = ApplicationInitTask(this, null))

        AccountManager.init(this)

        // Restore the saved listen mode.
        val listenContext = applicationContext
        ListenModeRepository.appContext = listenContext
        // kind defaults to "mode". Any value other than "scene" or "custom" falls through to the
        // last branch.
        listenContext?.getSharedPreferences("velvania_listen_mode", Context.MODE_PRIVATE)?.let { p ->
            ListenModeRepository.listenModeState.value =
                when (p.getString("kind", "mode")) {
                    "scene" -> {
                        // A missing scene_id reads as -1, so a scene kind without a positive id
                        // falls back to the default state.
                        val id = p.getLong("scene_id", -1L)
                        if (id > 0) {
                            MusicModeState(
                                scene = Scene(
                                    p.getString("scene_title", "") ?: "",
                                    p.getString("scene_sub", null),
                                    p.getString("scene_icon", null),
                                    p.getString("scene_toast", null),
                                    id
                                )
                            )
                        } else {
                            MusicModeState()
                        }
                    }

                    "custom" -> {
                        val liked = p.getBoolean("custom_liked", false)
                        // Blank pieces are dropped: "a,,b" gives [a, b], and "" splits to [""] and
                        // then yields an empty list.
                        val pids: List<String> = p.getString("custom_pids", "")
                            ?.split(",")
                            ?.filter { !it.isBlank() }
                            ?: emptyList()
                        // A custom state with nothing liked and no ids falls back to the default
                        // state.
                        if (!liked && pids.isEmpty()) MusicModeState() else MusicModeState(custom = CustomParams(liked, pids))
                    }

                    else -> {
                        val modeName = p.getString("mode", "default")
                        // A saved key that matches no ListenKind gives ListenKind.DEFAULT.
                        MusicModeState(
                            mode = ListenKind.values().firstOrNull { it.key == modeName }
                                ?: ListenKind.DEFAULT
                        )
                    }
                }
        }
    }

    override fun onTerminate() {
        // onTerminate only runs in emulated processes; release the playback resources here.
        PlaybackController.cancelRefillJob()
        val callback = PlaybackController.networkCallback
        if (callback != null) {
            // Unregistering is wrapped in runCatching, so a failure there still lets the fields
            // below be cleared.
            runCatching {
                val manager = PlaybackController.connectivityManager
                if (manager != null) {
                    manager.unregisterNetworkCallback(callback)
                }
            }
        }
        PlaybackController.networkCallback = null
        PlaybackController.currentNetwork = null
        val player = PlaybackController.player
        if (player != null) {
            player.release()
        }
        PlaybackController.player = null
        PlaybackController.uiState.value = PlayerState()
        // With the flag cleared, the guarded block in onCreate would build a new player on its
        // next run.
        PlaybackController.initialized = false
        val context = PlaybackController.appContext
        if (PlaybackController.serviceStarted) {
            val future = PlaybackController.controllerFuture
            if (future != null) {
                runCatching {
                    // A finished future is released through FutureUtil, while a pending one is
                    // cancelled with interruption allowed.
                    if (future.isDone) {
                        FutureUtil.releaseCompleted(future)
                    } else {
                        future.cancel(true)
                    }
                }
            }
            PlaybackController.controllerFuture = null
            if (context != null) {
                runCatching {
                    context.stopService(Intent(context, PlaybackService::class.java))
                }
            }
        }
        PlaybackController.serviceStarted = false
        // The superclass call comes last, after all playback state has been reset.
        super.onTerminate()
    }

}
