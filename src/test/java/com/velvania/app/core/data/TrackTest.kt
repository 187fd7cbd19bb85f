/*
 * Checks Track's pure helpers without Android: which audio or video source it picks, and the text
 * it shows for duration, artist and title.
 */
package com.velvania.app.core.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TrackTest {
    private fun info(url: String?, codec: String, bitrate: Int) = PlayInfo(url = url, codec = codec, bitrate = bitrate)

    @Test
    fun audioPicksFollowCodecUrlAndBitrateRules() {
        val t = Track(
            id = "t1",
            playInfoList = listOf(
                info("http://a/0", "AAC", 0),
                info("http://a/128", "aac", 128_000),
                info("", "aac", 999_000),
                info("http://a/flac", "flac", 900_000),
                info("http://a/320", "aac", 320_000),
            ),
        )
        // The best pick is the 320000 AAC entry. The 999000 entry has a blank URL and the flac
        // entry has another codec.
        assertEquals("http://a/320", t.getBestAudioInfo()?.url)
        // The lowest pick is 128000 rather than the 0-bitrate entry, so a zero bitrate is not
        // counted as lowest.
        assertEquals("http://a/128", t.getLowQualityAudioInfo()?.url)
        // A list holding only flac gives no best pick at all.
        assertNull(Track(id = "t2", playInfoList = listOf(info("http://a/f", "flac", 1))).getBestAudioInfo())
        val v = Track(id = "v", playbackInfo = listOf(PlaybackInfo("http://v/hi", 900), PlaybackInfo("http://v/lo", 300), PlaybackInfo("http://v/0", 0)))
        // Video follows the same rule: 300 is chosen and the 0 entry is skipped.
        assertEquals("http://v/lo", v.getLowQualityVideoUrl())
    }

    @Test
    fun textRules() {
        // Duration in ms is shown as minutes:seconds. 3725000 ms shows as 62:05, with no hours,
        // and a missing duration shows --:--.
        assertEquals("2:05", Track(id = "a", duration = 125_000).getDurationText())
        assertEquals("62:05", Track(id = "a", duration = 3_725_000).getDurationText())
        assertEquals("--:--", Track(id = "a").getDurationText())
        // Blank artists are dropped and the rest are joined with " / ". artist is used only when
        // no name is left, then creator, then a fixed fallback text.
        assertEquals("A / B", Track(id = "a", artists = listOf("A", " ", "B"), artist = "X").getDisplayArtist())
        assertEquals("X", Track(id = "a", artists = listOf(" "), artist = "X").getDisplayArtist())
        assertEquals("C", Track(id = "a", artist = "", creator = "C").getDisplayArtist())
        assertEquals("未知", Track(id = "a").getDisplayArtist())
        // A blank title gets a fixed placeholder as well.
        assertEquals("未命名", Track(id = "a", title = " ").getDisplayTitle())
    }
}
