package com.velvania.app

import android.content.Context
import androidx.media3.common.Player
import com.velvania.app.core.data.store.MusicStores
import com.velvania.app.core.network.NetworkModule
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import stubs.start.bindPlaybackService
import stubs.start.runLooperUntil
import unnamed.AudioEffectsController
import unnamed.AudioTierSettings
import unnamed.CustomParams
import unnamed.EffectState
import unnamed.ListenModeRepository
import unnamed.MusicModeState
import unnamed.PlayInfoSelector
import unnamed.PlayMode
import unnamed.PlaybackController

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The Robolectric application cast to the app's own class, so that onCreate and onTerminate
     * can be called on it directly.
     */
    private val app = RuntimeEnvironment.getApplication() as VelvaniaApplication
    private val server = StandInServer()
    /**
     * Bound at construction, so every test starts with the service running and can read
     * PlaybackController.player without waiting.
     */
    private val service = bindPlaybackService(app)

    @After
    fun stop() {
        // Teardown undoes the setup in reverse order: the service, then the app, and the server
        // last.
        service.onDestroy()
        app.onTerminate()
        server.close()
    }

    /**
     * Fails the test if runLooperUntil reports that the condition never held.
     */
    private fun idleUntil(done: () -> Boolean) = assertTrue(runLooperUntil(done = done))

    /**
     * (id, scheme) of the item whenever the app's state shows it playing, seen after the app's own listener: a short track
     * can start and end within one looper step.
     */
    private fun played(player: Player) = mutableListOf<Pair<String?, String?>>().also { played ->
        player.addListener(object : Player.Listener {
            // Sampled on every batch of player events. The app's state, not the player, decides
            // whether a track counts as playing.
            override fun onEvents(player: Player, events: Player.Events) {
                val state = PlaybackController.uiState.value
                // The scheme is http for a streamed item and file for one played from the cache
                // directory, as the download test expects.
                if (state.playing) played += state.trackId to player.currentMediaItem?.localConfiguration?.uri?.scheme
            }
        })
    }

    /**
     * Returns an editor. Each caller commits it, so the values are on disk before onCreate reads
     * them.
     */
    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE).edit()

    @Test
    fun startRestoresSavedSettingsOrDefaults() {
        assertTrue(PlaybackController.initialized)
        // These are the defaults on a fresh start, before any preference file has been written.
        assertEquals(AudioTierSettings(3, true), PlayInfoSelector.lazyLevelIndex.value)
        assertEquals(EffectState(false, 1, 0, 0, 0), AudioEffectsController.modeState.value)
        assertEquals(MusicModeState(), ListenModeRepository.listenModeFlow.value)

        prefs("audio_quality_prefs").putInt("audio_quality_mode", 5).putBoolean("force_user_quality", false).commit()
        // A saved effect mode of 4 also turns on the effect state's first flag, which no
        // preference sets directly: the state becomes EffectState(true, 4, 300, 0, 0).
        prefs("audio_effects_prefs").putInt("effect_mode", 4).putInt("bass_boost_level", 300).commit()
        prefs("velvania_listen_mode").putString("kind", "scene").putLong("scene_id", 7).putString("scene_title", "Run").commit()
        app.onCreate()
        assertEquals(AudioTierSettings(5, false), PlayInfoSelector.lazyLevelIndex.value)
        assertEquals(EffectState(true, 4, 300, 0, 0), AudioEffectsController.modeState.value)
        assertEquals(7L, ListenModeRepository.listenModeFlow.value.scene?.id)

        // A scene needs a positive id; an unknown mode key is the default; blank pids are dropped.
        prefs("velvania_listen_mode").putLong("scene_id", 0).commit()
        // Only scene_id changes here. The kind is still "scene" from above, so the id of 0 alone
        // drops the whole state back to the default.
        app.onCreate()
        assertEquals(MusicModeState(), ListenModeRepository.listenModeFlow.value)
        // A "mode" kind with an unknown mode name also falls back to the whole default state.
        prefs("velvania_listen_mode").putString("kind", "mode").putString("mode", "nope").commit()
        app.onCreate()
        assertEquals(MusicModeState(), ListenModeRepository.listenModeFlow.value)
        // "a,,b" splits into three parts. The empty middle part is dropped, which leaves a and b.
        prefs("velvania_listen_mode").putString("kind", "custom").putString("custom_pids", "a,,b").commit()
        app.onCreate()
        assertEquals(CustomParams(false, listOf("a", "b")), ListenModeRepository.listenModeFlow.value.custom)
    }

    @Test
    fun playTrackPlaysAServerTrackThroughTheProcessorsAndRecordsIt() {
        NetworkModule.setBaseUrl(server.baseUrl)
        val detail = runBlocking { NetworkModule.api.songDetail("s02").data!! }
        val player = PlaybackController.player!!
        val played = played(player)
        // The detail's playUrl is replaced with its best audio info's URL before play.
        PlaybackController.playTrack(detail.copy(playUrl = detail.getBestAudioInfo()!!.url))
        // A position past 1000 ms shows that the stream actually decodes, not just that play was
        // started.
        idleUntil { player.currentPosition > 1000 }
        // The track counted as playing while its item came over http.
        assertTrue("s02" to "http" in played)
        // Every processor in the audio chain is active once a track plays.
        listOf(AudioEffectsController.dspParams, AudioEffectsController.dynamicsCompressor, AudioEffectsController.surroundProcessor,
            AudioEffectsController.intelligentState, AudioEffectsController.crossfeedProcessor).forEach { assertTrue(it.isActive) }
        // The play was recorded, and it is the newest entry in the history.
        assertEquals("s02", MusicStores.playHistory().first().id)

        // Terminating the app clears the shared player reference, and the old instance is left
        // idle.
        app.onTerminate()
        assertNull(PlaybackController.player)
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }

    @Test
    fun aTrackGoesOnFromItsDownloadOnceDoneUnlessAnotherTrackStarted() {
        NetworkModule.setBaseUrl(server.baseUrl)
        val (s01, s02) = runBlocking { listOf("s01", "s02").map { NetworkModule.api.songDetail(it).data!! } }
            .map { it.copy(playUrl = it.getBestAudioInfo()!!.url) }
        val player = PlaybackController.player!!
        val played = played(player)
        fun playing() = player.currentMediaItem?.let { it.mediaId to it.localConfiguration!!.uri.scheme }
        // s01 starts with a download, and s02 starts right after it without one, so s01's download
        // finishes while s02 plays.
        PlaybackController.playTrack(s01, downloadUrl = s01.playUrl)
        PlaybackController.playTrack(s02)
        idleUntil { File(PlaybackController.cacheDir, "s01.m4a").exists() }
        // Runs the looper for a bounded time with a condition that never holds. Any switch the
        // finished download could cause has happened before the check.
        runLooperUntil(500) { false }
        // s02 is still the current item and still streamed, so the finished s01 download did not
        // take over.
        assertEquals("s02" to "http", playing())

        // When s02 is played with a download, it moves on to its own cached file once the download
        // is done, seen as a file scheme.
        PlaybackController.playTrack(s02, downloadUrl = s02.playUrl)
        idleUntil { "s02" to "file" in played }
    }

    @Test
    fun playlistNextSeekAndRepeat() {
        NetworkModule.setBaseUrl(server.baseUrl)
        val tracks = runBlocking { NetworkModule.api.getPlaylistDetail("103").data!!.tracks }
        // Repeat one: the track starts over rather than ends, so it still plays when the next one is in the cache.
        PlaybackController.playMode.value = PlayMode.REPEAT_ONE
        // Starts playlist 103 at index 1, which the wait below expects to be s05.
        PlaybackController.playTracks(tracks, 1, "103", 30, false)
        val player = PlaybackController.player!!
        // The play mode set before the start is already applied to the player's repeat mode.
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        val played = played(player)
        idleUntil { played.any { it.first == "s05" } }
        // The next track is fetched into the cache while this one plays.
        idleUntil { File(PlaybackController.cacheDir, "s13.m4a").exists() }
        PlaybackController.playMode.value = PlayMode.REPEAT_ALL
        // updateRepeatMode is called after the mode change to apply it to the player.
        PlaybackController.updateRepeatMode()
        PlaybackController.seekTo(3000)
        idleUntil { player.currentPosition >= 3000 }

        // s13, cached above, is the next track after s05.
        PlaybackController.playNext()
        idleUntil { played.any { it.first == "s13" } }
        // Repeat list: the end of the last track wraps to the first.
        PlaybackController.seekTo(3800)
        idleUntil { player.currentMediaItem?.mediaId == "s01" }
    }
}
