/*
 * Renders the sound-mode picker: a modal bottom sheet, a selectable card for one option, and an
 * animated visual for a mode id. PRESETS pairs mode ids with a title, description and colour, and
 * SpatialVisual maps the same ids to its animation parameters. DismissableSheet seeds an int state
 * from the audio controller's current mode and passes it, together with a coroutine scope and the
 * sheet state, to the sheet content. Each composable compares its parameters, skips when they are
 * unchanged and the composer allows it, and registers a restart block after endRestartGroup.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import java.util.List;
import kotlin.collections.ArraysKt;

public abstract class SoundModeScreen {
    /**
     * Eight options in display order, with ids 16, 15, 1 and 10 through 14. Each colour equals the
     * first accent SpatialVisual uses for that id, and id 1 gets the same parameters as unknown
     * ids.
     */
    public static final List PRESETS = ArraysKt.asList(new QualityOption[]{new QualityOption(16, "金运A3 耳机定制 ✦", "为你的金运A3 蓝牙耳机调音:补低音 + 去齿音 + 更通透 + 空间环绕", ColorUtils.color(4281908728L)), new QualityOption(15, "原声直通", "完全不处理,解码原样直达(无损/Hi-Res 最纯净)", ColorUtils.color(4288455599L)), new QualityOption(1, "原声", "母带原音,仅做响度均衡,不染色", ColorUtils.color(4284524026L)), new QualityOption(10, "录音室音质", "还原录音室质感,更通透纯净", ColorUtils.color(4280472558L)), new QualityOption(11, "空间环绕", "沉浸式空间环绕音感", ColorUtils.color(4289222135L)), new QualityOption(12, "全景声", "声音环绕移动,全景沉浸(建议戴耳机)", ColorUtils.color(4293412477L)), new QualityOption(13, "母带", "人声/鼓点 360°绕场 + 降噪(建议戴耳机)", ColorUtils.color(4294286859L)), new QualityOption(14, "现场", "大范围环绕 + 厅堂空间混响,临场包围(建议戴耳机)", ColorUtils.color(4281652121L))});

    public static final void DismissableSheet(int changedEx, UiComposer composer, final Action0 onDismiss) {
        int changedEx2;
        RuntimeChecks.checkParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(173702617);
        // The composer is asked about onDismiss only when the caller left its slot unknown (bits 2
        // and 4 clear). 4 marks it changed and 2 unchanged, ORed over the caller's other bits.
        if ((changedEx & 6) == 0) {
            changedEx2 = (composer.changedInstance(onDismiss) ? 4 : 2) | changedEx;
        } else {
            changedEx2 = changedEx;
        }
        // Skipped when nothing changed and the composer allows skipping.
        if ((changedEx2 & 3) != 2 || !composer.getSkipping()) {
            SheetState state = Sheets.rememberSheetState(6, 2, composer, true);
            // The coroutine scope is created only while the slot is empty and is wrapped in a
            // ScopeHolder, so later recompositions reuse that same scope.
            Object remembered = composer.rememberedValue();
            MarkerObject empty = ComposerConstants.empty;
            if (remembered == empty) {
                ScopeImpl taskScope = Effects.createScope(composer);
                ScopeHolder holder = new ScopeHolder(taskScope);
                composer.updateRememberedValue(holder);
                remembered = holder;
            }
            final TaskScope scope = ((ScopeHolder) remembered).scope;
            // Collecting the mode flow as state makes this composable recompose whenever the
            // controller emits.
            MutableValue modeSnapshot = FlowStates.collectAsState(AudioEffectsController.modeStateHolder, composer);
            composer.startReplaceGroup(-959444274);
            Object rememberedState = composer.rememberedValue();
            // The int state is seeded from the mode only while the slot is empty, so later mode
            // emissions do not overwrite it here.
            if (rememberedState == empty) {
                rememberedState = SnapshotIntStateKt.mutableIntStateOf(((EffectState) modeSnapshot.getValue()).mode);
                composer.updateRememberedValue(rememberedState);
            }
            final MutableIntState progressSink = (MutableIntState) rememberedState;
            composer.endGroup(false);
            composer.startReplaceGroup(-959433776);
            // (changedEx2 & 14) == 4 holds only when onDismiss was marked changed. That, or a new
            // scope or sheet state, rebuilds the dismiss lambda so it never captures stale values.
            boolean changed = composer.changedInstance(scope) | composer.changed(state) | (changedEx2 & 14) == 4;
            Object rememberedDismiss = composer.rememberedValue();
            if (changed || rememberedDismiss == empty) {
                rememberedDismiss = new QualityPickLambda(scope, state, onDismiss, 0);
                composer.updateRememberedValue(rememberedDismiss);
            }
            composer.endGroup(false);
            // The content lambda receives the same int state, scope, sheet state and onDismiss as
            // the dismiss action, so both share them.
            Sheets.ModalBottomSheet((Action0) rememberedDismiss, null, state, 0.0f, null, ColorHelpers.fromLong(4279373846L), ColorHelpers.fromLong(4294111988L), 0.0f, 0L, null, null, null, ComposeSupport.composableLambda(1974865014, new AudioSettingsSheet(progressSink, scope, state, onDismiss), composer), composer, 807075840, 384, 3482);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope comes back, the block stored on it carries the original onDismiss and flags
        // so the runtime can rerun this function by itself.
        RecomposeScope newScopeInRestartableGroup = composer.endRestartGroup();
        if (newScopeInRestartableGroup != null) {
            newScopeInRestartableGroup.updateBlock = new DismissableSheetUpdate(onDismiss, changedEx, 0);
        }
    }

    public static final void SoundModeCard(final String title, final String desc, final long colorLong, final boolean selected, final Action0 onClick, UiComposer composer, int changed) {
        int changed2;
        composer.startRestartGroup(-934751146);
        // Each parameter owns three bits of changed2 starting at bit 1: title at 6, desc at 48,
        // colorLong at 384, selected at 3072 and onClick at 24576.
        if ((changed & 6) == 0) {
            changed2 = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= composer.changed(desc) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed2 |= composer.changed(colorLong) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changed2 |= composer.changedBoolean(selected) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            changed2 |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // Worked case: if all five parameters compare unchanged, their slots hold 2, 16, 128, 1024
        // and 8192, which sum to 9362 with bit 0 clear. The masked value then equals 9362, and the
        // body is skipped when the composer allows it.
        if ((changed2 & 9363) != 9362 || !composer.getSkipping()) {
            // Background and title colours animate over 280 ms when selected flips, instead of
            // jumping.
            MutableValue bg = AnimationHelper.animateColor(selected ? ColorValue.withAlpha(0.14f, colorLong) : ColorValue.withAlpha(0.045f, ColorValue.white), AnimationSpecs.tween(280, 0, null, 6), "cardBg", composer, 432, 8);
            MutableValue titleC = AnimationHelper.animateColor(selected ? ColorValue.white : ColorValue.withAlpha(0.82f, ColorValue.white), AnimationSpecs.tween(280, 0, null, 6), "cardTitle", composer, 432, 8);
            float corner = 14;
            UiModifier base = ClipModifiers.clip(androidx.compose.foundation.layout.d.d(ComposeModifier.INSTANCE, 1.0f), CornerShapes.rounded(corner));
            Shape cardBrush = BasicShapes.rectangle;
            // A selected card gets a 1.5 border in the card colour at 0.85 alpha; otherwise the
            // border is 1 wide in white at 0.06 alpha, with the same corner radius of 14.
            UiModifier borderedBg = androidx.compose.foundation.a.b(base, ((ColorValue) bg.getValue()).value, cardBrush)
                    .then(selected ? SurfaceComposables.border(ComposeModifier.INSTANCE, (float) 1.5, ColorValue.withAlpha(0.85f, colorLong), CornerShapes.rounded(corner)) : SurfaceComposables.border(ComposeModifier.INSTANCE, 1, ColorValue.withAlpha(0.06f, ColorValue.white), CornerShapes.rounded(corner)));

            composer.startReplaceGroup(623054555);
            Object remembered = composer.rememberedValue();
            // The remembered press source is reused when the slot already holds one.
            TouchSource pressSource = (TouchSource) (remembered == ComposerConstants.empty ? ComposeHelpers.rememberTouchSource(composer) : remembered);
            composer.endGroup(false);
            // onClick and the press source are attached to the bordered modifier here, before 15
            // and 13 are applied.
            UiModifier padded = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.e(borderedBg, pressSource, null, false, onClick, 28), 15, 13);

            VerticalAlign hStart = Alignments.centerVertically;
            // This row holds the text column, a spacer and the dot, placed from the start edge and
            // centred vertically.
            RowPolicy columnMeasureNoAlign = RowLayouts.rowPolicy(Arrangements.start, hStart, composer, 48);
            int totalCols = composer.compoundKeyHash;
            LocalValueMap colProvider = composer.localValues();
            UiModifier cardModifier = RuntimeChecks.materializeModifier(composer, padded);
            NodeConstructor nodeFactory = NodeSetters.factory;
            // Emits the layout node: create it while inserting, otherwise reuse it.
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            NodeUpdater.set(composer, setPolicy, columnMeasureNoAlign);
            PropertySetter setDensity = NodeSetters.localMapSetter;
            NodeUpdater.set(composer, setDensity, colProvider);
            PropertySetter setApplier = NodeSetters.keyHashSetter;
            // The compound key hash is written only on insertion or when it differs from the
            // remembered one, which avoids a node update on every recomposition.
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), totalCols)) {
                ComposeRuntime.applyKeyHash(totalCols, composer, totalCols, setApplier);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            NodeUpdater.set(composer, setModifier, cardModifier);
            // Weight 1 lets the text column take whatever width the spacer and dot leave in the
            // row.
            UiModifier mFill = RowScopeWeights.weight(1.0f);
            ColumnPolicy rowMeasureNoAlign = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int rowCols = composer.compoundKeyHash;
            LocalValueMap rowProvider = composer.localValues();
            UiModifier textModifier = RuntimeChecks.materializeModifier(composer, mFill);
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, rowMeasureNoAlign);
            NodeUpdater.set(composer, setDensity, rowProvider);
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), rowCols)) {
                ComposeRuntime.applyKeyHash(rowCols, composer, rowCols, setApplier);
            }
            NodeUpdater.set(composer, setModifier, textModifier);

            // (changed2 & 14) passes title's own slot straight through as Text's first slot.
            TextComposables.Text(title, null, ((ColorValue) titleC.getValue()).value, TextUnits.sp(15), null, FontWeights.HEADING, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (changed2 & 14) | 199680, 0, 131026);

            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(ComposeModifier.INSTANCE, 3));
            long white = ColorValue.WHITE;
            // (changed2 >> 3) & 14 moves desc's slot down to the first position: a changed desc
            // contributes 32, which becomes 4.
            TextComposables.Text(desc, null, ColorValue.withAlpha(0.42f, white), TextUnits.sp(12), null, null, null, 0L, null, null, TextUnits.sp(16), 0, false, 0, 0, null, null, composer, (changed2 >> 3) & 14 | 3456, 6, 130034);

            // This closes the text column, so the spacer and dot box that follow are its siblings
            // inside the row.
            composer.endGroup(true);

            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.k(ComposeModifier.INSTANCE, 10));
            float dotSize = 22;
            UiModifier dotParams = androidx.compose.foundation.layout.d.k(ComposeModifier.INSTANCE, dotSize);
            // The dot is filled with the card colour only when selected and is transparent
            // otherwise. Its 1.5 border uses the card colour, or white at 0.28 alpha.
            UiModifier dotBg = androidx.compose.foundation.a.b(ClipModifiers.clip(dotParams, CornerShapes.circle()), selected ? colorLong : ColorValue.transparent, cardBrush);

            UiModifier dotBorder = SurfaceComposables.border(dotBg, (float) 1.5, selected ? colorLong : ColorValue.withAlpha(0.28f, white), CornerShapes.circle());

            LayoutPolicy boxMeasure = BoxLayouts.boxPolicy(Alignments.center, false);
            int boxCols = composer.compoundKeyHash;
            LocalValueMap boxProvider = composer.localValues();
            UiModifier dotModifier = RuntimeChecks.materializeModifier(composer, dotBorder);
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, boxMeasure);
            NodeUpdater.set(composer, setDensity, boxProvider);
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), boxCols)) {
                ComposeRuntime.applyKeyHash(boxCols, composer, boxCols, setApplier);
            }
            NodeUpdater.set(composer, setModifier, dotModifier);

            // The inner 8-size white dot sits in a replace group, so adding or removing it when
            // selected flips keeps the slot table aligned.
            composer.startReplaceGroup(-481408062);
            if (selected) {
                BoxLayouts.Box(androidx.compose.foundation.a.b(ClipModifiers.clip(androidx.compose.foundation.layout.d.k(ComposeModifier.INSTANCE, 8), CornerShapes.circle()), white, cardBrush), composer, 0);
            }
            composer.endGroup(false);

            // These two calls close the dot box and then the row, matching the two nodes still
            // open.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope newScopeInRestartableGroup = composer.endRestartGroup();
        if (newScopeInRestartableGroup != null) {
            newScopeInRestartableGroup.updateBlock = new SoundModeCardUpdate(title, desc, colorLong, selected, onClick, changed);
        }
    }

    public static final void SpatialVisual(int mode, final String title, final String desc, final UiModifier modifier, UiComposer composer, int changed) {
        int changed2;
        SpatialParams p;
        composer.startRestartGroup(1840156460);
        // The slots are mode at 6, title at 48, desc at 384 and modifier at 3072, filled the same
        // way as in SoundModeCard.
        if ((changed & 6) == 0) {
            changed2 = (composer.changed(mode) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed2 |= composer.changed(desc) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changed2 |= composer.changed(modifier) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, the value all four slots produce when each compares unchanged.
        if ((changed2 & 1171) != 1170 || !composer.getSkipping()) {
            // Mode 1 and any id without a case share one parameter set, and every other case gives
            // a PRESETS id its own SpatialParams.
            if (mode != 1) {
                switch (mode) {
                    case 10:
                        p = new SpatialParams(0.74f, 0.0f, 0, 9000, ColorUtils.color(4280472558L), ColorUtils.color(4289065980L));
                        break;
                    case 11:
                        p = new SpatialParams(0.96f, 1.0f, 2, 7000, ColorUtils.color(4289222135L), ColorUtils.color(4292392190L));
                        break;
                    case 12:
                        p = new SpatialParams(1.12f, 1.12f, 4, 4200, ColorUtils.color(4293412477L), ColorUtils.color(4294681028L));
                        break;
                    case 13:
                        p = new SpatialParams(1.0f, 1.0f, 3, 5200, ColorUtils.color(4294286859L), ColorUtils.color(4294759245L));
                        break;
                    case 14:
                        p = new SpatialParams(1.2f, 1.18f, 2, 6000, ColorUtils.color(4281652121L), ColorUtils.color(4289197008L));
                        break;
                    case 15:
                        p = new SpatialParams(0.42f, 0.0f, 0, 9000, ColorUtils.color(4288455599L), ColorUtils.color(4291548641L));
                        break;
                    case 16:
                        p = new SpatialParams(1.0f, 1.0f, 2, 5600, ColorUtils.color(4281908728L), ColorUtils.color(4290438909L));
                        break;
                    default:
                        p = new SpatialParams(0.58f, 0.0f, 0, 9000, ColorUtils.color(4284524026L), ColorUtils.color(4287874557L));
                        break;
                }
            } else {
                p = new SpatialParams(0.58f, 0.0f, 0, 9000, ColorUtils.color(4284524026L), ColorUtils.color(4287874557L));
            }
            // Each target value animates over 600 ms, so switching mode glides spread, orbit
            // radius and both accents instead of snapping.
            TweenSpec spreadSpec = AnimationSpecs.tween(600, 0, null, 6);
            MutableValue spread = AnimationHelper.animateFloat(p.spread, spreadSpec, "spread", null, composer, 3120, 20);
            TweenSpec orbitSpec = AnimationSpecs.tween(600, 0, null, 6);
            MutableValue orbitR = AnimationHelper.animateFloat(p.orbitRadius, orbitSpec, "orbitR", null, composer, 3120, 20);
            TweenSpec accentSpec = AnimationSpecs.tween(600, 0, null, 6);
            MutableValue accent = AnimationHelper.animateColor(p.accent, accentSpec, "accent", composer, 432, 8);
            TweenSpec accent2Spec = AnimationSpecs.tween(600, 0, null, 6);
            MutableValue accent2 = AnimationHelper.animateColor(p.accent2, accent2Spec, "accent2", composer, 432, 8);
            // One infinite transition drives three looping values. phase runs 0 to 1 over 2600 ms
            // and orbit runs 0 to 360 over p.orbitMillis, both with repeat argument 1. pulse runs
            // 0.92 to 1.08 over 1600 ms with repeat argument 2.
            InfiniteTransitionRef tr = AsyncTools.infiniteTransition("spatial", composer, 0);
            CubicBezier easing = Easings.LINEAR;
            FloatAnimation phase = AsyncTools.animateFloat(tr, 0.0f, 1.0f, AnimationSpecs.repeating(AnimationSpecs.tween(2600, 0, easing, 2), 1, 4), "phase", composer, 29112, 0);
            FloatAnimation orbit = AsyncTools.animateFloat(tr, 0.0f, 360.0f, AnimationSpecs.repeating(AnimationSpecs.tween(p.orbitMillis, 0, easing, 2), 1, 4), "orbit", composer, 29112, 0);
            FloatAnimation pulse = AsyncTools.animateFloat(tr, 0.92f, 1.08f, AnimationSpecs.repeating(AnimationSpecs.tween(1600, 0, easing, 2), 2, 4), "pulse", composer, 29112, 0);
            // The same 176 value sizes both the box and the canvas height.
            float size = 176;
            UiModifier sized = androidx.compose.foundation.layout.d.f(modifier, size);
            LayoutPolicy boxMeasure = BoxLayouts.boxPolicy(Alignments.center, false);
            int boxCols = composer.compoundKeyHash;
            LocalValueMap boxProvider = composer.localValues();
            UiModifier boxModifier = RuntimeChecks.materializeModifier(composer, sized);
            NodeConstructor nodeFactory = NodeSetters.factory;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            NodeUpdater.set(composer, setPolicy, boxMeasure);
            PropertySetter setDensity = NodeSetters.localMapSetter;
            NodeUpdater.set(composer, setDensity, boxProvider);
            PropertySetter setApplier = NodeSetters.keyHashSetter;
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), boxCols)) {
                ComposeRuntime.applyKeyHash(boxCols, composer, boxCols, setApplier);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            NodeUpdater.set(composer, setModifier, boxModifier);

            androidx.compose.foundation.layout.b column = androidx.compose.foundation.layout.b.a;
            ComposeModifier companion = ComposeModifier.INSTANCE;
            UiModifier canvasModifier = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.d(companion, 1.0f), size);
            composer.startReplaceGroup(331968795);
            // The draw lambda is rebuilt when p or any animated value reports a change; otherwise
            // the remembered lambda is reused.
            boolean changed3 = composer.changed(phase) | composer.changed(spread) | composer.changed(accent) | composer.changed(p) | composer.changed(orbitR) | composer.changed(orbit) | composer.changed(accent2) | composer.changed(pulse);
            Object remembered = composer.rememberedValue();
            if (changed3 || remembered == EmptySlotMarker.EMPTY) {
                remembered = new SpatialCanvas(p, phase, spread, accent, orbitR, orbit, accent2, pulse);
                composer.updateRememberedValue(remembered);
            }
            composer.endGroup(false);
            CanvasLayouts.Canvas(6, composer, (Action1) remembered, canvasModifier);

            // The text column is aligned to the box's bottom centre, so it overlays the lower part
            // of the canvas.
            UiModifier colMod = column.a(companion, Alignments.bottomCenter);
            UiModifier infoCols = androidx.compose.foundation.layout.a.m(colMod, 0.0f, 0.0f, 0.0f, 6, 7);

            HorizontalAlign hCenter = Alignments.centerHorizontally;
            ColumnPolicy col = ColumnLayouts.columnPolicy(Arrangements.top, hCenter, composer, 48);
            int colCols = composer.compoundKeyHash;
            LocalValueMap colProvider = composer.localValues();
            UiModifier colInfo = RuntimeChecks.materializeModifier(composer, infoCols);
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, col);
            NodeUpdater.set(composer, setDensity, colProvider);
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), colCols)) {
                ComposeRuntime.applyKeyHash(colCols, composer, colCols, setApplier);
            }
            NodeUpdater.set(composer, setModifier, colInfo);

            FontWeightValue titleWeight = FontWeightValue.bold;

            // Title sits in slot 1, so (changed2 >> 3) & 14 turns its changed bit 32 into 4 for
            // Text's first slot.
            TextComposables.Text(title, null, ColorValue.white, TextUnits.sp(19), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (changed2 >> 3) & 14 | 200064, 0, 131026);

            Spacers.spacer(composer, androidx.compose.foundation.layout.d.f(companion, 2));
            // Desc sits in slot 2, so shifting by 6 turns 256 into 4. Its colour follows the
            // animated accent2 at 0.95 alpha.
            TextComposables.Text(desc, null, ColorValue.withAlpha(0.95f, ((ColorValue) accent2.getValue()).value), TextUnits.sp(11), null, null, null, TextUnits.sp(2), null, null, 0L, 0, false, 0, 0, null, null, composer, (changed2 >> 6) & 14 | 0xc00c00, 0, 130930);

            // These two calls close the text column and then the box.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block carries mode, title, desc, modifier and the caller's original flags.
        RecomposeScope newScopeInRestartableGroup = composer.endRestartGroup();
        if (newScopeInRestartableGroup != null) {
            newScopeInRestartableGroup.updateBlock = new SpatialVisualUpdate(mode, title, desc, modifier, changed);
        }
    }
}
