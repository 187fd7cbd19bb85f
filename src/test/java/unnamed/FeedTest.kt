package unnamed

import android.os.Looper
import androidx.lifecycle.ViewModelStore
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
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.time.Duration

/** The recommend feed against the server stand-in: pages, back-off, snapshot, listen mode. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    private val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()
    private val store = ViewModelStore()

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
        store.clear()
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

    @Test fun listenModesAreFetchedAndASavedModeFeedsFromItsPlaylists() {
        runBlocking { ActivityStartupTask(app, null)(this) }
        assertEquals(listOf("专注", "运动"), ListenModeRepository.sceneModesFlow.value.map { it.title })
        val vm = viewModel()
        idleUntil { vm.ids().isNotEmpty() && !vm.uiState.value.loading }
        ListenModeRepository.appContext = app
        ListenModeRepository.saveListenMode(MusicModeState(custom = CustomParams(false, listOf("pl3"))))
        idleUntil { vm.ids().toSet() == setOf("s01", "s05", "s13") }
        val prefs = app.getSharedPreferences("velvania_listen_mode", 0)
        assertEquals(listOf("custom", "pl3"), listOf(prefs.getString("kind", null), prefs.getString("custom_pids", null)))
    }

    @Test fun mvListLoadsAndCachesTheFirstVideo() = runBlocking {
        val loading = androidx.compose.runtime.mutableStateOf(false)
        val message = androidx.compose.runtime.mutableStateOf<String?>(null)
        val tracks = androidx.compose.runtime.mutableStateOf(emptyList<Track>())
        loadMvList(app, loading, message, tracks)
        assertEquals(listOf("mv1", "mv2"), tracks.value.map(Track::id))
        assertEquals(null, message.value)
        idleUntil { MvCache.fileFor("mv1") != null }
        assertEquals(null, MvCache.fileFor("mv2"))
    }

    companion object {
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(2)
            }
            assertTrue(done())
        }
    }
}
