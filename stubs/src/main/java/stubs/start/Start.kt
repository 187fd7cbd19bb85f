package stubs.start

import android.view.ViewGroup
import com.velvania.app.MainActivity
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.data.store.MusicStores
import com.velvania.app.core.network.NetworkModule
import kotlin.system.exitProcess
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import unnamed.AudioEffectsController
import unnamed.ComposeHostView
import unnamed.PlaybackController

/** The start command: the server stand-in, then the app under Robolectric playing a playlist from it, then its screen. */
fun main() {
    val server = StandInServer()
    println("server stand-in: ${server.baseUrl}")
    System.setProperty("velvania.server", server.baseUrl)
    val result = JUnitCore().run(StartHost::class.java)
    result.failures.forEach { println(it.trace) }
    server.close()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/** Robolectric creates VelvaniaApplication (the manifest's application) before [start] runs in its sandbox. */
@RunWith(RobolectricTestRunner::class)
class StartHost {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val signers = app.packageManager.getPackageInfo(app.packageName, 134217728).signingInfo?.apkContentsSigners?.size
        println("application: ${app.javaClass.name} created; signature check: debuggable=${app.applicationInfo.flags and 2 != 0}," +
            " signers=${signers ?: "none"} -> start ${if (PlaybackController.initialized) "went on, player built" else "was stopped"}")
        val url = System.getProperty("velvania.server")
        NetworkModule.setBaseUrl(url)
        AccountManager.setBaseUrl(url)
        println("settings: NetworkModule and AccountManager -> $url")
        bindPlaybackService(app)
        val tracks = runBlocking { NetworkModule.api.getPlaylistDetail("101").data!!.tracks }
        println("playlist 101: ${tracks.joinToString { it.id + " " + it.title }}")
        PlaybackController.playTracks(tracks, 0, "101", 30, false)
        val player = PlaybackController.player!!
        runLooperUntil(20_000) { player.currentPosition > 2000 }
        println("player: state=${player.playbackState} playing=${player.isPlaying} track=${player.currentMediaItem?.mediaId} position=${player.currentPosition} ms")
        println("ui state: ${PlaybackController.uiState.value}")
        val processors = listOf(AudioEffectsController.dspParams, AudioEffectsController.dynamicsCompressor,
            AudioEffectsController.surroundProcessor, AudioEffectsController.intelligentState, AudioEffectsController.crossfeedProcessor)
        println("processors in the sink: ${processors.joinToString { it.javaClass.simpleName + " active=" + it.isActive }}")
        println("play history: ${MusicStores.playHistory().joinToString { it.id + " " + it.title }}")
        println("media session connected: ${PlaybackController.controllerFuture?.let { it.isDone && !it.isCancelled }}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runLooperUntil(1000) { false }
        println("MainActivity screen:\n" + (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView).dump())
        val log = java.io.File(app.filesDir, "debug.log")
        runLooperUntil { log.length() > 0 }
        println("debug.log: ${log.readLines().size} lines, first: ${log.readLines().firstOrNull()}")
        app.onTerminate()
        println("terminated: player released=${PlaybackController.player == null}")
    }
}
