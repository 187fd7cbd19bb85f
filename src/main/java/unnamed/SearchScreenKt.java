/*
 * Builds a search screen with Jetpack Compose: a top bar with a back glyph and a text field, a
 * horizontally scrolling row with one entry per SearchTab, and a content area that shows one of
 * four views chosen from the SearchUiState of a SearchViewModel. SearchScreen resolves the view
 * model, collects its uiState into an observable value, and wires user input to SearchInput and
 * SearchAction objects built around that view model. The content area calls FillWidthBox for the
 * loading, error and empty-result views, and ResultsList otherwise. ResultsList keeps its own list
 * state and launches an effect keyed on the result count, while TrackItem lays out a single track
 * row. Each composable folds its arguments into a dirty bit mask, then either skips through
 * composer.U or emits its nodes, and finally registers a SearchRestart that carries its index, its
 * arguments and the original changed mask.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.velvania.app.R;
import com.velvania.app.core.data.Track;

import kotlin.jvm.JvmClassMappingKt;

/**
 * It is abstract, declares only static members and one static initializer, and its four colour
 * fields are shared by all four composables.
 */
public abstract class SearchScreenKt
{
    /**
     * Passed to the outer column's background in SearchScreen; like the other three colours, it is
     * a long produced by RO0.e in the static block.
     */
    public static final long DarkBackground;
    /**
     * Fill colour for the rounded search field in SearchScreen's top bar.
     */
    public static final long CardColor;
    /**
     * Used for the text field's cursor brush and for the indicator under the selected tab.
     */
    public static final long AccentColor;
    /**
     * Shared by the search hint, the clear glyph, unselected tab labels and, in TrackItem, the
     * artist line and the trailing glyph.
     */
    public static final long SecondaryTextColor;

    /**
     * Emits one box node whose child is centred by BoxLayouts.boxPolicy(Alignments.center, false),
     * then runs columnContent inside it. SearchScreen calls it only with changed = 6. In that case
     * the first test is skipped and composer.i is never consulted, dirty stays 6 with low bits 2,
     * and the body is skipped whenever composer.F() returns true.
     */
    public static final void FillWidthBox(final ColumnContent columnContent, UiComposer composer, final int changed) {
        composer.b0(-227756756);
        int dirty = changed;
        // Bits 1 and 2 hold the columnContent slot; it is filled from composer.i, as 4 or 2, only
        // when the caller left it zero.
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composer.i(columnContent) ? 4 : 2));
        }
        // The body runs unless the slot's low bits read exactly 2 and composer.F() agrees; a slot
        // value of 4 gives low bits 0, so it always forces the body.
        if ((dirty & 0x3) != 0x2 || !composer.F()) {
            final FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            final LayoutPolicy measurePolicy = BoxLayouts.boxPolicy(Alignments.center, false);
            final int keyHash = composer.P;
            final LocalValueMap localMap = composer.localValues();
            final UiModifier nodeModifier = RuntimeChecks.materializeModifier(composer, fillMaxSize);
            final NodeConstructor constructor = NodeSetters.factory;
            // If ComposablesKt.invalidApplier() returns, `throw null` raises a NullPointerException, so the layout steps
            // below never run unless composer.a is a Q8.
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(constructor);
            }
            else {
                composer.m0();
            }
            // Node properties are set in the same order for every node in this file: measure
            // policy, local values, the key hash (only under the condition that follows), then the
            // modifier.
            W8.p(composer, nm.e, measurePolicy);
            W8.p(composer, nm.d, localMap);
            final PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.O || !qM.f(composer.P(), keyHash)) {
                k7.o(keyHash, composer, keyHash, setKeyHash);
            }
            W8.p(composer, nm.c, nodeModifier);
            // Only this parameter's own slot (dirty & 0xE) is forwarded, so with changed = 6 the
            // content also receives 6.
            columnContent.invoke(composer, (dirty & 0xE));
            // In this file, each node begun with composer.d0 is matched by one composer.r(true)
            // after its children, and each composer.Z or composer.startReplaceGroup is matched by
            // one composer.r(false). Any edit that adds or removes a branch must keep these pairs
            // balanced.
            composer.r(true);
        }
        else {
            composer.U();
        }
        // Lets the runtime restart this composable on recomposition
        final RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Index 0 marks this composable among the four SearchRestart users; the unused slots
            // are null, and the original changed value is stored rather than dirty.
            scope.updateBlock = new SearchRestart(0, columnContent, null, null, null, changed);
        }
    }

    /**
     * Shows searchUiState.results in a lazy column whose item content comes from
     * SearchListContent, and launches a SearchLoadMoreEffect built from the list state, the UI
     * state and clickCallback. In SearchScreen, clickCallback is the SearchAction with code 3 and
     * onItemClick is a SearchItemClick.
     */
    public static final void ResultsList(final SearchUiState searchUiState, final Action1 onItemClick, final Action0 clickCallback, UiComposer composer, final int changed) {
        composer.b0(-2129945776);
        int dirty = changed;
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composer.i(searchUiState) ? 4 : 2));
        }
        // Slot layout: searchUiState uses bits 1-2, onItemClick uses 0x30/0x70 and clickCallback
        // uses 0x180/0x380. Each empty slot is filled with the same two-way composer.i result,
        // shifted into place.
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.i(onItemClick) ? 32 : 16);
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= (composer.i(clickCallback) ? 256 : 128);
        }
        // Worked example: if composer.i is false for all three arguments, dirty = 2 | 16 | 128 =
        // 0x92, which passes the mask and leaves the choice to composer.F(). If onItemClick gives
        // 32 instead, dirty = 0xA2, so dirty & 0x93 = 0x82 and the list is emitted again.
        if ((dirty & 0x93) == 0x92 && composer.F()) {
            composer.U();
        }
        else {
            // The same ListState object goes both to the effect and to the lazy column below.
            final ListState listState = ListStates.remember(composer);
            // Used only as an effect key below, so a new result count produces a new key.
            final Integer resultCount = searchUiState.results.size();
            composer.Z(-2038922173);
            final boolean inputsChanged = composer.g(listState) | composer.i(searchUiState);
            // The effect object is rebuilt when listState or searchUiState is reported changed, or
            // when the clickCallback slot reads exactly 0x100. Otherwise the value read from
            // composer.P() is reused, unless it is ComposerConstants.empty.
            final boolean invalid = (dirty & 0x380) == 0x100 | inputsChanged;
            Object effectValue = composer.P();
            final MarkerObject empty = ComposerConstants.empty;
            if (invalid || effectValue == empty) {
                effectValue = new SearchLoadMoreEffect(listState, searchUiState, clickCallback, null);
                composer.j0(effectValue);
            }
            final SuspendAction2 effect = (SuspendAction2) effectValue;
            composer.r(false);
            // Runs again whenever the number of results changes
            Effects.launchedEffect(composer, effect, listState, resultCount);
            final FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            composer.Z(-2038909890);
            // Item content depends only on searchUiState and onItemClick, so a change to
            // clickCallback alone keeps the cached SearchListContent.
            final boolean contentChanged = composer.i(searchUiState) | (dirty & 0x70) == 0x20;
            Object contentValue = composer.P();
            if (contentChanged || contentValue == empty) {
                contentValue = new SearchListContent(searchUiState, onItemClick);
                composer.j0(contentValue);
            }
            final Action1 listContent = (Action1) contentValue;
            composer.r(false);
            LazyLists.column(fillMaxSize, listState, null, false, null, null, null, false, listContent, composer, 6, 252);
        }
        final RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Index 1 plus the three arguments; the fourth slot is not used here.
            scope.updateBlock = new SearchRestart(1, searchUiState, onItemClick, clickCallback, null, changed);
        }
    }

    /**
     * Lays out one track as a clickable, full-width, padded row. The row holds an AsyncImage of
     * track.getPic() clipped to rounded corners, a column with the title and artist, and a
     * trailing glyph. A click anywhere in the row goes through a SearchRowClick that wraps
     * clickCallback.
     */
    public static final void TrackItem(final Track track, final Action0 clickCallback, UiComposer composer, final int changed) {
        composer.b0(2002470135);
        int dirty = changed;
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composer.i(track) ? 4 : 2));
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.i(clickCallback) ? 32 : 16);
        }
        // Worked example: if composer.i is false for both arguments, dirty = 2 | 16 = 0x12, and
        // 0x12 & 0x13 = 0x12, so only composer.F() decides whether to skip.
        if ((dirty & 0x13) == 0x12 && composer.F()) {
            composer.U();
        }
        else {
            final ComposeModifier companion = ComposeModifier.INSTANCE;
            final UiModifier fillWidth = androidx.compose.foundation.layout.d.d(companion, 1.0f);
            composer.Z(-1602733961);
            // True only when the callback slot is exactly 0x20; when composer.i returns true it
            // sets 32, so SearchRowClick is rebuilt around the new callback.
            final boolean callbackChanged = (dirty & 0x70) == 0x20;
            Object clickValue = composer.P();
            if (callbackChanged || clickValue == ComposerConstants.empty) {
                clickValue = new SearchRowClick(clickCallback);
                composer.j0(clickValue);
            }
            final Action0 onRowClick = (Action0) clickValue;
            composer.r(false);
            final UiModifier clickable = androidx.compose.foundation.a.f(7, onRowClick, fillWidth, null, false);
            // spacing (8) is reused as the row's second padding value, the cover's corner radius
            // and the gap before the trailing glyph, so changing it changes all three.
            final float spacing = 8;
            final UiModifier padded = androidx.compose.foundation.layout.a.j(clickable, 16, spacing);
            final VerticalAlign centerVertically = Alignments.centerVertically;
            final RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            final int rowKeyHash = composer.P;
            final LocalValueMap rowLocals = composer.localValues();
            final UiModifier rowModifier = RuntimeChecks.materializeModifier(composer, padded);
            final NodeConstructor constructor = NodeSetters.factory;
            // composer.applier is read only once, and this single result guards both the row and
            // the nested column.
            final boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(constructor);
            }
            else {
                composer.m0();
            }
            final PropertySetter setMeasurePolicy = NodeSetters.measurePolicySetter;
            W8.p(composer, setMeasurePolicy, rowPolicy);
            final PropertySetter setLocals = NodeSetters.localMapSetter;
            W8.p(composer, setLocals, rowLocals);
            final PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.O || !qM.f(composer.P(), rowKeyHash)) {
                k7.o(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            final PropertySetter setModifier = NodeSetters.modifierSetter;
            W8.p(composer, setModifier, rowModifier);
            final String pic = track.getPic();
            final UiModifier cover = ClipModifiers.clip(androidx.compose.foundation.layout.d.k(companion, 50), CornerShapes.rounded(spacing));
            // mk.d is the title colour, and through ColorValue.withAlpha(0.06f, ...) it is also
            // the backdrop behind the cover image.
            final long textColor = mk.d;
            AsyncImages.AsyncImage(pic, null, androidx.compose.foundation.a.b(cover, ColorValue.withAlpha(0.06f, textColor), BasicShapes.rectangle), null, composer, 48, 4088);
            qq0.a(composer, androidx.compose.foundation.layout.d.n(companion, 12));
            // This column is the only weighted child of the row.
            final UiModifier weighted = RowScopeWeights.weight(1.0f);
            final ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            final int columnKeyHash = composer.P;
            final LocalValueMap columnLocals = composer.localValues();
            final UiModifier columnModifier = RuntimeChecks.materializeModifier(composer, weighted);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(constructor);
            }
            else {
                composer.m0();
            }
            W8.p(composer, setMeasurePolicy, columnPolicy);
            W8.p(composer, setLocals, columnLocals);
            if (composer.O || !qM.f(composer.P(), columnKeyHash)) {
                k7.o(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, columnModifier);
            // The title and artist calls differ only in text, colour and size (16 against 13);
            // every other argument, including the trailing masks, is the same.
            BF0.b(track.getDisplayTitle(), null, textColor, fp0.d(16), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
            qq0.a(composer, androidx.compose.foundation.layout.d.f(companion, 3));
            final String displayArtist = track.getDisplayArtist();
            final long artistSize = fp0.d(13);
            final long secondaryTextColor = SearchScreenKt.SecondaryTextColor;
            BF0.b(displayArtist, null, secondaryTextColor, artistSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
            // By the pairing rule this closes the column, and the next composer.r(true) closes the
            // row, so the trailing glyph belongs to the row.
            composer.r(true);
            qq0.a(composer, androidx.compose.foundation.layout.d.n(companion, spacing));
            BF0.b("\u203a", null, secondaryTextColor, fp0.d(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            composer.r(true);
        }
        final RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Index 2 with the track and the callback.
            scope.updateBlock = new SearchRestart(2, track, clickCallback, null, null, changed);
        }
    }

    /**
     * Top-level screen: clickCallback drives both the back handler and the back glyph, and
     * clickCallback2 receives item clicks through SearchItemClick. searchViewModel is used as
     * given only when bit 0 of changed is set and defaults are valid; otherwise a SearchViewModel
     * is resolved from the current ViewModelStoreOwner.
     */
    public static final void SearchScreen(final Action0 clickCallback, final UiModifier uiModifier, final Action0 clickCallback2, SearchViewModel searchViewModel, UiComposer composer, final int changed) {
        composer.b0(1784784526);
        int dirty = changed;
        if ((changed & 0x6) == 0x0) {
            dirty = (changed | (composer.i(clickCallback) ? 4 : 2));
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.g(uiModifier) ? 32 : 16);
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= (composer.i(clickCallback2) ? 256 : 128);
        }
        // This slot is never tested through composer.i; an empty slot is set straight to 0x400,
        // the value the skip test expects.
        if ((changed & 0xC00) == 0x0) {
            dirty |= 0x400;
        }
        SearchViewModel viewModel;
        // Worked example: if all three compared arguments read unchanged, dirty = 2 | 16 | 128 |
        // 0x400 = 0x492, which matches the mask, and the passed view model is kept without a
        // lookup.
        if ((dirty & 0x493) == 0x492 && composer.F()) {
            composer.U();
            viewModel = searchViewModel;
        }
        else {
            composer.startDefaults();
            final MarkerObject empty = ComposerConstants.empty;
            int flags;
            // If bit 0 of changed is clear, or defaults are invalid, the lookup runs and the
            // searchViewModel argument is ignored.
            if ((changed & 0x1) != 0x0 && !composer.getDefaultsInvalid()) {
                composer.U();
                viewModel = searchViewModel;
                // Clearing 0x1C00 drops the view model's slot, so flags keeps only the slots of
                // the first three parameters.
                flags = dirty & ~0x1C00;
            }
            else {
                // Default view model taken from the current ViewModelStoreOwner
                composer.startReplaceGroup(1729797275);
                final ViewModelStoreOwner owner = ViewModels.currentOwner(composer);
                // Throws before any node of this screen is emitted.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                // Owners that provide default creation extras pass them on; any other owner gets
                // CreationExtras.Empty.INSTANCE.
                final CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                final ViewModel created = ViewModels.viewModel(JvmClassMappingKt.getKotlinClass(SearchViewModel.class), owner, extras, composer);
                composer.r(false);
                viewModel = (SearchViewModel) created;
                flags = dirty & ~0x1C00;
            }
            composer.endDefaults();
            // Later code reads state.getValue() again at each use rather than keeping one local
            // snapshot; the one exception is the value passed to ResultsList.
            final ObservableValue state = FlowStates.collectAsState(viewModel.uiState, composer);
            composer.Z(1594012348);
            Object focusValue = composer.P();
            // Remembered with no keys, and shared by the focus effect and the text field's
            // modifier.
            if (focusValue == empty) {
                focusValue = new FocusRequester();
                composer.j0(focusValue);
            }
            final FocusRequester focusRequester = (FocusRequester) focusValue;
            composer.r(false);
            final PanelController keyboard = (PanelController) composer.consume(KeyboardLocal.controller);
            // flags << 3 & 0x70 moves the clickCallback slot from bits 1-2 into the 0x70 range
            // used elsewhere for a second argument; for example, a slot of 4 becomes 32.
            UiCalls.backHandler(false, clickCallback, composer, flags << 3 & 0x70, 1);
            final UnitValue unit = UnitValue.instance;
            composer.Z(1594019178);
            final boolean keyboardChanged = composer.g(keyboard);
            Object focusEffectValue = composer.P();
            // Rebuilt only when the keyboard controller changes; focusRequester is never replaced
            // while cached, so it needs no check.
            if (keyboardChanged || focusEffectValue == empty) {
                focusEffectValue = new SearchFocusEffect(focusRequester, keyboard, null);
                composer.j0(focusEffectValue);
            }
            final SuspendAction2 focusEffect = (SuspendAction2) focusEffectValue;
            composer.r(false);
            // Its only key is the single UnitValue.instance, so, unlike ResultsList's effect, no
            // change in state alters its key.
            Effects.launchedEffect(composer, focusEffect, unit);
            final UiModifier filled = uiModifier.then(androidx.compose.foundation.layout.d.c);
            final Shape rectangle = BasicShapes.rectangle;
            // The chain order is uiModifier, then d.c, then the background, with statusBarsPadding
            // wrapped around the result last.
            final UiModifier screenModifier = InsetModifiers.statusBarsPadding(androidx.compose.foundation.a.b(filled, SearchScreenKt.DarkBackground, rectangle));
            final ColumnPolicy screenPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            final int screenKeyHash = composer.P;
            final LocalValueMap screenLocals = composer.localValues();
            final UiModifier screenNodeModifier = RuntimeChecks.materializeModifier(composer, screenModifier);
            final NodeConstructor constructor = NodeSetters.factory;
            // Read once; this same reference is checked before each nested node below.
            final NodeApplier applier = composer.applier;
            if (!(applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(constructor);
            }
            else {
                composer.m0();
            }
            final PropertySetter setMeasurePolicy = NodeSetters.measurePolicySetter;
            W8.p(composer, setMeasurePolicy, screenPolicy);
            final PropertySetter setLocals = NodeSetters.localMapSetter;
            W8.p(composer, setLocals, screenLocals);
            final PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.O || !qM.f(composer.P(), screenKeyHash)) {
                k7.o(screenKeyHash, composer, screenKeyHash, setKeyHash);
            }
            final PropertySetter setModifier = NodeSetters.modifierSetter;
            W8.p(composer, setModifier, screenNodeModifier);
            final ComposeModifier companion = ComposeModifier.INSTANCE;
            final UiModifier topBarWidth = androidx.compose.foundation.layout.d.d(companion, 1.0f);
            // small (8) and medium (16) set the top bar's padding. small also sets the gap after
            // the search icon and the clear glyph's leading padding, and medium sets the tab row's
            // padding.
            final float small = 8;
            final float medium = 16;
            final UiModifier topBarModifier = androidx.compose.foundation.layout.a.l(topBarWidth, small, small, medium, small);
            final VerticalAlign centerVertically = Alignments.centerVertically;
            final Placement start = Arrangements.start;
            final RowPolicy topBarPolicy = RowLayouts.rowPolicy(start, centerVertically, composer, 48);
            final int topBarKeyHash = composer.P;
            final LocalValueMap topBarLocals = composer.localValues();
            final UiModifier topBarNodeModifier = RuntimeChecks.materializeModifier(composer, topBarModifier);
            if (!(applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(constructor);
            }
            else {
                composer.m0();
            }
            W8.p(composer, setMeasurePolicy, topBarPolicy);
            W8.p(composer, setLocals, topBarLocals);
            if (composer.O || !qM.f(composer.P(), topBarKeyHash)) {
                k7.o(topBarKeyHash, composer, topBarKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, topBarNodeModifier);
            final long textColor = mk.d;
            final long backSize = fp0.d(30);
            composer.Z(1272201828);
            final Object backSourceValue = composer.P();
            // A new touch source is created through ComposeHelpers.rememberTouchSource only when
            // the cached value is ComposerConstants.empty.
            final TouchSource backInteraction = (TouchSource) (backSourceValue == empty ? ComposeHelpers.rememberTouchSource(composer) : backSourceValue);
            composer.r(false);
            final UiModifier backClickable = androidx.compose.foundation.a.e(companion, backInteraction, null, false, clickCallback, 28);
            // large (10) is also the padding value of each tab entry.
            final float large = 10;
            BF0.b("\u2039", androidx.compose.foundation.layout.a.k(backClickable, large, 0.0f, 2), textColor, backSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
            final UiModifier fieldSize = androidx.compose.foundation.layout.d.f(RowScopeWeights.weight(1.0f), 40);
            // pill (20) is both the search field's corner radius and the spacing between tabs.
            final float pill = 20;
            final UiModifier fieldModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(ClipModifiers.clip(fieldSize, CornerShapes.rounded(pill)), SearchScreenKt.CardColor, rectangle), 12, 0.0f, 2);
            final RowPolicy fieldPolicy = RowLayouts.rowPolicy(start, centerVertically, composer, 48);
            final int fieldKeyHash = composer.P;
            final LocalValueMap fieldLocals = composer.localValues();
            final UiModifier fieldNodeModifier = RuntimeChecks.materializeModifier(composer, fieldModifier);
            if (!(applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(constructor);
            }
            else {
                composer.m0();
            }
            W8.p(composer, setMeasurePolicy, fieldPolicy);
            W8.p(composer, setLocals, fieldLocals);
            if (composer.O || !qM.f(composer.P(), fieldKeyHash)) {
                k7.o(fieldKeyHash, composer, fieldKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, fieldNodeModifier);
            // Drawn at iconSize (18), which the tab indicator reuses below.
            final PainterRef searchIcon = PainterHelper.painterResource(R.drawable.ic_search, composer, 0);
            final float iconSize = 18;
            UiSupport.image(searchIcon, null, androidx.compose.foundation.layout.d.k(companion, iconSize), null, null, 0.0f, null, composer, 432, 120);
            qq0.a(composer, androidx.compose.foundation.layout.d.n(companion, small));
            final UiModifier inputWeight = RowScopeWeights.weight(1.0f);
            final LayoutPolicy inputPolicy = BoxLayouts.boxPolicy(Alignments.centerStart, false);
            final int inputKeyHash = composer.P;
            final LocalValueMap inputLocals = composer.localValues();
            final UiModifier inputNodeModifier = RuntimeChecks.materializeModifier(composer, inputWeight);
            if (!(applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(constructor);
            }
            else {
                composer.m0();
            }
            W8.p(composer, setMeasurePolicy, inputPolicy);
            W8.p(composer, setLocals, inputLocals);
            if (composer.O || !qM.f(composer.P(), inputKeyHash)) {
                k7.o(inputKeyHash, composer, inputKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, inputNodeModifier);
            composer.Z(708554552);
            // Placeholder shown while the query is empty
            if (((SearchUiState) state.getValue()).query.length() == 0) {
                final long hintSize = fp0.d(15);
                BF0.b("\u641c\u7d22\u6b4c\u66f2\u3001\u6b4c\u624b", null, SearchScreenKt.SecondaryTextColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            }
            composer.r(false);
            final String query = ((SearchUiState) state.getValue()).query;
            composer.Z(708562348);
            // SearchInput code 0 becomes the field's change callback and code 1 the handler inside
            // KeyboardActions; both are rebuilt only when viewModel is reported changed.
            final boolean queryHandlerChanged = composer.i(viewModel);
            Object queryHandlerValue = composer.P();
            if (queryHandlerChanged || queryHandlerValue == empty) {
                queryHandlerValue = new SearchInput(viewModel, 0);
                composer.j0(queryHandlerValue);
            }
            final Action1 onQueryChange = (Action1) queryHandlerValue;
            composer.r(false);
            final TextStyle textStyle = new TextStyle(textColor, TextUnits.sp(15), null, 0L, 0, 0L, 16777212);
            final long accentColor = SearchScreenKt.AccentColor;
            final SolidBrush cursorBrush = new SolidBrush(accentColor);
            final KeyboardOptions keyboardOptions = new KeyboardOptions(0, 3, 119);
            composer.Z(708573994);
            final boolean searchHandlerChanged = composer.i(viewModel);
            Object searchHandlerValue = composer.P();
            if (searchHandlerChanged || searchHandlerValue == empty) {
                searchHandlerValue = new SearchInput(viewModel, 1);
                composer.j0(searchHandlerValue);
            }
            final Action1 onSearch = (Action1) searchHandlerValue;
            composer.r(false);
            final KeyboardActions keyboardActions = new KeyboardActions(onSearch, null, 47);
            final UiModifier inputModifier = FocusModifiers.focusRequester(androidx.compose.foundation.layout.d.d(companion, 1.0f), focusRequester);
            // query comes from state on each composition, so the shown text follows uiState rather
            // than a local copy.
            TextFields.basicTextField(query, (Action1) onQueryChange, inputModifier, false, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, cursorBrush, null, composer, 102432768, 24576, 48664);
            // Closes the input box; the r(false) after the clear glyph closes its group, and the
            // two r(true) calls that follow close the field row and the top bar.
            composer.r(true);
            composer.Z(-1233714876);
            // Clear button shown only when there is a query
            if (((SearchUiState) state.getValue()).query.length() > 0) {
                final long clearSize = fp0.d(14);
                composer.Z(-1233705405);
                final Object clearSourceValue = composer.P();
                final TouchSource clearInteraction = (TouchSource) (clearSourceValue == empty ? ComposeHelpers.rememberTouchSource(composer) : clearSourceValue);
                composer.r(false);
                composer.Z(-1233701142);
                final boolean clearHandlerChanged = composer.i(viewModel);
                Object clearHandlerValue = composer.P();
                if (clearHandlerChanged || clearHandlerValue == empty) {
                    // SearchAction code 2 is the clear glyph's handler; codes 3 and 4 serve the
                    // results list and the tabs below.
                    clearHandlerValue = new SearchAction(viewModel, 2, null);
                    composer.j0(clearHandlerValue);
                }
                final Action0 onClear = (Action0) clearHandlerValue;
                composer.r(false);
                TextComposables.Text("\u2715", androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.e(companion, clearInteraction, null, false, (Action0) onClear, 28), small, 0.0f, 0.0f, 0.0f, 14), SearchScreenKt.SecondaryTextColor, clearSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
            }
            composer.r(false);
            composer.r(true);
            composer.r(true);
            final UiModifier tabsWidth = androidx.compose.foundation.layout.d.d(companion, 1.0f);
            final ProfileData scrollState = ContextProvider.rememberData(composer);
            final UiModifier tabsModifier = androidx.compose.foundation.layout.a.k(ScrollModifiers.horizontalScroll(tabsWidth, scrollState), medium, 0.0f, 2);
            final RowPolicy tabsPolicy = RowLayouts.rowPolicy(Arrangements.spacedBy(pill), centerVertically, composer, 54);
            final int tabsKeyHash = composer.P;
            final LocalValueMap tabsLocals = composer.localValues();
            final UiModifier tabsNodeModifier = RuntimeChecks.materializeModifier(composer, tabsModifier);
            if (!(applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(constructor);
            }
            else {
                composer.m0();
            }
            W8.p(composer, setMeasurePolicy, tabsPolicy);
            W8.p(composer, setLocals, tabsLocals);
            if (composer.O || !qM.f(composer.P(), tabsKeyHash)) {
                k7.o(tabsKeyHash, composer, tabsKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, tabsNodeModifier);
            composer.Z(1272292322);
            // Tabs are drawn in SearchTab.values() order, one column per constant, and the
            // selected tab is found by identity against the state's tab.
            for (final SearchTab tab : SearchTab.values()) {
                final boolean selected = tab == ((SearchUiState) state.getValue()).tab;
                final HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
                composer.Z(1272300868);
                Object tabSourceValue = composer.P();
                // Each iteration checks its own cached touch source and creates one when the value
                // is ComposerConstants.empty.
                if (tabSourceValue == empty) {
                    tabSourceValue = ComposeHelpers.rememberTouchSource(composer);
                }
                final TouchSource tabInteraction = (TouchSource) tabSourceValue;
                composer.r(false);
                composer.Z(1272304884);
                // Including composer.g(tab) in the check makes each tab's code 4 SearchAction
                // carry its own constant.
                final boolean tabHandlerChanged = composer.i(viewModel) | composer.g(tab);
                Object tabHandlerValue = composer.P();
                if (tabHandlerChanged || tabHandlerValue == empty) {
                    tabHandlerValue = new SearchAction(viewModel, 4, tab);
                    composer.j0(tabHandlerValue);
                }
                final Action0 onTabClick = (Action0) tabHandlerValue;
                composer.r(false);
                final UiModifier tabModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.e(companion, tabInteraction, null, false, onTabClick, 28), 0.0f, large, 1);
                final ColumnPolicy tabPolicy = ColumnLayouts.columnPolicy(Arrangements.top, centerHorizontally, composer, 48);
                final int tabKeyHash = composer.P;
                final LocalValueMap tabLocals = composer.localValues();
                final UiModifier tabNodeModifier = RuntimeChecks.materializeModifier(composer, tabModifier);
                final NodeConstructor tabConstructor = NodeSetters.factory;
                if (!(applier instanceof NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.d0();
                if (composer.O) {
                    composer.m(tabConstructor);
                }
                else {
                    composer.m0();
                }
                W8.p(composer, nm.e, tabPolicy);
                W8.p(composer, nm.d, tabLocals);
                final PropertySetter tabSetKeyHash = NodeSetters.keyHashSetter;
                if (composer.O || !qM.f(composer.P(), tabKeyHash)) {
                    k7.o(tabKeyHash, composer, tabKeyHash, tabSetKeyHash);
                }
                W8.p(composer, nm.c, tabNodeModifier);
                // The label colour follows the same selected test as the indicator: mk.d for the
                // chosen tab and SecondaryTextColor for the rest.
                BF0.b(tab.label, null, selected ? mk.d : SearchScreenKt.SecondaryTextColor, fp0.d(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                qq0.a(composer, androidx.compose.foundation.layout.d.f(companion, 4));
                final UiModifier indicator = ClipModifiers.clip(androidx.compose.foundation.layout.d.n(androidx.compose.foundation.layout.d.f(companion, 3), iconSize), CornerShapes.rounded(2));
                final long indicatorColor;
                // Only the selected tab uses the accent. The others use ColorValue.transparent, so the row keeps a
                // fixed layout whichever tab is chosen.
                if (selected) {
                    indicatorColor = accentColor;
                }
                else {
                    indicatorColor = ColorValue.transparent;
                }
                BoxLayouts.Box(androidx.compose.foundation.a.b(indicator, indicatorColor, rectangle), composer, 0);
                composer.r(true);
            }
            composer.r(false);
            composer.r(true);
            // The content area's modifier starts from d.c plus navigation bar padding and does not
            // use uiModifier.
            final UiModifier contentModifier = InsetModifiers.navigationBarsPadding(androidx.compose.foundation.layout.d.c);
            final LayoutPolicy contentPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
            final int contentKeyHash = composer.P;
            final LocalValueMap contentLocals = composer.localValues();
            final UiModifier contentNodeModifier = RuntimeChecks.materializeModifier(composer, contentModifier);
            final NodeConstructor contentConstructor = NodeSetters.factory;
            if (!(applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(contentConstructor);
            }
            else {
                composer.m0();
            }
            W8.p(composer, nm.e, contentPolicy);
            W8.p(composer, nm.d, contentLocals);
            final PropertySetter contentSetKeyHash = NodeSetters.keyHashSetter;
            if (composer.O || !qM.f(composer.P(), contentKeyHash)) {
                k7.o(contentKeyHash, composer, contentKeyHash, contentSetKeyHash);
            }
            W8.p(composer, nm.c, contentNodeModifier);
            // Checks run in a fixed priority: loading, then error, then an empty result after a
            // search, so an error is not shown while loading is true. With loading false, error
            // null and searched false, the else branch shows ResultsList.
            if (((SearchUiState) state.getValue()).loading) {
                composer.Z(1272335028);
                // SearchLoading.content is passed as is. The error and empty views are wrapped by
                // ComposeSupport.composableLambda around a SearchResultContent that receives
                // state, with 0 for error and 1 for empty.
                FillWidthBox(SearchLoading.content, composer, 6);
                composer.r(false);
            }
            else if (((SearchUiState) state.getValue()).error != null) {
                composer.Z(1272338085);
                FillWidthBox(ComposeSupport.composableLambda(42765046, new SearchResultContent(state, 0), composer), composer, 6);
                composer.r(false);
            }
            else if (((SearchUiState) state.getValue()).searched && ((SearchUiState) state.getValue()).results.isEmpty()) {
                composer.Z(1272343022);
                FillWidthBox(ComposeSupport.composableLambda(488302357, new SearchResultContent(state, 1), composer), composer, 6);
                composer.r(false);
            }
            else {
                composer.Z(1272346770);
                // ResultsList receives this single snapshot, not the observable.
                final SearchUiState currentState = (SearchUiState) state.getValue();
                composer.Z(1272349122);
                // Rebuilt when state is reported changed or when the clickCallback2 slot reads
                // 0x100; the handler keeps the state object itself, not a snapshot.
                final boolean itemClickChanged = composer.g(state) | (flags & 0x380) == 0x100;
                Object itemClickValue = composer.P();
                if (itemClickChanged || itemClickValue == empty) {
                    itemClickValue = new SearchItemClick(clickCallback2, state);
                    composer.j0(itemClickValue);
                }
                final Action1 onItemClick = (Action1) itemClickValue;
                composer.r(false);
                composer.Z(1272359337);
                final boolean resultsHandlerChanged = composer.i(viewModel);
                Object resultsHandlerValue = composer.P();
                if (resultsHandlerChanged || resultsHandlerValue == empty) {
                    // Code 3 becomes ResultsList's clickCallback, which ResultsList passes into
                    // SearchLoadMoreEffect.
                    resultsHandlerValue = new SearchAction(viewModel, 3, null);
                    composer.j0(resultsHandlerValue);
                }
                final Action0 resultsHandler = (Action0) resultsHandlerValue;
                composer.r(false);
                // Passing changed = 0 leaves every slot empty, so ResultsList compares each
                // argument itself.
                ResultsList(currentState, onItemClick, (Action0) resultsHandler, composer, 0);
                composer.r(false);
            }
            composer.r(true);
            composer.r(true);
        }
        final RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Index 3 with all four arguments; viewModel here is the resolved instance, which is
            // not necessarily the searchViewModel argument.
            scope.updateBlock = new SearchRestart(3, clickCallback, uiModifier, clickCallback2, viewModel, changed);
        }
    }

    static {
        // Each colour is RO0.e applied to a long constant, computed once at class initialisation,
        // before any composable here reads it.
        DarkBackground = RO0.e(4279374354L);
        CardColor = RO0.e(4280953386L);
        AccentColor = RO0.e(4281917605L);
        SecondaryTextColor = RO0.e(4288322202L);
    }
}
