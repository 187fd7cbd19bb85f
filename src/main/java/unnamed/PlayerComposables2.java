package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvania.app.R;
import com.velvania.app.core.data.Track;
import com.velvania.app.core.data.TrackKt;
import com.velvania.app.core.data.TrackNode;
import com.velvania.app.core.data.TrackStats;
import com.velvania.app.core.data.store.HistoryEntry;
import com.velvania.app.core.data.store.MusicStores;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.StateFlow;

public abstract class PlayerComposables2 {
    public static final long backgroundColor = ColorHelpers.fromLong(4279374354L);
    public static final Jp easeInOut = new Jp(0.65F, 0.0F, 0.9F, 1.0F);
    public static final Jp easeOut = new Jp(0.25F, 0.1F, 0.25F, 1.0F);
    public static final Regex lineTagRegex = new Regex("");
    public static final Regex lyricsRegex = new Regex("");
    public static final Regex wordTagRegex = new Regex("");

    public static final void TitledSection(UiModifier modifier, String title, Function2 content, UiComposer composer, int changed) {
        composer.startRestartGroup(-665898007);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HorizontalAlign horizontal = Alignments.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, horizontal, composer, 54);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.localValues();
            UiModifier materialized = RuntimeChecks.materializeModifier(composer, modifier);
            NodeConstructor nodeFactory = NodeSetters.factory;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.measurePolicySetter, columnPolicy);
            NodeUpdater.set(composer, NodeSetters.localMapSetter, localMap);
            PropertySetter setKeyHash =  NodeSetters.keyHashSetter;
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, NodeSetters.modifierSetter, materialized);
            content.invoke(composer, dirty >> 6 & 0xe);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(ComposeModifier.INSTANCE, 4));
            TextComposables.Text(title, null, ColorValue.withAlpha(0.85F, ColorValue.white), TextUnits.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    null, composer, dirty >> 3 & 0xe | 0xd80, 3072, 122866);
            composer.end(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TitledSectionRestart(modifier, title, content, changed, 1);
        }
    }

    public static final void AlbumCover(Track track, float size, boolean active, boolean breathing, UiComposer composer, int changed) {
        composer.startRestartGroup(-1354861972);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(size) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(active) ? 256 : 128;
        }
        if ((((changed & 0xc00) == 0 ? dirty | (composer.changed(breathing) ? 2048 : 1024) : dirty) & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableValue enterScale = AnimationHelper.animateFloat(active ? 1.0F : 0.94F, Springs.spring(0.5F, 400.0F, null, 4), "albumEnterScale", null, composer, 3120, 20);
            composer.startReplaceGroup(1365603387);
            FloatAnimation breathScale;
            if (breathing) {
                breathScale = AsyncTools.animateFloat(AsyncTools.infiniteTransition("albumBreath", composer, 0), 1.0F, 1.015F, AnimationSpecs.repeating(AnimationSpecs.tween(3500, 0, Easings.SMOOTH, 2), 2, 4),
                        "albumBreath", composer, 29112, 0);
            } else {
                breathScale = null;
            }
            composer.end(false);
            UiModifier sized = androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.o(ComposeModifier.INSTANCE,
                    size), 1.0F), 1.0F);
            composer.startReplaceGroup(1365622677);
            boolean scaleChanged = composer.changed(enterScale) | composer.changed(breathScale);
            Object cachedLayer = composer.rememberedValue();
            if (scaleChanged || cachedLayer == ComposerConstants.empty) {
                cachedLayer = new AlbumScaleLayer(breathScale, enterScale);
                composer.updateRememberedValue(cachedLayer);
            }
            Action1 layerBlock = (Action1) cachedLayer;
            composer.end(false);
            UiModifier container = androidx.compose.foundation.a.b(ClipModifiers.clip(androidx.compose.ui.graphics.a.a(sized, layerBlock), CornerShapes.rounded(16)),
                    ColorHelpers.fromLong(4280953386L), BasicShapes.rectangle);
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.center, false);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.localValues();
            UiModifier materialized = RuntimeChecks.materializeModifier(composer, container);
            NodeConstructor nodeFactory = NodeSetters.factory;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.measurePolicySetter, boxPolicy);
            NodeUpdater.set(composer, NodeSetters.localMapSetter, localMap);
            PropertySetter setKeyHash =  NodeSetters.keyHashSetter;
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, NodeSetters.modifierSetter, materialized);
            String pic = track.getPic();
            if (pic != null && !StringHelpers.isBlank(pic)) {
                composer.startReplaceGroup(-268525854);
                ImageRequestBuilder request = new ImageRequestBuilder((Context) composer.consume(AndroidCompositionLocals_androidKt.b));
                request.data =  pic;
                request.size(540);
                ImageRequest builtRequest = request.build();
                String displayTitle = track.getDisplayTitle();
                MarkerObject contentScale = ImageScales.crop;
                AsyncImages.AsyncImage(builtRequest, displayTitle, androidx.compose.foundation.layout.d.c, contentScale, composer, 1573248, 4024);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-268042099);
                TextComposables.Text("", null, ColorValue.withAlpha(0.5F, ColorValue.white), TextUnits.sp(72), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3462, 0, 131058);
                composer.end(false);
            }
            composer.end(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new AlbumCoverRestart(track, size, active, breathing, changed);
        }
    }

    public static final void TrackItem(Track track, boolean active, TrackProgress progress, Action0 onClick, Action0 onLongPress, Action0 onPlay, UiComposer composer, int changed) {
        composer.startRestartGroup(2069059137);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(active) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(progress) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onLongPress) ? 16384 : 8192;
        }
        if ((((0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onPlay) ? 131072 : 65536) : dirty) & 0x12493) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MarkerObject empty = ComposerConstants.empty;
            MutableValue playerState = FlowStates.collectAsState(PlaybackController.INSTANCE.getUiState(), composer);
            boolean isCurrent = active && ((PlayerState) playerState.getValue()).playing
                    && RuntimeChecks.areEqual(((PlayerState) playerState.getValue()).trackId, track.getId());
            String colorBg = track.getColorBg();
            composer.startReplaceGroup(-1835315772);
            boolean colorChanged = composer.changed(colorBg);
            Object cachedColor = composer.rememberedValue();
            if (colorChanged || cachedColor == empty) {
                String rawColor = track.getColorBg();
                String trimmed;
                if (rawColor != null) {
                    trimmed = StringHelpers.trim(rawColor).toString();
                } else {
                    trimmed = null;
                }
                long color;
                if (trimmed != null && trimmed.length() != 0) {
                    Object parsed;
                    try {
                        long argb = ColorHelpers.fromArgb(Color.parseColor(trimmed));
                        parsed = new ColorValue(argb);
                    } catch (Throwable error) {
                        parsed = ResultUtils.createFailure(error);
                    }
                    // Fall back to the default background when the color string is invalid
                    if (Results.exceptionOrNull(parsed) != null) {
                        long fallback = ColorHelpers.fromLong(4281348144L);
                        parsed = new ColorValue(fallback);
                    }
                    color = ((ColorValue) parsed).value;
                } else {
                    color = ColorHelpers.fromLong(4281348144L);
                }
                ColorValue boxedColor = new ColorValue(color);
                composer.updateRememberedValue(boxedColor);
                cachedColor = boxedColor;
            }
            long background = ((ColorValue) cachedColor).value;
            Object cachedPressed = InlineHelpers.nextGroup(-1835305900, composer, false);
            if (cachedPressed == empty) {
                cachedPressed = MutableStateFactory.create(Boolean.FALSE, StatePolicy.STRUCTURAL);
                composer.updateRememberedValue(cachedPressed);
            }
            MutableValue pressed = (MutableValue) cachedPressed;
            composer.end(false);
            UiModifier backgroundModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c, background, BasicShapes.rectangle);
            String id = track.getId();
            composer.startReplaceGroup(-1835289426);
            boolean trackChanged = composer.changedInstance(track);
            Object cachedGestures = composer.rememberedValue();
            if (trackChanged || cachedGestures == empty) {
                cachedGestures = new TrackPressGesture(track, pressed, null);
                composer.updateRememberedValue(cachedGestures);
            }
            SuspendAction2 gestures = (SuspendAction2) cachedGestures;
            composer.end(false);
            BoxLayouts.boxWithConstraints(PointerInputs.pointerInput(backgroundModifier, id, gestures), null, false,
                    ComposeSupport.composableLambda(164694295, new FeedTrackContent(track, active, isCurrent, progress, onPlay, onClick, onLongPress, pressed), composer),
                    composer, 3072);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new FeedTrackItemRestart(track, active, progress, onClick, onLongPress, onPlay, changed);
        }
    }

    public static final void ActionButton(String message, Action0 onRetry, UiComposer composer, int changed) {
        composer.startRestartGroup(-779753132);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int finalDirty = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onRetry) ? 32 : 16) : dirty;
        if ((finalDirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeModifier companion = ComposeModifier.INSTANCE;
            UiModifier padded = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.d.c, 24);
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.center, false);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.localValues();
            UiModifier materialized = RuntimeChecks.materializeModifier(composer, padded);
            NodeConstructor nodeFactory = NodeSetters.factory;
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            PropertySetter setMeasurePolicy =  NodeSetters.measurePolicySetter;
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            PropertySetter setLocalMap =  NodeSetters.localMapSetter;
            NodeUpdater.set(composer, setLocalMap, localMap);
            PropertySetter setKeyHash =  NodeSetters.keyHashSetter;
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            PropertySetter setModifier =  NodeSetters.modifierSetter;
            NodeUpdater.set(composer, setModifier, materialized);
            HorizontalAlign horizontal = Alignments.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, horizontal, composer, 48);
            int columnKeyHash = composer.compoundKeyHash;
            LocalValueMap columnLocalMap = composer.localValues();
            UiModifier columnModifier = RuntimeChecks.materializeModifier(composer, companion);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, columnLocalMap);
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                KeyHashHelper.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, columnModifier);
            TextComposables.Text("", null, 0L, TextUnits.sp(48), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    3078, 0, 131062);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(companion, 12));
            TextComposables.Text(message, null, ((ColorScheme) composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME)).error, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, finalDirty & 0xe | 0xc00, 0, 131058);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(companion, 20));
            Buttons.Button(onRetry, null, false, null, null, null, null, null, null, FeedStaticContent.RETRY_LABEL, composer, finalDirty >> 3 & 0xe | 0x30000000, 510);
            composer.end(true);
            composer.end(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TextActionRestart(changed, 4, onRetry, message);
        }
    }

    public static final void Placeholder(int changed, UiComposer composer) {
        composer.startRestartGroup(44299199);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed("") ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement fillMax = androidx.compose.foundation.layout.d.c;
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.center, false);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.localValues();
            UiModifier materialized = RuntimeChecks.materializeModifier(composer, fillMax);
            NodeConstructor nodeFactory = NodeSetters.factory;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.measurePolicySetter, boxPolicy);
            NodeUpdater.set(composer, NodeSetters.localMapSetter, localMap);
            PropertySetter setKeyHash =  NodeSetters.keyHashSetter;
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, NodeSetters.modifierSetter, materialized);
            TextComposables.Text("", null, ColorValue.white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, dirty & 0xe | 0x180, 0, 131066);
            composer.end(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new HintRestart(changed, 7);
        }
    }

    public static final void CollectAnimation(boolean visible, Action0 onClose, UiComposer composer, int changed) {
        composer.startRestartGroup(-1481365930);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int finalDirty = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onClose) ? 32 : 16) : dirty;
        if ((finalDirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (!visible) {
                RecomposeScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateBlock = new CollectAnimationRestart(visible, onClose, changed, 1);
                }
                return;
            }
            MutableValue composition = Lottie.rememberComposition("lottie/playing_collect_big_double_collect.json", composer);
            MutableValue animation = Lottie.animateComposition((LottieComposition) composition.getValue(), true, true, false, 0.0F, 1, composer, 952);
            Float animationProgress = ((Number) animation.getValue()).floatValue();
            composer.startReplaceGroup(-1331321969);
            boolean keysChanged = composer.changed(composition) | composer.changed(animation) | (finalDirty & 0x70) == 32;
            Object cachedEffect = composer.rememberedValue();
            MarkerObject empty = ComposerConstants.empty;
            if (keysChanged || cachedEffect == empty) {
                cachedEffect = new CollectFinished(onClose, composition, animation, null);
                composer.updateRememberedValue(cachedEffect);
            }
            SuspendAction2 finishEffect = (SuspendAction2) cachedEffect;
            composer.end(false);
            Effects.launchedEffect(composer, finishEffect, animationProgress);
            LottieComposition value = (LottieComposition) composition.getValue();
            MarkerObject contentScale = ImageScales.crop;
            FillElement fillMax = androidx.compose.foundation.layout.d.c;
            composer.startReplaceGroup(-1331314720);
            boolean animationChanged = composer.changed(animation);
            Object cachedProgress = composer.rememberedValue();
            if (animationChanged || cachedProgress == empty) {
                cachedProgress = new LottieProgress(animation);
                composer.updateRememberedValue(cachedProgress);
            }
            Action0 progressProvider = (Action0) cachedProgress;
            composer.end(false);
            Lottie.animation(value, progressProvider, fillMax, false, false, false, 0, false, null, contentScale, false, false, null, 0, false, composer, 384, 6,
                    64504);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new CollectAnimationRestart(visible, onClose, changed, 2);
        }
    }

    public static final void LabelChip(int changed, UiComposer composer, Action0 onClick, UiModifier modifier, String text) {
        composer.startRestartGroup(-1628897433);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((dirty & 0x83) == 130 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier widthModifier = androidx.compose.foundation.layout.d.d(modifier, 0.9F);
            UiLocal colorScheme = ColorSchemes.LOCAL_COLOR_SCHEME;
            UiModifier chip = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(widthModifier, ((ColorScheme) composer.consume(colorScheme)).errorContainer,
                    CornerShapes.rounded(12)), 16, 10);
            VerticalAlign vertical = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, vertical, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.localValues();
            UiModifier materialized = RuntimeChecks.materializeModifier(composer, chip);
            NodeConstructor nodeFactory = NodeSetters.factory;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.measurePolicySetter, rowPolicy);
            NodeUpdater.set(composer, NodeSetters.localMapSetter, localMap);
            PropertySetter setKeyHash =  NodeSetters.keyHashSetter;
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, NodeSetters.modifierSetter, materialized);
            long textColor = ((ColorScheme) composer.consume(colorScheme)).onErrorContainer;
            long fontSize = TextUnits.sp(12);
            ComposeModifier companion = ComposeModifier.INSTANCE;
            TextComposables.Text(text, RowScopeWeights.weight(1.0F), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty & 0xe | 0xc00, 0, 131056);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.n(companion, 8));
            long trailingColor = ((ColorScheme) composer.consume(colorScheme)).onErrorContainer;
            TextComposables.Text("", androidx.compose.foundation.layout.a.m(companion, 4, 0.0F, 0.0F, 0.0F, 14), trailingColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131064);
            composer.end(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new LabelChipRestart(text, onClick, modifier, changed, 3);
        }
    }

    public static final void ClickableText(String text, Action0 onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(1945290258);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long white = ColorValue.white;
            long textColor = ColorValue.withAlpha(0.85F, white);
            long fontSize = TextUnits.sp(11);
            TextComposables.Text(text, androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.f(7, onClick,
                    androidx.compose.foundation.a.b(ClipModifiers.clip(ComposeModifier.INSTANCE, CornerShapes.rounded(11)), ColorValue.withAlpha(0.14F, white), BasicShapes.rectangle), null, false), 8, 3),
                    textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, dirty & 0xe | 0xd80,
                    3072, 122864);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TextActionRestart(changed, 6, onClick, text);
        }
    }

    public static final void HighlightText(String text, int highlightEnd, UiComposer composer, int changed) {
        composer.startRestartGroup(385433127);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(highlightEnd) ? 32 : 16) : dirty) & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AnnotatedBuilder builder = new AnnotatedBuilder();
            builder.text.append(text);
            int split = RangesKt.coerceIn(highlightEnd, 0, text.length());
            if (split > 0) {
                builder.addStyle(new SpanStyleSpec(ColorValue.white, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), 0, split);
            }
            if (split < text.length()) {
                builder.addStyle(new SpanStyleSpec(ColorValue.withAlpha(0.3F, ColorValue.white), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65534), split, text.length());
            }
            TextComposables.styledText(builder.build(), null, 0L, TextUnits.sp(15), null, FontWeights.HEADING, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, null,
                    composer, 199680, 3120, 251862);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new HighlightTextRestart(text, highlightEnd, changed, 1);
        }
    }

    public static final void LoadingWave(UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-1968882291);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Lottie.animationLoop((LottieComposition) Lottie.rememberComposition("lottie/common_loading_wave.json", composer).getValue(), modifier, false, false, 0.0F,
                    Integer.MAX_VALUE, false, false, false, 0, false, false, null, null, false, false, null, false, 0,
                    composer, dirty << 3 & 0x70 | 0x180000, 0, 0);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new LoadingWaveRestart(modifier, changed, 2);
        }
    }

    public static final void NoLyricsHint(int changed, UiComposer composer) {
        composer.startRestartGroup(1669771291);
        if (changed == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextComposables.Text("\u76ee\u524d\u6ca1\u6709\u6b4c\u8bcd\uff0c\u4eab\u53d7\u97f3\u4e50...\u3002", null, ColorValue.withAlpha(0.3F, ColorValue.white),
                    TextUnits.sp(15), null, FontWeights.HEADING, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200070, 3120,
                    120786);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new HintRestart(changed, 8);
        }
    }

    public static final void LyricsPanel(Track track, long positionMs, UiComposer composer, int changed) {
        composer.startRestartGroup(-137475309);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(track) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(positionMs) ? 32 : 16) : dirty) & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String lyricsKrc = track.getLyricsKrc();
            composer.startReplaceGroup(-822622755);
            boolean krcChanged = composer.changed(lyricsKrc);
            Object cachedKrc = composer.rememberedValue();
            MarkerObject empty = ComposerConstants.empty;
            if (krcChanged || cachedKrc == empty) {
                String krcText = track.getLyricsKrc();
                if (krcText != null && !StringHelpers.isBlank(krcText)) {
                    // KRC: each line carries its start time followed by per-word timing tags
                    ArrayList parsedLines = new ArrayList<>();
                    for (String rawLine : (List<String>) StringsKt.split(krcText, new char[]{}, false, 0)) {
                        String line = StringHelpers.trim(rawLine).toString();
                        MatchResult lineMatch = lyricsRegex.find(line, 0);
                        if (lineMatch == null) {
                            continue;
                        }
                        Long lineStart = StringsKt.toLongOrNull((String) ((List) lineMatch.getGroupValues()).get(1));
                        if (lineStart != null) {
                            long lineStartMs = lineStart;
                            String body = (String) ((List) lineMatch.getGroupValues()).get(2);
                            List wordTags = SequencesKt.toList(wordTagRegex.findAll(body, 0));
                            if (wordTags.isEmpty()) {
                                String plain = StringHelpers.trim(body).toString();
                                if (plain.length() > 0) {
                                    parsedLines.add(new LyricLine(lineStartMs, plain, null));
                                }
                                continue;
                            }
                            StringBuilder builder = new StringBuilder();
                            ArrayList charTimes = new ArrayList<>();
                            Iterator tagIterator = wordTags.iterator();
                            int tagIndex = 0;
                            while (tagIterator.hasNext()) {
                                tagIndex++;
                                MatchResult tag = (MatchResult) tagIterator.next();
                                String tagBody = body.substring(tag.getRange().getFirst() + 1, tag.getRange().getLast());
                                List tagParts = StringsKt.split(tagBody, new char[]{','}, false, 0);
                                String startPart = (String) ListUtils.getOrNull(0, tagParts);
                                Long parsedStart;
                                long wordStart;
                                if (startPart != null && (parsedStart = StringsKt.toLongOrNull(startPart)) != null) {
                                    wordStart = parsedStart;
                                } else {
                                    wordStart = 0L;
                                }
                                String durationPart = (String) ListUtils.getOrNull(1, tagParts);
                                Long parsedDuration;
                                long wordDuration;
                                if (durationPart != null && (parsedDuration = StringsKt.toLongOrNull(durationPart)) != null) {
                                    wordDuration = parsedDuration;
                                } else {
                                    wordDuration = 0L;
                                }
                                String word = body.substring(tag.getRange().getLast() + 1,
                                        tagIndex < wordTags.size() ? ((MatchResult) wordTags.get(tagIndex)).getRange().getFirst() : body.length());
                                if (word.length() != 0) {
                                    // Spread the word duration evenly over its characters
                                    long perChar = RangesKt.coerceAtLeast(wordDuration / word.length(), 1L);
                                    int wordLength = word.length();
                                    long charEnd = wordStart;
                                    for (int charIndex = 0; charIndex < wordLength; charIndex++) {
                                        if (charIndex == word.length() - 1) {
                                            charEnd = wordStart + wordDuration;
                                        } else {
                                            charEnd += perChar;
                                        }
                                        builder.append(word.charAt(charIndex));
                                        charTimes.add(Long.valueOf(charEnd));
                                    }
                                }
                            }
                            String joined = builder.toString();
                            String trimmed = StringHelpers.trim(joined).toString();
                            if (trimmed.length() != 0) {
                                long[] wordTimes;
                                if (charTimes.size() == joined.length()) {
                                    int start;
                                    for (start = 0; start < joined.length() && CharsKt.isWhitespace(joined.charAt(start)); start++) {}
                                    int end;
                                    for (end = joined.length(); end > start && CharsKt.isWhitespace(joined.charAt(end - 1)); end--) {}
                                    if (end - start == trimmed.length()) {
                                        int count = trimmed.length();
                                        wordTimes = new long[count];
                                        for (int index = 0; index < count; index++) {
                                            Object time = charTimes.get(start + index);
                                            wordTimes[index] = ((Number) time).longValue();
                                        }
                                        // Keep the character timestamps non-decreasing
                                        for (int index = 1; index < count; index++) {
                                            long current = wordTimes[index];
                                            long previous = wordTimes[index - 1];
                                            if (current < previous) {
                                                wordTimes[index] = previous;
                                            }
                                        }
                                    } else {
                                        wordTimes = null;
                                    }
                                } else {
                                    wordTimes = null;
                                }
                                parsedLines.add(new LyricLine(lineStartMs, trimmed, wordTimes));
                            }
                        }
                    }
                    cachedKrc = CollectionsKt.sortedWith(parsedLines, new CaseComparator(21));
                } else {
                    cachedKrc = CollectionsKt.emptyList();
                }
                composer.updateRememberedValue(cachedKrc);
            }
            List krcLines = (List) cachedKrc;
            composer.end(false);
            String lyricsLrc = track.getLyricsLrc();
            composer.startReplaceGroup(-822620259);
            boolean lrcChanged = composer.changed(lyricsLrc);
            Object cachedLrc = composer.rememberedValue();
            if (lrcChanged || cachedLrc == empty) {
                cachedLrc = parseLyrics(track.getLyricsLrc());
                composer.updateRememberedValue(cachedLrc);
            }
            List lrcLines = (List) cachedLrc;
            composer.end(false);
            String lyrics = track.getLyrics();
            composer.startReplaceGroup(-822617865);
            boolean plainChanged = composer.changed(lyrics);
            Object cachedPlain = composer.rememberedValue();
            if (plainChanged || cachedPlain == empty) {
                cachedPlain = parseLyrics(track.getLyrics());
                composer.updateRememberedValue(cachedPlain);
            }
            List plainLines = (List) cachedPlain;
            composer.end(false);
            long position = positionMs - 150L;
            composer.startReplaceGroup(-822608076);
            boolean hasKrc = !krcLines.isEmpty();
            String fallbackText = "";
            LyricLine current;
            long nextStart;
            String secondary;
            boolean dualLine;
            if (hasKrc && !lrcLines.isEmpty()) {
                // KRC line with the LRC line at the same index shown underneath
                int size = krcLines.size();
                int index = 0;
                for (int candidate = 0; candidate < size && ((LyricLine) krcLines.get(candidate)).time <= position; candidate++) {
                    index = candidate;
                }
                current = (LyricLine) ListUtils.getOrNull(index, krcLines);
                LyricLine next = (LyricLine) ListUtils.getOrNull(index + 1, krcLines);
                nextStart = next != null ? next.time : 4000L + (current != null ? current.time : 0L);
                LyricLine paired = (LyricLine) ListUtils.getOrNull(index, lrcLines);
                String pairedText;
                if (paired != null) {
                    pairedText = paired.text;
                } else {
                    pairedText = null;
                }
                secondary = pairedText != null ? pairedText : fallbackText;
                dualLine = true;
            } else {
                List lines = krcLines;
                if (lines.isEmpty()) {
                    if (!lrcLines.isEmpty()) {
                        lines = lrcLines;
                    } else {
                        lines = plainLines;
                    }
                }
                if (lines.isEmpty()) {
                    NoLyricsHint(0, composer);
                    composer.end(false);
                    RecomposeScope emptyScope = composer.endRestartGroup();
                    if (emptyScope != null) {
                        emptyScope.updateBlock = new LyricsPanelRestart(track, positionMs, changed, 4);
                    }
                    return;
                }
                int size = lines.size();
                int index = 0;
                for (int candidate = 0; candidate < size && ((LyricLine) lines.get(candidate)).time <= position; candidate++) {
                    index = candidate;
                }
                current = (LyricLine) ListUtils.getOrNull(index, lines);
                int nextIndex = index + 1;
                LyricLine next = (LyricLine) ListUtils.getOrNull(nextIndex, lines);
                nextStart = next != null ? next.time : (current != null ? current.time : 0L) + 4000L;
                LyricLine following = (LyricLine) ListUtils.getOrNull(nextIndex, lines);
                String followingText;
                if (following != null) {
                    followingText = following.text;
                } else {
                    followingText = null;
                }
                secondary = followingText != null ? followingText : fallbackText;
                dualLine = false;
            }
            composer.end(false);
            composer.startReplaceGroup(-822579636);
            if (current == null) {
                NoLyricsHint(0, composer);
                composer.end(false);
                RecomposeScope missingScope = composer.endRestartGroup();
                if (missingScope != null) {
                    missingScope.updateBlock = new LyricsPanelRestart(track, positionMs, changed, 5);
                }
                return;
            }
            composer.end(false);
            composer.startReplaceGroup(-822576218);
            String text = current.text;
            if (StringHelpers.isBlank(text) && StringHelpers.isBlank(secondary)) {
                NoLyricsHint(0, composer);
                composer.end(false);
                RecomposeScope blankScope = composer.endRestartGroup();
                if (blankScope != null) {
                    blankScope.updateBlock = new LyricsPanelRestart(track, positionMs, changed, 6);
                }
                return;
            }
            composer.end(false);
            int length = text.length();
            int sungChars;
            if (length != 0) {
                long lineStart = current.time;
                long elapsed = position - lineStart;
                if (elapsed > 0L) {
                    long[] wordTimes = current.charTimes;
                    if (wordTimes != null && wordTimes.length == length) {
                        for (sungChars = 0; sungChars < length && (sungChars == 0 ? 0L : wordTimes[sungChars - 1]) <= elapsed; sungChars++) {}
                    } else {
                        sungChars = RangesKt.coerceIn((int) ((float) elapsed / RangesKt.coerceAtLeast(nextStart - lineStart, 1L) * length), 0, length);
                    }
                } else {
                    sungChars = 0;
                }
            } else {
                sungChars = 0;
            }
            int highlight = RangesKt.coerceIn(sungChars, 0, text.length());
            float fraction = text.length() == 0 ? 0.0F : (float) highlight / text.length();
            int secondaryHighlight = dualLine ? (int) (fraction * secondary.length()) : 0;
            LyricState frame = new LyricState(current.time, text, highlight, secondary, secondaryHighlight, dualLine);
            composer.startReplaceGroup(-822542913);
            Object cachedTransition = composer.rememberedValue();
            if (cachedTransition == empty) {
                cachedTransition = new SwitchFunction(18);
                composer.updateRememberedValue(cachedTransition);
            }
            Action1 transitionSpec = (Action1) cachedTransition;
            Object cachedContentKey = InlineHelpers.nextGroup(-822545900, composer, false);
            if (cachedContentKey == empty) {
                cachedContentKey = new SwitchFunction(19);
                composer.updateRememberedValue(cachedContentKey);
            }
            Action1 contentKey = (Action1) cachedContentKey;
            composer.end(false);
            ComposeSupport.animatedSwitch(frame, null, transitionSpec, null, "lyricSwitch", contentKey, StaticContent.LYRIC_CONTENT, composer, 1794432);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new LyricsPanelRestart(track, positionMs, changed, 7);
        }
    }

    public static final void TrackActions(Track track, Action0 onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(1767388633);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int finalDirty = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onClick) ? 32 : 16) : dirty;
        if ((finalDirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MarkerObject empty = ComposerConstants.empty;
            ComposeModifier companion = ComposeModifier.INSTANCE;
            UiModifier rowModifier = androidx.compose.foundation.layout.d.d(companion, 1.0F);
            VerticalAlign vertical = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, vertical, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.localValues();
            UiModifier materialized = RuntimeChecks.materializeModifier(composer, rowModifier);
            NodeConstructor nodeFactory = NodeSetters.factory;
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            PropertySetter setMeasurePolicy =  NodeSetters.measurePolicySetter;
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            PropertySetter setLocalMap =  NodeSetters.localMapSetter;
            NodeUpdater.set(composer, setLocalMap, localMap);
            PropertySetter setKeyHash =  NodeSetters.keyHashSetter;
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            PropertySetter setModifier =  NodeSetters.modifierSetter;
            NodeUpdater.set(composer, setModifier, materialized);
            UiModifier collectWeight = RowScopeWeights.weight(1.0F);
            TrackStats stats = track.getStats();
            TitledSection(collectWeight, TrackKt.formatCount(stats != null ? stats.getCollectCount() : null),
                    ComposeSupport.composableLambda(592396085, new StatIconContent(track, 1), composer), composer, 384);
            UiModifier commentWeight = RowScopeWeights.weight(1.0F);
            TrackStats commentStats = track.getStats();
            TitledSection(commentWeight, TrackKt.formatCount(commentStats != null ? commentStats.getCommentCount() : null), StaticContent.COMMENT_ICON, composer, 384);
            UiModifier shareWeight = RowScopeWeights.weight(1.0F);
            TrackStats shareStats = track.getStats();
            TitledSection(shareWeight, TrackKt.formatCount(shareStats != null ? shareStats.getShareCount() : null), StaticContent.SHARE_ICON, composer, 384);
            UiModifier badgeWeight = RowScopeWeights.weight(1.0F);
            BoxAlign center = Alignments.center;
            LayoutPolicy badgePolicy = BoxLayouts.boxPolicy(center, false);
            int badgeKeyHash = composer.compoundKeyHash;
            LocalValueMap badgeLocalMap = composer.localValues();
            UiModifier badgeModifier = RuntimeChecks.materializeModifier(composer, badgeWeight);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, badgePolicy);
            NodeUpdater.set(composer, setLocalMap, badgeLocalMap);
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), badgeKeyHash)) {
                KeyHashHelper.updateKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, badgeModifier);
            long white = ColorValue.white;
            long textColor = ColorValue.withAlpha(0.9F, white);
            long fontSize = TextUnits.sp(13);
            float corner = 14;
            TextComposables.Text("",
                    androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(ClipModifiers.clip(companion, CornerShapes.rounded(corner)),
                    ColorValue.withAlpha(0.14F, white), BasicShapes.rectangle), corner, 6), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3462, 0, 131056);
            composer.end(true);
            UiModifier moreWeight = RowScopeWeights.weight(1.0F);
            composer.startReplaceGroup(-1355158811);
            boolean callbackChanged = (finalDirty & 0x70) == 32;
            Object cachedClick = composer.rememberedValue();
            if (callbackChanged || cachedClick == empty) {
                cachedClick = new WrappedAction(onClick, 5);
                composer.updateRememberedValue(cachedClick);
            }
            Action0 moreClick = (Action0) cachedClick;
            composer.end(false);
            UiModifier clickable = androidx.compose.foundation.a.f(7, moreClick, moreWeight, null, false);
            LayoutPolicy morePolicy = BoxLayouts.boxPolicy(center, false);
            int moreKeyHash = composer.compoundKeyHash;
            LocalValueMap moreLocalMap = composer.localValues();
            UiModifier moreModifier = RuntimeChecks.materializeModifier(composer, clickable);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, morePolicy);
            NodeUpdater.set(composer, setLocalMap, moreLocalMap);
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), moreKeyHash)) {
                KeyHashHelper.updateKeyHash(moreKeyHash, composer, moreKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, moreModifier);
            UiSupport.image(PainterHelper.painterResource(R.drawable.ic_more, composer, 0), "", androidx.compose.foundation.layout.d.k(companion, 28), null,
                    null, 0.0F, null, composer, 432, 120);
            composer.end(true);
            composer.end(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TrackActionsRestart(track, onClick, changed, 1);
        }
    }

    public static final void PlayerScreen(UiModifier modifier, boolean videoMode, RecommendViewModel viewModel, UiComposer composer, int changed) {
        composer.startRestartGroup(1348052648);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(videoMode) ? 32 : 16;
        }
        RecommendViewModel model;
        if ((((changed & 0x180) == 0 ? dirty | 0x80 : dirty) & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            model = viewModel;
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                model = viewModel;
            } else {
                composer.startReplaceGroup(1729797275);
                ViewModelStoreOwner owner = ViewModelOwners.current(composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel created = ViewModelOwners.viewModel(JvmClassMappingKt.getKotlinClass(RecommendViewModel.class), owner, extras, composer);
                composer.end(false);
                model = (RecommendViewModel) created;
            }
            composer.endDefaults();
            MutableValue uiState = FlowStates.collectAsState(model.uiState, composer);
            StateFlow playerFlow = PlaybackController.INSTANCE.getUiState();
            MutableValue playerState = FlowStates.collectAsState(playerFlow, composer);
            composer.startReplaceGroup(1041948152);
            TrackProgress progress = videoMode ? new TrackProgress() : (TrackProgress) FlowStates.collectAsState(PlaybackController.INSTANCE.getTrackProgress(), composer).getValue();
            Object cachedActionSheet = InlineHelpers.nextGroup(1041958813, composer, false);
            MarkerObject empty = ComposerConstants.empty;
            StatePolicy policy = StatePolicy.STRUCTURAL;
            if (cachedActionSheet == empty) {
                cachedActionSheet = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(cachedActionSheet);
            }
            MutableValue showActionSheet = (MutableValue) cachedActionSheet;
            Object cachedDetailSheet = InlineHelpers.nextGroup(1041960829, composer, false);
            if (cachedDetailSheet == empty) {
                cachedDetailSheet = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(cachedDetailSheet);
            }
            MutableValue showDetailSheet = (MutableValue) cachedDetailSheet;
            Object cachedQueue = InlineHelpers.nextGroup(1041964285, composer, false);
            if (cachedQueue == empty) {
                cachedQueue = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(cachedQueue);
            }
            MutableValue showQueue = (MutableValue) cachedQueue;
            composer.end(false);
            UiModifier fillModifier = modifier.k(androidx.compose.foundation.layout.d.c);
            Shape rectangle = BasicShapes.rectangle;
            UiModifier background = androidx.compose.foundation.a.b(fillModifier, backgroundColor, rectangle);
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.localValues();
            UiModifier materialized = RuntimeChecks.materializeModifier(composer, background);
            NodeConstructor nodeFactory = NodeSetters.factory;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.measurePolicySetter, boxPolicy);
            NodeUpdater.set(composer, NodeSetters.localMapSetter, localMap);
            PropertySetter setKeyHash =  NodeSetters.keyHashSetter;
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, NodeSetters.modifierSetter, materialized);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            String error = ((RecommendUiState) uiState.getValue()).error;
            ComposeModifier companion = ComposeModifier.INSTANCE;
            MutableValue stateRef;
            if (error != null && ((RecommendUiState) uiState.getValue()).tracks.isEmpty()) {
                composer.startReplaceGroup(1398060290);
                String message = ((RecommendUiState) uiState.getValue()).error;
                java.util.Objects.requireNonNull(message);
                composer.startReplaceGroup(1398062693);
                boolean modelChanged = composer.changedInstance(model);
                Object cachedRefresh = composer.rememberedValue();
                if (modelChanged || cachedRefresh == empty) {
                    cachedRefresh = new FeedRefresh(model);
                    composer.updateRememberedValue(cachedRefresh);
                }
                Action0 refresh = (Action0) cachedRefresh;
                composer.end(false);
                ActionButton(message, (Action0) refresh, composer, 0);
                composer.end(false);
                stateRef = uiState;
            } else if (((RecommendUiState) uiState.getValue()).tracks.isEmpty() && !((RecommendUiState) uiState.getValue()).loading) {
                composer.startReplaceGroup(1398065358);
                Placeholder(6, composer);
                composer.end(false);
                stateRef = uiState;
            } else {
                composer.startReplaceGroup(390828339);
                composer.startReplaceGroup(1398077815);
                Object cachedStartPage = composer.rememberedValue();
                if (cachedStartPage == empty) {
                    // Start on the track that is playing now, or the last one saved
                    String playingId = ((PlayerState) playerFlow.getValue()).trackId;
                    if (playingId == null) {
                        SharedPreferences preferences = PlaybackPrefs.preferences();
                        if (preferences != null) {
                            playingId = preferences.getString("playing_id", null);
                        } else {
                            playingId = null;
                        }
                    }
                    Iterator iterator = ((RecommendUiState) uiState.getValue()).tracks.iterator();
                    int startIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            startIndex = -1;
                            break;
                        }
                        if (RuntimeChecks.areEqual(((Track) iterator.next()).getId(), playingId)) {
                            break;
                        }
                        startIndex++;
                    }
                    cachedStartPage = startIndex < 0 ? 0 : startIndex;
                    composer.updateRememberedValue(cachedStartPage);
                }
                int initialPage = ((Number) cachedStartPage).intValue();
                composer.end(false);
                composer.startReplaceGroup(1398093903);
                boolean stateChanged = composer.changed(uiState);
                Object cachedPageCount = composer.rememberedValue();
                if (stateChanged || cachedPageCount == empty) {
                    cachedPageCount = new FeedPageCount(uiState);
                    composer.updateRememberedValue(cachedPageCount);
                }
                Action0 pageCount = (Action0) cachedPageCount;
                composer.end(false);
                PagerModel pagerState = PagerHelper.rememberPager(initialPage, composer, pageCount);
                Object cachedScope = composer.rememberedValue();
                if (cachedScope == empty) {
                    ScopeImpl compositionScope = Effects.createScope(composer);
                    ScopeHolder scopeHolder = new ScopeHolder(compositionScope);
                    composer.updateRememberedValue(scopeHolder);
                    cachedScope = scopeHolder;
                }
                ScopeImpl coroutineScope = ((ScopeHolder) cachedScope).scope;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
                List tracks = ((RecommendUiState) uiState.getValue()).tracks;
                composer.startReplaceGroup(1398116002);
                boolean observerKeys = composer.changed(uiState) | composer.changed(pagerState) | composer.changedInstance(coroutineScope) | composer.changedInstance(lifecycleOwner);
                Object cachedObserver = composer.rememberedValue();
                if (observerKeys || cachedObserver == empty) {
                    ScopeImpl observerScope = (ScopeImpl) coroutineScope;
                    cachedObserver = new FeedLifecycleObserver(lifecycleOwner, pagerState, observerScope, uiState);
                    composer.updateRememberedValue(cachedObserver);
                }
                Action1 lifecycleObserver = (Action1) cachedObserver;
                composer.end(false);
                Effects.disposableEffect(lifecycleOwner, tracks, lifecycleObserver, composer);
                Integer trackCount = ((RecommendUiState) uiState.getValue()).tracks.size();
                String playingId = ((PlayerState) playerState.getValue()).trackId;
                composer.startReplaceGroup(1398174416);
                boolean syncKeys = composer.changed(playerState) | composer.changed(uiState) | composer.changed(pagerState);
                Object cachedSync = composer.rememberedValue();
                if (syncKeys || cachedSync == empty) {
                    cachedSync = new FeedPagerSync(pagerState, playerState, uiState, null);
                    composer.updateRememberedValue(cachedSync);
                }
                SuspendAction2 syncEffect = (SuspendAction2) cachedSync;
                composer.end(false);
                Effects.launchedEffect(composer, syncEffect, trackCount, playingId);
                Integer currentPage = pagerState.currentPage();
                Integer pageTotal = ((RecommendUiState) uiState.getValue()).tracks.size();
                Boolean hasMore = ((RecommendUiState) uiState.getValue()).hasMore;
                composer.startReplaceGroup(1398198089);
                boolean loadKeys = composer.changed(pagerState) | composer.changed(uiState) | composer.changedInstance(model);
                Object cachedLoad = composer.rememberedValue();
                if (loadKeys || cachedLoad == empty) {
                    cachedLoad = new FeedLoadMore(pagerState, model, uiState, null);
                    composer.updateRememberedValue(cachedLoad);
                }
                SuspendAction2 loadMoreEffect = (SuspendAction2) cachedLoad;
                composer.end(false);
                CoroutineContext parentContext = (CoroutineContext) composer.consume(Effects.effectContext);
                boolean launchKeys = composer.changed(currentPage) | composer.changed(pageTotal) | composer.changed(hasMore);
                Object cachedLaunch = composer.rememberedValue();
                if (launchKeys || cachedLaunch == empty) {
                    cachedLaunch = new LaunchedTask(parentContext, loadMoreEffect);
                    composer.updateRememberedValue(cachedLaunch);
                }
                boolean hasTracks = !((RecommendUiState) uiState.getValue()).tracks.isEmpty();
                Integer settledPage = pagerState.settledPage();
                Boolean hasTracksKey = hasTracks;
                composer.startReplaceGroup(1398258104);
                boolean playKeys = composer.changed(hasTracks) | composer.changed(pagerState) | composer.changedInstance(model);
                Object cachedPlay = composer.rememberedValue();
                if (playKeys || cachedPlay == empty) {
                    cachedPlay = new FeedPagePlay(hasTracks, pagerState, model, null);
                    composer.updateRememberedValue(cachedPlay);
                }
                SuspendAction2 playEffect = (SuspendAction2) cachedPlay;
                composer.end(false);
                Effects.launchedEffect(composer, playEffect, settledPage, hasTracksKey);
                UnitValue unit = UnitValue.instance;
                composer.startReplaceGroup(1398283272);
                boolean pagerModelKeys = composer.changedInstance(model) | composer.changed(pagerState);
                Object cachedPagerModel = composer.rememberedValue();
                if (pagerModelKeys || cachedPagerModel == empty) {
                    cachedPagerModel = new FeedReloadScroll(model, pagerState, null);
                    composer.updateRememberedValue(cachedPagerModel);
                }
                SuspendAction2 pagerModelEffect = (SuspendAction2) cachedPagerModel;
                composer.end(false);
                Effects.launchedEffect(composer, pagerModelEffect, unit);
                composer.startReplaceGroup(1398345839);
                boolean pagerChanged = composer.changed(pagerState);
                Object cachedPager = composer.rememberedValue();
                if (pagerChanged || cachedPager == empty) {
                    cachedPager = new FeedIndexScroll(pagerState, null);
                    composer.updateRememberedValue(cachedPager);
                }
                SuspendAction2 pagerEffect = (SuspendAction2) cachedPager;
                composer.end(false);
                Effects.launchedEffect(composer, pagerEffect, unit);
                composer.startReplaceGroup(1398405125);
                boolean modelPagerKeys = composer.changedInstance(model) | composer.changed(pagerState);
                Object cachedModelPager = composer.rememberedValue();
                if (modelPagerKeys || cachedModelPager == empty) {
                    cachedModelPager = new FeedPrefetch(model, pagerState, null);
                    composer.updateRememberedValue(cachedModelPager);
                }
                SuspendAction2 modelPagerEffect = (SuspendAction2) cachedModelPager;
                composer.end(false);
                Effects.launchedEffect(composer, modelPagerEffect, unit);
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
                composer.startReplaceGroup(1398415310);
                boolean contextChanged = composer.changedInstance(context);
                Object cachedContextEffect = composer.rememberedValue();
                if (contextChanged || cachedContextEffect == empty) {
                    cachedContextEffect = new FeedContextEffect(context, null);
                    composer.updateRememberedValue(cachedContextEffect);
                }
                SuspendAction2 contextEffect = (SuspendAction2) cachedContextEffect;
                composer.end(false);
                Effects.launchedEffect(composer, contextEffect, unit);
                composer.startReplaceGroup(1398425139);
                boolean contextChangedAgain = composer.changedInstance(context);
                Object cachedSecondContextEffect = composer.rememberedValue();
                if (contextChangedAgain || cachedSecondContextEffect == empty) {
                    cachedSecondContextEffect = new FeedContextEffect(context, null);
                    composer.updateRememberedValue(cachedSecondContextEffect);
                }
                SuspendAction2 secondContextEffect = (SuspendAction2) cachedSecondContextEffect;
                composer.end(false);
                Effects.launchedEffect(composer, secondContextEffect, unit);
                FlingConfig flingBehavior = SwipeHelper.fling(pagerState, new PageSnapRule(), 0.25F, composer, 24576, 12);
                FillElement fillMax = androidx.compose.foundation.layout.d.c;
                stateRef = uiState;
                PagerView.verticalPager(0.0F, 0, 24624, 3072, null,
                        ComposeSupport.composableLambda(244334207, new FeedPageContent(pagerState, progress, videoMode, uiState, playerState, showActionSheet, showDetailSheet, showQueue), composer),
                        composer, pagerState, null, fillMax, null, null, null, null, flingBehavior, false, false);
                if (((RecommendUiState) stateRef.getValue()).error != null && !((RecommendUiState) stateRef.getValue()).tracks.isEmpty()) {
                    String message = ((RecommendUiState) stateRef.getValue()).error;
                    java.util.Objects.requireNonNull(message);
                    composer.startReplaceGroup(1398508840);
                    boolean modelChanged = composer.changedInstance(model);
                    Object cachedRetry = composer.rememberedValue();
                    if (modelChanged || cachedRetry == empty) {
                        cachedRetry = new FeedRefresh(model);
                        composer.updateRememberedValue(cachedRetry);
                    }
                    Action0 retry = (Action0) cachedRetry;
                    composer.end(false);
                    LabelChip(0, composer, (Action0) retry,
                            androidx.compose.foundation.layout.a.m(boxScope.a(companion, Alignments.topCenter), 0.0F, 96, 0.0F, 0.0F, 13), message);
                }
                composer.end(false);
            }
            composer.startReplaceGroup(1398517784);
            if (((RecommendUiState) stateRef.getValue()).loading || ((RecommendUiState) stateRef.getValue()).loadingMore) {
                LoadingWave(androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.a.m(boxScope.a(companion, Alignments.bottomCenter), 0.0F,
                        0.0F, 0.0F, 2, 7), 28), composer, 0);
            }
            composer.end(false);
            composer.startReplaceGroup(1398526059);
            if ((Boolean) showActionSheet.getValue()) {
                composer.startReplaceGroup(1398527670);
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == empty) {
                    cachedDismiss = new StateToggle(showActionSheet, 6);
                    composer.updateRememberedValue(cachedDismiss);
                }
                Action0 dismiss = (Action0) cachedDismiss;
                composer.end(false);
                SoundModeScreen.DismissableSheet(6, composer, dismiss);
            }
            composer.end(false);
            composer.startReplaceGroup(1398528939);
            if ((Boolean) showDetailSheet.getValue()) {
                composer.startReplaceGroup(1398530550);
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == empty) {
                    cachedDismiss = new StateToggle(showDetailSheet, 7);
                    composer.updateRememberedValue(cachedDismiss);
                }
                Action0 dismiss = (Action0) cachedDismiss;
                composer.end(false);
                DismissibleDialog.show(6, composer, dismiss);
            }
            composer.end(false);
            composer.startReplaceGroup(1398533370);
            if ((Boolean) showQueue.getValue()) {
                String currentId = ((PlayerState) playerState.getValue()).trackId;
                Iterator iterator = ((RecommendUiState) stateRef.getValue()).tracks.iterator();
                int currentIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        currentIndex = -1;
                        break;
                    }
                    if (RuntimeChecks.areEqual(((Track) iterator.next()).getId(), currentId)) {
                        break;
                    }
                    currentIndex++;
                }
                Track currentTrack = (Track) ListUtils.getOrNull(currentIndex, ((RecommendUiState) stateRef.getValue()).tracks);
                boolean queueVisible = (Boolean) showQueue.getValue();
                composer.startReplaceGroup(1398540622);
                boolean visibilityChanged = composer.changed(queueVisible);
                Object cachedHistory = composer.rememberedValue();
                if (visibilityChanged || cachedHistory == empty) {
                    cachedHistory = MusicStores.INSTANCE.playHistory();
                    composer.updateRememberedValue(cachedHistory);
                }
                Iterable history = (List) cachedHistory;
                composer.end(false);
                ArrayList otherEntries = new ArrayList<>();
                for (Object entry : history) {
                    if (!RuntimeChecks.areEqual(((HistoryEntry) entry).getId(), currentId)) {
                        otherEntries.add(entry);
                    }
                }
                // History entries are listed newest first
                int capacity = otherEntries.size();
                ArrayList historyItems = new ArrayList<>(capacity);
                ListIterator delegate = otherEntries.listIterator(capacity);
                while (true) {
                    boolean hasPrevious = delegate.hasPrevious();
                    String artistText = "";
                    if (!hasPrevious) {
                        break;
                    }
                    HistoryEntry entry = (HistoryEntry) delegate.previous();
                    String id = entry.getId();
                    String title = entry.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    String artist = entry.getArtist();
                    if (artist != null) {
                        artistText = artist;
                    }
                    String pic = entry.getPic();
                    historyItems.add(new QueueItem(id, title, artistText, pic));
                }
                QueueItem currentEntry;
                if (currentTrack != null) {
                    String id = currentTrack.getId();
                    String displayTitle = currentTrack.getDisplayTitle();
                    String artist = currentTrack.getArtist();
                    String artistText = artist == null ? "" : artist;
                    String pic = currentTrack.getPic();
                    currentEntry = new QueueItem(id, displayTitle, artistText, pic);
                } else if (currentId != null && !StringHelpers.isBlank(currentId)) {
                    Iterator historyIterator = history.iterator();
                    Object found;
                    do {
                        if (!historyIterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = historyIterator.next();
                    } while (!RuntimeChecks.areEqual(((HistoryEntry) found).getId(), currentId));
                    HistoryEntry entry = (HistoryEntry) found;
                    String title;
                    if (entry == null || (title = entry.getTitle()) == null) {
                        title = ((PlayerState) playerState.getValue()).getTitle();
                        if (title == null) {
                            title = "";
                        }
                    }
                    String artist;
                    if (entry == null || (artist = entry.getArtist()) == null) {
                        artist = "";
                    }
                    String pic = entry != null ? entry.getPic() : null;
                    currentEntry = new QueueItem(currentId, title, artist, pic);
                } else {
                    currentEntry = null;
                }
                List upcoming;
                if (currentIndex >= 0) {
                    Iterable following = CollectionsKt.drop(((RecommendUiState) stateRef.getValue()).tracks, currentIndex + 1);
                    ArrayList audioTracks = new ArrayList<>();
                    for (Object item : following) {
                        if (!((Track) item).isVideo()) {
                            audioTracks.add(item);
                        }
                    }
                    int upcomingCapacity = audioTracks.size();
                    ArrayList upcomingItems = new ArrayList<>(upcomingCapacity);
                    upcoming = upcomingItems;
                    for (Track next : (ArrayList<Track>) audioTracks) {
                        String id = next.getId();
                        String displayTitle = next.getDisplayTitle();
                        String artist = next.getArtist();
                        if (artist == null) {
                            artist = "";
                        }
                        String pic = next.getPic();
                        upcomingItems.add(new QueueItem(id, displayTitle, artist, pic));
                    }
                } else {
                    upcoming = CollectionsKt.emptyList();
                }
                composer.startReplaceGroup(1398574346);
                boolean modelChanged = composer.changedInstance(model);
                Object cachedSelect = composer.rememberedValue();
                if (modelChanged || cachedSelect == empty) {
                    cachedSelect = new QueueSelect(model, showQueue);
                    composer.updateRememberedValue(cachedSelect);
                }
                Action1 onSelect = (Action1) cachedSelect;
                Object cachedDismiss = InlineHelpers.nextGroup(1398577093, composer, false);
                if (cachedDismiss == empty) {
                    cachedDismiss = new StateToggle(showQueue, 8);
                    composer.updateRememberedValue(cachedDismiss);
                }
                Action0 dismiss = (Action0) cachedDismiss;
                Object cachedHide = InlineHelpers.nextGroup(1398582387, composer, false);
                if (cachedHide == empty) {
                    cachedHide = new ClearHistory(showQueue);
                    composer.updateRememberedValue(cachedHide);
                }
                Action0 hide = (Action0) cachedHide;
                composer.end(false);
                PlayQueueSheet.Content(historyItems, currentEntry, upcoming, onSelect, dismiss, hide, composer, 221184);
            }
            composer.end(false);
            composer.end(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PlayerScreenRestart(modifier, videoMode, model, changed, 3);
        }
    }

    public static final void SubtitleText(String text, Action0 onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(451984552);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long white = ColorValue.white;
            long textColor = ColorValue.withAlpha(0.92F, white);
            long fontSize = TextUnits.sp(13);
            FontWeightValue fontWeight = FontWeights.HEADING;
            TextComposables.Text(text, androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.f(7, onClick,
                    androidx.compose.foundation.a.b(ClipModifiers.clip(ComposeModifier.INSTANCE, CornerShapes.rounded(8)), ColorValue.withAlpha(0.16F, white), BasicShapes.rectangle), null, false), 12, 6),
                    textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, dirty & 0xe | 0x30d80,
                    3072, 122832);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TextActionRestart(changed, 5, onClick, text);
        }
    }

    public static final void ProgressBar(TrackProgress progress, Track track, UiComposer composer, int changed) {
        composer.startRestartGroup(1584810987);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.changedInstance(track) ? 32 : 16) : dirty) & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object cachedScope = composer.rememberedValue();
            MarkerObject empty = ComposerConstants.empty;
            if (cachedScope == empty) {
                ScopeImpl compositionScope = Effects.createScope(composer);
                ScopeHolder scopeHolder = new ScopeHolder(compositionScope);
                composer.updateRememberedValue(scopeHolder);
                cachedScope = scopeHolder;
            }
            ScopeImpl coroutineScope = ((ScopeHolder) cachedScope).scope;
            composer.startReplaceGroup(-1177949861);
            Object cachedAnimatable = composer.rememberedValue();
            if (cachedAnimatable == empty) {
                cachedAnimatable = PainterHelper.createAnimatable();
                composer.updateRememberedValue(cachedAnimatable);
            }
            AnimatedValue animatedFraction = (AnimatedValue) cachedAnimatable;
            Object cachedWidth = InlineHelpers.nextGroup(-1177947618, composer, false);
            StatePolicy policy = StatePolicy.STRUCTURAL;
            if (cachedWidth == empty) {
                cachedWidth = MutableStateFactory.create(1, policy);
                composer.updateRememberedValue(cachedWidth);
            }
            MutableValue barWidth = (MutableValue) cachedWidth;
            Object cachedDrag = InlineHelpers.nextGroup(-1177945943, composer, false);
            if (cachedDrag == empty) {
                cachedDrag = MutableStateFactory.create(null, policy);
                composer.updateRememberedValue(cachedDrag);
            }
            MutableValue dragFraction = (MutableValue) cachedDrag;
            composer.end(false);
            long duration = progress.durationMs;
            long total = progress.totalMs();
            float fraction = total > 0L ? RangesKt.coerceIn((float) progress.positionMs / total, 0.0F, 1.0F) : 0.0F;
            // A drag in progress wins over a running seek animation, which wins over playback
            if ((Float) dragFraction.getValue() != null) {
                Float dragged = (Float) dragFraction.getValue();
                java.util.Objects.requireNonNull(dragged);
                fraction = dragged;
            } else if ((Boolean) animatedFraction.runningState.getValue()) {
                fraction = ((Number) animatedFraction.value()).floatValue();
            }
            float shown = RangesKt.coerceIn(fraction, 0.0F, 1.0F);
            boolean dragging = (Float) dragFraction.getValue() != null;
            long nodesDuration;
            if (duration > 0L) {
                nodesDuration = duration;
            } else {
                nodesDuration = track.getDuration();
            }
            ComposeModifier companion = ComposeModifier.INSTANCE;
            UiModifier barArea = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.d(companion, 1.0F), 28);
            composer.startReplaceGroup(-1177916953);
            Object cachedSizeCallback = composer.rememberedValue();
            if (cachedSizeCallback == empty) {
                cachedSizeCallback = new StateWriter(barWidth, 15);
                composer.updateRememberedValue(cachedSizeCallback);
            }
            Action1 onSizeChanged = (Action1) cachedSizeCallback;
            composer.end(false);
            UiModifier measured = androidx.compose.ui.layout.a.e(barArea, onSizeChanged);
            Long durationKey = duration;
            composer.startReplaceGroup(-1177909906);
            boolean seekKeys = composer.changed(duration) | composer.changedInstance(coroutineScope) | composer.changedInstance(animatedFraction);
            Object cachedSeek = composer.rememberedValue();
            if (seekKeys || cachedSeek == empty) {
                ProgressEffect seekHandler = new ProgressEffect(duration, (ScopeImpl) coroutineScope, barWidth, dragFraction, animatedFraction, null);
                composer.updateRememberedValue(seekHandler);
                cachedSeek = seekHandler;
            }
            SuspendAction2 seekGestures = (SuspendAction2) cachedSeek;
            composer.end(false);
            UiModifier interactive = PointerInputs.pointerInput(measured, durationKey, seekGestures);
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.center, false);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.localValues();
            UiModifier materialized = RuntimeChecks.materializeModifier(composer, interactive);
            NodeConstructor nodeFactory = NodeSetters.factory;
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            PropertySetter setMeasurePolicy =  NodeSetters.measurePolicySetter;
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            PropertySetter setLocalMap =  NodeSetters.localMapSetter;
            NodeUpdater.set(composer, setLocalMap, localMap);
            PropertySetter setKeyHash =  NodeSetters.keyHashSetter;
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            PropertySetter setModifier =  NodeSetters.modifierSetter;
            NodeUpdater.set(composer, setModifier, materialized);
            UiModifier railShape = ClipModifiers.clip(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.d(companion, 1.0F), 3),
                    CornerShapes.rounded(2));
            long white = ColorValue.white;
            long railColor = ColorValue.withAlpha(0.18F, white);
            Shape rectangle = BasicShapes.rectangle;
            UiModifier rail = androidx.compose.foundation.a.b(railShape, railColor, rectangle);
            LayoutPolicy railPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
            int railKeyHash = composer.compoundKeyHash;
            LocalValueMap railLocalMap = composer.localValues();
            UiModifier railModifier = RuntimeChecks.materializeModifier(composer, rail);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, railPolicy);
            NodeUpdater.set(composer, setLocalMap, railLocalMap);
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), railKeyHash)) {
                KeyHashHelper.updateKeyHash(railKeyHash, composer, railKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, railModifier);
            composer.startReplaceGroup(-871826592);
            if (duration > 0L) {
                long buffered = progress.bufferedMs;
                if (buffered > 0L) {
                    BoxLayouts.Box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.d(companion,
                            RangesKt.coerceIn((float) buffered / duration, 0.0F, 1.0F)), 1.0F), ColorValue.withAlpha(0.35F, white), rectangle), composer, 0);
                }
            }
            composer.end(false);
            BoxLayouts.Box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.d(companion,
                    shown), 1.0F), white, rectangle), composer, 0);
            composer.end(true);
            List<TrackNode> nodes = track.getNodes();
            composer.startReplaceGroup(1816517401);
            if (nodes != null && !nodes.isEmpty() && nodesDuration > 0L) {
                UiModifier markerArea = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.d(companion, 1.0F), 16);
                composer.startReplaceGroup(1816521049);
                boolean nodeKeys = composer.changedInstance(nodes) | composer.changed(nodesDuration);
                Object cachedMarkers = composer.rememberedValue();
                if (nodeKeys || cachedMarkers == empty) {
                    cachedMarkers = new NodeMarkers(nodes, nodesDuration);
                    composer.updateRememberedValue(cachedMarkers);
                }
                Action1 drawMarkers = (Action1) cachedMarkers;
                composer.end(false);
                CanvasLayouts.Canvas(6, composer, drawMarkers, markerArea);
            }
            composer.end(false);
            UiModifier thumbRow = androidx.compose.foundation.layout.d.d(companion, 1.0F);
            VerticalAlign vertical = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, vertical, composer, 48);
            int rowKeyHash = composer.compoundKeyHash;
            LocalValueMap rowLocalMap = composer.localValues();
            UiModifier rowModifier = RuntimeChecks.materializeModifier(composer, thumbRow);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocalMap, rowLocalMap);
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                KeyHashHelper.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, rowModifier);
            composer.startReplaceGroup(-871771145);
            if (shown > 0.0F) {
                Spacers.Spacer(composer, RowScopeWeights.weight(shown));
            }
            composer.end(false);
            BoxLayouts.Box(androidx.compose.foundation.a.b(ClipModifiers.clip(androidx.compose.foundation.layout.d.k(companion, dragging ? 13 : 9),
                    CornerShapes.circle()), white, rectangle), composer, 0);
            composer.startReplaceGroup(-871762244);
            if (shown < 1.0F) {
                Spacers.Spacer(composer, RowScopeWeights.weight(1.0F - shown));
            }
            composer.end(false);
            composer.end(true);
            composer.end(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ProgressBarRestart(progress, track, changed, 8);
        }
    }

    public static final void TrackRow(Track track, boolean isCurrent, boolean videoReady, TrackProgress progress, boolean hideVideo, Action0 onClick,
            Action0 onLongPress, Action0 onPlay, UiComposer composer, int changed) {
        composer.startRestartGroup(-219846425);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(isCurrent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(videoReady) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(progress) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(hideVideo) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onLongPress) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onPlay) ? 8388608 : 4194304;
        }
        if ((0x492493 & dirty) == 4793490 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else if (track.isVideo()) {
            composer.startReplaceGroup(424333677);
            VideoRow(track, isCurrent, videoReady, progress, hideVideo, onPlay, composer, 0xfffe & dirty | dirty >> 6 & 0x70000);
            composer.end(false);
        } else {
            composer.startReplaceGroup(424441898);
            int shifted = dirty >> 6;
            TrackItem(track, isCurrent, progress, onClick, onLongPress, onPlay, composer,
                    dirty & 0x7e | dirty >> 3 & 0x380 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000);
            composer.end(false);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TrackRowRestart(track, isCurrent, videoReady, progress, hideVideo, onClick, onLongPress, onPlay, changed);
        }
    }

    public static final void VideoRow(Track track, boolean isCurrent, boolean videoReady, TrackProgress progress, boolean hideVideo, Action0 onPlay,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-472554994);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(isCurrent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(videoReady) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(progress) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(hideVideo) ? 16384 : 8192;
        }
        int finalDirty = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onPlay) ? 131072 : 65536) : dirty;
        if ((finalDirty & 0x12493) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MarkerObject empty = ComposerConstants.empty;
            ComposeModifier companion = ComposeModifier.INSTANCE;
            FillElement fillMax = androidx.compose.foundation.layout.d.c;
            Shape rectangle = BasicShapes.rectangle;
            UiModifier background = androidx.compose.foundation.a.b(fillMax, backgroundColor, rectangle);
            UnitValue unit = UnitValue.instance;
            composer.startReplaceGroup(590991798);
            Object cachedTouch = composer.rememberedValue();
            if (cachedTouch == empty) {
                cachedTouch = new PanelPointerBlock(2, null);
                composer.updateRememberedValue(cachedTouch);
            }
            SuspendAction2 touchHandler = (SuspendAction2) cachedTouch;
            composer.end(false);
            UiModifier root = PointerInputs.pointerInput(background, unit, touchHandler);
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.localValues();
            UiModifier materialized = RuntimeChecks.materializeModifier(composer, root);
            NodeConstructor nodeFactory = NodeSetters.factory;
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            PropertySetter setMeasurePolicy =  NodeSetters.measurePolicySetter;
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            PropertySetter setLocalMap =  NodeSetters.localMapSetter;
            NodeUpdater.set(composer, setLocalMap, localMap);
            PropertySetter setKeyHash =  NodeSetters.keyHashSetter;
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            PropertySetter setModifier =  NodeSetters.modifierSetter;
            NodeUpdater.set(composer, setModifier, materialized);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            String pic = track.getPic();
            MarkerObject crop = ImageScales.crop;
            if (pic != null && !StringHelpers.isBlank(pic) && isCurrent && videoReady) {
                composer.startReplaceGroup(-1277328281);
                ImageRequestBuilder blurRequest = new ImageRequestBuilder((Context) composer.consume(AndroidCompositionLocals_androidKt.b));
                blurRequest.data =  pic;
                blurRequest.size(120);
                AsyncImages.AsyncImage(blurRequest.build(), null, PainterHelper.blur(fillMax, 28), crop, composer, 1573296, 4024);
                BoxLayouts.Box(androidx.compose.foundation.a.b(fillMax, ColorValue.withAlpha(0.35F, ColorValue.black), rectangle), composer, 6);
                composer.end(false);
            } else if (!isCurrent) {
                composer.startReplaceGroup(-1276762965);
                BoxLayouts.Box(androidx.compose.foundation.a.b(fillMax, ColorHelpers.fromLong(4279308561L), rectangle), composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1276567882);
                composer.end(false);
            }
            composer.startReplaceGroup(1205760873);
            if (isCurrent && !hideVideo) {
                composer.startReplaceGroup(1205763184);
                Object cachedFactory = composer.rememberedValue();
                if (cachedFactory == empty) {
                    cachedFactory = new SwitchFunction(15);
                    composer.updateRememberedValue(cachedFactory);
                }
                Action1 viewFactory = (Action1) cachedFactory;
                Object cachedReset = InlineHelpers.nextGroup(1205773538, composer, false);
                if (cachedReset == empty) {
                    cachedReset = new SwitchFunction(16);
                    composer.updateRememberedValue(cachedReset);
                }
                Action1 viewReset = (Action1) cachedReset;
                Object cachedUpdate = InlineHelpers.nextGroup(1205771161, composer, false);
                if (cachedUpdate == empty) {
                    cachedUpdate = new SwitchFunction(17);
                    composer.updateRememberedValue(cachedUpdate);
                }
                Action1 viewUpdate = (Action1) cachedUpdate;
                composer.end(false);
                androidx.compose.ui.viewinterop.a.b(viewFactory, fillMax, null, viewReset, viewUpdate, composer, 27702);
            }
            composer.end(false);
            composer.startReplaceGroup(1205784008);
            if (pic != null && !StringHelpers.isBlank(pic) && (!isCurrent || !videoReady)) {
                composer.startReplaceGroup(1205785926);
                if (isCurrent) {
                    ImageRequestBuilder blurRequest = new ImageRequestBuilder((Context) composer.consume(AndroidCompositionLocals_androidKt.b));
                    blurRequest.data =  pic;
                    blurRequest.size(120);
                    AsyncImages.AsyncImage(blurRequest.build(), null, PainterHelper.blur(fillMax, 28), crop, composer, 1573296, 4024);
                    BoxLayouts.Box(androidx.compose.foundation.a.b(fillMax, ColorValue.withAlpha(0.35F, ColorValue.black), rectangle), composer, 6);
                }
                composer.end(false);
                ImageRequestBuilder coverRequest = new ImageRequestBuilder((Context) composer.consume(AndroidCompositionLocals_androidKt.b));
                coverRequest.data =  pic;
                coverRequest.size(720);
                AsyncImages.AsyncImage(coverRequest.build(), track.getDisplayTitle(), fillMax, ImageScales.fit, composer, 1573248, 4024);
            }
            composer.end(false);
            UiModifier bottomArea = InsetModifiers.navigationBarsPadding(androidx.compose.foundation.layout.d.d(boxScope.a(companion, Alignments.bottomStart), 1.0F));
            float horizontalPadding = 16;
            UiModifier padded = androidx.compose.foundation.layout.a.k(bottomArea, horizontalPadding, 0.0F, 2);
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            LocalValueMap columnLocalMap = composer.localValues();
            UiModifier columnModifier = RuntimeChecks.materializeModifier(composer, padded);
            if (!validApplier) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocalMap, columnLocalMap);
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                KeyHashHelper.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, columnModifier);
            String displayArtist = track.getDisplayArtist();
            long white = ColorValue.white;
            TextComposables.Text(displayArtist, null, white, TextUnits.sp(15), null, FontWeights.HEADING, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                    composer, 200064, 3072, 122834);
            float gap = 6;
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(companion, gap));
            String id = track.getId();
            composer.startReplaceGroup(-1228268489);
            boolean idChanged = composer.changed(id);
            Object cachedExpanded = composer.rememberedValue();
            StatePolicy policy = StatePolicy.STRUCTURAL;
            if (idChanged || cachedExpanded == empty) {
                cachedExpanded = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(cachedExpanded);
            }
            MutableValue expanded = (MutableValue) cachedExpanded;
            composer.end(false);
            String sameId = track.getId();
            composer.startReplaceGroup(-1228266025);
            boolean sameIdChanged = composer.changed(sameId);
            Object cachedOverflow = composer.rememberedValue();
            if (sameIdChanged || cachedOverflow == empty) {
                cachedOverflow = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(cachedOverflow);
            }
            MutableValue overflowing = (MutableValue) cachedOverflow;
            composer.end(false);
            if ((Boolean) expanded.getValue()) {
                composer.startReplaceGroup(578542095);
                TextComposables.Text(track.getDisplayTitle(), null, ColorValue.withAlpha(0.92F, white), TextUnits.sp(14), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(companion, gap));
                composer.startReplaceGroup(-1228254365);
                boolean expandedChanged = composer.changed(expanded);
                Object cachedCollapse = composer.rememberedValue();
                if (expandedChanged || cachedCollapse == empty) {
                    cachedCollapse = new StateToggle(expanded, 4);
                    composer.updateRememberedValue(cachedCollapse);
                }
                Action0 collapse = (Action0) cachedCollapse;
                composer.end(false);
                SubtitleText("", collapse, composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(578886319);
                VerticalAlign vertical = Alignments.centerVertically;
                RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, vertical, composer, 48);
                int rowKeyHash = composer.compoundKeyHash;
                LocalValueMap rowLocalMap = composer.localValues();
                UiModifier rowModifier = RuntimeChecks.materializeModifier(composer, companion);
                if (!validApplier) {
                    ComposeSupport.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composer, setLocalMap, rowLocalMap);
                if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    KeyHashHelper.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, rowModifier);
                String displayTitle = track.getDisplayTitle();
                long titleColor = ColorValue.withAlpha(0.92F, white);
                long titleSize = TextUnits.sp(14);
                UiModifier titleWeight = RowScopeWeights.weight(1.0F);
                composer.startReplaceGroup(-1418591407);
                boolean overflowChanged = composer.changed(overflowing);
                Object cachedLayout = composer.rememberedValue();
                if (overflowChanged || cachedLayout == empty) {
                    cachedLayout = new StateWriter(overflowing, 14);
                    composer.updateRememberedValue(cachedLayout);
                }
                Action1 onTextLayout = (Action1) cachedLayout;
                composer.end(false);
                TextComposables.Text(displayTitle, titleWeight, titleColor, titleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, onTextLayout, null, composer,
                        3456, 3120, 88048);
                composer.startReplaceGroup(-1418586816);
                if ((Boolean) overflowing.getValue()) {
                    Spacers.Spacer(composer, androidx.compose.foundation.layout.d.n(companion, 8));
                    composer.startReplaceGroup(-1418582591);
                    boolean expandedChanged = composer.changed(expanded);
                    Object cachedExpand = composer.rememberedValue();
                    if (expandedChanged || cachedExpand == empty) {
                        cachedExpand = new StateToggle(expanded, 5);
                        composer.updateRememberedValue(cachedExpand);
                    }
                    Action0 expand = (Action0) cachedExpand;
                    composer.end(false);
                    SubtitleText("", expand, composer, 6);
                }
                composer.end(false);
                composer.end(true);
                composer.end(false);
            }
            composer.startReplaceGroup(-1228227494);
            if (!(Boolean) expanded.getValue()) {
                Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(companion, horizontalPadding));
                TrackActions(track, onPlay, composer, finalDirty & 0xe | finalDirty >> 12 & 0x70);
            }
            composer.end(false);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(companion, 8));
            ProgressBar(progress, track, composer, finalDirty >> 9 & 0xe | finalDirty << 3 & 0x70);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(companion, 58));
            composer.end(true);
            composer.end(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new VideoRowRestart(track, isCurrent, videoReady, progress, hideVideo, onPlay, changed);
        }
    }

    public static final List parseLyrics(String text) {
        if (text != null && !StringHelpers.isBlank(text)) {
            ArrayList lines = new ArrayList<>();
            for (String rawLine : (List<String>) StringsKt.split(text, new char[]{}, false, 0)) {
                List tags = SequencesKt.toList(lineTagRegex.findAll(rawLine, 0));
                if (!tags.isEmpty()) {
                    String rest = rawLine.substring(((MatchResult) CollectionsKt.last(tags)).getRange().getLast() + 1);
                    String lyric = StringHelpers.trim(rest).toString();
                    if (lyric.length() == 0) {
                        continue;
                    }
                    // One line may carry several time tags; each produces its own entry
                    for (MatchResult tag : (List<MatchResult>) tags) {
                        Long minutes = StringsKt.toLongOrNull((String) ((List) tag.getGroupValues()).get(1));
                        long fractionMs = 0L;
                        long minutesValue = minutes != null ? minutes.longValue() : 0L;
                        Long seconds = StringsKt.toLongOrNull((String) ((List) tag.getGroupValues()).get(2));
                        long secondsValue = seconds != null ? seconds.longValue() : 0L;
                        String fractionText = (String) ((List) tag.getGroupValues()).get(3);
                        int length = fractionText.length();
                        // Scale one or two fraction digits up to milliseconds
                        if (length != 1) {
                            if (length != 2) {
                                if (length == 3) {
                                    Long parsed = StringsKt.toLongOrNull(fractionText);
                                    if (parsed != null) {
                                        fractionMs = parsed;
                                    }
                                }
                            } else {
                                Long parsed = StringsKt.toLongOrNull(fractionText);
                                if (parsed != null) {
                                    fractionMs = parsed;
                                }
                                fractionMs *= 10;
                            }
                        } else {
                            Long parsed = StringsKt.toLongOrNull(fractionText);
                            if (parsed != null) {
                                fractionMs = parsed;
                            }
                            fractionMs *= 100;
                        }
                        lines.add(new LyricLine(secondsValue * 1000 + minutesValue * 60000 + fractionMs, lyric, null));
                    }
                }
            }
            return CollectionsKt.sortedWith(lines, new CaseComparator(22));
        }
        return CollectionsKt.emptyList();
    }
}
