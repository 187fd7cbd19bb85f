/*
 * Track is a Moshi-generated JSON model of one media item, audio or video, carrying metadata,
 * lyrics, playback variants, decoding keys, colours and loudness figures. Its methods only read
 * the parsed fields to classify the item, build display text and pick a playback variant, so they
 * can be called in any order. Media classification checks mediaKind first, then the companion type
 * sets. formatCount is a separate top-level helper that formats a nullable count.
 */
package com.velvania.app.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 音轨信息 */
@JsonClass(generateAdapter = true)
data class Track(
    val id: String,
    val title: String? = null,
    val type: String? = null,
    @Json(name = "media_kind") val mediaKind: String? = null,
    val artist: String? = null,
    val artists: List<String>? = null,
    @Json(name = "creator") val creator: String? = null,
    @Json(name = "creator_uid") val creatorUid: String? = null,
    @Json(name = "artist_avatar") val artistAvatar: String? = null,
    val album: String? = null,
    @Json(name = "album_id") val albumId: String? = null,
    val composers: List<String>? = null,
    val lyricists: List<String>? = null,
    val duration: Long = 0,
    @Json(name = "chorus_start") val chorusStart: Long = 0,
    @Json(name = "chorus_duration") val chorusDuration: Long = 0,
    @Json(name = "first_vocal_start") val firstVocalStart: Long = 0,
    val nodes: List<TrackNode>? = null,
    @Json(name = "release_date") val releaseDate: Long = 0,
    val lyrics: String? = null,
    @Json(name = "lyrics_krc") val lyricsKrc: String? = null,
    @Json(name = "lyrics_lrc") val lyricsLrc: String? = null,
    @Json(name = "lyrics_type") val lyricsType: String? = null,
    @Json(name = "lyrics_lang") val lyricsLang: String? = null,
    @Json(name = "lyrics_trans_lang") val lyricsTransLang: String? = null,
    val pic: String? = null,
    @Json(name = "pic_bg") val picBg: String? = null,
    @Json(name = "play_url") val playUrl: String? = null,
    @Json(name = "audio_url") val audioUrl: String? = null,
    @Json(name = "play_info_list") val playInfoList: List<PlayInfo>? = null,
    /** 视频可播放变体列表 */
    @Json(name = "playback_info") val playbackInfo: List<PlaybackInfo>? = null,
    @Json(name = "play_auth") val playAuth: String? = null,
    val key: String? = null,
    val ekey: String? = null,
    val cipher: String? = null,
    val format: String? = null,
    @Json(name = "color_bg") val colorBg: String? = null,
    @Json(name = "color_gradient") val colorGradient: List<String>? = null,
    @Json(name = "color_base") val colorBase: List<String>? = null,
    @Json(name = "color_lyric") val colorLyric: String? = null,
    @Json(name = "color_lyric_playing") val colorLyricPlaying: String? = null,
    @Json(name = "color_wave") val colorWave: String? = null,
    @Json(name = "color_wave_paused") val colorWavePaused: String? = null,
    val stats: TrackStats? = null,
    val tags: List<String>? = null,
    val description: String? = null,
    @Json(name = "aweme_type") val awemeType: Int? = null,
    val width: Int = 0,
    val height: Int = 0,
    @Json(name = "api_version") val apiVersion: String? = null,
    @Json(name = "media_type") val mediaType: String? = null,
    @Json(name = "cdn_expire_at") val cdnExpireAt: Long? = null,
    @Json(name = "cdn_urls") val cdnUrls: List<String>? = null,
    // 响度/动态范围分析字段
    val loudness: Float? = null,
    val peak: Float? = null,
    @Json(name = "loudness_range") val loudnessRange: Float? = null,
    @Json(name = "loudness_range_start") val loudnessRangeStart: Float? = null,
    @Json(name = "loudness_range_end") val loudnessRangeEnd: Float? = null,
    @Json(name = "momentary_max") val momentaryMax: Float? = null,
    @Json(name = "shortterm_max") val shorttermMax: Float? = null,
    @Json(name = "rms_left") val rmsLeft: Float? = null,
    @Json(name = "rms_right") val rmsRight: Float? = null,
    @Json(name = "rms_lr_diff") val rmsLrDiff: Float? = null,
    @Json(name = "phase_downmix_diff") val phaseDownmixDiff: Float? = null,
    /** 音效 URL */
    @Json(name = "audio_effects_url") val audioEffectsUrl: String? = null,
) {
    /** 是否为音频类型 */
    fun isAudio(): Boolean {
        // A mediaKind of "mp3" makes the track audio whatever its type. A null type simply fails
        // the set test.
        return mediaKind == "mp3" || type in AUDIO_TYPES
    }

    /** 是否为视频类型 */
    fun isVideo(): Boolean {
        // Because classification checks mediaKind before type, one track can pass both isAudio and
        // isVideo, for example mediaKind "mp4" with type "track".
        return mediaKind == "mp4" || type in VIDEO_TYPES
    }

    /** 是否为视频内容 */
    fun isVideoContent(): Boolean {
        // "ugc_clip" is also in AUDIO_TYPES, so a clip counts as audio and as video content.
        // isVideo stays false for it unless mediaKind is "mp4".
        return isVideo() || type == "ugc_clip"
    }

    /** 获取显示标题 */
    fun getDisplayTitle(): String = title?.takeIf { it.isNotBlank() } ?: "未命名"

    /** 获取显示艺术家 */
    fun getDisplayArtist(): String =
        artists?.filterNotNull()?.filter(String::isNotBlank)?.joinToString(" / ") ?.takeIf(String::isNotBlank)
            ?: artist?.takeIf { it.isNotBlank() }
            ?: creator?.takeIf { it.isNotBlank() }
            ?: "未知"

    /** 格式化时长 */
    fun getDurationText(): String {
        // duration is read as milliseconds. Zero or negative values show the placeholder.
        if (duration <= 0) return "--:--"
        // Integer division truncates, so 125_999 ms becomes 125 s and shows "2:05".
        val s = duration / 1000
        // Minutes are not rolled into hours, so 3_725_000 ms shows "62:05".
        val m = s / 60
        val ss = s % 60
        return "%d:%02d".format(m, ss)
    }

    /** 获取最佳音频播放信息（AAC 中按码率选择最高） */
    fun getBestAudioInfo(): PlayInfo? {
        // This keeps only entries with a non-blank url and codec "aac", compared
        // case-insensitively, and zero bitrates are allowed. maxByOrNull keeps the first of equal
        // bitrates and gives null when the list is null or nothing matches.
        return playInfoList
            ?.filter { it.url?.isNotBlank() == true && it.codec.equals("aac", ignoreCase = true) }
            ?.maxByOrNull { it.bitrate }
    }

    /** 获取最低码率的低质量 AAC 音频 */
    fun getLowQualityAudioInfo(): PlayInfo? {
        // Requiring bitrate > 0 skips entries with no bitrate. For AAC entries at 0, 64 and 128,
        // the result is the 64 entry.
        return playInfoList
            ?.filter { it.url?.isNotBlank() == true && it.codec.equals("aac", ignoreCase = true) && it.bitrate > 0 }
            ?.minByOrNull { it.bitrate }
    }

    /** 获取最低码率的视频变体 URL */
    fun getLowQualityVideoUrl(): String? {
        // This works the same way on the video variants but without a codec filter, and it returns
        // only the chosen url.
        return playbackInfo
            ?.filter { !it.url.isNullOrBlank() && it.bitrate > 0 }
            ?.minByOrNull { it.bitrate }
            ?.url
    }

    /** 获取解密密钥 */
    fun getEffectiveKey(): String? = key?.takeIf { it.isNotBlank() } ?: ekey

    /** Track 是否包含任何歌词文本 */
    val hasLyrics: Boolean
        get() = !lyrics.isNullOrBlank() || !lyricsKrc.isNullOrBlank() || !lyricsLrc.isNullOrBlank()

    // isAudio and isVideo read these sets, and "ugc_clip" appears in the audio set.
    companion object {
        val AUDIO_TYPES = setOf("track", "ai_audio", "ugc_clip")
        val VIDEO_TYPES = setOf("ugc_video", "mv")
    }
}

/** A count as the player's stats show it: as is below 10 000, else in 万 (10 000) or 亿 (10⁸) with one decimal. */
fun formatCount(count: Long?): String {
    // A null count is treated as 0. Negative values fall into the first branch and print
    // unchanged.
    val n = count ?: 0L
    return when {
        n < 10_000 -> n.toString()
        // %.1f rounds to one decimal, so 123_456 becomes 12.3456 and shows "12.3万".
        n < 100_000_000 -> "%.1f万".format(n / 10_000.0)
        else -> "%.1f亿".format(n / 100_000_000.0)
    }
}
