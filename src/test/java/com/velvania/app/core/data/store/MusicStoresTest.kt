/*
 * Checks MusicStores' play history and playlist queue, and the BoundedRecordStore beneath them, on
 * the Robolectric app's files directory. History is newest first, and a replay moves the track to
 * the front with its newer data. The history is capped at 50. The queue round-trips in order, and
 * the store keeps its records when the same file is reopened.
 */
package com.velvania.app.core.data.store

import com.velvania.app.core.data.Track
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

// MusicStores initializes once per JVM, so every test clears what it uses.
@RunWith(RobolectricTestRunner::class)
class MusicStoresTest {
    /**
     * init runs when the test instance is made, before any test method uses MusicStores.
     */
    private val ctx = RuntimeEnvironment.getApplication().also { MusicStores.init(it) }

    @Test
    fun historyIsNewestFirstAndKeepsTheLast50() {
        MusicStores.clearHistory()
        MusicStores.recordPlay(Track("a", title = "first"))
        MusicStores.recordPlay(Track("b"))
        // Replaying a moves it to the front as a single entry that holds the newer title.
        MusicStores.recordPlay(Track("a", title = "again"))
        assertEquals(listOf("a", "b"), MusicStores.playHistory().map { it.id })
        assertEquals("again", MusicStores.playHistory()[0].title)

        // 49 more plays make 51 distinct tracks. At the cap of 50, the oldest one, b, is dropped.
        for (i in 1..49) MusicStores.recordPlay(Track("t$i"))
        assertEquals(50, MusicStores.historySize())
        assertEquals(listOf("t49", "t48"), MusicStores.playHistory().take(2).map { it.id })
        assertEquals("a", MusicStores.playHistory().last().id) // b, the oldest, went
    }

    @Test
    fun playlistQueueRoundTripKeepsOrderAndSkipsBlankIds() {
        // The blank id is dropped, and the other tracks keep their order.
        MusicStores.savePlaylistQueue(listOf(Track("q2", title = "two"), Track(" "), Track("q1")))
        assertEquals(listOf("q2", "q1"), MusicStores.playlistQueue().map { it.id })
        assertEquals("two", MusicStores.playlistQueue()[0].title)
    }

    @Test
    fun recordsSurviveAReopenOfTheSameFile() {
        val path = File(ctx.filesDir, "reopen.mrs").absolutePath
        // With a cap of 2 and explicit timestamps, the cap keeps the newest by ts, not the last
        // ones put.
        BoundedRecordStore(path, 2).apply {
            put("x", "1".toByteArray(), ts = 20)
            put("y", "2".toByteArray(), ts = 30)
            put("z", "3".toByteArray(), ts = 10) // older than both: the one over the cap
        }
        val again = BoundedRecordStore(path, 2)
        // getAll lists the newest ts first: y at 30, then x at 20.
        assertEquals(listOf("y", "x"), again.getAll().map { it.id })
        assertEquals("1", String(again.get("x")!!))
    }
}
