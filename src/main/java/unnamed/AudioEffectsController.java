/*
 * Drives the audio effects for one playback session by pairing the platform's native AudioEffect
 * objects, which are bound to a session id, with in-app DSP processors that are held in static
 * fields. Settings live in a MutableStateFlow of EffectState (enabled, mode, bass, virtualizer and
 * loudness levels) and are also written to SharedPreferences. initAsync queues a session attach on
 * a single-thread executor. attachSession creates the native effects, registers the device
 * callback and then calls restoreSavedState, which reapplies everything through applyPresetMode.
 * Modes 1 and 15 switch effects off, modes 10–14 load per-track recipes, mode 16 uses a fixed
 * curve, and the other modes use tables. After each change, updateDspForMode and updateAdaptiveEq
 * rebuild the stereo stage and the EQ headroom scale from the headphone state and the track's
 * cached loudness.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.DynamicsProcessing;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * attachSession is the only instance method, and it locks on the instance it is called on. None of
 * the static methods take that lock, so they can read and write the same fields while an attach is
 * running.
 */
public final class AudioEffectsController {
    /**
     * registerDeviceCallback and the session broadcast in attachSession do nothing while this is
     * null.
     */
    public static Context appContext;
    /**
     * Key into both the loudness cache prefs and AudioEffectsCache.loadedEffects. While it is
     * null, no recipe is looked up and updateAdaptiveEq falls back to a scale of 0.19.
     */
    public static volatile String currentTrack;
    /**
     * Each native effect field is null when no session is attached, when creating that effect
     * threw, or when native effects are blocked, so every use checks for null first.
     */
    public static Equalizer equalizer;
    public static LoudnessEnhancer loudnessEnhancer;
    public static PresetReverb presetReverb;
    /**
     * Cached result of isHeadphoneConnected. It chooses between the two stereo tables and the
     * reverb-space size in updateDspForMode, and it decides whether setVirtualizerLevel passes the
     * width through Interpolation.approach.
     */
    public static volatile boolean headphoneConnected;
    /**
     * Fetched lazily in registerDeviceCallback. While it is null, isHeadphoneConnected returns
     * false.
     */
    public static AudioManager audioManager;
    /**
     * When this is null, every setter still updates the state and the processors but skips
     * persisting.
     */
    public static SharedPreferences prefs;
    public static final List eqBands;
    public static final SurroundAudioProcessor surroundProcessor;
    /**
     * The in-app EQ stage. It holds five band gains in dB, a bass shelf gain, an optional list of
     * intelligent bands with pre-gain and post-gain, a bypass flag, and the gainScale that
     * updateAdaptiveEq lowers to leave headroom.
     */
    public static final EqualizerAudioProcessor dspParams;
    /**
     * Bypassed only in mode 15 and while suspended. setCurrentTrack tells it which track is
     * playing, and suspendEffects clears that to null.
     */
    public static final LoudnessNormalizer intelligentState;
    /**
     * Receives the drc part of an intelligent recipe. setConfig(null) clears it whenever a mode or
     * suspension has no recipe.
     */
    public static final DrcAudioProcessor crossfeedProcessor;
    /**
     * Enabled only in mode 14, where updateDspForMode sets its room parameters. Every other mode,
     * and the disabled state, turns it off.
     */
    public static final ReverbSpaceProcessor dynamicsCompressor;
    /**
     * Device-callback events are delivered on the main thread through this handler.
     */
    public static final Handler mainHandler;
    public static final ExecutorService executor;
    /**
     * Set true at the end of attachSession and false by releaseEffects. While it is false,
     * setEffectsEnabled leaves the native effects alone and changes only the DSP side.
     */
    public static volatile boolean initialized = false;
    /**
     * Set by suspendEffects and cleared by resumeEffects. While it is true, refreshHeadphoneState
     * and reapplyIntelligentPreset return early, and restoreSavedState will not switch effects
     * off.
     */
    public static volatile boolean suspended = false;
    /**
     * A value of 0 means no session. attachSession writes the new id after releasing the old
     * effects, and releaseEffects resets it to 0.
     */
    public static int sessionId = 0;
    /**
     * Together with lastInitTime, this lets initAsync drop repeated requests for the same session.
     */
    public static volatile int lastRequestedSid = 0;
    public static volatile long lastInitTime = 0;
    /**
     * Becomes true only when every native effect fails to attach. Nothing in this class sets it
     * back to false, so every later attach skips native creation and the session broadcast.
     */
    public static volatile boolean nativeEffectsBlocked = false;
    /**
     * The single instance created here. It gives callers an object on which to invoke the
     * synchronized attachSession.
     */
    public static final AudioEffectsController INSTANCE = new AudioEffectsController();
    public static BassBoost bassBoost;
    public static Virtualizer virtualizer;
    public static DynamicsProcessing dynamicsProcessing;
    public static DeviceCallback deviceCallback;
    /**
     * Holds the one EffectState value, which is always replaced with a copy and never mutated in
     * place. In the copy calls, the mask's set bits keep the current field, so mask 28 changes
     * only enabled and mode, while 27, 23 and 15 change only the bass level, the virtualizer level
     * and the loudness gain, and 30 changes only enabled.
     */
    public static final MutableStateFlow modeState;
    /**
     * A read-only view of the same flow. Reading through it or through modeState returns the same
     * value.
     */
    public static final StateFlow modeStateHolder;
    public static final CoroutineScope scope;

    static {
        // Fixed EQ curve used by mode 16
        FilterBand[] bands = new FilterBand[6];
        bands[0] = new FilterBand(FilterType.PEAKING, 52.0f, 0.9f, 2.5f);
        bands[1] = new FilterBand(FilterType.LOW_SHELF, 95.0f, 0.7f, 4.5f);
        bands[2] = new FilterBand(FilterType.PEAKING, 260.0f, 1.0f, -1.5f);
        bands[3] = new FilterBand(FilterType.PEAKING, 3400.0f, 1.1f, 1.5f);
        bands[4] = new FilterBand(FilterType.PEAKING, 7000.0f, 2.6f, -4.5f);
        bands[5] = new FilterBand(FilterType.HIGH_SHELF, 11000.0f, 0.7f, 4.0f);
        // The list is fixed-size and backed by the array. It is passed unchanged to
        // setIntelligentBands in mode 16.
        eqBands = ArraysKt.asList(bands);
        surroundProcessor = new SurroundAudioProcessor();
        dspParams = new EqualizerAudioProcessor();
        LoudnessNormalizer normalizer = new LoudnessNormalizer();
        // The normalizer starts at unity gain.
        normalizer.gain = 1.0f;
        intelligentState = normalizer;
        crossfeedProcessor = new DrcAudioProcessor();
        dynamicsCompressor = new ReverbSpaceProcessor();
        mainHandler = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor(new AudioWorkerThreadFactory());
        // The starting state has effects off, mode 1 and all levels 0, until restoreSavedState or
        // applyPresetMode replaces it.
        modeState = StateFlowKt.MutableStateFlow(new EffectState(false, 1, 0, 0, 0));
        modeStateHolder = FlowKt.asStateFlow(modeState);
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    }

    /**
     * Acts only on a change, and not while suspended (resumeEffects updates the DSP stereo stage).
     * With effects on and a session attached, the full preset is reapplied. Otherwise only the DSP
     * stereo stage is updated.
     */
    public static void refreshHeadphoneState() {
        // The field is updated even while suspended, so resumeEffects later builds the stereo
        // stage for the device that is connected at that point.
        boolean z = headphoneConnected;
        headphoneConnected = isHeadphoneConnected();
        if (z != headphoneConnected && !suspended) {
            Log.i("AudioEffectsController", "[Headphone] state changed: " + z + " \u2192 " + headphoneConnected + ", re-applying preset");
            StateFlow modeFlow = modeStateHolder;
            // applyPresetMode rewrites the native and DSP values that depend on headphones.
            // Without a session, only the stereo stage needs to follow the new device.
            if (((EffectState) modeFlow.getValue()).enabled && initialized) {
                applyPresetMode(((EffectState) modeFlow.getValue()).mode);
            } else {
                updateDspForMode(((EffectState) modeFlow.getValue()).mode);
            }
        }
    }

    /**
     * Mode 16 falls through untouched, so its fixed curve stays in place. In an intelligent mode
     * with no current track or no cached recipe, the bands and DRC from before are left as they
     * were.
     */
    public static void reapplyIntelligentPreset() {
        if (!suspended) {
            MutableStateFlow modeFlow = modeState;
            if (((EffectState) modeFlow.getValue()).mode != 16) {
                if (!isIntelligentMode(((EffectState) modeFlow.getValue()).mode)) {
                    dspParams.setIntelligentBands(null, 0.0f, 0.0f);
                    crossfeedProcessor.setConfig(null);
                    Logger.log("SurroundAudioProc", "intelligent stereo cleared, manual params resume");
                } else {
                    String s = currentTrack;
                    if (s != null) {
                        IntelligentParams intelligentparams = (IntelligentParams) AudioEffectsCache.loadedEffects.get(s);
                        if (intelligentparams != null) {
                            applyIntelligentParams(intelligentparams);
                        }
                    }
                }
            }
        }
    }

    /**
     * intelligentparams must be non-null, and so must its eqBands, because the final log reads
     * eqBands.size().
     */
    public static void applyIntelligentParams(IntelligentParams intelligentparams) {
        // EQ and DRC are replaced in full, and a recipe with no stereo part takes the mode's
        // stereo values again. A null drc clears DRC.
        dspParams.setIntelligentBands(intelligentparams.eqBands, intelligentparams.pregainDb, intelligentparams.postGainDb);
        crossfeedProcessor.setConfig(intelligentparams.drc);
        SurroundAudioProcessor surroundaudioprocessor = surroundProcessor;
        StereoSettings stereosettings = intelligentparams.stereo;
        if (stereosettings == null) {
            updateDspForMode(((EffectState) modeState.getValue()).mode);
            Logger.log("SurroundAudioProc", "intelligent stereo cleared, manual params resume");
        } else {
            // Only the widening part above 1.0 is added. For example, widthScale 1.3 gives 0.3,
            // and with a baseline outputGain of 1.6 the width becomes 1.6 + 0.25 + 0.3 = 2.15,
            // which is under the 2.2 cap. A widthScale below 1 adds nothing, so the width never
            // drops below baseline + 0.25.
            float f = stereosettings.widthScale - 1.0f;
            float f1 = 0.0f;
            float f2 = RangesKt.coerceAtLeast(f, 0.0f);
            float f3 = RangesKt.coerceIn(surroundaudioprocessor.outputGain + 0.25f + f2, 0.0f, 2.2f);
            if (stereosettings.crossfeedEnabled) {
                // For example, damping 0.4 and amount 0.5 give 0.6 × 0.5 = 0.3. With crossfeed
                // disabled, f1 stays 0 and the mode's own crossfeed is kept by the max below.
                f1 = RangesKt.coerceIn((1.0f - stereosettings.crossfeedDamping) * stereosettings.crossfeedAmount, 0.0f, 0.5f);
            }
            surroundaudioprocessor.width = f3;
            surroundaudioprocessor.crossfeed = Math.max(surroundaudioprocessor.crossfeed, f1);
            // Rotation is raised to at least 0.08 but is never lowered, so a mode with a faster
            // rate keeps its own rate.
            if (surroundaudioprocessor.panRate < 0.08f) {
                surroundaudioprocessor.panRate = 0.08f;
            }
            surroundaudioprocessor.bypass = false;
            Logger.log("SurroundAudioProc", "intelligent stereo set: width=" + f3 + " (baseline=" + surroundaudioprocessor.outputGain + " +boost +extra=" + f2 + ") crossfeed=" + surroundaudioprocessor.crossfeed + " rotation=" + surroundaudioprocessor.panRate);
        }
        MutableStateFlow modeFlow = modeState;
        // In mode 13, the orbit mix is set from the track's cached peak level and not from the
        // recipe.
        if (((EffectState) modeFlow.getValue()).mode == 13) {
            String s = currentTrack;
            Float float2;
            TrackLoudness tracklistresult;
            if (s == null) {
                float2 = null;
            } else {
                SharedPreferences sharedpreferences = CompatBase.loudnessCachePrefs;
                if (sharedpreferences == null) {
                    tracklistresult = null;
                } else {
                    String s1 = sharedpreferences.getString(s, null);
                    if (s1 == null) {
                        tracklistresult = null;
                    } else {
                        // A cache entry must be exactly two floats joined by "|", LUFS first and
                        // peak second. A missing or malformed entry gives null, and the mix then
                        // stays at 1.0.
                        List list = StringsKt.split(s1, new String[]{"|"}, false, 0);
                        if (list.size() != 2) {
                            tracklistresult = null;
                        } else {
                            Float float1 = NumberParsing.parseFloatOrNull((String) list.get(0));
                            if (float1 == null) {
                                tracklistresult = null;
                            } else {
                                Float float3 = NumberParsing.parseFloatOrNull((String) list.get(1));
                                if (float3 == null) {
                                    tracklistresult = null;
                                } else {
                                    tracklistresult = new TrackLoudness(float1, float3);
                                }
                            }
                        }
                    }
                }
                float2 = tracklistresult == null ? null : (Float) tracklistresult.peak;
            }
            float f4 = 1.0f;
            if (float2 != null) {
                // The mix rises 0.05 per dB of peak below full scale. A peak of -3 dBFS gives
                // 0.85, a peak of 0 or above is held at 0.7, and -6 dBFS or lower reaches 1.0.
                f4 = RangesKt.coerceIn(-float2 / 20.0f + 0.7f, 0.7f, 1.0f);
            }
            float f5 = RangesKt.coerceIn(f4, 0.3f, 1.0f);
            surroundaudioprocessor.orbitMix = f5;
            Logger.info("AudioEffectsController", "[master] peak=" + float2 + "dBFS \u2192 headroom=" + f4);
        }
        // This must run after setIntelligentBands, because updateAdaptiveEq reads maxBandGain from
        // the bands just set.
        updateAdaptiveEq();
        Logger.info("AudioEffectsController", "[intelligent-applied] track=" + currentTrack + " mode=" + ((EffectState) modeFlow.getValue()).mode + " eq=" + intelligentparams.eqBands.size() + "bands pregain=" + intelligentparams.pregainDb + "dB postGain=" + intelligentparams.postGainDb + "dB drc=" + (intelligentparams.drc != null) + " stereo=" + (intelligentparams.stereo != null));
    }

    /**
     * The gain i is in millibels. When z is false, the enhancer is only disabled and the target
     * gain is left as it was.
     */
    public static void setLoudnessGain(int i, boolean z) {
        LoudnessEnhancer loudnessenhancer = loudnessEnhancer;
        if (loudnessenhancer == null) {
            return;
        }
        try {
            if (!z) {
                loudnessenhancer.setEnabled(false);
                return;
            }
            // Compensate for the average EQ cut so overall loudness stays steady
            int i2 = 0;
            Equalizer equalizer2 = equalizer;
            if (equalizer2 != null) {
                try {
                    short nbands = equalizer2.getNumberOfBands();
                    int i3 = 0;
                    for (int i4 = 0; i4 < nbands; i4++) {
                        int i5 = equalizer2.getBandLevel((short) i4);
                        if (i5 < 0) {
                            i3 += -i5;
                        }
                    }
                    // The compensation is half the mean cut, capped at 300 mB. For example, five
                    // bands at -600, 0, 300, -200 and 0 mB cut 800 in total, 800 / 5 = 160, and
                    // half of that is 80. A band count of 0 is guarded by max(1, ...).
                    i2 = Math.min(300, (i3 / Math.max(1, (int) nbands)) / 2);
                } catch (Throwable th) {
                    ResultUtils.createFailure(th);
                    i2 = 0;
                }
            }
            // When enabled, the target never goes below 400 mB plus compensation, even for a
            // request of 0. For example, 350 with 80 of compensation gives 400 + 80 = 480, and any
            // total above 1200 is capped at 1200.
            int iMax = Math.max(i, 400) + i2;
            if (iMax > 1200) {
                iMax = 1200;
            }
            loudnessenhancer.setTargetGain(iMax);
            loudnessenhancer.setEnabled(iMax > 0);
        } catch (Throwable th2) {
            ResultUtils.createFailure(th2);
        }
    }

    /**
     * The mode is saved before anything else, so it is kept even when no session is attached and a
     * later attach restores it.
     */
    public static void applyPresetMode(int i) {
        SharedPreferences.Editor editorEdit;
        SharedPreferences.Editor editorPutInt;
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null && (editorEdit = sharedPreferences.edit()) != null && (editorPutInt = editorEdit.putInt("effect_mode", i)) != null) {
            editorPutInt.apply();
        }
        MutableStateFlow modeFlow = modeState;
        // Modes 1 and 15 are the two off modes, and every other mode marks effects as enabled.
        boolean z = (i == 1 || i == 15) ? false : true;
        EffectState effectState = (EffectState) modeFlow.getValue();
        modeFlow.setValue(EffectState.copy$default(effectState, z, i, 0, 0, 0, 28));
        Logger.info("AudioEffectsController", "applyPresetMode mode=" + i + " init=" + initialized + " session=" + sessionId + " headphone=" + headphoneConnected);
        intelligentState.setBypass(i == 15);
        if (i == 1 || i == 15) {
            // The state was already set to disabled above, so this call's updateDspForMode
            // bypasses the surround and reverb-space stages as well.
            setEffectsEnabled(false);
            dspParams.setBandGains(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f});
            dspParams.setShelfGain(0.0f);
            dspParams.resetOutputGain();
            dspParams.setIntelligentBands(null, 0.0f, 0.0f);
            crossfeedProcessor.setConfig(null);
            Logger.log("SurroundAudioProc", "intelligent stereo cleared, manual params resume");
            dspParams.setBypassed(true);
            Logger.info("AudioEffectsController", "applyPresetMode NORMAL \u2192 all effects bypassed (native + dsp + intelligent)");
            return;
        }
        // Intelligent modes and mode 16 run on flat native effects, so a previous preset's levels
        // don't stack on their curve.
        if (isIntelligentMode(i) || i == 16) {
            // These setters persist 0 and store it in the state. restoreSavedState works from a
            // snapshot taken before this call, so it can still put the user's saved levels back
            // afterward.
            setBassBoostLevel(0);
            setVirtualizerLevel(0);
            try {
                Equalizer equalizer2 = equalizer;
                if (equalizer2 != null) {
                    for (short s = 0; s < equalizer2.getNumberOfBands(); s = (short) (s + 1)) {
                        equalizer2.setBandLevel(s, (short) 0);
                    }
                }
                PresetReverb presetreverb = presetReverb;
                if (presetreverb != null) {
                    presetreverb.setPreset((short) 0);
                }
            } catch (Throwable th) {
                ResultUtils.createFailure(th);
            }
        }
        if (isIntelligentMode(i)) {
            // setEffectsEnabled ends in updateDspForMode, which sets this mode's stereo baseline
            // before reapplyIntelligentPreset adds the recipe's stereo boost on top.
            setEffectsEnabled(true);
            // The manual bands and shelf are zeroed so that the recipe's bands alone shape the
            // sound.
            dspParams.setBandGains(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f});
            dspParams.setShelfGain(0.0f);
            dspParams.resetOutputGain();
            dspParams.setBypassed(false);
            reapplyIntelligentPreset();
            Logger.info("AudioEffectsController", "applyPresetMode INTELLIGENT mode=" + i + " \u2192 apply per-track recipe");
            return;
        }
        if (i == 16) {
            setEffectsEnabled(true);
            dspParams.setBandGains(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f});
            dspParams.setShelfGain(0.0f);
            dspParams.resetOutputGain();
            // The fixed curve uses -3 dB of pre-gain and +3 dB of post-gain around the six bands.
            dspParams.setIntelligentBands(eqBands, -3.0f, 3.0f);
            crossfeedProcessor.setConfig(null);
            dspParams.setBypassed(false);
            updateAdaptiveEq();
            Logger.info("AudioEffectsController", "applyPresetMode \u91d1\u8fd0A3 \u8033\u673a\u5b9a\u5236\u66f2\u7ebf applied (" + eqBands.size() + " bands)");
            return;
        }
        // The preset is still computed in full. Every native call below checks for null, and the
        // DSP values take effect without a session.
        if (!initialized) {
            Logger.warn("AudioEffectsController", "applyPresetMode mode=" + i + " but NOT initialized \u2014 preset saved to prefs, will apply on next STATE_READY");
        }
        // The table values are in millibels, and dividing by 100 gives dB. Mode 3, for example,
        // gives 5.0, 4.0, 2.0, 3.5 and 4.5 dB for the five DSP bands.
        float[] fArr = {((float) bandGainFor(i, 60)) / 100.0f, ((float) bandGainFor(i, 200)) / 100.0f, ((float) bandGainFor(i, 800)) / 100.0f, ((float) bandGainFor(i, 3000)) / 100.0f, ((float) bandGainFor(i, 10000)) / 100.0f};
        dspParams.setBandGains(fArr);
        // Bass boost strength per preset (0..1000)
        int i4;
        switch (i) {
            case 1:
            case 5:
                i4 = 100;
                break;
            case 2:
                i4 = 350;
                break;
            case 3:
                i4 = 600;
                break;
            case 4:
                i4 = 250;
                break;
            case 6:
                i4 = 900;
                break;
            case 7:
                i4 = 50;
                break;
            case 8:
            case 9:
                i4 = 700;
                break;
            default:
                i4 = 0;
                break;
        }
        // Bass strength on the 0–1000 scale maps linearly to 0–6 dB of shelf. Mode 3's 600 gives
        // 3.6 dB.
        float f = (i4 * 6.0f) / 1000.0f;
        dspParams.setShelfGain(f);
        dspParams.resetOutputGain();
        // Loudness enhancer target gain per preset (mB)
        int i2;
        switch (i) {
            case 1:
            case 5:
                i2 = 350;
                break;
            case 2:
                i2 = 450;
                break;
            case 3:
            case 7:
                i2 = 500;
                break;
            case 6:
                i2 = 650;
                break;
            case 8:
                i2 = 600;
                break;
            case 9:
                i2 = 550;
                break;
            default:
                i2 = 400;
                break;
        }
        dspParams.setBypassed(false);
        // Virtualizer strength per preset (0..1000)
        int i5;
        switch (i) {
            case 1:
                i5 = 400;
                break;
            case 2:
                i5 = 600;
                break;
            case 3:
                i5 = 800;
                break;
            case 4:
                i5 = 700;
                break;
            case 5:
                i5 = 1000;
                break;
            case 6:
            case 7:
                i5 = 500;
                break;
            case 8:
                i5 = 900;
                break;
            case 9:
                i5 = 650;
                break;
            default:
                i5 = 0;
                break;
        }
        // PresetReverb preset per mode; 0 disables reverb
        int i3;
        if (i == 2 || i == 9) {
            i3 = 1;
        } else if (i == 3) {
            i3 = 3;
        } else if (i == 4) {
            i3 = 2;
        } else if (i == 5) {
            i3 = 5;
        } else if (i == 8) {
            i3 = 4;
        } else {
            i3 = 0;
        }
        try {
            Equalizer equalizer2 = equalizer;
            if (equalizer2 != null) {
                short nbands = equalizer2.getNumberOfBands();
                short[] bandLevelRange = equalizer2.getBandLevelRange();
                for (short s = 0; s < nbands; s = (short) (s + 1)) {
                    // getCenterFreq returns millihertz, and dividing by 1000 gives the Hz that
                    // bandGainFor expects. For example, a 230000 mHz band in mode 3 gets 400 mB,
                    // clamped to the device's band level range.
                    equalizer2.setBandLevel(s, (short) RangesKt.coerceIn(bandGainFor(i, equalizer2.getCenterFreq(s) / 1000), (int) bandLevelRange[0], (int) bandLevelRange[1]));
                }
            }
        } catch (Throwable th) {
            ResultUtils.createFailure(th);
        }
        try {
            // Each native step has its own try, so a throw from one effect does not stop the
            // others from being set.
            setBassBoostLevel(i4);
        } catch (Throwable th2) {
            ResultUtils.createFailure(th2);
        }
        try {
            setVirtualizerLevel(i5);
        } catch (Throwable th3) {
            ResultUtils.createFailure(th3);
        }
        try {
            PresetReverb presetreverb = presetReverb;
            if (presetreverb != null) {
                presetreverb.setPreset((short) i3);
                // A reverb that is set to preset 0 is also disabled, rather than left running with
                // no preset.
                presetreverb.setEnabled(i3 != 0);
            }
        } catch (Throwable th5) {
            ResultUtils.createFailure(th5);
        }
        // Order matters: updateDspForMode sets the baseline stereo width before setEffectsEnabled
        // and updateAdaptiveEq run, and the preset's loudness follows setEffectsEnabled, which
        // applies the stored level. reapplyIntelligentPreset comes last and, for these modes,
        // clears intelligent bands and DRC unless suspended.
        updateDspForMode(i);
        try {
            setEffectsEnabled(true);
        } catch (Throwable th6) {
            ResultUtils.createFailure(th6);
        }
        try {
            setLoudnessGain(i2, true);
        } catch (Throwable th4) {
            ResultUtils.createFailure(th4);
        }
        updateAdaptiveEq();
        reapplyIntelligentPreset();
        boolean z3 = equalizer != null;
        boolean z4 = bassBoost != null;
        boolean z5 = virtualizer != null;
        StringBuilder joined = new StringBuilder();
        int count = 0;
        for (float f2 : fArr) {
            count++;
            if (count > 1) {
                joined.append(",");
            }
            joined.append(String.valueOf(f2));
        }
        Logger.info("AudioEffectsController", "applyPresetMode done mode=" + i + " native=[eq=" + z3 + ",bass=" + z4 + ",virt=" + z5 + "] dsp=[eq=" + joined.toString() + " bassDb=" + f + " loudDb=0(by-design) eqScale=" + dspParams.gainScale + "] surround=on bass=" + i4 + " virt=" + i5 + " loud=" + i2 + "(native-only) reverb=" + i3);
    }

    /**
     * The DSP stage is switched first, whether or not a session exists. All native effects share
     * one try, so a throw from one skips the effects after it. DynamicsProcessing has its own
     * inner try.
     */
    public static void setEffectsEnabled(boolean z) {
        dspParams.setBypassed(!z);
        if (initialized) {
            try {
                AudioEffect audioEffect = equalizer;
                if (audioEffect != null) {
                    audioEffect.setEnabled(z);
                }
                AudioEffect audioEffect2 = bassBoost;
                if (audioEffect2 != null) {
                    audioEffect2.setEnabled(z);
                }
                AudioEffect audioEffect3 = virtualizer;
                if (audioEffect3 != null) {
                    audioEffect3.setEnabled(z);
                }
                // The stored loudness level is passed on, and setLoudnessGain still raises it to
                // at least 400 mB plus EQ compensation when enabling.
                setLoudnessGain(z ? ((EffectState) modeState.getValue()).loudnessGain : 0, z);
                AudioEffect audioEffect4 = presetReverb;
                if (audioEffect4 != null) {
                    audioEffect4.setEnabled(z);
                }
                DynamicsProcessing dynamicsProcessing2 = dynamicsProcessing;
                if (dynamicsProcessing2 != null) {
                    try {
                        DynamicsProcessingHelper.setEnabled(dynamicsProcessing2, z);
                    } catch (Throwable th) {
                        ResultUtils.createFailure(th);
                    }
                }
            } catch (Throwable th2) {
                ResultUtils.createFailure(th2);
            }
        }
        // This reads enabled from the state, not from z. So when suspendEffects passes false while
        // the state says enabled, the surround stage is turned back on here, and suspendEffects
        // has to bypass it afterward.
        updateDspForMode(((EffectState) modeState.getValue()).mode);
    }

    /**
     * When effects are off, the off flag is persisted and the native side is only touched when a
     * session is attached and not suspended. When effects are on, the whole preset is reapplied
     * and the saved custom levels are laid over it.
     */
    public static void restoreSavedState() {
        MutableStateFlow modeFlow = modeState;
        EffectState value = (EffectState) modeFlow.getValue();
        if (!value.enabled) {
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                if (editorEdit != null) {
                    SharedPreferences.Editor editorPutBoolean = editorEdit.putBoolean("effects_enabled", false);
                    if (editorPutBoolean != null) {
                        editorPutBoolean.apply();
                    }
                }
            }
            EffectState effectState = (EffectState) modeFlow.getValue();
            // Mask 30 replaces only enabled, and it replaces it with false.
            modeFlow.setValue(EffectState.copy$default(effectState, false, 0, 0, 0, 0, 30));
            if (initialized && !suspended) {
                setEffectsEnabled(false);
                return;
            }
            return;
        }
        // value is the snapshot taken before this call. applyPresetMode overwrites the stored bass
        // and virtualizer levels with the preset's values, so the user's saved levels are read
        // from the snapshot.
        applyPresetMode(value.mode);
        // Only positive saved levels override the preset. A saved 0 leaves the preset's own
        // strength in place.
        if (value.bassLevel > 0) {
            setBassBoostLevel(value.bassLevel);
        }
        if (value.virtualizerLevel > 0) {
            setVirtualizerLevel(value.virtualizerLevel);
        }
        if (value.loudnessGain > 0) {
            // The saved gain is limited to 0–1000 mB before it is persisted and stored with mask
            // 15.
            int loudnessGain = RangesKt.coerceIn(value.loudnessGain, 0, 1000);
            SharedPreferences sharedPreferences2 = prefs;
            if (sharedPreferences2 != null) {
                SharedPreferences.Editor editorEdit2 = sharedPreferences2.edit();
                if (editorEdit2 != null) {
                    SharedPreferences.Editor editorPutInt = editorEdit2.putInt("loudness_gain_mb", loudnessGain);
                    if (editorPutInt != null) {
                        editorPutInt.apply();
                    }
                }
            }
            EffectState effectState2 = (EffectState) modeFlow.getValue();
            modeFlow.setValue(EffectState.copy$default(effectState2, false, 0, 0, 0, loudnessGain, 15));
            // enabled is read again after applyPresetMode, so in modes 1 and 15 the enhancer is
            // disabled rather than set.
            setLoudnessGain(loudnessGain, ((EffectState) modeFlow.getValue()).enabled);
        }
    }

    /**
     * Returns true as soon as one output device listed by getDevices(2) has one of the listed type
     * codes. The last two codes only count on API 26 or newer. A missing manager, a null device
     * array or any thrown error gives false.
     */
    public static boolean isHeadphoneConnected() {
        Object objFailure;
        boolean z = false;
        AudioManager manager = audioManager;
        if (manager != null) {
            try {
                AudioDeviceInfo[] devices = manager.getDevices(2);
                if (devices != null) {
                    int length = devices.length;
                    int i = 0;
                    while (i < length) {
                        int type = devices[i].getType();
                        if (type != 4 && type != 3 && type != 8 && type != 7 && type != 22 && ((Build.VERSION.SDK_INT < 26 || type != 11) && (Build.VERSION.SDK_INT < 26 || type != 23))) {
                            i++;
                        } else {
                            z = true;
                            break;
                        }
                    }
                }
                objFailure = Boolean.valueOf(z);
            } catch (Throwable th) {
                objFailure = ResultUtils.createFailure(th);
            }
            Boolean bool = Boolean.FALSE;
            if (objFailure instanceof Failure) {
                objFailure = bool;
            }
            return ((Boolean) objFailure).booleanValue();
        }
        return false;
    }

    /**
     * Returns a gain in millibels for mode i at frequency i2 in Hz, using bands split at 80, 250,
     * 800, 2500 and 8000 Hz. Modes outside 1–9 return 0, which is flat. For example, mode 2 at
     * 3000 Hz returns 350, and mode 7 at 60 Hz returns -100.
     */
    public static int bandGainFor(int i, int i2) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    if (i != 8) {
                                        if (i != 9) {
                                            return 0;
                                        }
                                        if (i2 < 80) {
                                            return 600;
                                        }
                                        if (i2 < 250) {
                                            return 500;
                                        }
                                        if (i2 < 800) {
                                            return 250;
                                        }
                                        if (i2 < 2500 || i2 >= 8000) {
                                            return 200;
                                        }
                                        return 100;
                                    }
                                    if (i2 < 80) {
                                        return 600;
                                    }
                                    if (i2 < 250) {
                                        return 500;
                                    }
                                    if (i2 < 800) {
                                        return 100;
                                    }
                                    if (i2 < 2500) {
                                        return 100;
                                    }
                                    if (i2 < 8000) {
                                        return 350;
                                    }
                                    return 550;
                                }
                                if (i2 < 80) {
                                    return -100;
                                }
                                if (i2 < 250) {
                                    return -50;
                                }
                                if (i2 < 800) {
                                    return 150;
                                }
                                if (i2 < 2500) {
                                    return 400;
                                }
                                if (i2 < 8000) {
                                    return 450;
                                }
                                return 200;
                            }
                            if (i2 < 80) {
                                return 650;
                            }
                            if (i2 < 250) {
                                return 550;
                            }
                            if (i2 < 800) {
                                return 200;
                            }
                            if (i2 < 8000) {
                                return 100;
                            }
                            return 150;
                        }
                        if (i2 < 80) {
                            return 100;
                        }
                        if (i2 < 250 || i2 < 800) {
                            return 150;
                        }
                        if (i2 < 2500) {
                            return 100;
                        }
                        if (i2 < 8000) {
                            return 200;
                        }
                        return 250;
                    }
                    if (i2 < 80) {
                        return 150;
                    }
                    if (i2 < 250) {
                        return 300;
                    }
                    if (i2 < 800) {
                        return 200;
                    }
                    if (i2 < 2500 || i2 < 8000) {
                        return 150;
                    }
                    return 100;
                }
                if (i2 < 80) {
                    return 500;
                }
                if (i2 < 250) {
                    return 400;
                }
                if (i2 < 800) {
                    return 100;
                }
                if (i2 < 2500) {
                    return 200;
                }
                if (i2 < 8000) {
                    return 350;
                }
                return 450;
            }
            if (i2 < 80) {
                return 200;
            }
            if (i2 < 250) {
                return 150;
            }
            if (i2 < 800) {
                return 100;
            }
            if (i2 >= 2500 && i2 < 8000) {
                return 350;
            }
            return 250;
        }
        if (i2 < 80) {
            return 100;
        }
        if (i2 < 250) {
            return 50;
        }
        if (i2 < 800) {
            return 0;
        }
        if (i2 < 2500) {
            return 0;
        }
        return i2 < 8000 ? 100 : 150;
    }

    /**
     * The attach runs on the single-thread executor, so AudioInitTask instances run one at a time. sid
     * 0 means no session and is ignored.
     */
    public static void initAsync(int sid) {
        // The values are read before the checks, only for the log line.
        int current = sessionId;
        boolean isInit = initialized;
        Logger.info("AudioEffectsController", StringBuilderUtils.appendInts(sid, current, "initAsync called sid=", " currentAudioSid=", " isInit=").append(isInit).toString());
        if (sid == 0) {
            Logger.warn("AudioEffectsController", "initAsync sid=0, skipping");
            return;
        }
        // The check reads the fields without the attachSession lock. It stops repeat work but does
        // not guarantee it, because attachSession checks again under its own lock.
        if (sessionId == sid && initialized) {
            Logger.info("AudioEffectsController", "initAsync already initialized for sid=" + sid + ", no-op");
            return;
        }
        // Ignore repeated requests for the same session within 250 ms
        long currentTimeMillis = System.currentTimeMillis();
        // For example, requests for the same sid at t and t + 100 ms keep only the first, while
        // one at t + 300 ms is queued again. A different sid is never debounced.
        if (sid == lastRequestedSid && currentTimeMillis - lastInitTime < 250L) {
            Logger.info("AudioEffectsController", "initAsync debounced");
            return;
        }
        lastRequestedSid = sid;
        lastInitTime = currentTimeMillis;
        executor.execute(new AudioInitTask(sid));
    }

    /**
     * Modes 10 through 14 are the intelligent modes. Modes 15 and 16 are handled separately.
     */
    public static boolean isIntelligentMode(int i) {
        return i == 10 || i == 11 || i == 12 || i == 13 || i == 14;
    }

    public static void registerDeviceCallback() {
        Context context = appContext;
        if (context == null) {
            return;
        }
        if (audioManager == null) {
            // "audio" is the platform's audio service name. Any other result leaves the manager
            // null, and the method then returns.
            Object systemService = context.getSystemService("audio");
            audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
        }
        AudioManager manager = audioManager;
        if (manager == null) {
            return;
        }
        // The headphone state is refreshed on every call, including when a callback is already
        // registered.
        headphoneConnected = isHeadphoneConnected();
        // The callback is registered only once. releaseEffects unregisters it and sets the field
        // to null, so the next attach registers it again.
        if (deviceCallback == null) {
            DeviceCallback callback = deviceCallback = new DeviceCallback();
            try {
                manager.registerAudioDeviceCallback(callback, mainHandler);
            } catch (Throwable th) {
                ResultUtils.createFailure(th);
            }
        }
    }

    /**
     * Each effect is released in its own try, and its field is set to null even if release throws,
     * so a failure never leaves a stale effect that later code would use.
     */
    public static void releaseEffects() {
        try {
            AudioEffect audioEffect = equalizer;
            if (audioEffect != null) {
                audioEffect.release();
            }
        } catch (Throwable th) {
            ResultUtils.createFailure(th);
        }
        equalizer = null;
        try {
            AudioEffect audioEffect2 = bassBoost;
            if (audioEffect2 != null) {
                audioEffect2.release();
            }
        } catch (Throwable th2) {
            ResultUtils.createFailure(th2);
        }
        bassBoost = null;
        try {
            AudioEffect audioEffect3 = virtualizer;
            if (audioEffect3 != null) {
                audioEffect3.release();
            }
        } catch (Throwable th3) {
            ResultUtils.createFailure(th3);
        }
        virtualizer = null;
        try {
            AudioEffect audioEffect4 = loudnessEnhancer;
            if (audioEffect4 != null) {
                audioEffect4.release();
            }
        } catch (Throwable th4) {
            ResultUtils.createFailure(th4);
        }
        loudnessEnhancer = null;
        try {
            AudioEffect audioEffect5 = presetReverb;
            if (audioEffect5 != null) {
                audioEffect5.release();
            }
        } catch (Throwable th5) {
            ResultUtils.createFailure(th5);
        }
        presetReverb = null;
        try {
            DynamicsProcessing dynamicsProcessing2 = dynamicsProcessing;
            if (dynamicsProcessing2 != null) {
                dynamicsProcessing2.release();
            }
        } catch (Throwable th6) {
            ResultUtils.createFailure(th6);
        }
        dynamicsProcessing = null;
        AudioManager manager = audioManager;
        if (manager != null) {
            DeviceCallback callback = deviceCallback;
            if (callback != null) {
                try {
                    manager.unregisterAudioDeviceCallback(callback);
                } catch (Throwable th7) {
                    ResultUtils.createFailure(th7);
                }
                deviceCallback = null;
            }
        }
        // After this, setEffectsEnabled changes only the DSP stage until attachSession runs again.
        initialized = false;
        sessionId = 0;
    }

    /**
     * No-op unless suspended. The normalizer bypass is restored from the mode, then all effects
     * follow the stored enabled flag, and the current track's loudness and recipe apply again.
     */
    public static void resumeEffects() {
        if (!suspended) {
            return;
        }
        suspended = false;
        LoudnessNormalizer normalizer = intelligentState;
        MutableStateFlow modeFlow = modeState;
        // The normalizer bypass is set again from the mode because suspendEffects forced it on.
        normalizer.setBypass(((EffectState) modeFlow.getValue()).mode == 15);
        setEffectsEnabled(((EffectState) modeFlow.getValue()).enabled);
        // setCurrentTrack passes the track back to the normalizer, which suspend cleared. It also
        // reruns adaptive EQ and the recipe, both of which returned early while suspended.
        setCurrentTrack(currentTrack);
    }

    /**
     * The level is clamped to 0–1000 before it is persisted, stored and applied. A request of
     * 1500, for example, becomes 1000, which is 6 dB of shelf, and the short cast never overflows.
     */
    public static void setBassBoostLevel(int i) {
        int level = RangesKt.coerceIn(i, 0, 1000);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutInt = editorEdit.putInt("bass_boost_level", level);
                if (editorPutInt != null) {
                    editorPutInt.apply();
                }
            }
        }
        MutableStateFlow modeFlow = modeState;
        // Mask 27 replaces only the bass level.
        EffectState effectState = EffectState.copy$default((EffectState) modeFlow.getValue(), false, 0, level, 0, 0, 27);
        modeFlow.setValue(effectState);
        dspParams.setShelfGain((level * 6.0f) / 1000.0f);
        try {
            BassBoost bassBoost2 = bassBoost;
            if (bassBoost2 != null) {
                bassBoost2.setStrength((short) level);
            }
        } catch (Throwable th) {
            ResultUtils.createFailure(th);
        }
    }

    public static void setCurrentTrack(String s) {
        intelligentState.setCurrentTrack(s);
        currentTrack = s;
        updateAdaptiveEq();
        reapplyIntelligentPreset();
    }

    /**
     * The level is clamped to 0–1000. It drives both the native virtualizer strength and the DSP
     * stereo width, and the width is later overwritten by updateDspForMode.
     */
    public static void setVirtualizerLevel(int i) {
        int level = RangesKt.coerceIn(i, 0, 1000);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                SharedPreferences.Editor editorPutInt = editorEdit.putInt("virtualizer_level", level);
                if (editorPutInt != null) {
                    editorPutInt.apply();
                }
            }
        }
        MutableStateFlow modeFlow = modeState;
        // Mask 23 replaces only the virtualizer level.
        EffectState effectState = EffectState.copy$default((EffectState) modeFlow.getValue(), false, 0, 0, level, 0, 23);
        modeFlow.setValue(effectState);
        // The width runs from 1.0 to 2.0 across the level range, so 500 gives 1.5. Without
        // headphones it passes through Interpolation.approach before being clamped to 0–2.5.
        float f = level / 1000.0f + 1.0f;
        float f1 = !headphoneConnected ? Interpolation.approach(f, 1.0f, 0.5f, 1.0f) : f;
        SurroundAudioProcessor surroundaudioprocessor = surroundProcessor;
        surroundaudioprocessor.width = RangesKt.coerceIn(f1, 0.0f, 2.5f);
        try {
            Virtualizer virtualizer2 = virtualizer;
            if (virtualizer2 != null) {
                virtualizer2.setStrength((short) level);
            }
        } catch (Throwable th) {
            ResultUtils.createFailure(th);
        }
    }

    /**
     * Calling this again while already suspended does nothing.
     */
    public static void suspendEffects() {
        if (suspended) {
            return;
        }
        suspended = true;
        setEffectsEnabled(false);
        crossfeedProcessor.setConfig(null);
        // This has to come after setEffectsEnabled, because that call's updateDspForMode
        // un-bypasses the surround stage whenever the stored state is enabled.
        surroundProcessor.setBypass(true);
        LoudnessNormalizer normalizer = intelligentState;
        // Clearing the track and bypassing the normalizer is undone in resumeEffects.
        normalizer.setCurrentTrack(null);
        normalizer.setBypass(true);
    }

    /**
     * The enabled flag comes from the state, so the argument only selects the table row. A
     * disabled state bypasses both the surround stage and the reverb-space stage whatever mode is
     * passed.
     */
    public static void updateDspForMode(int i) {
        boolean enabled = ((EffectState) modeStateHolder.getValue()).enabled;
        if (!enabled) {
            SurroundAudioProcessor surroundaudioprocessor = surroundProcessor;
            surroundaudioprocessor.setVocalOrbit(false);
            surroundaudioprocessor.setBypass(true);
            dynamicsCompressor.setEnabled(false);
            return;
        }
        // Mode 14 replaces the surround stage with the reverb-space stage. The room gain is 1.7
        // with headphones and 1.25 without.
        if (i == 14) {
            ReverbSpaceProcessor processor = dynamicsCompressor;
            float size = !headphoneConnected ? 1.25f : 1.7f;
            processor.gain = RangesKt.coerceIn(size, 1.0f, 2.5f);
            processor.damping = RangesKt.coerceIn(0.3f, 0.0f, 1.0f);
            processor.roomSize = RangesKt.coerceIn(0.74f, 0.1f, 0.95f);
            processor.width = RangesKt.coerceIn(0.45f, 0.0f, 1.0f);
            processor.setEnabled(true);
            SurroundAudioProcessor surroundaudioprocessor = surroundProcessor;
            surroundaudioprocessor.setVocalOrbit(false);
            surroundaudioprocessor.setBypass(true);
            return;
        }
        dynamicsCompressor.setEnabled(false);
        // Stereo width, crossfeed and rotation per mode
        ValueTriple preset;
        // Each entry is width, crossfeed and rotation. Unlisted modes fall back to 1.0 width with
        // no crossfeed with headphones, and to 1.1 width on speakers, which includes mode 16
        // without headphones.
        if (headphoneConnected) {
            if (i != 16) {
                switch (i) {
                    case 1:
                        preset = new ValueTriple(1.4f, 0.18f, 0.05f);
                        break;
                    case 2:
                        preset = new ValueTriple(1.4f, 0.2f, 0.0f);
                        break;
                    case 3:
                        preset = new ValueTriple(1.6f, 0.18f, 0.0f);
                        break;
                    case 4:
                        preset = new ValueTriple(1.5f, 0.2f, 0.08f);
                        break;
                    case 5:
                        preset = new ValueTriple(1.7f, 0.2f, 0.1f);
                        break;
                    case 6:
                        preset = new ValueTriple(1.1f, 0.1f, 0.0f);
                        break;
                    case 7:
                        preset = new ValueTriple(1.2f, 0.25f, 0.0f);
                        break;
                    case 8:
                        preset = new ValueTriple(1.8f, 0.15f, 0.15f);
                        break;
                    case 9:
                        preset = new ValueTriple(1.4f, 0.18f, 0.1f);
                        break;
                    case 10:
                        preset = new ValueTriple(1.0f, 0.0f, 0.0f);
                        break;
                    case 11:
                        preset = new ValueTriple(1.7f, 0.18f, 0.1f);
                        break;
                    case 12:
                        preset = new ValueTriple(2.0f, 0.22f, 0.14f);
                        break;
                    case 13:
                        preset = new ValueTriple(1.6f, 0.18f, 0.0f);
                        break;
                    default:
                        preset = new ValueTriple(1.0f, 0.0f, 0.0f);
                        break;
                }
            } else {
                preset = new ValueTriple(1.6f, 0.16f, 0.06f);
            }
        } else {
            // Without headphones, crossfeed and rotation are always 0, and only the width changes
            // per mode.
            switch (i) {
                case 4:
                case 5:
                case 8:
                    preset = new ValueTriple(1.2f, 0.0f, 0.0f);
                    break;
                case 6:
                case 7:
                    preset = new ValueTriple(1.0f, 0.0f, 0.0f);
                    break;
                case 10:
                    preset = new ValueTriple(1.0f, 0.0f, 0.0f);
                    break;
                case 11:
                    preset = new ValueTriple(1.35f, 0.0f, 0.0f);
                    break;
                case 12:
                    preset = new ValueTriple(1.4f, 0.0f, 0.0f);
                    break;
                case 13:
                    preset = new ValueTriple(1.2f, 0.0f, 0.0f);
                    break;
                default:
                    preset = new ValueTriple(1.1f, 0.0f, 0.0f);
                    break;
            }
        }
        float width = ((Number) preset.first).floatValue();
        float crossfeed = ((Number) preset.second).floatValue();
        float rotation = ((Number) preset.third).floatValue();
        SurroundAudioProcessor surroundaudioprocessor = surroundProcessor;
        // outputGain keeps the mode's baseline width, and applyIntelligentParams adds its boost to
        // this baseline. width can be overwritten later.
        surroundaudioprocessor.outputGain = RangesKt.coerceIn(width, 0.0f, 2.5f);
        surroundaudioprocessor.width = RangesKt.coerceIn(width, 0.0f, 2.5f);
        surroundaudioprocessor.crossfeed = RangesKt.coerceIn(crossfeed, 0.0f, 0.5f);
        surroundaudioprocessor.panRate = RangesKt.coerceIn(rotation, 0.0f, 2.0f);
        surroundaudioprocessor.setBypass(false);
        // Vocal orbit is only turned on for mode 13. Every other mode, and the mode 14 and
        // disabled paths, turn it off.
        surroundaudioprocessor.setVocalOrbit(i == 13);
    }

    /**
     * Computes the largest boost the current EQ can apply, then sets gainScale so boosts are
     * scaled down for tracks whose cached peak leaves little headroom. needsRecalc is raised only
     * when the scale changes.
     */
    public static void updateAdaptiveEq() {
        int mode = ((EffectState) modeState.getValue()).mode;
        EqualizerAudioProcessor processor = dspParams;
        float maxBoost;
        // When intelligent or fixed bands are set, which includes mode 16, their own reported
        // maximum is used instead of the preset estimate.
        if (processor.bands != null) {
            maxBoost = processor.maxBandGain;
        } else if (mode == 1) {
            maxBoost = 0.0f;
        } else {
            // Estimate the largest boost of the preset's EQ plus bass shelf
            int[] freqs = {60, 200, 800, 3000, 10000};
            // The default of 700 survives for modes 8 and 9 through the empty case, and it matches
            // the bass strength applyPresetMode uses for them.
            int bass = 700;
            switch (mode) {
                case 1:
                case 5:
                    bass = 100;
                    break;
                case 2:
                    bass = 350;
                    break;
                case 3:
                    bass = 600;
                    break;
                case 4:
                    bass = 250;
                    break;
                case 6:
                    bass = 900;
                    break;
                case 7:
                    bass = 50;
                    break;
                case 8:
                case 9:
                    break;
                default:
                    bass = 0;
                    break;
            }
            float bassDb = bass * 6.0f / 1000.0f;
            maxBoost = 0.0f;
            for (int index = 0; index < 5; index++) {
                int freq = freqs[index];
                float bandDb = bandGainFor(mode, freq) / 100.0f;
                float shelfDb;
                // The shelf gain counts in full at or below 100 Hz, at 85 percent up to 300 Hz,
                // and at 40 percent up to 800 Hz. For example, mode 3 has a 3.6 dB shelf, so at 60
                // Hz the boost is 5.0 + 3.6 = 8.6, at 200 Hz it is 4.0 + 3.06 = 7.06, and at 10
                // kHz it is 4.5, which makes maxBoost 8.6.
                if (freq <= 100) {
                    shelfDb = bassDb;
                } else if (freq <= 300) {
                    shelfDb = 0.85f * bassDb;
                } else if (freq > 800) {
                    shelfDb = 0.0f;
                } else {
                    shelfDb = 0.4f * bassDb;
                }
                float total = bandDb + shelfDb;
                if (total > maxBoost) {
                    maxBoost = total;
                }
            }
        }
        // Boosts of 0.1 dB or less need no headroom, so the scale returns to 1.0. needsRecalc
        // is raised only when the value actually changes.
        if (maxBoost <= 0.1f) {
            double fullScale = RangesKt.coerceIn(1.0f, 0.0f, 1.0f);
            if (processor.gainScale != fullScale) {
                processor.gainScale = fullScale;
                processor.needsRecalc = true;
            }
            return;
        }
        String track = currentTrack;
        SharedPreferences sharedpreferences;
        String stored;
        List list;
        Float lufsValue;
        Float peakValue;
        TrackLoudness tracklistresult;
        if (track != null && (sharedpreferences = CompatBase.loudnessCachePrefs) != null && (stored = sharedpreferences.getString(track, null)) != null
                && (list = StringsKt.split(stored, new String[]{"|"}, false, 0)).size() == 2
                && (lufsValue = NumberParsing.parseFloatOrNull((String) list.get(0))) != null
                && (peakValue = NumberParsing.parseFloatOrNull((String) list.get(1))) != null) {
            tracklistresult = new TrackLoudness(lufsValue, peakValue);
        } else {
            tracklistresult = null;
        }
        Float lufs = tracklistresult != null ? (Float) tracklistresult.lufs : null;
        Float peak = tracklistresult != null ? (Float) tracklistresult.peak : null;
        // Scale EQ boosts down so the track's peak keeps headroom after loudness trim
        float scale = 0.19f;
        // Without both cached values, the scale stays at the 0.19 floor.
        if (lufs != null && peak != null) {
            // The trim is 14 minus the track's LUFS, negated, within ±12. For example, lufs -10
            // with peak -1 gives a trim of -4 and a trimmed peak of -5, so the headroom is 4.5.
            // With maxBoost 8.6 that gives sqrt(4.5 / 8.6) ≈ 0.72, and the scale never drops below
            // 0.19.
            float trim = RangesKt.coerceIn(-14.0f - lufs, -12.0f, 12.0f);
            scale = RangesKt.coerceAtLeast((float) Math.sqrt(RangesKt.coerceIn(RangesKt.coerceAtLeast(-Math.min(peak.floatValue() + trim, -1.0f) - 0.5f, 0.0f) / maxBoost, 0.0f, 1.0f)), 0.19f);
        }
        double clamped = RangesKt.coerceIn(scale, 0.0f, 1.0f);
        if (processor.gainScale != clamped) {
            processor.gainScale = clamped;
            processor.needsRecalc = true;
        }
        Logger.info("AudioEffectsController", "[adaptive EQ] track=" + track + " lufs=" + lufs + " peak=" + peak + "dBFS intelligent=" + (processor.bands != null) + " maxBoost=" + maxBoost + "dB \u2192 scale=" + scale);
    }

    /**
     * Does nothing when this session is already attached and initialized. Otherwise the old
     * effects are always released first, even when the new id is 0.
     */
    public final synchronized void attachSession(int i) {
        Object objFailure;
        Object objFailure2;
        Object objFailure3;
        Object objFailure4;
        Object objFailure5;
        if (sessionId != i || !initialized) {
            releaseEffects();
            sessionId = i;
            // A zero id leaves everything released, with initialized false and sessionId 0.
            if (i == 0) {
                return;
            }
            if (!nativeEffectsBlocked) {
                try {
                    Context context = appContext;
                    if (context != null) {
                        // The open-session broadcast is sent only when native effects are not
                        // blocked and a context exists. A failed send is swallowed and attachment
                        // continues.
                        Intent intent = new Intent("android.media.action.OPEN_AUDIO_EFFECT_CONTROL_SESSION");
                        intent.putExtra("android.media.extra.AUDIO_SESSION", i);
                        intent.putExtra("android.media.extra.PACKAGE_NAME", context.getPackageName());
                        intent.putExtra("android.media.extra.CONTENT_TYPE", 0);
                        context.sendBroadcast(intent);
                        Logger.info("AudioEffectsController", "broadcast OPEN_AUDIO_EFFECT_CONTROL_SESSION sid=" + i);
                    }
                } catch (Throwable th) {
                    ResultUtils.createFailure(th);
                }
            }
            if (nativeEffectsBlocked) {
                equalizer = null;
                bassBoost = null;
                virtualizer = null;
                loudnessEnhancer = null;
                presetReverb = null;
                dynamicsProcessing = null;
                Logger.info("AudioEffectsController", "native effects skipped (previously blocked); DSP path only");
            } else {
                try {
                    // Each native effect is created on its own at priority Integer.MAX_VALUE, and
                    // LoudnessEnhancer is created with only the session. A failure is logged and
                    // leaves that one field null, and the effects after it are still tried.
                    objFailure = new Equalizer(Integer.MAX_VALUE, i);
                } catch (Throwable th2) {
                    objFailure = ResultUtils.createFailure(th2);
                }
                Throwable thExceptionOrNull = Results.exceptionOrNull(objFailure);
                if (thExceptionOrNull != null) {
                    Logger.warn("AudioEffectsController", "Equalizer attach failed: " + thExceptionOrNull.getMessage());
                }
                if (objFailure instanceof Failure) {
                    objFailure = null;
                }
                equalizer = (Equalizer) objFailure;
                try {
                    objFailure2 = new BassBoost(Integer.MAX_VALUE, i);
                } catch (Throwable th3) {
                    objFailure2 = ResultUtils.createFailure(th3);
                }
                Throwable thExceptionOrNull2 = Results.exceptionOrNull(objFailure2);
                if (thExceptionOrNull2 != null) {
                    Logger.warn("AudioEffectsController", "BassBoost attach failed: " + thExceptionOrNull2.getMessage());
                }
                if (objFailure2 instanceof Failure) {
                    objFailure2 = null;
                }
                bassBoost = (BassBoost) objFailure2;
                try {
                    objFailure3 = new Virtualizer(Integer.MAX_VALUE, i);
                } catch (Throwable th4) {
                    objFailure3 = ResultUtils.createFailure(th4);
                }
                Throwable thExceptionOrNull3 = Results.exceptionOrNull(objFailure3);
                if (thExceptionOrNull3 != null) {
                    Logger.warn("AudioEffectsController", "Virtualizer attach failed: " + thExceptionOrNull3.getMessage());
                }
                if (objFailure3 instanceof Failure) {
                    objFailure3 = null;
                }
                virtualizer = (Virtualizer) objFailure3;
                try {
                    objFailure4 = new LoudnessEnhancer(i);
                } catch (Throwable th5) {
                    objFailure4 = ResultUtils.createFailure(th5);
                }
                Throwable thExceptionOrNull4 = Results.exceptionOrNull(objFailure4);
                if (thExceptionOrNull4 != null) {
                    Logger.warn("AudioEffectsController", "LoudnessEnhancer attach failed: " + thExceptionOrNull4.getMessage());
                }
                if (objFailure4 instanceof Failure) {
                    objFailure4 = null;
                }
                loudnessEnhancer = (LoudnessEnhancer) objFailure4;
                try {
                    objFailure5 = new PresetReverb(Integer.MAX_VALUE, i);
                } catch (Throwable th6) {
                    objFailure5 = ResultUtils.createFailure(th6);
                }
                Throwable thExceptionOrNull5 = Results.exceptionOrNull(objFailure5);
                if (thExceptionOrNull5 != null) {
                    Logger.warn("AudioEffectsController", "PresetReverb attach failed: " + thExceptionOrNull5.getMessage());
                }
                if (objFailure5 instanceof Failure) {
                    objFailure5 = null;
                }
                presetReverb = (PresetReverb) objFailure5;
                if (Build.VERSION.SDK_INT >= 28) {
                    Object obj;
                    try {
                        DynamicsProcessingHelper.prepare();
                        // If creation succeeds but configuring the limiter or enabling it throws,
                        // the inner catch keeps the created effect. Only a failed create leaves
                        // the field null.
                        DynamicsProcessing dynamicsProcessingCreate = DynamicsProcessingHelper.create(i, DynamicsProcessingHelper.newConfigBuilder().build());
                        obj = dynamicsProcessingCreate;
                        try {
                            DynamicsProcessing.Limiter limiter = DynamicsProcessingHelper.getLimiter(dynamicsProcessingCreate);
                            if (limiter != null) {
                                DynamicsProcessingHelper.setAttackTime(limiter);
                                DynamicsProcessingHelper.setReleaseTime(limiter);
                                DynamicsProcessingHelper.setThreshold(limiter);
                                DynamicsProcessingHelper.setRatio(limiter);
                                DynamicsProcessingHelper.setKneeWidth(limiter);
                                DynamicsProcessingHelper.setPostGain(limiter);
                                dynamicsProcessingCreate.setLimiterAllChannelsTo(limiter);
                            }
                            DynamicsProcessingHelper.enable(dynamicsProcessingCreate);
                        } catch (Throwable th7) {
                            ResultUtils.createFailure(th7);
                        }
                    } catch (Throwable th8) {
                        obj = ResultUtils.createFailure(th8);
                    }
                    Throwable thExceptionOrNull6 = Results.exceptionOrNull(obj);
                    if (thExceptionOrNull6 != null) {
                        Logger.warn("AudioEffectsController", "DP attach failed: " + thExceptionOrNull6.getMessage());
                    }
                    dynamicsProcessing = (DynamicsProcessing) (obj instanceof Failure ? null : obj);
                }
                Logger.info("AudioEffectsController", "native effects: eq=" + (equalizer != null) + " bass=" + (bassBoost != null) + " virt=" + (virtualizer != null) + " loud=" + (loudnessEnhancer != null) + " reverb=" + (presetReverb != null));
                // On API levels below 28, DynamicsProcessing is never created and is left out of
                // this check. Only when every effect failed does the blocked flag get set.
                if (equalizer == null && bassBoost == null && virtualizer == null && loudnessEnhancer == null && presetReverb == null && (Build.VERSION.SDK_INT < 28 || dynamicsProcessing == null)) {
                    nativeEffectsBlocked = true;
                    Logger.warn("AudioEffectsController", "all native effects rejected \u2014 fast-fail enabled; DSP path takes over (vivo \u767d\u540d\u5355\u5178\u578b\u884c\u4e3a)");
                }
            }
            // Prefer binaural virtualization for stereo output where supported
            Object objResult;
            try {
                Virtualizer virtualizer2 = virtualizer;
                if (virtualizer2 != null) {
                    if (virtualizer2.canVirtualize(12, 2)) {
                        virtualizer2.forceVirtualizationMode(2);
                    }
                    objResult = kotlin.Unit.INSTANCE;
                } else {
                    objResult = null;
                }
            } catch (Throwable th10) {
                objResult = ResultUtils.createFailure(th10);
            }
            Throwable thExceptionOrNull7 = Results.exceptionOrNull(objResult);
            if (thExceptionOrNull7 != null) {
                Logger.warn("AudioEffectsController", "forceBINAURAL failed: " + thExceptionOrNull7.getMessage());
            }
            // The device callback registers first so that headphoneConnected is current.
            // initialized has to be true before restoreSavedState, or setEffectsEnabled would skip
            // the native effects just created.
            registerDeviceCallback();
            initialized = true;
            restoreSavedState();
            Logger.info("AudioEffectsController", "init ok sid=" + i + " headphone=" + headphoneConnected);
        }
    }
}
