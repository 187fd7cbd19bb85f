/*
 * Composes a responsive player layout inside the scope passed as the first argument. An outer
 * column holds a top spacer, a cover box, a middle area that is either a weighted spacer or a
 * lyrics panel, an info column and playback controls. Sizes and spacings depend on the values read
 * into width and height, with 600 and 320 as the compact and short-height cutoffs. Each layout
 * node is opened with startReusableNode, configured through the NodeUpdater setters and closed by
 * a matching composer.end(true), so start and end calls must stay balanced. Click actions pass
 * straight through to the child composables.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.ComposablesKt;
import com.velvania.app.core.data.Track;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class TrackItemContent implements ComposableFunction3 {
    public final Action0 onPlayClick;
    public final Context context;
    public final Track track;
    /**
     * Forwarded to BreathingCover together with the computed cover size.
     */
    public final boolean showCover;
    /**
     * Supplies positionMs to LyricsView and is passed whole to ProgressBar.
     */
    public final TrackProgress trackState;
    /**
     * Click handler for the output-tier pill button in the title row.
     */
    public final Action0 onOutputClick;
    /**
     * Click handler for the effect pill button in the title row.
     */
    public final Action0 onEffectClick;


    public TrackItemContent(Action0 onPlayClick, Context context, Track track, boolean showCover, TrackProgress trackState, Action0 onOutputClick, Action0 onEffectClick) {
        this.onPlayClick = onPlayClick;
        this.context = context;
        this.track = track;
        this.showCover = showCover;
        this.trackState = trackState;
        this.onOutputClick = onOutputClick;
        this.onEffectClick = onEffectClick;
    }

    /**
     * Takes the layout scope, the composer and an int of change flags, and always returns
     * UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.c BoxWithConstraints = (androidx.compose.foundation.layout.c) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = ((Number) obj3).intValue();
        RuntimeChecks.checkParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // Recompose unless the scope is unchanged and the composer allows skipping
        int changedFlags = (intValue & 6) == 0 ? intValue | (composer.changed(BoxWithConstraints) ? 4 : 2) : intValue;
        // Worked example: incoming flags 16 with an unchanged scope become 18, so the body is
        // skipped when the composer allows it. A changed scope gives 20, masked to 16, so the body
        // runs.
        if ((changedFlags & 19) != 18 || !composer.getSkipping()) {
            float width = BoxWithConstraints.b();
            float height = BoxWithConstraints.c();
            // Both cutoffs use strict less-than, so a width of exactly 600 is not compact and a
            // height of exactly 320 is not short.
            boolean compact = Float.compare(width, 600) < 0;
            boolean shortHeight = Float.compare(height, 320) < 0;
            // Compact layouts tighten every vertical gap: top 28 instead of 72, and controls 8
            // instead of 14.
            float topSpacing = compact ? 28 : 72;
            float controlsSpacing = compact ? 8 : 14;
            // A width of 760 or more gives 300. Otherwise width times 0.6 minus 180 is clamped to
            // 150..300, so width 500 gives 120, clamped to 150, and width 700 gives 240.
            float coverSize = Float.compare(width, 760) >= 0 ? 300 : ((DpValue) RangesKt.coerceIn(new DpValue(width * 0.6f - 180), new DpValue(150), new DpValue(300))).value;
            // Compact layouts use 14 and 11 sp for title and artist text; wider ones use 19 and 15
            // sp.
            long titleSize = compact ? TextUnits.sp(14) : TextUnits.sp(19);
            long artistSize = compact ? TextUnits.sp(11) : TextUnits.sp(15);
            float artistSpacing = compact ? 2 : 6;
            float infoSpacing = compact ? 6 : 16;
            float progressSpacing = compact ? 4 : 8;
            // Depends only on height and is used for the lyrics panel and the info column.
            float horizontalPadding = shortHeight ? 12 : 16;
            ComposeModifier companion = ComposeModifier.EMPTY;
            UiModifier fillModifier = androidx.compose.foundation.layout.d.c;
            ColumnArrangement arrangement = Arrangements.top;
            HorizontalAlign horizontalAlignment = Alignments.start;
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(arrangement, horizontalAlignment, composer, 0);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.currentLocals();
            UiModifier modifier = RuntimeSupport.materializeModifier(composer, fillModifier);
            NodeConstructor nodeFactory = NodeSetters.factory;
            // Computed once and rechecked before each node; invalidApplier is called when the
            // composer's applier is not a NodeApplier.
            boolean hasApplier = composer.applier instanceof NodeApplier;
            // Declared early and assigned only in the artist fallback further down.
            String firstArtist = null;
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the outer column node. A new node is created while inserting and the existing
            // one is reused otherwise, then measure policy, locals, key hash and modifier are
            // applied.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // These setters are fetched once and reused for every nested node below.
            PropertySetter setMeasurePolicy = NodeSetters.measurePolicySetter;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            PropertySetter setLocalMap = NodeSetters.localMapSetter;
            NodeUpdater.set(composer, setLocalMap, localMap);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            // The key hash setter runs only when inserting or when the remembered value differs
            // from keyHash.
            if (composer.inserting || !RuntimeSupport.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            NodeUpdater.set(composer, setModifier, modifier);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.f(companion, topSpacing));
            UiModifier coverBoxModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.d(companion, 1.0f), compact ? 12 : 20, 0.0f, 2);
            // The cover box centers its child.
            LayoutPolicy coverPolicy = BoxLayouts.boxPolicy(Alignments.center, false);
            int coverKeyHash = composer.compoundKeyHash;
            LocalValueMap coverLocalMap = composer.currentLocals();
            UiModifier coverModifier = RuntimeSupport.materializeModifier(composer, coverBoxModifier);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, coverPolicy);
            NodeUpdater.set(composer, setLocalMap, coverLocalMap);
            if (composer.inserting || !RuntimeSupport.areEqual(composer.rememberedValue(), coverKeyHash)) {
                ComposeSupport.applyKeyHash(coverKeyHash, composer, coverKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, coverModifier);
            Track track = this.track;
            String pic = track.getPic();
            PlayerScreens.BreathingCover(this.context, pic, coverSize, showCover, composer, 0);
            // Closes the cover box node.
            composer.end(true);
            TrackProgress trackState = this.trackState;
            // The lyrics panel is dropped only when the layout is compact and the width is at most
            // 420. Width 400 gets a weighted spacer, while width 500 (still compact) or 600 and up
            // shows LyricsView. Either branch takes weight 1.0.
            if (compact && Float.compare(width, 420) <= 0) {
                // Each branch uses a distinct replace-group key so the slots of the two branches
                // stay apart.
                composer.startReplaceGroup(-524791737);
                Spacers.Spacer(composer, RowScopeWeights.weight(1.0F));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-525099691);
                UiModifier panelBoxModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.d(RowScopeWeights.weight(1.0F), 1.0f), horizontalPadding, 0.0f, 2);
                LayoutPolicy panelPolicy = BoxLayouts.boxPolicy(Alignments.centerStart, false);
                int panelKeyHash = composer.compoundKeyHash;
                LocalValueMap panelLocalMap = composer.currentLocals();
                UiModifier panelModifier = RuntimeSupport.materializeModifier(composer, panelBoxModifier);
                if (!hasApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, panelPolicy);
                NodeUpdater.set(composer, setLocalMap, panelLocalMap);
                if (composer.inserting || !RuntimeSupport.areEqual(composer.rememberedValue(), panelKeyHash)) {
                    ComposeSupport.applyKeyHash(panelKeyHash, composer, panelKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, panelModifier);
                PlayerScreens.LyricsView(track, trackState.positionMs, composer, 0);
                // end(true) closes the panel node and end(false) closes the replace group opened
                // above.
                composer.end(true);
                composer.end(false);
            }
            UiModifier infoColumnModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.d(companion, 1.0f), horizontalPadding, 0.0f, 2);
            // The info column reuses the outer column's arrangement and horizontal alignment.
            ColumnPolicy infoPolicy = ColumnLayouts.columnPolicy(arrangement, horizontalAlignment, composer, 0);
            int infoKeyHash = composer.compoundKeyHash;
            LocalValueMap infoLocalMap = composer.currentLocals();
            UiModifier infoModifier = RuntimeSupport.materializeModifier(composer, infoColumnModifier);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, infoPolicy);
            NodeUpdater.set(composer, setLocalMap, infoLocalMap);
            if (composer.inserting || !RuntimeSupport.areEqual(composer.rememberedValue(), infoKeyHash)) {
                ComposeSupport.applyKeyHash(infoKeyHash, composer, infoKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, infoModifier);
            VerticalAlign verticalAlignment = Alignments.centerVertically;
            // Title row: the title text takes weight 1 and is followed by the output pill and the
            // effect pill, each preceded by a spacer.
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, verticalAlignment, composer, 48);
            int rowKeyHash = composer.compoundKeyHash;
            LocalValueMap rowLocalMap = composer.currentLocals();
            UiModifier rowModifier = RuntimeSupport.materializeModifier(composer, companion);
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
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
            if (composer.inserting || !RuntimeSupport.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ComposeSupport.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, rowModifier);
            String title = track.getTitle();
            // A null title falls back to a fixed literal.
            if (title == null) {
                title = "未知歌曲";
            }
            long textColor = ColorValue.WHITE;
            FontWeightValue weight = FontWeights.emphasis();
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            TextComposables.Text(title, new LayoutWeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), false), textColor, titleSize, null, weight, null, 0L, null,
                    null, 0L, 2, false, 1, 0, null, null, composer, 196992, 3120, 120784);
            // The states collected here supply the values read for the two pill labels.
            MutableValue outputState = FlowStates.collectAsState(PlayInfoSelector.lazyLevelHolder, composer);
            MutableValue effectState = FlowStates.collectAsState(AudioEffectsController.modeState, composer);
            float chipSpacing;
            if (compact) {
                chipSpacing = 4;
            } else {
                chipSpacing = 6;
            }
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.n(companion, chipSpacing));
            PlayerScreens.SmallPillButton(PlayInfoSelector.qualityLabel(((AudioTierSettings) outputState.getValue()).level), this.onOutputClick, composer, 0);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.n(companion, chipSpacing));
            // The effect label is chosen by mode: 1, 16 and each of 10 to 14 have their own fixed
            // text, and any other value gets a default label.
            int preset = ((EffectState) effectState.getValue()).mode;
            String effectLabel;
            if (preset != 1) {
                if (preset != 16) {
                    switch (preset) {
                        case 10:
                            effectLabel = "\u5f55\u97f3\u5ba4";
                            break;
                        case 11:
                            effectLabel = "\u7a7a\u95f4\u73af\u7ed5";
                            break;
                        case 12:
                            effectLabel = "\u5168\u666f\u58f0";
                            break;
                        case 13:
                            effectLabel = "\u6bcd\u5e26";
                            break;
                        case 14:
                            effectLabel = "\u73b0\u573a";
                            break;
                        default:
                            effectLabel = "\u97f3\u6548";
                            break;
                    }
                } else {
                    effectLabel = "A3\u8033\u673a";
                }
            } else {
                effectLabel = "\u539f\u58f0";
            }
            PlayerScreens.SmallPillButton(effectLabel, onEffectClick, composer, 0);
            // Closes the title row.
            composer.end(true);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.f(companion, artistSpacing));
            // A null artist falls back to the first entry of getArtists. A fixed literal is used
            // when that list is null, empty or starts with null.
            String artist = track.getArtist();
            if (artist == null) {
                List<String> artists = track.getArtists();
                if (artists != null) {
                    firstArtist = (String) CollectionsKt.firstOrNull(artists);
                }
                if (firstArtist == null) {
                    artist = "未知歌手";
                } else {
                    artist = firstArtist;
                }
            }
            // Artist text uses the title color at 0.88 alpha and the same font weight.
            TextComposables.Text(artist, null, ColorValue.withAlpha(0.88F, textColor), artistSize, null, weight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                    196992, 3120, 120786);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.f(companion, infoSpacing));
            PlayerScreens.TrackStatsRow(track, composer, 0);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.f(companion, progressSpacing));
            PlayerScreens.ProgressBar(trackState, composer, 0);
            // Closes the info column; the controls that follow are children of the outer column.
            composer.end(true);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.f(companion, controlsSpacing));
            // PlaybackControls receives the compact flag and onPlayClick.
            PlayerScreens.PlaybackControls(compact, onPlayClick, composer, 0);
            // Passes 6 or 10 into the bottom spacer's modifier, wrapped by navigationBarsPadding.
            Spacers.Spacer(composer, InsetModifiers.navigationBarsPadding(androidx.compose.foundation.layout.d.f(companion, compact ? 6 : 10)));
            // Closes the outer column opened at the top of the body.
            composer.end(true);
        } else {
            // Reached only when the inputs are unchanged and skipping is allowed.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
