package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.velvania.app.core.data.Track
import com.velvania.app.core.data.store.MusicStores
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import stubs.start.bindPlaybackService
import stubs.start.runLooperUntil
import java.io.File

/** The recommend feed against the server stand-in: pages, back-off, snapshot, play and report, CENC, listen mode, MV. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    private val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val store = ViewModelStore()
    private val service = bindPlaybackService(app)

    @Before fun setUp() {
        NetworkModule.setBaseUrl(server.baseUrl)
        MusicStores.init(app)
        RecommendRepository.appContext = app
        // The repository is process-wide: start each case from an empty feed in the default mode.
        ListenModeRepository.listenModeState.value = MusicModeState()
        RecommendRepository.feedState.value = emptyList()
        RecommendRepository.feedSnapshot = emptyList()
        MusicStores.saveRecommendFeed(emptyList())
    }

    @After fun tearDown() {
        // The player and its state are process-wide: release it and leave nothing playing for later cases.
        store.clear()
        app.onTerminate()
        service.onDestroy()
        server.close()
    }

    /** A view model in a store, so the case's end clears it. */
    private fun viewModel() = RecommendViewModel().also { store.put("vm${store.keys().size}", it) }

    private fun RecommendViewModel.ids() = uiState.value.tracks.map(Track::id)

    @Test fun feedPagesWithoutRepeatsBacksOffWhenDryAndRestoresOffline() {
        val vm = viewModel()
        idleUntil { vm.ids().isNotEmpty() && !vm.uiState.value.loading }
        val first = vm.ids()
        assertTrue("songs and the video pool", first.any { it.startsWith("s") } && first.any { it.startsWith("mv") })
        vm.loadMore()
        idleUntil { vm.ids().size > first.size }
        val all = vm.ids()
        assertEquals(first, all.take(first.size))
        assertEquals(all.distinct(), all)

        // The pool is dry now: after three empty pages the feed backs off and asks for nothing meanwhile.
        val seq = runBlocking { (1..3).map { RecommendRepository.loadMore(false).getOrThrow() } }
        assertTrue(seq.all { it.tracks.isEmpty() } && RecommendRepository.backoffUntil > System.currentTimeMillis())
        assertEquals(seq.last().pageSeq, runBlocking { RecommendRepository.loadMore(false).getOrThrow().pageSeq })

        // A new process without network: the feed comes back from the native store and its prefs.
        server.close()
        RecommendRepository.feedState.value = emptyList()
        RecommendRepository.feedSnapshot = emptyList()
        val restored = viewModel()
        idleUntil { restored.ids().isNotEmpty() }
        assertEquals(all.take(restored.ids().size), restored.ids())
        assertEquals(null, restored.uiState.value.error)
    }

    @Suppress("UNCHECKED_CAST")
    @Test fun activePagePlaysDecryptedAheadIsReportedAndAWrongKeyFails() {
        val vm = viewModel()
        idleUntil { vm.ids().isNotEmpty() && !vm.uiState.value.loading }
        val ids = vm.ids()
        val player = PlaybackController.player!!
        val enc = ids.indexOf("s06")
        val played = mutableListOf<String>()
        val failed = mutableListOf<String?>()
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) player.currentMediaItem?.let { played += "${it.mediaId} ${it.localConfiguration!!.uri.scheme}" }
            }
            override fun onPlayerError(error: PlaybackException) { failed += player.currentMediaItem?.mediaId }
        })

        // Prefetching ahead decrypts the keyed track into the cache; its page then plays that copy.
        vm.prefetchAround(enc - 1)
        val copy = File(PlaybackController.cacheDir, "s06.m4a")
        idleUntil { copy.length() > 0 }
        assertEquals("RIFF", String(copy.readBytes(), 0, 4))
        assertEquals("s06", RecommendRepository.getCachedSong("s06")?.id)
        vm.onPageActive(enc)
        idleUntil { "s06 file" in played }

        // Another page is handed to the player (the feed's queue may move on meanwhile), and the play
        // playback recorded reaches the server.
        vm.onPageActive(0)
        idleUntil { MusicStores.playHistory().any { it.id == ids[0] } }
        idleUntil { server.played.flatMap { it["track_ids"] as List<*> }.contains("s06") }

        // A wrong key decrypts to noise: the track fails to play, and playback goes on.
        copy.delete()
        val s06 = (server.catalogue["tracks"] as List<MutableMap<String, Any?>>).first { it["id"] == "s06" }
        (s06["cenc"] as MutableMap<String, Any?>)["key"] = "00112233445566778899aabbccddeeff"
        vm.onPageActive(enc)
        idleUntil { "s06" in failed }
        assertTrue(String(copy.readBytes(), 0, 4) != "RIFF")
    }

    @Test fun listenModesAreFetchedAndASavedModeFeedsFromItsPlaylists() {
        runBlocking { ActivityStartupTask(app, null)(this) }
        assertEquals(listOf("专注", "运动"), ListenModeRepository.sceneModesFlow.value.map { it.title })
        val vm = viewModel()
        idleUntil { vm.ids().isNotEmpty() && !vm.uiState.value.loading }
        ListenModeRepository.appContext = app
        ListenModeRepository.saveListenMode(MusicModeState(custom = CustomParams(false, listOf("103"))))
        idleUntil { vm.ids().toSet() == setOf("s01", "s05", "s13") }
        val prefs = app.getSharedPreferences("velvania_listen_mode", 0)
        assertEquals(listOf("custom", "103"), listOf(prefs.getString("kind", null), prefs.getString("custom_pids", null)))
    }

    @Test fun mvListLoadsAndCachesTheFirstVideo() = runBlocking {
        val loading = androidx.compose.runtime.mutableStateOf(false)
        val message = androidx.compose.runtime.mutableStateOf<String?>(null)
        val tracks = androidx.compose.runtime.mutableStateOf(emptyList<Track>())
        loadMvList(app, loading, message, tracks)
        assertEquals(listOf("mv1", "mv2"), tracks.value.map(Track::id))
        assertEquals(null, message.value)
        idleUntil { MvCache.fileFor("mv1") != null }
        assertEquals("mv1", RecommendRepository.getCachedVideo("mv1")?.id)
        assertEquals(null, MvCache.fileFor("mv2"))
    }

    private fun idleUntil(done: () -> Boolean) = assertTrue(runLooperUntil(done = done))
}
