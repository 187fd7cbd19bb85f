package unnamed;

import java.util.List;

public abstract class SoundModeScreen {
    /**
     * Shown in list order, not id order, so 16 and 15 come first. Each color here repeats the
     * accent color of the same id in SpatialVisual, so change both together. An id with no case
     * there gets the default visual.
     */
    public static final List PRESETS = ListUtils.listOf(new QualityOption[]{new QualityOption(16, "金运A3 耳机定制 ✦", "为你的金运A3 蓝牙耳机调音:补低音 + 去齿音 + 更通透 + 空间环绕", ColorUtils.color(4281908728L)), new QualityOption(15, "原声直通", "完全不处理,解码原样直达(无损/Hi-Res 最纯净)", ColorUtils.color(4288455599L)), new QualityOption(1, "原声", "母带原音,仅做响度均衡,不染色", ColorUtils.color(4284524026L)), new QualityOption(10, "录音室音质", "还原录音室质感,更通透纯净", ColorUtils.color(4280472558L)), new QualityOption(11, "空间环绕", "沉浸式空间环绕音感", ColorUtils.color(4289222135L)), new QualityOption(12, "全景声", "声音环绕移动,全景沉浸(建议戴耳机)", ColorUtils.color(4293412477L)), new QualityOption(13, "母带", "人声/鼓点 360°绕场 + 降噪(建议戴耳机)", ColorUtils.color(4294286859L)), new QualityOption(14, "现场", "大范围环绕 + 厅堂空间混响,临场包围(建议戴耳机)", ColorUtils.color(4281652121L))});

    /**
     * changedEx carries the caller's change bits. Bits valued 2 and 4 describe onDismiss; bit 1
     * forces a rerun.
     */
    public static final void DismissableSheet(int changedEx, UiComposer composer, final Callback onDismiss) {
        int changedEx2;
        RuntimeChecks.checkParam(onDismiss, "onDismiss");
        // The integer keys given to start...Group identify slots across recompositions, so keep
        // each one unchanged and distinct.
        composer.startRestartGroup(173702617);
        // If the caller did not report onDismiss, compare it here. 4 means changed and 2 means
        // unchanged, which is what the skip test on bits 1-3 expects.
        if ((changedEx & 6) == 0) {
            changedEx2 = (composer.changedInstance(onDismiss) ? 4 : 2) | changedEx;
        } else {
            changedEx2 = changedEx;
        }
        // Skipped when nothing changed and the composer allows skipping.
        if ((changedEx2 & 3) != 2 || !composer.getSkipping()) {
            SelectionCallback state = ComposeHelper.rememberSheetState(6, 2, composer, true);
            Object remembered = composer.rememberedValue();
            EmptySlot empty = EmptySlotMarker.EMPTY;
            // EMPTY marks a slot with nothing stored yet. The scope is created only on the first
            // composition, so the same scope survives every recomposition.
            if (remembered == empty) {
                PlayerState taskScope = ErrorLogger.createScope(composer);
                ScopeHolder holder = new ScopeHolder(taskScope);
                composer.updateRememberedValue(holder);
                remembered = holder;
            }
            // The cast relies on this slot always holding the ScopeHolder written above, so don't
            // reorder the remember calls before it.
            final TaskScope scope = ((ScopeHolder) remembered).scope;
            ValueState modeSnapshot = FlowStates.collect(SoundModeStore.snapshot, composer);
            composer.startReplaceGroup(-959444274);
            Object rememberedState = composer.rememberedValue();
            // The local selection is seeded from the store's current mode only once. Later
            // snapshot changes don't reset it while this sheet stays composed.
            if (rememberedState == empty) {
                rememberedState = StateFactory.mutableState(((ModeSnapshot) modeSnapshot.getValue()).current);
                composer.updateRememberedValue(rememberedState);
            }
            final ProgressSink progressSink = (ProgressSink) rememberedState;
            composer.endGroup(false);
            composer.startReplaceGroup(-959433776);
            // Uses a non-short-circuit | so that every changed() call runs and records its value.
            // (changedEx2 & 14) == 4 means onDismiss was marked changed.
            boolean changed = composer.changedInstance(scope) | composer.changed(state) | (changedEx2 & 14) == 4;
            Object rememberedDismiss = composer.rememberedValue();
            // The dismiss callback is rebuilt only when scope, sheet state or onDismiss changes,
            // so the sheet keeps the same instance otherwise.
            if (changed || rememberedDismiss == empty) {
                rememberedDismiss = new QualityPickLambda((PlayerState) scope, state, onDismiss, 0);
                composer.updateRememberedValue(rememberedDismiss);
            }
            composer.endGroup(false);
            // The sheet content gets the local selection plus the same scope, sheet state and
            // onDismiss as the dismiss callback.
            ComposeHelper.bottomSheet((Callback) rememberedDismiss, null, state, 0.0f, null, ColorUtils.color(4279373846L), ColorUtils.color(4294111988L), 0.0f, 0L, null, null, null, ColorsHelper.composableLambda(1974865014, new AudioSettingsSheet(progressSink, (PlayerState) scope, state, onDismiss), composer), composer, 807075840, 384, 3482);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope newScopeInRestartableGroup = composer.endRestartGroup();
        if (newScopeInRestartableGroup != null) {
            // The restart lambda gets the original changedEx, not changedEx2, so a rerun
            // recomputes the change bits from scratch.
            newScopeInRestartableGroup.updater = new DismissableSheetUpdate(onDismiss, changedEx, 0);
        }
    }

    /**
     * Change bits come in 3-bit slots: title 6, desc 48, colorLong 384, selected 3072, onClick
     * 24576.
     */
    public static final void SoundModeCard(final String title, final String desc, final long colorLong, final boolean selected, final Callback onClick, UiComposer composer, int changed) {
        int changed2;
        composer.startRestartGroup(-934751146);
        if ((changed & 6) == 0) {
            changed2 = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= composer.changed(desc) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed2 |= composer.changedLong(colorLong) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changed2 |= composer.changedBoolean(selected) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            changed2 |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // 9363 masks bit 1 plus the low two bits of each slot, and 9362 is every slot reading
        // "unchanged" (2+16+128+1024+8192). The card skips only when all five inputs are
        // unchanged.
        if ((changed2 & 9363) != 9362 || !composer.getSkipping()) {
            // Both colors tween over 280 ms. The background goes between 4.5% white and 14% of the
            // accent, and the title between 82% white and white.
            ValueState bg = AnimationHelper.animateColor(selected ? ColorValue.withAlpha(0.14f, colorLong) : ColorValue.withAlpha(0.045f, ColorValue.WHITE), AnimationSpecs.tween(280, 0, null, 6), "cardBg", composer, 432, 8);
            ValueState titleC = AnimationHelper.animateColor(selected ? ColorValue.WHITE : ColorValue.withAlpha(0.82f, ColorValue.WHITE), AnimationSpecs.tween(280, 0, null, 6), "cardTitle", composer, 432, 8);
            float corner = 14;
            Modifier2 base = PainterHelper.clip(androidx.compose.foundation.layout.d.d(BlankModifier.INSTANCE, 1.0f), ShapeHelper.rounded(corner));
            CardBrush cardBrush = ColorsHelper.plainShape;
            // The border is 1.5 wide in the accent when selected and 1 wide faint white otherwise,
            // on the same 14 corner as the clip.
            Modifier2 borderedBg = androidx.compose.foundation.a.b(base, ((ColorValue) bg.getValue()).value, cardBrush)
                    .then(selected ? BorderHelper.border(BlankModifier.INSTANCE, (float) 1.5, ColorValue.withAlpha(0.85f, colorLong), ShapeHelper.rounded(corner)) : BorderHelper.border(BlankModifier.INSTANCE, 1, ColorValue.withAlpha(0.06f, ColorValue.WHITE), ShapeHelper.rounded(corner)));

            composer.startReplaceGroup(623054555);
            Object remembered = composer.rememberedValue();
            PressSource pressSource = (PressSource) (remembered == EmptySlotMarker.EMPTY ? ComposeRuntime.newPressSource(composer) : remembered);
            composer.endGroup(false);
            Modifier2 padded = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.e(borderedBg, pressSource, null, false, onClick, 28), 15, 13);

            VerticalAlign hStart = Alignments.CENTER_VERTICAL;
            RowPolicy columnMeasureNoAlign = RowPolicies.rowPolicy(Arrangements.START, hStart, composer, 48);
            int totalCols = composer.compoundKeyHash;
            LocalsMap colProvider = composer.currentLocals();
            Modifier2 cardModifier = RuntimeChecks.materialize(composer, padded);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeNode nodeFactory = ComposeNodeTags.constructor;
            // Emits the layout node: create it while inserting, otherwise reuse it.
            if (!(composer.applier instanceof LayoutNodeApplier)) {
                Logger2.invalidApplier();
                throw null;
            }
            // Every node emitted here follows one order: create or reuse, then measure policy,
            // locals, key hash, modifier. A matching endGroup(true) closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeFactory setPolicy = ComposeNodeTags.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, columnMeasureNoAlign);
            ComposeNodeFactory setDensity = ComposeNodeTags.setLocals;
            NodeUpdater.set(composer, setDensity, colProvider);
            ComposeNodeFactory setApplier = ComposeNodeTags.setCompositeKey;
            // The key hash is written only on insert or when it differs from the stored value.
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), totalCols)) {
                ComposeRuntime.applyKeyHash(totalCols, composer, totalCols, setApplier);
            }
            ComposeNodeFactory setModifier = ComposeNodeTags.setModifier;
            NodeUpdater.set(composer, setModifier, cardModifier);
            // Weight 1 lets the text column take all width left over beside the 10 spacer and the
            // 22 dot.
            Modifier2 mFill = RowWeights.weight(1.0f);
            ColumnPolicy rowMeasureNoAlign = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int rowCols = composer.compoundKeyHash;
            LocalsMap rowProvider = composer.currentLocals();
            Modifier2 textModifier = RuntimeChecks.materialize(composer, mFill);
            if (!(composer.applier instanceof LayoutNodeApplier)) {
                Logger2.invalidApplier();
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

            // (changed2 & 14) passes the title's own change bits into the text's first slot.
            TextViews.text(title, null, ((ColorValue) titleC.getValue()).value, TextUnits.sp(15), null, FontWeights.SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (changed2 & 14) | 199680, 0, 131026);

            Spacers.spacer(composer, androidx.compose.foundation.layout.d.f(BlankModifier.INSTANCE, 3));
            long white = ColorValue.WHITE;
            // (changed2 >> 3) & 14 moves desc's bits down into the first slot, for example 32 >> 3
            // = 4 for "changed".
            TextViews.text(desc, null, ColorValue.withAlpha(0.42f, white), TextUnits.sp(12), null, null, null, 0L, null, null, TextUnits.sp(16), 0, false, 0, 0, null, null, composer, (changed2 >> 3) & 14 | 3456, 6, 130034);

            // Closes the text column node. The two endGroup(true) calls at the end close the dot
            // box and then the row.
            composer.endGroup(true);

            Spacers.spacer(composer, androidx.compose.foundation.layout.d.k(BlankModifier.INSTANCE, 10));
            float dotSize = 22;
            Modifier2 dotParams = androidx.compose.foundation.layout.d.k(BlankModifier.INSTANCE, dotSize);
            // The dot is filled with the accent only when selected; otherwise it is a transparent
            // circle with a 28% white ring.
            Modifier2 dotBg = androidx.compose.foundation.a.b(PainterHelper.clip(dotParams, ShapeHelper.CIRCLE), selected ? colorLong : ColorValue.TRANSPARENT, cardBrush);

            Modifier2 dotBorder = BorderHelper.border(dotBg, (float) 1.5, selected ? colorLong : ColorValue.withAlpha(0.28f, white), ShapeHelper.CIRCLE);

            BoxPolicy boxMeasure = Boxes.boxPolicy(Alignments.CENTER, false);
            int boxCols = composer.compoundKeyHash;
            LocalsMap boxProvider = composer.currentLocals();
            Modifier2 dotModifier = RuntimeChecks.materialize(composer, dotBorder);
            if (!(composer.applier instanceof LayoutNodeApplier)) {
                Logger2.invalidApplier();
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

            // The replace group wraps the conditional inner 8-size white dot, so showing or hiding
            // it doesn't shift the slots that follow.
            composer.startReplaceGroup(-481408062);
            if (selected) {
                Boxes.box(androidx.compose.foundation.a.b(PainterHelper.clip(androidx.compose.foundation.layout.d.k(BlankModifier.INSTANCE, 8), ShapeHelper.CIRCLE), white, cardBrush), composer, 0);
            }
            composer.endGroup(false);

            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope newScopeInRestartableGroup = composer.endRestartGroup();
        if (newScopeInRestartableGroup != null) {
            newScopeInRestartableGroup.updater = new SoundModeCardUpdate(title, desc, colorLong, selected, onClick, changed);
        }
    }

    /**
     * Change bits: mode 6, title 48, desc 384, modifier 3072. 1171 and 1170 test bit 1 plus those
     * four slots the same way the card does.
     */
    public static final void SpatialVisual(int mode, final String title, final String desc, final Modifier2 modifier, UiComposer composer, int changed) {
        int changed2;
        SpatialParams p;
        composer.startRestartGroup(1840156460);
        if ((changed & 6) == 0) {
            changed2 = (composer.changedInt(mode) ? 4 : 2) | changed;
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
        if ((changed2 & 1171) != 1170 || !composer.getSkipping()) {
            // Mode 1 and any id without a case get the same parameters.
            if (mode != 1) {
                switch (mode) {
                    case 10:
                        // Each case's first color equals the same id's color in PRESETS.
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
            // Every per-mode target tweens over 600 ms, so switching modes glides instead of
            // jumping.
            ClickHandler spreadSpec = AnimationSpecs.tween(600, 0, null, 6);
            ValueState spread = QualityOption2.animateFloat(p.spread, spreadSpec, "spread", null, composer, 3120, 20);
            ClickHandler orbitSpec = AnimationSpecs.tween(600, 0, null, 6);
            ValueState orbitR = QualityOption2.animateFloat(p.orbitRadius, orbitSpec, "orbitR", null, composer, 3120, 20);
            ClickHandler accentSpec = AnimationSpecs.tween(600, 0, null, 6);
            ValueState accent = AnimationHelper.animateColor(p.accent, accentSpec, "accent", composer, 432, 8);
            ClickHandler accent2Spec = AnimationSpecs.tween(600, 0, null, 6);
            ValueState accent2 = AnimationHelper.animateColor(p.accent2, accent2Spec, "accent2", composer, 432, 8);
            LoopTransition tr = Launcher.rememberTransition("spatial", composer, 0);
            EasingCurve easing = EasingPresets.LINEAR;
            // All three loops share the "spatial" transition. Phase runs 0..1 every 2600 ms, orbit
            // 0..360 over the mode's orbit duration, and pulse 0.92..1.08 over 1600 ms.
            LoopValue phase = Launcher.animateBetween(tr, 0.0f, 1.0f, AnimationSpecs.repeatable(AnimationSpecs.tween(2600, 0, easing, 2), 1, 4), "phase", composer, 29112, 0);
            LoopValue orbit = Launcher.animateBetween(tr, 0.0f, 360.0f, AnimationSpecs.repeatable(AnimationSpecs.tween(p.orbitMillis, 0, easing, 2), 1, 4), "orbit", composer, 29112, 0);
            LoopValue pulse = Launcher.animateBetween(tr, 0.92f, 1.08f, AnimationSpecs.repeatable(AnimationSpecs.tween(1600, 0, easing, 2), 2, 4), "pulse", composer, 29112, 0);
            // A 176 square box; the canvas fills its width at the same height.
            float size = 176;
            Modifier2 sized = androidx.compose.foundation.layout.d.f(modifier, size);
            BoxPolicy boxMeasure = Boxes.boxPolicy(Alignments.CENTER, false);
            int boxCols = composer.compoundKeyHash;
            LocalsMap boxProvider = composer.currentLocals();
            Modifier2 boxModifier = RuntimeChecks.materialize(composer, sized);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeNode nodeFactory = ComposeNodeTags.constructor;
            if (!(composer.applier instanceof LayoutNodeApplier)) {
                Logger2.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeFactory setPolicy = ComposeNodeTags.setMeasurePolicy;
            NodeUpdater.set(composer, setPolicy, boxMeasure);
            ComposeNodeFactory setDensity = ComposeNodeTags.setLocals;
            NodeUpdater.set(composer, setDensity, boxProvider);
            ComposeNodeFactory setApplier = ComposeNodeTags.setCompositeKey;
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), boxCols)) {
                ComposeRuntime.applyKeyHash(boxCols, composer, boxCols, setApplier);
            }
            ComposeNodeFactory setModifier = ComposeNodeTags.setModifier;
            NodeUpdater.set(composer, setModifier, boxModifier);

            androidx.compose.foundation.layout.b column = androidx.compose.foundation.layout.b.a;
            BlankModifier companion = BlankModifier.INSTANCE;
            Modifier2 canvasModifier = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.d(companion, 1.0f), size);
            composer.startReplaceGroup(331968795);
            // Non-short-circuit | keeps every changed() call recording. The draw lambda is rebuilt
            // when p or any animated state object changes.
            boolean changed3 = composer.changed(phase) | composer.changed(spread) | composer.changed(accent) | composer.changed(p) | composer.changed(orbitR) | composer.changed(orbit) | composer.changed(accent2) | composer.changed(pulse);
            Object remembered = composer.rememberedValue();
            if (changed3 || remembered == EmptySlotMarker.EMPTY) {
                remembered = new SpatialCanvas(p, phase, spread, accent, orbitR, orbit, accent2, pulse);
                composer.updateRememberedValue(remembered);
            }
            composer.endGroup(false);
            Logger2.canvas(6, composer, (Callback1) remembered, canvasModifier);

            // The info column is emitted after the canvas, so it sits on top of it, aligned to the
            // bottom center.
            Modifier2 colMod = column.a(companion, Alignments.BOTTOM_CENTER);
            Modifier2 infoCols = androidx.compose.foundation.layout.a.m(colMod, 0.0f, 0.0f, 0.0f, 6, 7);

            HorizontalAlign hCenter = Alignments.CENTER_HORIZONTAL;
            ColumnPolicy col = ColumnPolicies.columnPolicy(Arrangements.TOP, hCenter, composer, 48);
            int colCols = composer.compoundKeyHash;
            LocalsMap colProvider = composer.currentLocals();
            Modifier2 colInfo = RuntimeChecks.materialize(composer, infoCols);
            if (!(composer.applier instanceof LayoutNodeApplier)) {
                Logger2.invalidApplier();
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

            FontWeights titleWeight = FontWeights.BOLD;

            // (changed2 >> 3) & 14 moves title's bits (48) into the text's first slot.
            TextViews.text(title, null, ColorValue.WHITE, TextUnits.sp(19), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (changed2 >> 3) & 14 | 200064, 0, 131026);

            Spacers.spacer(composer, androidx.compose.foundation.layout.d.f(companion, 2));
            // (changed2 >> 6) & 14 moves desc's bits down, for example 256 >> 6 = 4. The text
            // color follows the animated accent2 at 95% alpha.
            TextViews.text(desc, null, ColorValue.withAlpha(0.95f, ((ColorValue) accent2.getValue()).value), TextUnits.sp(11), null, null, null, TextUnits.sp(2), null, null, 0L, 0, false, 0, 0, null, null, composer, (changed2 >> 6) & 14 | 0xc00c00, 0, 130930);

            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope newScopeInRestartableGroup = composer.endRestartGroup();
        if (newScopeInRestartableGroup != null) {
            // Passes the original changed mask so that a restart recomputes the bits.
            newScopeInRestartableGroup.updater = new SpatialVisualUpdate(mode, title, desc, modifier, changed);
        }
    }
}
