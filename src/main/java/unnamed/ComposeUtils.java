/*
 * Drives a splash screen in Compose and supplies small static helpers used around it. SplashScreen
 * loads a SplashConfig into remembered state, shows a black box until it is ready, finishes at
 * once when there is no config, and otherwise shows an image, an optional muted looping
 * SplashVideo and a tappable countdown label over a layer whose alpha fades out. The countdown,
 * the skip label and the click handler all receive one finishedState, which is also the input to
 * the fade target. The other helpers pack two 32-bit values into one long (float pairs, text
 * ranges) or unpack them, snap text-selection handles to boundaries, and find or store a view
 * tree's saved-state owner. setIfChanged is the remembered-value setter that the Box node emission
 * in SplashScreen relies on.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;

import com.velvania.app.R;
import com.velvania.app.core.network.SplashConfig;

import java.util.Collections;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

/**
 * Instances hold only the lock built by the constructor; every other member is static.
 */
public final class ComposeUtils {
    public static volatile ComposeUtils instance;
    public final Object lock;

    /**
     * Kind 1 creates its own lock object and a four-thread fixed pool from WorkerThreadFactory,
     * without keeping a reference to the pool. Any other kind recurses once with kind 1, so the
     * outer lock is that inner instance, and exactly one pool is created either way.
     */
    public ComposeUtils(int kind) {
        switch (kind) {
            case 1:
                {
                    lock = new Object();
                    Executors.newFixedThreadPool(4, new WorkerThreadFactory());
                    return;
                }
            default:
                lock = new ComposeUtils(1);
                return;
        }
    }

    // Throws the error for a null @NotNull argument, selected by the argument index.
    public static void reportNullArgument(int index) {
        // The three slots hold the parameter name, the owning class path and the method name for
        // the %s placeholders of the message.
        Object[] args = new Object[3];
        // The first switch picks only the parameter name; for example, index 5 gives "subtype",
        // and index 0 falls to the default "a".
        switch (index) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        // The method is chosen independently of the parameter, so index 5 reports "subtype" of
        // assertSubtype, while index 3 pairs the default "a" with assertEqualTypeConstructors.
        switch (index) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        // Never returns normally; every index, including unknown ones, ends in this exception.
        throw new IllegalArgumentException(message);
    }

    /**
     * Left and top come straight from the offset, and right and bottom add the width and height.
     * For example, offset (10, 20) with size (30, 40) gives (10, 20, 40, 60).
     */
    public static final BoundsRect rectOf(long offset, long size) {
        float left = OffsetValues.getX(offset);
        float top = OffsetValues.getY(offset);
        float offsetX = OffsetValues.getX(offset);
        float right = SizeValues.getWidth(size) + offsetX;
        float offsetY = OffsetValues.getY(offset);
        float bottom = SizeValues.getHeight(size) + offsetY;
        return new BoundsRect(left, top, right, bottom);
    }

    // Packs two floats into one long, the first in the high 32 bits.
    public static final long packFloats(float first, float second) {
        // Raw bits are used, so NaN payloads pass through unchanged.
        long high = Float.floatToRawIntBits(first);
        // The mask stops the sign extension of a negative second value from overwriting the high
        // half; packFloats(1f, 2f) gives 0x3F80000040000000.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    /**
     * The changed bits for onFinish decide whether the whole body can be skipped. Otherwise it
     * remembers the config and ready flags and launches the loader, then takes one of three exits:
     * placeholder, no config, or full splash. Each exit closes its own groups before
     * endRestartGroup.
     */
    public static final void SplashScreen(int changed, UiComposer composer, Action0 onFinish) {
        RuntimeChecks.checkParameter(onFinish, "onFinish");
        composer.startRestartGroup(-1139333507);
        int dirty;
        // When the caller left onFinish's bits unset, they are computed here: 4 if the instance
        // changed, 2 if it is the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onFinish) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Low bits equal to 2 mean onFinish is unchanged and no recomposition was forced; only
        // then may a skipping composer reuse the previous output.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The context feeds the config loader, the load effect and the click handler; a new
            // context instance rebuilds the effect and the handler below.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            composer.startReplaceGroup(226265697);
            Object configRemembered = composer.rememberedValue();
            MarkerObject empty = ComposerConstants.empty;
            StatePolicy policy = StatePolicy.STRUCTURAL;
            // The config is read from SplashConfigStore only on first composition; after that,
            // only configState holds it.
            if (configRemembered == empty) {
                configRemembered = StateFactory.mutableStateOf(SplashConfigStore.loadSplashConfig(context), policy);
                composer.updateRememberedValue(configRemembered);
            }
            MutableValue configState = (MutableValue) configRemembered;
            Object readyRemembered = ComposeHelpers.nextRememberGroup(226268021, composer, false);
            int flagSet = 1;
            if (readyRemembered == empty) {
                // Ready starts true when a stored config already exists, so in that case the black
                // placeholder is never shown.
                readyRemembered = StateFactory.mutableStateOf((SplashConfig) configState.getValue() != null, policy);
                composer.updateRememberedValue(readyRemembered);
            }
            MutableValue readyState = (MutableValue) readyRemembered;
            composer.end(false);
            UnitValue unit = UnitValue.INSTANCE;
            composer.startReplaceGroup(226270330);
            boolean contextChanged = composer.changedInstance(context);
            Object loadRemembered = composer.rememberedValue();
            if (contextChanged || loadRemembered == empty) {
                // Rebuilt only when the context instance changes; it is handed configState and
                // readyState, the two values this screen reads next.
                loadRemembered = new SplashConfigLoadEffect(context, configState, readyState, null);
                composer.updateRememberedValue(loadRemembered);
            }
            SuspendAction2 loadEffect = (SuspendAction2) loadRemembered;
            composer.end(false);
            Effects.launchedEffect(composer, loadEffect, unit);
            composer.startReplaceGroup(226276974);
            boolean ready = (Boolean) readyState.getValue();
            Shape rectangle = BasicShapes.rectangle;
            if (!ready) {
                // Config not loaded yet: draw an empty black screen.
                BoxLayouts.Box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c, ColorValue.black, rectangle), composer, 6);
                composer.end(false);
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    // Each exit registers an ActionRestarter with the original changed bits and
                    // its own code: 2 here, 3 for the no-config exit and 4 at the end.
                    scope.block = new ActionRestarter(onFinish, changed, 2);
                }
                return;
            }
            composer.end(false);
            SplashConfig config = (SplashConfig) configState.getValue();
            composer.startReplaceGroup(226280734);
            if (config == null) {
                // No splash configured: finish right away.
                composer.startReplaceGroup(226282139);
                // True only when the onFinish bits are 4, meaning a new callback instance, so
                // FinishEffect is rebuilt for the new callback.
                int finishChanged = (dirty & 0xe) != 4 ? 0 : flagSet;
                Object finishRemembered = composer.rememberedValue();
                if (finishChanged != 0 || finishRemembered == empty) {
                    finishRemembered = new FinishEffect(onFinish, null);
                    composer.updateRememberedValue(finishRemembered);
                }
                SuspendAction2 finishEffect = (SuspendAction2) finishRemembered;
                composer.end(false);
                Effects.launchedEffect(composer, finishEffect, unit);
                composer.end(false);
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ActionRestarter(onFinish, changed, 3);
                }
                return;
            }
            Object videoUrlRemembered = ComposeHelpers.nextRememberGroup(226285015, composer, false);
            if (videoUrlRemembered == empty) {
                // Starts as null; the video is composed only once this holds a URL.
                videoUrlRemembered = StateFactory.mutableStateOf(null, policy);
                composer.updateRememberedValue(videoUrlRemembered);
            }
            MutableValue videoUrlState = (MutableValue) videoUrlRemembered;
            composer.end(false);
            int isVideo;
            // Video mode needs a mediaType of exactly "video" and a non-blank videoId; any other
            // type, or a blank id, shows no video.
            if (RuntimeChecks.areEqual(config.getMediaType(), "video") && !StringsKt.isBlank(config.getVideoId())) {
                isVideo = 1;
            } else {
                isVideo = 0;
            }
            composer.startReplaceGroup(226288878);
            if (isVideo != 0) {
                String videoId = config.getVideoId();
                composer.startReplaceGroup(226290391);
                boolean configChanged = composer.changed(config);
                Object urlEffectRemembered = composer.rememberedValue();
                // The fetcher is rebuilt when config compares unequal, and it is launched with
                // videoId as its key.
                if (configChanged || urlEffectRemembered == empty) {
                    urlEffectRemembered = new SplashVideoUrlFetcher(config, videoUrlState);
                    composer.updateRememberedValue(urlEffectRemembered);
                }
                SuspendAction2 urlEffect = (SuspendAction2) urlEffectRemembered;
                composer.end(false);
                Effects.launchedEffect(composer, urlEffect, videoId);
            }
            Object finishedRemembered = ComposeHelpers.nextRememberGroup(226297647, composer, false);
            if (finishedRemembered == empty) {
                finishedRemembered = StateFactory.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(finishedRemembered);
            }
            MutableValue finishedState = (MutableValue) finishedRemembered;
            composer.end(false);
            // The alpha target drops from 1 to 0 once finishedState is true, over a 420 ms tween.
            float targetAlpha = ((Boolean) finishedState.getValue()).booleanValue() ? 0.0F : 1.0F;
            TweenSpec fadeSpec = AnimationSpecs.tween(420, 0, null, 6);
            composer.startReplaceGroup(226303593);
            // onFinish is not called directly on this path; it is wrapped in FinishListener,
            // handed to animateFloat, and rebuilt only when the onFinish bits are 4.
            int onFinishChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object listenerRemembered = composer.rememberedValue();
            if (onFinishChanged != 0 || listenerRemembered == empty) {
                listenerRemembered = new FinishListener(onFinish, 3);
                composer.updateRememberedValue(listenerRemembered);
            }
            Action1 finishListener = (Action1) listenerRemembered;
            composer.end(false);
            ObservableValue videoUrl = videoUrlState;
            ObservableValue alpha = FloatAnimations.animateFloat(targetAlpha, fadeSpec, "splashAlpha", finishListener, composer, 3120, 4);
            // Whatever the config says, the duration is clamped to 800–6000 ms, so 0 becomes 800
            // and 10000 becomes 6000.
            int durationMs = RangesKt.coerceIn(config.getDurationMs(), 800, 6000);
            composer.startReplaceGroup(226307971);
            Object secondsRemembered = composer.rememberedValue();
            // The initial count uses ceiling division: 800 ms gives 1, 2500 ms gives 3 and 6000 ms
            // gives 6. It is stored only on first composition, so a later duration change rebuilds
            // the countdown but does not reset this count.
            if (secondsRemembered == empty) {
                // Seconds left, rounded up.
                secondsRemembered = SnapshotIntStateKt.mutableIntStateOf((durationMs + 999) / 1000);
                composer.updateRememberedValue(secondsRemembered);
            }
            MutableIntState secondsLeft = (MutableIntState) secondsRemembered;
            composer.end(false);
            composer.startReplaceGroup(226310675);
            boolean durationChanged = composer.changed(durationMs);
            Object countdownRemembered = composer.rememberedValue();
            if (durationChanged || countdownRemembered == empty) {
                countdownRemembered = new ProgressTimerTask(durationMs, secondsLeft, finishedState);
                composer.updateRememberedValue(countdownRemembered);
            }
            SuspendAction2 countdownEffect = (SuspendAction2) countdownRemembered;
            composer.end(false);
            Effects.launchedEffect(composer, countdownEffect, unit);
            ComposeModifier modifierRoot = ComposeModifier.INSTANCE;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            composer.startReplaceGroup(226319811);
            boolean alphaChanged = composer.changed(alpha);
            Object layerRemembered = composer.rememberedValue();
            if (alphaChanged || layerRemembered == empty) {
                // The graphics-layer block reads the animated alpha and is rebuilt whenever the
                // alpha holder compares unequal.
                layerRemembered = new SplashAlphaLayer(alpha);
                composer.updateRememberedValue(layerRemembered);
            }
            Action1 layerBlock = (Action1) layerRemembered;
            composer.end(false);
            UiModifier layered = androidx.compose.ui.graphics.a.a(fillMaxSize, layerBlock);
            long black = ColorValue.black;
            UiModifier background = androidx.compose.foundation.a.b(layered, black, rectangle);
            composer.startReplaceGroup(226323124);
            Object sourceRemembered = composer.rememberedValue();
            // The interaction source for the full-screen click is created and remembered on first
            // composition, then reused.
            TouchSource interactions = (TouchSource) (sourceRemembered == empty ? ComposeHelpers.rememberTouchSource(composer) : sourceRemembered);
            composer.end(false);
            composer.startReplaceGroup(226325226);
            // A plain | is used instead of || so that both changed() calls run every time, each
            // consuming its own slot.
            boolean clickChanged = composer.changed(config) | composer.changedInstance(context);
            Object clickRemembered = composer.rememberedValue();
            if (clickChanged || clickRemembered == empty) {
                clickRemembered = new SplashClickHandler(config, context, finishedState);
                composer.updateRememberedValue(clickRemembered);
            }
            Action0 onClick = (Action0) clickRemembered;
            composer.end(false);
            UiModifier clickable = androidx.compose.foundation.a.e(background, interactions, null, false, onClick, 28);
            // Box children stack from the top-start corner; the skip label overrides this with its
            // own top-end alignment.
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.localValues();
            UiModifier materialized = RuntimeChecks.materializeModifier(composer, clickable);
            NodeConstructor constructor = NodeSetters.factory;
            // Emitting a layout node needs the node applier; any other applier fails here, before
            // a node is started.
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // The existing node is reused when recomposing, and a new one is created only while
            // inserting.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Each of these updates consumes one remembered slot, so the measure-policy,
            // local-map, key-hash and modifier updates must keep this order across compositions.
            setIfChanged(composer, UiNodeSetters.SET_MEASURE_POLICY, boxPolicy);
            setIfChanged(composer, NodeSetters.localMapSetter, localMap);
            PropertySetter keyHashSetter = NodeSetters.keyHashSetter;
            // The key hash follows the same compare-then-apply rule as setIfChanged, routed
            // through KeyHashHelper.
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            setIfChanged(composer, UiNodeSetters.SET_MODIFIER, materialized);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            composer.startReplaceGroup(-834552786);
            // The image is composed first, so the video, when present, is drawn above it.
            if (!StringsKt.isBlank(config.getImageUrl())) {
                AsyncImages.AsyncImage(config.getImageUrl(), null, fillMaxSize, ImageScales.crop, composer, 1573296, 4024);
            }
            composer.end(false);
            String resolvedUrl = (String) videoUrl.getValue();
            composer.startReplaceGroup(-834542727);
            // The video appears only in video mode and after the fetcher has filled videoUrlState;
            // until then only the image shows.
            if (isVideo != 0 && resolvedUrl != null) {
                SplashVideo(resolvedUrl, composer, 0);
            }
            composer.end(false);
            // The label is a fixed prefix, the current seconds left and "s"; reading secondsLeft
            // here makes the label follow its changes.
            String skipLabel = InlineHelpers.concat("\u8df3\u8fc7 ", secondsLeft.getIntValue(), "s");
            long white = ColorValue.white;
            long fontSize = TextUnits.sp(13);
            // Places the label at the top-end of the box, pushed below the status bar.
            UiModifier aligned = InsetModifiers.statusBarsPadding(boxScope.a(modifierRoot, Alignments.topEnd));
            float skipSpacing = 14;
            // 14 is both the outer spacing and the corner radius, and the background is black at
            // 42% alpha.
            UiModifier skipBackground = androidx.compose.foundation.a.b(ClipModifiers.clip(androidx.compose.foundation.layout.a.i(aligned, skipSpacing), CornerShapes.rounded(skipSpacing)),
                    ColorValue.withAlpha(0.42F, black), rectangle);
            composer.startReplaceGroup(-834527085);
            Object skipSourceRemembered = composer.rememberedValue();
            TouchSource skipInteractions = (TouchSource) (skipSourceRemembered == empty ? ComposeHelpers.rememberTouchSource(composer) : skipSourceRemembered);
            Object skipRemembered = ComposeHelpers.nextRememberGroup(-834525183, composer, false);
            if (skipRemembered == empty) {
                // Remembered once with no keys, since it depends only on the remembered
                // finishedState.
                skipRemembered = new SplashSkip(finishedState);
                composer.updateRememberedValue(skipRemembered);
            }
            Action0 onSkip = (Action0) skipRemembered;
            composer.end(false);
            // White 13 sp text over the rounded translucent background, clickable through its own
            // interaction source.
            TextComposables.Text(skipLabel, androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.e(skipBackground, skipInteractions, null, false, onSkip,
                    28), 12, 6), white, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0,
                    131056);
            // end(true) closes the Box node opened by startReusableNode.
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionRestarter(onFinish, changed, 4);
        }
    }

    /**
     * Skips when url's bits are 2 and the composer is skipping. Otherwise it builds or reuses the
     * remembered player, then registers a disposable effect and an Android view for it, both
     * rebuilt when the player instance changes.
     */
    public static final void SplashVideo(String url, UiComposer composer, int changed) {
        composer.startRestartGroup(-1871920161);
        if ((((changed & 6) == 0 ? (composer.changed(url) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            composer.startReplaceGroup(1643510127);
            Object playerRemembered = composer.rememberedValue();
            MarkerObject empty = ComposerConstants.empty;
            // The player is built only on first composition, so a later url reaches this call but
            // is not loaded into the existing player.
            if (playerRemembered == empty) {
                // Muted, looping player that starts as soon as it is prepared.
                HttpConfig httpFactory = new HttpConfig(0);
                httpFactory.setUserAgent("SampleApp/0.1.0");
                DefaultDataSource.Factory dataFactory = PlayerBuilderKt.DataSourceFactory(context, httpFactory);
                ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
                builder.setMediaSourceFactory(PlayerBuilderKt.MediaSourceFactoryProvider(dataFactory));
                ExoPlayer created = builder.build();
                playerRemembered = created;
                created.setMediaItems(Collections.singletonList(MediaItem.fromUri(url)));
                created.setVolume(0.0F);
                // 1 is REPEAT_MODE_ONE, which loops the single media item.
                created.setRepeatMode(1);
                created.setPlayWhenReady(true);
                created.prepare();
                composer.updateRememberedValue(playerRemembered);
            }
            ExoPlayer player = (ExoPlayer) playerRemembered;
            composer.end(false);
            RuntimeChecks.checkParameter(player, "player");
            UnitValue unit = UnitValue.INSTANCE;
            composer.startReplaceGroup(1643527654);
            boolean playerChanged = composer.changedInstance(player);
            Object releaseRemembered = composer.rememberedValue();
            if (playerChanged || releaseRemembered == empty) {
                // The second argument selects PlayerLambda's role: 2 for the disposable effect, 3
                // for the view factory.
                releaseRemembered = new PlayerLambda(player, 2);
                composer.updateRememberedValue(releaseRemembered);
            }
            Action1 releaseEffect = (Action1) releaseRemembered;
            composer.end(false);
            // Keyed on Unit, so it is set up once and disposed only when SplashVideo leaves the
            // composition.
            Effects.disposableEffect(unit, releaseEffect, composer);
            composer.startReplaceGroup(1643530596);
            boolean playerChangedForView = composer.changedInstance(player);
            Object factoryRemembered = composer.rememberedValue();
            if (playerChangedForView || factoryRemembered == empty) {
                factoryRemembered = new PlayerLambda(player, 3);
                composer.updateRememberedValue(factoryRemembered);
            }
            Action1 viewFactory = (Action1) factoryRemembered;
            composer.end(false);
            AndroidViews.view(viewFactory, androidx.compose.foundation.layout.d.c, null, composer, 48);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StringRestarter(url, changed, 2);
        }
    }

    // Packs a start/end pair into one long, start in the high 32 bits.
    public static final long packTextRange(int start, int end) {
        // Negative offsets are rejected before packing, but a reversed pair such as (7, 3) is
        // accepted.
        if (start < 0) {
            String message = "start cannot be negative. [start: " + start + ", end: " + end + "]";
            throw new IllegalArgumentException(message.toString());
        }
        if (end < 0) {
            String message = "end cannot be negative. [start: " + start + ", end: " + end + "]";
            throw new IllegalArgumentException(message.toString());
        }
        int marker = TextRangeSupport.MARKER;
        // The mask keeps end out of the high half; for example, (3, 7) packs to
        // 0x0000000300000007.
        return end & 0xffffffffL | (long) start << 32;
    }

    /**
     * Both handles come from layout.currentInfo with the same resolver. A crossStatus of 1 marks
     * the selection as crossed, which swaps which half of each boundary is used.
     */
    public static final TextSelection adjustedSelection(SelectionLayoutInfo layout, BoundaryResolver resolver) {
        boolean crossed;
        if (layout.getCrossStatus() == 1) {
            crossed = true;
        } else {
            crossed = false;
        }
        SelectableTextInfo info;
        return new TextSelection(resolveEndpoint(info = (SelectableTextInfo) layout.currentInfo, crossed, true, resolver), resolveEndpoint(info, crossed, false, resolver), crossed);
    }

    /**
     * Decides where a dragged handle lands. It keeps previous when the offset did not move, and
     * uses the AnchorLambda fallback when previous belongs to another selectable or the handle
     * changed line. Otherwise it moves to the exact offset, unless a growing selection started
     * from a word edge.
     */
    public static final SelectionEndpoint adjustEndpoint(SelectionLayoutInfo layout, SelectableTextInfo info, SelectionEndpoint previous) {
        SelectionEndpoint result = previous;
        boolean flag = true;
        boolean isStart = layout.isStartHandle;
        int end = info.endOffset;
        int start = info.startOffset;
        int current;
        if (isStart) {
            current = start;
        } else {
            current = end;
        }
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // Both lazies use no locking, and each is computed at most once, only on the branches that
        // read it.
        Lazy currentLine = LazyKt.lazy(mode, new OffsetLambda(current, 1, info));
        int other = isStart ? end : start;
        Lazy fallback = LazyKt.lazy(mode, new AnchorLambda(info, current, other, layout, currentLine));
        // previous belongs to a selectable id other than 1, so the handle snaps through the
        // fallback.
        if (1L != previous.selectableId) {
            result = (SelectionEndpoint) fallback.getValue();
        } else {
            int previousOffset = info.previousOffset;
            // Equal offsets leave result as previous.
            if (current != previousOffset) {
                TextLayoutData textLayout = (TextLayoutData) info.layout;
                int previousLine = textLayout.getLineForOffset(previousOffset);
                if (((Number) currentLine.getValue()).intValue() != previousLine) {
                    result = (SelectionEndpoint) fallback.getValue();
                } else {
                    int anchorOffset = previous.offset;
                    long wordBoundary = textLayout.getWordBoundary(anchorOffset);
                    // The inner test is true exactly when start > end, so the XOR picks which
                    // direction grows the selection. For example, an uncrossed start handle on
                    // 2..10 grows when current drops below previousOffset. A previousOffset of -1
                    // counts as growing.
                    if (previousOffset == -1 || current != previousOffset && (isStart ^ (start < end || start <= end ? false : flag) ? current < previousOffset : current > previousOffset)) {
                        int marker = TextRangeSupport.MARKER;
                        // Growing from inside a word, such as anchor 5 in word (4, 8), moves to
                        // the exact offset, while growing from an edge at 4 or 8 uses the
                        // fallback.
                        result = anchorOffset != (int) (wordBoundary >> 32) && anchorOffset != (int) (0xffffffffL & wordBoundary) ? info.anchorAt(current) : (SelectionEndpoint) fallback.getValue();
                    } else {
                        // Within the same line, shrinking follows the exact offset.
                        result = info.anchorAt(current);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Looks up the boundary around the handle's offset, keeping its start half when crossed XOR
     * isStart and its end half otherwise. With a boundary of (4, 9), an uncrossed start gives 4,
     * an uncrossed end 9, a crossed start 9 and a crossed end 4.
     */
    public static final SelectionEndpoint resolveEndpoint(SelectableTextInfo info, boolean crossed, boolean isStart, BoundaryResolver resolver) {
        long boundary = resolver.findBoundary(info, isStart ? info.startOffset : info.endOffset);
        long offset;
        if (crossed ^ isStart) {
            int marker = TextRangeSupport.MARKER;
            offset = boundary >> 32;
        } else {
            int marker = TextRangeSupport.MARKER;
            offset = 0xffffffffL & boundary;
        }
        return info.anchorAt((int) offset);
    }

    /**
     * Builds a new endpoint at offset that takes the direction of the bidi run there and keeps
     * anchor's selectable id.
     */
    public static final SelectionEndpoint endpointAtOffset(SelectionEndpoint anchor, SelectableTextInfo info, int offset) {
        TextDirectionKind direction = ((TextLayoutData) info.layout).getBidiRunDirection(offset);
        long selectableId = anchor.selectableId;
        anchor.getClass();
        return new SelectionEndpoint(direction, offset, selectableId);
    }

    /**
     * Clamps both halves into 0..length and returns range itself when nothing moved, which avoids
     * a repack. For example, (−2, 15) with length 10 becomes (0, 10), and a reversed range stays
     * reversed.
     */
    public static final long coerceTextRange(long range, int length) {
        int marker = TextRangeSupport.MARKER;
        int start = (int) (range >> 32);
        int coercedStart = RangesKt.coerceIn(start, 0, length);
        int end = (int) (0xffffffffL & range);
        int coercedEnd = RangesKt.coerceIn(end, 0, length);
        if (coercedStart == start && coercedEnd == end) {
            return range;
        }
        return packTextRange(coercedStart, coercedEnd);
    }

    // Walks up the view tree and returns the first saved-state owner found.
    public static final SavedStateOwner findSavedStateOwner(View view) {
        RuntimeChecks.checkParameter(view, "<this>");
        // The sequence is lazy and ends when PARENT yields null, so the walk stops at the first
        // owner; null means no view up the chain had one.
        return (SavedStateOwner) SequencesKt.firstOrNull(SequencesKt.mapNotNull(SequencesKt.generateSequence(view, ViewTreeFunctions.PARENT), ViewTreeFunctions.OWNER));
    }

    /**
     * Halves the width and height unpacked from size, so 100 x 40 gives an offset of (50, 20).
     */
    public static final long centerOf(long size) {
        if (size == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        return OffsetFactory.offsetOf(Float.intBitsToFloat((int) (size >> 32)) / 2.0F, Float.intBitsToFloat((int) (size & 0xffffffffL)) / 2.0F);
    }

    // True when all four corners share one radius with equal x and y.
    public static final boolean hasUniformCircularCorners(RoundedRect rect) {
        // Every x and y is compared with the top-left x, and one mismatch ends the check. Radii of
        // (8, 8) on all corners pass, while a top-left of (8, 4) fails at once.
        float firstX = CornerRadii.getX(rect.topLeftRadius);
        long topLeft = rect.topLeftRadius;
        if (firstX == CornerRadii.getY(topLeft)) {
            float radius = CornerRadii.getX(topLeft);
            long topRight = rect.topRightRadius;
            if (radius == CornerRadii.getX(topRight) && CornerRadii.getX(topLeft) == CornerRadii.getY(topRight)) {
                float radiusAgain = CornerRadii.getX(topLeft);
                long bottomRight = rect.bottomRightRadius;
                if (radiusAgain == CornerRadii.getX(bottomRight) && CornerRadii.getX(topLeft) == CornerRadii.getY(bottomRight)) {
                    float radiusLast = CornerRadii.getX(topLeft);
                    long bottomLeft = rect.bottomLeftRadius;
                    if (radiusLast == CornerRadii.getX(bottomLeft) && CornerRadii.getX(topLeft) == CornerRadii.getY(bottomLeft)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stores owner as a view tag under view_tree_saved_state_registry_owner, replacing any earlier
     * owner on that view.
     */
    public static final void setSavedStateOwner(View view, SavedStateOwner owner) {
        RuntimeChecks.checkParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    // Applies the setter only when inserting or when the value changed.
    public static final void setIfChanged(UiComposer composer, PropertySetter setter, Object value) {
        // Inserting always applies, since there is no prior value. Otherwise the remembered slot
        // is compared by equality, and only a different value is stored and applied.
        if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    // setIfChanged under the names other screens call it by.
    public static final void updateIfChanged(UiComposer composer, PropertySetter setter, Object value) { setIfChanged(composer, setter, value); }
    public static final void update(UiComposer composer, PropertySetter setter, Object value) { setIfChanged(composer, setter, value); }
    public static final void set(UiComposer composer, PropertySetter setter, Object value) { setIfChanged(composer, setter, value); }
}
