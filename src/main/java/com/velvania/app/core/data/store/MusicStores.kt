/*
 * Singleton that keeps three bounded stores under the app's files directory: recommend feed, play
 * history and playlist queue. Each record is a track or history entry encoded as JSON bytes. init
 * must run first; until it does, every call does nothing or returns empty or 0. History gains one
 * record per play, keyed by track id. The feed and the queue replace their whole contents through
 * setAll. Reads decode each blob and drop any that fail to parse.
 */
package com.velvania.app.core.data.store

import android.content.Context
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.NetworkModule
import com.squareup.moshi.JsonAdapter
import unnamed.ListView
import unnamed.TrackListResult
import java.io.File

/**
 * MusicStores — facade for all bounded record stores.
 *
 * Usage:
 * ```
 * MusicStores.init(context)
 * MusicStores.recordPlay(track)
 * val history = MusicStores.playHistory()
 * ```
 */
object MusicStores {

    /**
     * Capacity passed to the native open for the history and recommend stores.
     */
    private const val CAP = 50
    /**
     * Capacity passed to the native open for the playlist queue store.
     */
    private const val PLAYLIST_CAP = 500

    @Volatile private var recommend: BoundedRecordStore? = null
    @Volatile private var history: BoundedRecordStore? = null
    @Volatile private var playlist: BoundedRecordStore? = null

    /**
     * Lazy, so the shared Moshi instance is first touched on first encode or decode.
     */
    private val trackAdapter: JsonAdapter<Track> by lazy {
        NetworkModule.moshi.adapter(Track::class.java)
    }
    private val historyAdapter: JsonAdapter<HistoryEntry> by lazy {
        NetworkModule.moshi.adapter(HistoryEntry::class.java)
    }

    fun init(context: Context) {
        // recommend works as the init marker because init assigns all three stores together.
        if (recommend != null) return // already initialized
        // mkdirs makes sure the directory exists before the native opens; its result is ignored.
        val baseDir = File(context.applicationContext.filesDir, "music_stores").apply { mkdirs() }
        recommend = BoundedRecordStore(File(baseDir, "recommend.mrs").absolutePath, CAP)
        history = BoundedRecordStore(File(baseDir, "history.mrs").absolutePath, CAP)
        playlist = BoundedRecordStore(File(baseDir, "playlist_queue.mrs").absolutePath, PLAYLIST_CAP)
    }

    fun recordPlay(track: Track) {
        val store = history ?: return
        if (track.id.isBlank()) return
        val entry = HistoryEntry(
            track.id, track.title, track.artist, track.album,
            track.pic, track.duration, System.currentTimeMillis(),
        )
        // playedAt is the time of this call.
        store.put(track.id, historyAdapter.toJson(entry).toByteArray())
    }

    fun playHistory(): List<HistoryEntry> {
        val store = history ?: return emptyList()
        // mapNotNull drops blobs whose JSON fails to parse or parses to null.
        return ListView(store.getAll().mapNotNull { tr ->
            runCatching { historyAdapter.fromJson(String(tr.blob)) }.getOrNull()
        })
    }

    fun historySize(): Int = history?.size() ?: 0

    fun clearHistory() { history?.clear() }

    fun savePlaylistQueue(tracks: List<Track>) {
        // Blank ids are filtered here because setAll encodes every record it gets. If init has not
        // run, the store is null and nothing is written.
        playlist?.setAll(
            tracks.asSequence()
                .filter { it.id.isNotBlank() }
                .map { TrackListResult(it.id, trackAdapter.toJson(it).toByteArray()) }
                .toList()
        )
    }

    fun playlistQueue(): List<Track> {
        val store = playlist ?: return emptyList()
        return store.getAll().mapNotNull { tr ->
            runCatching { trackAdapter.fromJson(String(tr.blob)) }.getOrNull()
        }
    }

    fun playlistQueueSize(): Int = playlist?.size() ?: 0

    fun clearPlaylistQueue() { playlist?.clear() }

    fun saveRecommendFeed(tracks: List<Track>) {
        // Same encoding as the playlist queue, written to the recommend store.
        recommend?.setAll(
            tracks.asSequence()
                .filter { it.id.isNotBlank() }
                .map { TrackListResult(it.id, trackAdapter.toJson(it).toByteArray()) }
                .toList()
        )
    }

    fun recommendFeed(): List<Track> {
        val store = recommend ?: return emptyList()
        return store.getAll().mapNotNull { tr ->
            runCatching { trackAdapter.fromJson(String(tr.blob)) }.getOrNull()
        }
    }

    fun recommendSize(): Int = recommend?.size() ?: 0

    /** A track as a store record (recommend feed, playlist queue) and as a history entry (played now). */
    fun toRecord(track: Track) = TrackListResult(track.id, trackAdapter.toJson(track).toByteArray())
    /**
     * Gives the same record as toRecord.
     */
    fun toQueueRecord(track: Track) = toRecord(track)
    /**
     * Stamps playedAt with the current time, the same way recordPlay does.
     */
    fun toEntry(track: Track) = HistoryEntry(track.id, track.title, track.artist, track.album, track.pic, track.duration, System.currentTimeMillis())
    fun toQueueEntry(track: Track) = toEntry(track)
}
