/*
 * Composable body that draws one of two player UIs, chosen by the variant field the constructor
 * sets. Variant 0 is a bottom row with four tabs and a playback control between the second and
 * third tab. Variant 1 is a queue bottom sheet: a menu row, a header with played and pending
 * counts, then a lazy list or an empty placeholder. Both constructors fill the same shared fields
 * with different kinds of objects, and invoke casts them back according to variant. Every node
 * follows the same steps: open a reusable node, create or reuse it, push measure policy, locals,
 * key hash and modifier, emit the children, then close it with endGroup(true).
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;

public final class PlayerContent implements ComposableFunction3 {
    /**
     * The constructor sets this to 0 for the tab bar and 1 for the queue sheet; invoke treats any
     * value other than 0 as the sheet.
     */
    public final int variant;
    /**
     * Holds the selected tab String in variant 0 and the ArrayList of played items in variant 1.
     */
    public final Object tabOrHistory;
    /**
     * In variant 0 each tab wraps it together with its index. In variant 1 it is handed to the
     * queue list content.
     */
    public final Action1 onSelect;
    /**
     * Variant 0 passes it straight to the playback control; variant 1 wraps it as the
     * clear-history menu action.
     */
    public final Action0 onAction;
    /**
     * Holds the PlayerState holder in variant 0 and the current QueueItem, which may be null, in
     * variant 1.
     */
    public final Object playerStateOrCurrent;
    /**
     * Holds the flag state holder in variant 0 and the List of pending items in variant 1.
     */
    public final Object flagOrQueue;
    /**
     * Holds the text state holder in variant 0 and the ListState that drives the queue column in
     * variant 1.
     */
    public final Object textOrListState;

    /**
     * Constructor for the tab bar. The three holders are stored, not read; their values are
     * fetched with getValue() on every composition.
     */
    public PlayerContent(String selectedTab, Action1 onSelect, Action0 onAction, MutableValue playerState, MutableValue flagState, MutableValue textState) {
        this.variant = 0;
        this.tabOrHistory = selectedTab;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.playerStateOrCurrent = playerState;
        this.flagOrQueue = flagState;
        this.textOrListState = textState;
    }

    // Variant 0 draws the tab bar, any other variant the queue bottom sheet.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Sentinel that rememberedValue() returns for a slot never written. Each remember block
        // below compares against it to detect the first composition.
        MarkerObject emptySlot = ComposerConstants.empty;
        // Every modifier chain in both branches starts from this base.
        ComposeModifier companion = ComposeModifier.INSTANCE;
        switch (this.variant) {
            case 0:
                {
                    // The three arguments are the receiver scope, the composer and the
                    // changed-flag bits. The scope is used only by the parameter check.
                    androidx.compose.foundation.layout.c boxWithConstraintsScope = (androidx.compose.foundation.layout.c) obj;
                    UiComposer composer = (UiComposer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    RuntimeChecks.checkParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                    // The body is skipped only when bit 16 is set, bit 1 is clear and the composer
                    // is skipping. Worked values: 16 & 0x11 gives 16, so the body can skip; 17
                    // gives 17 and 0 gives 0, and both always run the body.
                    if ((intValue & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        UiModifier rowModifier = androidx.compose.foundation.layout.d.f(InsetModifiers.navigationBarsPadding(androidx.compose.foundation.layout.d.d(companion,
                                1.0F)), 52);
                        VerticalAlign alignment = Alignments.VERTICAL_CENTER;
                        // Row children are placed from the start edge and centred vertically.
                        RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.HORIZONTAL_START, alignment, composer, 48);
                        // The key hash and local values are read before the node is opened and
                        // pushed into it right after, together with the materialized modifier.
                        int compositeKey = composer.compoundKeyHash;
                        LocalValueMap localValues = composer.currentLocalValues();
                        UiModifier materialized = CoreUtils.materializeModifier(composer, rowModifier);
                        NodeConstructor factory = NodeSetters.factory;
                        // If the composer's applier is not a NodeApplier, invalidApplier is
                        // called. The following throw null raises a NullPointerException if that
                        // call returns, so execution never continues with a wrong applier.
                        if (!(composer.applier instanceof NodeApplier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // The tabs and the playback control are emitted between this call and the
                        // endGroup(true) at the end of the branch.
                        composer.startReusableNode();
                        // A fresh node is built from the factory only while inserting; on
                        // recomposition the node already at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The setters run in a fixed order: measure policy, locals, key hash, then
                        // modifier.
                        ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_MEASURE_POLICY, rowPolicy);
                        ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_LOCALS, localValues);
                        PropertySetter setKeyHash = NodeSetters.keyHashSetter;
                        // The key hash is written when inserting, or when the remembered value
                        // differs from the current compositeKey; otherwise the node keeps its old
                        // hash.
                        if (composer.inserting || !CoreUtils.areEqual(composer.rememberedValue(), compositeKey)) {
                            ComposeRuntime.applyKeyHash(compositeKey, composer, compositeKey, setKeyHash);
                        }
                        ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_MODIFIER, materialized);
                        // Each of the four tabs gets weight 1.0.
                        UiModifier discoverModifier = RowScopeModifiers.weight(1.0F);
                        String str = (String) this.tabOrHistory;
                        // Selection is an exact string match between the current tab and this
                        // tab's label. Each tab repeats the check with its own label, so at most
                        // one of the four labels can match.
                        boolean discoverSelected = CoreUtils.areEqual(str, "发现");
                        // A replace group with a fixed key wraps each tab's remembered click
                        // action, giving every tab its own remembered slot.
                        composer.startReplaceGroup(-423937083);
                        Action1 onSelect = this.onSelect;
                        boolean discoverChanged = composer.changed(onSelect);
                        Object discoverAction = composer.rememberedValue();
                        // The action is rebuilt when onSelect changed or the slot is still empty.
                        // On first composition the slot holds emptySlot, so TabSelectAction(0,
                        // onSelect) is created and stored; later passes with the same onSelect
                        // reuse that instance.
                        if (discoverChanged || discoverAction == emptySlot) {
                            discoverAction = new TabSelectAction(0, onSelect);
                            composer.updateRememberedValue(discoverAction);
                        }
                        Action0 onDiscover = (Action0) discoverAction;
                        composer.endGroup(false);
                        PlayerComposables.TabItem(discoverModifier, "发现", discoverSelected, onDiscover, composer, 48);
                        UiModifier interactModifier = RowScopeModifiers.weight(1.0F);
                        boolean interactSelected = CoreUtils.areEqual(str, "互动");
                        composer.startReplaceGroup(-423932987);
                        boolean interactChanged = composer.changed(onSelect);
                        Object interactAction = composer.rememberedValue();
                        if (interactChanged || interactAction == emptySlot) {
                            // Index 1 marks the second tab; the four tabs use indices 0 to 3 in
                            // row order.
                            interactAction = new TabSelectAction(1, onSelect);
                            composer.updateRememberedValue(interactAction);
                        }
                        Action0 onInteract = (Action0) interactAction;
                        composer.endGroup(false);
                        PlayerComposables.TabItem(interactModifier, "互动", interactSelected, onInteract, composer, 48);
                        // The playback control sits between the second and third tabs. Its playing
                        // and buffering flags both come from the current PlayerState value.
                        ObservableValue playerState = (ObservableValue) this.playerStateOrCurrent;
                        // The third argument is true whenever the selected tab is non-null. The
                        // flag and text come from the other two holders, and onAction is passed
                        // through unchanged.
                        PlayerComposables.PlaybackControl(((PlayerState) playerState.getValue()).playing, ((PlayerState) playerState.getValue()).buffering, str != null,
                                (Boolean) ((ObservableValue) this.flagOrQueue).getValue(), (String) ((ObservableValue) textOrListState).getValue(), this.onAction, composer, 0);
                        UiModifier videoModifier = RowScopeModifiers.weight(1.0F);
                        boolean videoSelected = CoreUtils.areEqual(str, "MV");
                        composer.startReplaceGroup(-423917179);
                        boolean videoChanged = composer.changed(onSelect);
                        Object videoAction = composer.rememberedValue();
                        if (videoChanged || videoAction == emptySlot) {
                            videoAction = new TabSelectAction(2, onSelect);
                            composer.updateRememberedValue(videoAction);
                        }
                        Action0 onVideo = (Action0) videoAction;
                        composer.endGroup(false);
                        PlayerComposables.TabItem(videoModifier, "MV", videoSelected, onVideo, composer, 48);
                        UiModifier mineModifier = RowScopeModifiers.weight(1.0F);
                        boolean mineSelected = CoreUtils.areEqual(str, "我的");
                        composer.startReplaceGroup(-423913083);
                        boolean mineChanged = composer.changed(onSelect);
                        Object mineAction = composer.rememberedValue();
                        if (mineChanged || mineAction == emptySlot) {
                            // Index 3 is the last tab in the row.
                            mineAction = new TabSelectAction(3, onSelect);
                            composer.updateRememberedValue(mineAction);
                        }
                        Action0 onMine = (Action0) mineAction;
                        composer.endGroup(false);
                        PlayerComposables.TabItem(mineModifier, "我的", mineSelected, onMine, composer, 48);
                        // Closes the row node, unlike the endGroup(false) calls that close each
                        // tab's replace group.
                        composer.endGroup(true);
                    }
                    // Both branches return the unit singleton whether the body ran or was skipped.
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // The receiver is the bottom sheet scope. As in the tab bar, it is only
                    // parameter-checked, and the same bit test guards the body.
                    SheetScope sheetScope = (SheetScope) obj;
                    UiComposer composer = (UiComposer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    RuntimeChecks.checkParameter(sheetScope, "$this$ModalBottomSheet");
                    if ((intValue & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        UiModifier sizeModifier = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.d(companion, 1.0F),
                                0.0F, 600, 1);
                        // spacing (10) is shared by the column modifier and the header row's
                        // padding.
                        float spacing = 10;
                        UiModifier sheetModifier = androidx.compose.foundation.layout.a.m(sizeModifier, 0.0F, 0.0F, 0.0F, spacing, 7);
                        // The column stacks its children from the top: menu row, divider, header
                        // row, divider, then the list or the placeholder.
                        ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.VERTICAL_TOP, Alignments.HORIZONTAL_DEFAULT, composer, 0);
                        int compositeKey = composer.compoundKeyHash;
                        LocalValueMap localValues = composer.currentLocalValues();
                        UiModifier materialized = CoreUtils.materializeModifier(composer, sheetModifier);
                        NodeConstructor factory = NodeSetters.factory;
                        // The applier type is checked once. The result is reused before each of
                        // the three nodes opened in this branch, since nothing here reassigns the
                        // composer's applier.
                        boolean validApplier = composer.applier instanceof NodeApplier;
                        if (!validApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // Setter references are read once into locals and reused by the column,
                        // the menu row and the header row.
                        PropertySetter setMeasurePolicy = NodeSetters.measurePolicySetter;
                        ComposeUtils.updateIfChanged(composer, setMeasurePolicy, columnPolicy);
                        PropertySetter setLocals = NodeSetters.localMapSetter;
                        ComposeUtils.updateIfChanged(composer, setLocals, localValues);
                        PropertySetter setKeyHash = NodeSetters.keyHashSetter;
                        if (composer.inserting || !CoreUtils.areEqual(composer.rememberedValue(), compositeKey)) {
                            ComposeRuntime.applyKeyHash(compositeKey, composer, compositeKey, setKeyHash);
                        }
                        PropertySetter setModifier = NodeSetters.modifierSetter;
                        ComposeUtils.updateIfChanged(composer, setModifier, materialized);
                        // The Context is read from a composition local and serves as the change
                        // key for the three context-based menu actions.
                        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
                        UiModifier menuWidth = androidx.compose.foundation.layout.d.d(companion, 1.0F);
                        // smallSpacing (8) is used in the menu row modifier and again for the
                        // spacer between the header texts.
                        float smallSpacing = 8;
                        UiModifier menuModifier = androidx.compose.foundation.layout.a.m(menuWidth, 0.0F, smallSpacing, 0.0F, 6, 5);
                        // The menu row spreads its four items across the width.
                        RowPolicy menuPolicy = RowLayout.measurePolicy(Arrangements.HORIZONTAL_SPREAD, Alignments.VERTICAL_DEFAULT, composer, 6);
                        int menuKey = composer.compoundKeyHash;
                        LocalValueMap menuLocals = composer.currentLocalValues();
                        UiModifier menuMaterialized = CoreUtils.materializeModifier(composer, menuModifier);
                        if (!validApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.updateIfChanged(composer, setMeasurePolicy, menuPolicy);
                        ComposeUtils.updateIfChanged(composer, setLocals, menuLocals);
                        // Same rule as the column: the menu row's hash is rewritten only when
                        // inserting or when its key changed.
                        if (composer.inserting || !CoreUtils.areEqual(composer.rememberedValue(), menuKey)) {
                            ComposeRuntime.applyKeyHash(menuKey, composer, menuKey, setKeyHash);
                        }
                        ComposeUtils.updateIfChanged(composer, setModifier, menuMaterialized);
                        VectorIcon playModeIcon = PlayModeIcon.get();
                        // The play-mode action is rebuilt only when changedInstance reports a
                        // different Context or the slot is empty.
                        composer.startReplaceGroup(158522072);
                        boolean playModeChanged = composer.changedInstance(context);
                        Object playModeAction = composer.rememberedValue();
                        if (playModeChanged || playModeAction == emptySlot) {
                            // The second argument tells the three SheetMenuAction items apart: 0
                            // here, 1 for favourite-all and 2 for settings.
                            playModeAction = new SheetMenuAction(context, 0);
                            composer.updateRememberedValue(playModeAction);
                        }
                        Action0 onPlayMode = (Action0) playModeAction;
                        composer.endGroup(false);
                        SheetItems.menuRow(playModeIcon, "播放模式", onPlayMode, composer, 48);
                        // The icon is built on first use and stored in a static IconHolder field.
                        // Later compositions and other instances then reuse the same VectorIcon
                        // instead of running the path commands again.
                        VectorIcon favoriteIcon = IconHolder.favoriteBorder;
                        if (favoriteIcon == null) {
                            VectorIconBuilder builder = new VectorIconBuilder("Filled.FavoriteBorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.FILL_TYPE;
                            SolidBrush brush = new SolidBrush(ColorValue.BLACK);
                            // The path commands trace the outline in the builder's coordinate
                            // space, and each close() ends one subpath.
                            VectorPath path = new VectorPath(3, false);
                            path.moveTo(16.5F, 3.0F);
                            path.relativeCurveTo(-1.74F, 0.0F, -3.41F, 0.81F, -4.5F, 2.09F);
                            path.curveTo(10.91F, 3.81F, 9.24F, 3.0F, 7.5F, 3.0F);
                            path.curveTo(4.42F, 3.0F, 2.0F, 5.42F, 2.0F, 8.5F);
                            path.relativeCurveTo(0.0F, 3.78F, 3.4F, 6.86F, 8.55F, 11.54F);
                            path.lineTo(12.0F, 21.35F);
                            path.relativeLineTo(1.45F, -1.32F);
                            path.curveTo(18.6F, 15.36F, 22.0F, 12.28F, 22.0F, 8.5F);
                            path.curveTo(22.0F, 5.42F, 19.58F, 3.0F, 16.5F, 3.0F);
                            path.close();
                            path.moveTo(12.1F, 18.55F);
                            path.relativeLineTo(-0.1F, 0.1F);
                            path.relativeLineTo(-0.1F, -0.1F);
                            path.curveTo(7.14F, 14.24F, 4.0F, 11.39F, 4.0F, 8.5F);
                            path.curveTo(4.0F, 6.5F, 5.5F, 5.0F, 7.5F, 5.0F);
                            path.relativeCurveTo(1.54F, 0.0F, 3.04F, 0.99F, 3.57F, 2.36F);
                            path.relativeHorizontalLineTo(1.87F);
                            path.curveTo(13.46F, 5.99F, 14.96F, 5.0F, 16.5F, 5.0F);
                            path.relativeCurveTo(2.0F, 0.0F, 3.5F, 1.5F, 3.5F, 3.5F);
                            path.relativeCurveTo(0.0F, 2.89F, -3.14F, 5.74F, -7.9F, 10.05F);
                            path.close();
                            // The finished node list is handed to the builder with a solid black
                            // brush, and build() produces the cached icon.
                            VectorIconBuilder.addPath(builder, path.nodes, brush);
                            favoriteIcon = builder.build();
                            IconHolder.favoriteBorder = favoriteIcon;
                        }
                        composer.startReplaceGroup(158525368);
                        boolean favoriteChanged = composer.changedInstance(context);
                        Object favoriteAction = composer.rememberedValue();
                        if (favoriteChanged || favoriteAction == emptySlot) {
                            favoriteAction = new SheetMenuAction(context, 1);
                            composer.updateRememberedValue(favoriteAction);
                        }
                        Action0 onFavoriteAll = (Action0) favoriteAction;
                        composer.endGroup(false);
                        SheetItems.menuRow(favoriteIcon, "收藏全部", onFavoriteAll, composer, 48);
                        // The delete icon follows the same build-once cache as the favourite icon.
                        VectorIcon deleteIcon = IconHolder.deleteIcon;
                        if (deleteIcon == null) {
                            VectorIconBuilder builder = new VectorIconBuilder("Filled.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.FILL_TYPE;
                            SolidBrush brush = new SolidBrush(ColorValue.BLACK);
                            VectorPath path = new VectorPath(3, false);
                            path.moveTo(6.0F, 19.0F);
                            path.relativeCurveTo(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.relativeHorizontalLineTo(8.0F);
                            path.relativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            // Some segments are appended straight to path.nodes. That is the same
                            // list later passed to addPath, so the helper calls and the direct
                            // adds form one ordered sequence.
                            ArrayList nodes = path.nodes;
                            nodes.add(new VerticalLineNode(7.0F));
                            nodes.add(new HorizontalLineNode(6.0F));
                            nodes.add(new RelativeVerticalLineNode(12.0F));
                            path.close();
                            path.moveTo(19.0F, 4.0F);
                            path.relativeHorizontalLineTo(-3.5F);
                            path.relativeLineTo(-1.0F, -1.0F);
                            path.relativeHorizontalLineTo(-5.0F);
                            path.relativeLineTo(-1.0F, 1.0F);
                            nodes.add(new HorizontalLineNode(5.0F));
                            nodes.add(new RelativeVerticalLineNode(2.0F));
                            path.relativeHorizontalLineTo(14.0F);
                            nodes.add(new VerticalLineNode(4.0F));
                            path.close();
                            VectorIconBuilder.addPath(builder, nodes, brush);
                            deleteIcon = builder.build();
                            IconHolder.deleteIcon = deleteIcon;
                        }
                        // The clear-history action depends on onAction rather than the Context, so
                        // it is keyed with changed(onAction).
                        composer.startReplaceGroup(158528398);
                        Action0 onAction = this.onAction;
                        boolean clearChanged = composer.changed(onAction);
                        Object clearAction = composer.rememberedValue();
                        if (clearChanged || clearAction == emptySlot) {
                            // onAction is wrapped with selector 3 before it reaches the menu item.
                            clearAction = new WrappedAction(onAction, 3);
                            composer.updateRememberedValue(clearAction);
                        }
                        Action0 onClearHistory = (Action0) clearAction;
                        composer.endGroup(false);
                        SheetItems.menuRow(deleteIcon, "清空历史", onClearHistory, composer, 48);
                        // The settings icon uses the same build-once static cache.
                        VectorIcon settingsIcon = IconHolder.settingsIcon;
                        if (settingsIcon == null) {
                            VectorIconBuilder builder = new VectorIconBuilder("Filled.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.FILL_TYPE;
                            SolidBrush brush = new SolidBrush(ColorValue.BLACK);
                            VectorPath path = new VectorPath(3, false);
                            path.moveTo(19.14F, 12.94F);
                            path.relativeCurveTo(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                            path.relativeCurveTo(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                            path.relativeLineTo(2.03F, -1.58F);
                            path.relativeCurveTo(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                            path.relativeLineTo(-1.92F, -3.32F);
                            path.relativeCurveTo(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                            path.relativeLineTo(-2.39F, 0.96F);
                            path.relativeCurveTo(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                            path.lineTo(14.4F, 2.81F);
                            path.relativeCurveTo(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                            path.relativeHorizontalLineTo(-3.84F);
                            path.relativeCurveTo(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                            path.lineTo(9.25F, 5.35F);
                            path.curveTo(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                            path.lineTo(5.24F, 5.33F);
                            path.relativeCurveTo(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                            path.lineTo(2.74F, 8.87F);
                            path.curveTo(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                            path.relativeLineTo(2.03F, 1.58F);
                            path.curveTo(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                            path.relativeReflectiveCurveTo(0.02F, 0.64F, 0.07F, 0.94F);
                            path.relativeLineTo(-2.03F, 1.58F);
                            path.relativeCurveTo(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                            path.relativeLineTo(1.92F, 3.32F);
                            path.relativeCurveTo(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                            path.relativeLineTo(2.39F, -0.96F);
                            path.relativeCurveTo(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                            path.relativeLineTo(0.36F, 2.54F);
                            path.relativeCurveTo(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                            path.relativeHorizontalLineTo(3.84F);
                            path.relativeCurveTo(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                            path.relativeLineTo(0.36F, -2.54F);
                            path.relativeCurveTo(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                            path.relativeLineTo(2.39F, 0.96F);
                            path.relativeCurveTo(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                            path.relativeLineTo(1.92F, -3.32F);
                            path.relativeCurveTo(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                            path.lineTo(19.14F, 12.94F);
                            path.close();
                            path.moveTo(12.0F, 15.6F);
                            path.relativeCurveTo(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                            path.relativeReflectiveCurveTo(1.62F, -3.6F, 3.6F, -3.6F);
                            path.relativeReflectiveCurveTo(3.6F, 1.62F, 3.6F, 3.6F);
                            // The final reflective curve is added directly to the shared node list
                            // before the subpath is closed.
                            ArrayList nodes = path.nodes;
                            nodes.add(new ReflectiveCurveNode(13.98F, 15.6F, 12.0F, 15.6F));
                            path.close();
                            VectorIconBuilder.addPath(builder, nodes, brush);
                            settingsIcon = builder.build();
                            IconHolder.settingsIcon = settingsIcon;
                        }
                        composer.startReplaceGroup(158531128);
                        boolean settingsChanged = composer.changedInstance(context);
                        Object settingsAction = composer.rememberedValue();
                        if (settingsChanged || settingsAction == emptySlot) {
                            settingsAction = new SheetMenuAction(context, 2);
                            composer.updateRememberedValue(settingsAction);
                        }
                        Action0 onSettings = (Action0) settingsAction;
                        composer.endGroup(false);
                        SheetItems.menuRow(settingsIcon, "设置", onSettings, composer, 48);
                        // Closes the menu row node; the dividers, header and list that follow are
                        // emitted into the outer column.
                        composer.endGroup(true);
                        // The foreground colour drives the dividers and texts: alpha 0.06 for the
                        // upper divider, 0.08 for the lower one and 0.4 for the count text.
                        long foreground = ColorValue.FOREGROUND;
                        Dividers.horizontalDivider(null, 0.0F, ColorValue.withAlpha(0.06F, foreground), composer, 384);
                        UiModifier headerWidth = androidx.compose.foundation.layout.d.d(companion, 1.0F);
                        float horizontalPadding = 18;
                        // The header padding passes horizontalPadding (18) and spacing (10) twice
                        // each.
                        UiModifier headerModifier = androidx.compose.foundation.layout.a.l(headerWidth, horizontalPadding, spacing, horizontalPadding, spacing);
                        VerticalAlign alignment = Alignments.VERTICAL_CENTER;
                        RowPolicy headerPolicy = RowLayout.measurePolicy(Arrangements.HORIZONTAL_START, alignment, composer, 48);
                        int headerKey = composer.compoundKeyHash;
                        LocalValueMap headerLocals = composer.currentLocalValues();
                        UiModifier headerMaterialized = CoreUtils.materializeModifier(composer, headerModifier);
                        if (!validApplier) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.updateIfChanged(composer, setMeasurePolicy, headerPolicy);
                        ComposeUtils.updateIfChanged(composer, setLocals, headerLocals);
                        if (composer.inserting || !CoreUtils.areEqual(composer.rememberedValue(), headerKey)) {
                            ComposeRuntime.applyKeyHash(headerKey, composer, headerKey, setKeyHash);
                        }
                        ComposeUtils.updateIfChanged(composer, setModifier, headerMaterialized);
                        // The title is drawn in the foreground colour at 17 sp with heading
                        // weight; the remaining arguments are given as null or zero.
                        TextComposables.Text("播放队列", null, foreground, TextUnits.sp(17), null, FontWeights.HEADING, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 200070, 0, 131026);
                        Spacers.Spacer(composer, androidx.compose.foundation.layout.d.n(companion, smallSpacing));
                        // Holds the ArrayList stored by the variant-1 constructor; its size is the
                        // played count.
                        List history = (List) this.tabOrHistory;
                        int size = history.size();
                        List queue = (List) this.flagOrQueue;
                        // The count line joins the played and pending sizes. With 3 history items
                        // and 5 queued items it reads "3 已播 · 5 待播".
                        TextComposables.Text(size + " 已播 · " + queue.size() + " 待播", null, ColorValue.withAlpha(0.4F, foreground),
                                TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456,
                                0, 131058);
                        // Closes the header row node.
                        composer.endGroup(true);
                        Dividers.horizontalDivider(null, 0.0F, ColorValue.withAlpha(0.08F, foreground), composer, 384);
                        // The placeholder appears only when history is empty, current is null and
                        // queue is empty. Empty history and no current item with two queued items
                        // still shows the list.
                        boolean empty = history.isEmpty();
                        QueueItem current = (QueueItem) this.playerStateOrCurrent;
                        if (empty && current == null && queue.isEmpty()) {
                            // The placeholder branch and the list branch open groups with
                            // different keys.
                            composer.startReplaceGroup(-2056522058);
                            SheetItems.emptyQueue(6, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-2056455904);
                            UiModifier listModifier = androidx.compose.foundation.layout.d.d(companion, 1.0F);
                            composer.startReplaceGroup(1319138624);
                            boolean historyChanged = composer.changedInstance(history);
                            Action1 onSelect = this.onSelect;
                            // The non-short-circuit | runs every changed call on every pass, so
                            // the number and order of checks stay fixed even when an early input
                            // already changed.
                            boolean anyChanged = historyChanged | composer.changed(onSelect) | composer.changed(current) | composer.changedInstance(queue);
                            Object content = composer.rememberedValue();
                            if (anyChanged || content == emptySlot) {
                                // The cast holds because the variant-1 constructor accepts only an
                                // ArrayList for history.
                                content = new QueueListContent((ArrayList) history, current, queue, onSelect);
                                composer.updateRememberedValue(content);
                            }
                            Action1 listContent = (Action1) content;
                            composer.endGroup(false);
                            // The ListState stored by the variant-1 constructor drives the lazy
                            // column, and listContent supplies its items.
                            LazyLists.column(listModifier, (ListState) textOrListState, null, false, null, null, null, false, listContent, composer, 6, 252);
                            composer.endGroup(false);
                        }
                        // Closes the outer column node opened at the start of this branch.
                        composer.endGroup(true);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * Constructor for the queue sheet. It reuses the shared fields for queue data, and invoke
     * casts each one back to the type taken here.
     */
    public PlayerContent(ArrayList history, QueueItem current, List queue, ListState listState, Action1 onSelect, Action0 onAction) {
        this.variant = 1;
        this.tabOrHistory = history;
        this.playerStateOrCurrent = current;
        this.flagOrQueue = queue;
        this.textOrListState = listState;
        this.onSelect = onSelect;
        this.onAction = onAction;
    }
}
