/*
 * Robolectric tests for the process-wide audio effects controller, the per-track loudness
 * normaliser and the stream quality selector. Before each case, the @Before hook points the
 * controller's context and shared preferences at this case's files. Each case then attaches a
 * session and drives presets, intelligent parameters, suspend and resume, and track changes. It
 * reads the results back from the DSP processors, the platform effects and the stored prefs. The
 * controller is a singleton, so cases release the effects at their end. Playback cases go through
 * a bound playback service and a local test server that serves tracks and effect recipes.
 */
package unnamed

import android.content.Context
import com.velvania.app.core.data.PlayInfo
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.NetworkModule
import kotlin.math.pow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import stubs.start.bindPlaybackService
import stubs.start.runLooperUntil
import unnamed.AudioProcessorsTest.Companion.process
import unnamed.AudioProcessorsTest.Companion.rms
import unnamed.AudioProcessorsTest.Companion.sine

@RunWith(RobolectricTestRunner::class)
class AudioEffectsControllerTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * The service is bound when the test instance is built, and stop destroys it after each case.
     */
    private val service = bindPlaybackService(ctx)

    @After
    fun stop() = service.onDestroy()

    @Before
    fun prefs() {
        // The controller, the loudness cache and the selector hold this state statically and read
        // and write these prefs directly, so each case has to set them before it touches those
        // objects.
        AudioEffectsController.appContext = ctx
        AudioEffectsController.prefs = ctx.getSharedPreferences("audio_effects_prefs", Context.MODE_PRIVATE)
        CompatBase.loudnessCachePrefs = ctx.getSharedPreferences("audio_loudness_cache", Context.MODE_PRIVATE)
        PlayInfoSelector.appContext = ctx
    }

    @Test
    fun presetModeSetsProcessorsAndEffectsAndIsRestoredFromPrefs() {
        // Attaching session 7 creates the platform effects that the code below reads with !!, so
        // they must exist after this call.
        AudioEffectsController.INSTANCE.attachSession(7)
        AudioEffectsController.applyPresetMode(3)
        assertMode3()
        val prefs = AudioEffectsController.prefs!!
        // The default of 1 here is the mode that bypasses the DSP, as shown below, so reading 3
        // proves the preset was written.
        assertEquals(3, prefs.getInt("effect_mode", 1))
        assertEquals(600, prefs.getInt("bass_boost_level", 0))
        assertEquals(800, prefs.getInt("virtualizer_level", 0))
        // The platform effects follow the same tables.
        assertEquals(600, AudioEffectsController.bassBoost!!.roundedStrength.toInt())
        assertEquals(800, AudioEffectsController.virtualizer!!.roundedStrength.toInt())

        AudioEffectsController.applyPresetMode(1)
        assertTrue(AudioEffectsController.dspParams.bypassed)
        assertTrue(AudioEffectsController.surroundProcessor.bypass)
        // A new start: the state read back from prefs as the app does, then restored on the session.
        prefs.edit().putInt("effect_mode", 3).apply()
        // Replaces the mode state in the way startup would after reading prefs; the three trailing
        // zeros are fields not checked here.
        AudioEffectsController.modeState.value = EffectState(true, prefs.getInt("effect_mode", 1), 0, 0, 0)
        // restoreSavedState applies whatever mode the state holds, so mode 3 comes back although
        // the last applyPresetMode call was for mode 1.
        AudioEffectsController.restoreSavedState()
        assertMode3()

        // Suspend bypasses three things together: the EQ parameters, the surround processor and
        // the loudness normaliser. Resume clears them again.
        AudioEffectsController.suspendEffects()
        assertTrue(AudioEffectsController.dspParams.bypassed && AudioEffectsController.surroundProcessor.bypass)
        assertTrue(AudioEffectsController.intelligentState.bypassed)
        AudioEffectsController.resumeEffects()
        assertFalse(AudioEffectsController.dspParams.bypassed || AudioEffectsController.intelligentState.bypassed)
        // Releases the effects built for session 7 before the next case attaches again.
        AudioEffectsController.releaseEffects()
    }

    @Test
    fun presetSwitchesKeepTheirOwnLevelsAndSuspendHoldsUntilResume() {
        AudioEffectsController.INSTANCE.attachSession(7)
        val eq = AudioEffectsController.equalizer!!
        // Re-reads every native equalizer band on each call, so it reflects the latest preset.
        fun bandLevels() = (0 until eq.numberOfBands).map { eq.getBandLevel(it.toShort()).toInt() }
        // Mode 6's loudness target (650 mB) plus half the average native EQ cut.
        AudioEffectsController.applyPresetMode(6)
        // Worked example with five bands reading 300, -200, -400, 0 and -100: the cuts sum to 700,
        // 700 / 5 = 140, and half of that is 70. The expected target is then 650 + 70 = 720, and
        // minOf keeps the added part at 300 or less.
        val cut = bandLevels().sumOf { maxOf(0, -it) } / eq.numberOfBands / 2
        assertEquals(650 + minOf(300, cut), AudioEffectsController.loudnessEnhancer!!.targetGain.toInt())
        // From a boosted preset to an intelligent mode: the native effects go flat.
        AudioEffectsController.applyPresetMode(3)
        // Going from mode 3 straight to mode 11 tests the step from a boosted preset into an
        // intelligent mode, not a start from flat.
        AudioEffectsController.applyPresetMode(11)
        assertEquals(0, AudioEffectsController.bassBoost!!.roundedStrength + AudioEffectsController.virtualizer!!.roundedStrength)
        assertEquals(List(eq.numberOfBands.toInt()) { 0 }, bandLevels())
        assertEquals(0, AudioEffectsController.presetReverb!!.preset.toInt())
        // A recipe without a stereo part takes the mode's speaker width back from a boosted one.
        val surround = AudioEffectsController.surroundProcessor
        // A width scale of 1.2 lifts the width above the mode's 1.35 base; an empty
        // IntelligentParams then has to return it to exactly 1.35.
        AudioEffectsController.applyIntelligentParams(IntelligentParams(stereo = StereoSettings(widthScale = 1.2f)))
        assertTrue(surround.width > 1.35f)
        AudioEffectsController.applyIntelligentParams(IntelligentParams())
        assertEquals(1.35f, surround.width, 1e-6f)

        // A headphone change while suspended leaves the effects off; resume gives the track its loudness again.
        CompatBase.loudnessCachePrefs!!.edit().putString("t1", "-20|-10").commit()
        AudioEffectsController.setCurrentTrack("t1")
        AudioEffectsController.suspendEffects()
        // Refreshing the headphone state while suspended must not turn processing back on; only
        // resumeEffects does.
        AudioEffectsController.headphoneConnected = true
        AudioEffectsController.refreshHeadphoneState()
        assertTrue(AudioEffectsController.dspParams.bypassed && surround.bypass)
        AudioEffectsController.resumeEffects()
        assertFalse(AudioEffectsController.dspParams.bypassed || surround.bypass)
        // 10^(6/20) ≈ 1.995, the t1 gain, which resume restores.
        assertEquals(10.0.pow(6 / 20.0).toFloat(), AudioEffectsController.intelligentState.gain, 1e-4f)
        AudioEffectsController.releaseEffects()
    }

    /**
     * Shared by the direct preset and the restore-from-prefs paths, so both must end in the same
     * state.
     */
    private fun assertMode3() {
        val state = AudioEffectsController.modeState.value as EffectState
        assertTrue(state.enabled)
        assertEquals(3, state.mode)
        val eq = AudioEffectsController.dspParams
        // The five band gains and the 3.6 shelf gain are checked to 1e-6, so they are taken from
        // mode 3's table as they are.
        assertArrayEquals(floatArrayOf(5f, 4f, 2f, 3.5f, 4.5f), eq.bandGains, 1e-6f)
        assertEquals(3.6f, eq.shelfGain, 1e-6f)
        assertFalse(eq.bypassed)
        // No headphones: mode 3 takes the speaker width 1.1, no crossfeed or pan, no vocal orbit, no reverb space.
        val surround = AudioEffectsController.surroundProcessor
        assertEquals(1.1f, surround.width, 1e-6f)
        // A zero delta on the sum needs crossfeed and pan rate to add up to exactly 0.
        assertEquals(0f, surround.crossfeed + surround.panRate, 0f)
        assertFalse(surround.bypass || surround.vocalOrbit || AudioEffectsController.dynamicsCompressor.enabled)
    }

    @Test
    fun playedTrackLoudnessSetsNormaliserGainWithClamp() = StandInServer().use { server ->
        // A normalizer that no track has set yet plays at unity.
        val tone = sine(1000.0, 0.1)
        assertArrayEquals(tone, process(LoudnessNormalizer(), tone))
        val normalizer = AudioEffectsController.intelligentState
        // The shared normaliser is taken out of bypass so that its gain shows in the processed
        // output.
        normalizer.setBypass(false)
        fun play(id: String, lufs: Float?, peak: Float?) =
            PlaybackController.playTrack(Track(id, playUrl = server.baseUrl + "media/s01.wav", loudness = lufs, peak = peak))
        // -20 LUFS with a -10 dBFS peak: +6 dB to reach -14 LUFS, inside the 9 dB of peak headroom.
        play("t1", -20f, -10f)
        // The RMS ratio must be within 0.01 of 10^(6/20) ≈ 1.995.
        assertEquals(10.0.pow(6 / 20.0), rms(process(normalizer, tone)) / rms(tone), 0.01)
        // -40 LUFS asks for +26 dB; the gain is clamped to +12 dB.
        play("t2", -40f, -30f)
        // 10^(12/20) ≈ 3.981. A -30 peak would leave far more than 12 dB of headroom, so the cap
        // is what limits the gain here.
        assertEquals(10.0.pow(12 / 20.0).toFloat(), normalizer.gain, 1e-4f)
        // A track without loudness plays at unity gain.
        play("t3", null, null)
        // A track without loudness resets the gain to exactly 1, not to the previous track's 12
        // dB.
        assertEquals(1f, normalizer.gain, 0f)
    }

    @Test
    fun recipeLoadedAfterItsTrackStartedReachesTheProcessorsInAnIntelligentMode() = StandInServer().use { server ->
        NetworkModule.setBaseUrl(server.baseUrl)
        // Mode 11 is an intelligent mode, so a recipe for the playing track reaches the
        // processors.
        AudioEffectsController.applyPresetMode(11)
        // A recipe loaded for another track than the playing one is not applied.
        AudioEffectsCache.put("s03", server.baseUrl + "effects/s02.json")
        assertTrue(runLooperUntil { "s03" !in AudioEffectsCache.inFlight })
        assertNull(AudioEffectsController.dspParams.bands)
        val s02 = runBlocking { NetworkModule.api.songDetail("s02").data!! }
        // The track is played with the URL of its best audio info. Its recipe then arrives after
        // playback has started and is matched to it.
        PlaybackController.playTrack(s02.copy(playUrl = s02.getBestAudioInfo()!!.url))
        assertTrue(runLooperUntil { AudioEffectsController.dspParams.bands != null })
        // The two band frequencies and the crossfeed d of 3 are the values in the server's s02
        // recipe.
        assertEquals(listOf(100f, 3000f), AudioEffectsController.dspParams.bands.map { (it as FilterBand).frequency })
        assertEquals(3f, AudioEffectsController.crossfeedProcessor.config!!.d, 0f)
    }

    @Test
    fun qualityTierPicksHighestStreamWithinItAndIsPersisted() {
        // Tier 3 picks the 325 kbps stream and tier 4 the 324 kbps one, passing over the 900 kbps
        // stream, so the choice is not simply the highest bitrate. The list also includes an mp3
        // entry and an entry with an empty URL.
        val streams = listOf(
            PlayInfo("u68", "aac", 68_000, "standard"),
            PlayInfo("u325", "aac", 325_000, "hires"),
            PlayInfo("u900", "flac", 900_000, "lossless"),
            PlayInfo("u324", "aac", 324_000, "spatial"),
            PlayInfo("mp3", "mp3", 320_000, "higher"),
            PlayInfo("", "aac", 132_000, "higher"),
        )
        assertEquals("u325", PlayInfoSelector.selectPlayInfo(3, streams)?.url)
        assertEquals("u324", PlayInfoSelector.selectPlayInfo(4, streams)?.url)
        // Nothing at or below the tier: the lowest one.
        assertEquals("u68", PlayInfoSelector.selectPlayInfo(-1, streams)?.url)
        // setLevel updates the lazy state and writes audio_quality_mode; the default of 3 below
        // means only the stored 2 can pass.
        PlayInfoSelector.setLevel(2)
        assertEquals(2, (PlayInfoSelector.lazyLevelIndex.value as AudioTierSettings).level)
        assertEquals(2, ctx.getSharedPreferences("audio_quality_prefs", Context.MODE_PRIVATE).getInt("audio_quality_mode", 3))
    }
}
