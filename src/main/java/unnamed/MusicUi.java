/*
 * Compose screens for a track list. PlaylistHeader uses the id to choose between a numeric
 * playlist and the account's liked tracks, and keeps title, tracks, loading and paging values in
 * remembered state holders. It starts a load effect and a load-more effect that share the list
 * state, and lays out a lazy column under a top bar of HeaderIconButtons. TrackListItem draws one
 * row, and playTrackAt hands a list position to PlaybackController. Each composable merges its
 * changed bits with the composer's answers into dirty, skips its body when the mask test passes,
 * and leaves a restarter holding its arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvania.app.core.account.AccountManager;
import com.velvania.app.core.data.Track;

import kotlin.collections.CollectionsKt;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public abstract class MusicUi {
    public static final int ZERO_INDEX = 0;
    public static final long CARD_BACKGROUND_COLOR = RO0.e(4278249078L);

    /**
     * Draws one row: the index number, a rounded cover box, title and artist in a weighted column,
     * and a trailing glyph. Each parameter owns three bits of changed and dirty, starting at bit
     * 1: context 1–3, index 4–6, cover 7–9, title 10–12, artist 13–15, onClick 16–18. A slot whose
     * two low bits are zero in changed is filled by asking the composer, with 4 when the value
     * differs and 2 when it matches. Any other slot is taken as given.
     */
    public static final void TrackListItem(Context context, int index, String cover, String title, String artist, Action0 onClick, UiComposer composer, int changed) {
        String titleText = title;
        String artistText = artist;
        composer.b0(272096348);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(context) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(cover) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(title) ? 2048 : 1024;
        }
        // The skip test below masks the merged bits with 0x12493 and compares them with 74898
        // (0x12492), which means bit 0 is clear and the 2 bit is set in every slot. With changed 0
        // and no argument differing, the bits are 2+16+128+1024+8192+65536 = 74898. A new cover
        // contributes 256 instead of 128, so the body runs. onClick's bits join only this test and
        // are not kept in dirty.
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(artist) ? 16384 : 8192;
        }
        // Skips the body when no argument changed since the last composition
        if ((((0x30000 & changed) == 0 ? dirty | (composer.i(onClick) ? 131072 : 65536) : dirty) & 0x12493) == 74898
                && composer.F()) {
            composer.U();
        } else {
            ComposeModifier modifierCompanion = ComposeModifier.INSTANCE;
            // onClick goes only into this row-level modifier; none of the children below receive
            // it.
            UiModifier rowModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.f(7, onClick,
                    androidx.compose.foundation.layout.d.d(modifierCompanion, 1.0F), null, false), 16, 7);
            VerticalAlign verticalAlignment = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, verticalAlignment, composer, 48);
            int rowKeyHash = composer.compoundKeyHash;
            LocalValueMap rowLocals = composer.localValues();
            UiModifier rowMaterialized = RuntimeChecks.materializeModifier(composer, rowModifier);
            NodeConstructor nodeFactory = NodeSetters.factory;
            // The applier check is made once and repeated before each nested node. Anything but a
            // NodeApplier goes to ComposablesKt.invalidApplier(), and no node is emitted.
            boolean hasLayoutApplier = composer.applier instanceof NodeApplier;
            if (!hasLayoutApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            // When composer.O is set, a new node is built from nodeFactory; otherwise m0() is
            // called. The four setters that follow apply the policy, locals, key hash and modifier
            // before any child is emitted.
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            W8.p(composer, setPolicy, rowPolicy);
            PropertySetter setLocals = NodeSetters.localMapSetter;
            W8.p(composer, setLocals, rowLocals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            // The key hash is written only when composer.O is set or when the qM.f check of the
            // current slot against rowKeyHash fails.
            if (composer.O || !qM.f(composer.P(), rowKeyHash)) {
                k7.o(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            W8.p(composer, setModifier, rowMaterialized);
            // index is shown exactly as passed, so callers choose whether numbering starts at 0 or
            // 1.
            String indexText = String.valueOf(index);
            long indexColor = RO0.e(4287137928L);
            long indexSize = fp0.d(13);
            BF0.b(indexText, androidx.compose.foundation.layout.d.n(modifierCompanion, 28), indexColor, indexSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
            UiModifier coverModifier = androidx.compose.foundation.a.b(ClipModifiers.clip(androidx.compose.foundation.layout.d.k(modifierCompanion, 46), CornerShapes.rounded(8)),
                    ColorHelpers.fromLong(4280953386L), BasicShapes.rectangle);
            LayoutPolicy coverPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
            int coverKeyHash = composer.P;
            LocalValueMap coverLocals = composer.localValues();
            UiModifier coverMaterialized = RuntimeChecks.materializeModifier(composer, coverModifier);
            if (!hasLayoutApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, setPolicy, coverPolicy);
            W8.p(composer, setLocals, coverLocals);
            if (composer.O || !qM.f(composer.P(), coverKeyHash)) {
                k7.o(coverKeyHash, composer, coverKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, coverMaterialized);
            composer.Z(292176728);
            // Only a non-null, non-blank cover loads an image; otherwise the box keeps just its
            // fill color. The request is built for size 160 whatever size the box has.
            if (cover != null && !StringsKt.isBlank(cover)) {
                ImageRequestBuilder requestBuilder = new ImageRequestBuilder(context);
                requestBuilder.data = cover;
                requestBuilder.size(160);
                ImageRequest request = requestBuilder.build();
                MarkerObject contentScale = ImageScales.crop;
                AsyncImages.AsyncImage(request, null, androidx.compose.foundation.layout.d.c, contentScale, composer, 1573296, 4024);
            }
            composer.r(false);
            composer.r(true);
            // The text column gets weight 1, so it takes the space left after the fixed-width
            // index text and the cover box.
            UiModifier textColumnModifier = androidx.compose.foundation.layout.a.m(RowScopeWeights.weight(1.0F), 12, 0.0F, 0.0F, 0.0F, 14);
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = composer.P;
            LocalValueMap columnLocals = composer.localValues();
            UiModifier columnMaterialized = RuntimeChecks.materializeModifier(composer, textColumnModifier);
            if (!hasLayoutApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, setPolicy, columnPolicy);
            W8.p(composer, setLocals, columnLocals);
            if (composer.O || !qM.f(composer.P(), columnKeyHash)) {
                k7.o(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, columnMaterialized);
            // Only null falls back to the fixed placeholder, and an empty or blank title is shown
            // as is. The artist line below follows the same rule.
            BF0.b(title == null ? "\u672a\u77e5\u6b4c\u66f2" : titleText, null, mk.d, fp0.d(14), null, null, null, 0L, null, null,
                    0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
            qq0.a(composer, androidx.compose.foundation.layout.d.f(modifierCompanion, 3));
            BF0.b(artist == null ? "\u672a\u77e5\u6b4c\u624b" : artistText, null, RO0.e(4287137928L), fp0.d(12), null, null, null,
                    0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
            composer.r(true);
            BF0.b("\u25b6", null, RO0.e(4284900966L), fp0.d(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3462, 0, 131058);
            composer.r(true);
        }
        // When a restart scope exists, it stores a restarter holding every argument and the
        // caller's changed value, not dirty. A later recomposition of just this item then re-runs
        // TrackListItem with the same inputs.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TrackListItemRestarter(context, index, cover, title, artist, onClick, changed);
        }
    }

    /**
     * Full screen for one track list: a numeric id shows a playlist filled by effects, and any
     * other id shows the account's liked tracks. onBack is checked before any group opens. Slots
     * follow a different order from the parameter list: playlistId 1–3, onBack 4–6, onTrackPlayed
     * 7–9, modifier 10–12. The skip test therefore needs 2+16+128+1024 = 1170 under mask 0x493.
     */
    public static final void PlaylistHeader(int changed, UiComposer composer, Action0 onBack, Action1 onTrackPlayed, UiModifier modifier, String playlistId) {
        RuntimeChecks.checkParameter(onBack, "onBack");
        composer.b0(-766852857);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(playlistId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onTrackPlayed) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(modifier) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.F()) {
            composer.U();
        } else {
            MarkerObject empty = ComposerConstants.empty;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            composer.Z(-1101547412);
            // idDirty == 4 means the playlistId slot reported a change. This test is reused as a
            // key for the pattern result, the load effect, the load-more effect and the list
            // content.
            int idDirty = dirty & 0xe;
            int idChanged = idDirty == 4 ? 1 : 0;
            Object isPlaylistSlot = composer.P();
            // Numeric ids open a playlist; any other id shows the liked tracks
            if (idChanged != 0 || isPlaylistSlot == empty) {
                // matches() requires the whole id to be at least three digits: 12345 gives true,
                // while 12, 12a or abc give false. The result is stored in the slot, so the
                // pattern is compiled again only when the id changes.
                Pattern pattern = Pattern.compile("\\d{3,}");
                RuntimeChecks.checkParameter(pattern, "compile(...)");
                isPlaylistSlot = pattern.matcher(playlistId).matches();
                composer.j0(isPlaylistSlot);
            }
            Boolean isPlaylistBoxed = (Boolean) isPlaylistSlot;
            boolean isPlaylist = isPlaylistBoxed;
            composer.r(false);
            // The liked-track flow is collected on every pass, whichever mode isPlaylist selects.
            ObservableValue likedTracks = FlowStates.collectAsState(AccountManager.INSTANCE.getLikedTracks(), composer);
            // Six state holders follow, and each is created only when its slot is empty, then kept
            // across passes: title null, tracks empty, loading, loading-more false, has-more false
            // and page 0. loading starts from isPlaylist, so liked mode begins not loading.
            // Because that slot is filled only once, a later id change does not reseed it.
            composer.Z(-1101537159);
            Object titleSlot = composer.P();
            StatePolicy statePolicy = StatePolicy.STRUCTURAL;
            if (titleSlot == empty) {
                titleSlot = Wp0.t(null, statePolicy);
                composer.j0(titleSlot);
            }
            MutableValue playlistTitle = (MutableValue) titleSlot;
            Object tracksSlot = pH.c(-1101535004, composer, false);
            if (tracksSlot == empty) {
                tracksSlot = MutableStateFactory.create(Collections.emptyList(), statePolicy);
                composer.j0(tracksSlot);
            }
            MutableValue playlistTracks = (MutableValue) tracksSlot;
            Object loadingSlot = pH.c(-1101532684, composer, false);
            if (loadingSlot == empty) {
                loadingSlot = Wp0.t(isPlaylistBoxed, statePolicy);
                composer.j0(loadingSlot);
            }
            MutableValue loading = (MutableValue) loadingSlot;
            Object loadingMoreSlot = pH.c(-1101530415, composer, false);
            if (loadingMoreSlot == empty) {
                loadingMoreSlot = Wp0.t(Boolean.FALSE, statePolicy);
                composer.j0(loadingMoreSlot);
            }
            MutableValue loadingMore = (MutableValue) loadingMoreSlot;
            Object hasMoreSlot = pH.c(-1101528367, composer, false);
            if (hasMoreSlot == empty) {
                hasMoreSlot = Wp0.t(Boolean.FALSE, statePolicy);
                composer.j0(hasMoreSlot);
            }
            MutableValue hasMore = (MutableValue) hasMoreSlot;
            Object pageSlot = pH.c(-1101526547, composer, false);
            if (pageSlot == empty) {
                pageSlot = Wp0.t(0, statePolicy);
                composer.j0(pageSlot);
            }
            MutableValue currentPage = (MutableValue) pageSlot;
            composer.r(false);
            List tracks = isPlaylist ? (List) playlistTracks.getValue() : (List) likedTracks.getValue();
            String title;
            // A null playlist title falls back to a fixed string, while liked mode always uses its
            // own fixed title.
            if (isPlaylist) {
                title = (String) playlistTitle.getValue();
                if (title == null) {
                    title = "\u6b4c\u5355";
                }
            } else {
                title = "\u6211\u559c\u6b22\u7684\u97f3\u4e50";
            }
            // The header picture is the first track's picture, or null when the active list is
            // empty.
            Track firstTrack = (Track) CollectionsKt.firstOrNull(tracks);
            String pic;
            if (firstTrack != null) {
                pic = firstTrack.getPic();
            } else {
                pic = null;
            }
            int max;
            // max is the size of whichever list isPlaylist selects.
            if (isPlaylist) {
                max = Math.max(((List) playlistTracks.getValue()).size(), 0);
            } else {
                max = ((List) likedTracks.getValue()).size();
            }
            ListState listState = ListStates.remember(composer);
            composer.Z(-1101513593);
            // The load block is rebuilt when the id slot reports a change or
            // composer.h(isPlaylist) is true, and it receives every state holder it may write. It
            // is launched with playlistId as its only key.
            boolean loadKeysChanged = idDirty == 4 | composer.h(isPlaylist);
            Object loadSlot = composer.P();
            boolean isPlaylistKey;
            if (!loadKeysChanged && loadSlot != empty) {
                isPlaylistKey = isPlaylist;
            } else {
                isPlaylistKey = isPlaylist;
                PlaylistLoadEffect loadEffect = new PlaylistLoadEffect(isPlaylistKey, loading, playlistId, playlistTitle,
                        playlistTracks, hasMore, currentPage, null);
                composer.j0(loadEffect);
                loadSlot = loadEffect;
            }
            SuspendAction2 loadBlock = (SuspendAction2) loadSlot;
            composer.r(false);
            Effects.launchedEffect(composer, loadBlock, playlistId);
            composer.Z(-1101490441);
            // The load-more block is rebuilt on a change of isPlaylist, listState or the id, and
            // is launched keyed on listState and isPlaylistBoxed. It shares listState with the
            // lazy column below, along with the paging and loading holders.
            boolean loadMoreKeysChanged = composer.h(isPlaylistKey) | composer.g(listState) | idDirty == 4;
            Object loadMoreSlot = composer.P();
            if (loadMoreKeysChanged || loadMoreSlot == empty) {
                LoadMoreCoroutine loadMoreEffect = new LoadMoreCoroutine(isPlaylistKey, listState, hasMore, loadingMore, loading,
                        playlistTracks, playlistId, currentPage);
                composer.j0(loadMoreEffect);
                loadMoreSlot = loadMoreEffect;
            }
            SuspendAction2 loadMoreBlock = (SuspendAction2) loadMoreSlot;
            composer.r(false);
            Effects.launchedEffect(composer, loadMoreBlock, listState, isPlaylistBoxed);
            UiModifier backgroundModifier = androidx.compose.foundation.a.b(modifier, ColorHelpers.fromLong(4279374354L), BasicShapes.rectangle);
            UnitValue unit = UnitValue.instance;
            composer.Z(-1101433612);
            // The pointer block is a ParallelRunner(2, null) created once. Its key is the single
            // UnitValue instance, which is the same on every pass.
            Object pointerSlot = composer.P();
            if (pointerSlot == empty) {
                pointerSlot = new ParallelRunner(2, null);
                composer.j0(pointerSlot);
            }
            SuspendAction2 pointerBlock = (SuspendAction2) pointerSlot;
            composer.end(false);
            UiModifier screenModifier = PointerInputs.pointerInput(backgroundModifier, unit, pointerBlock);
            BoxAlign topAlignment = Alignments.topStart;
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(topAlignment, false);
            int boxKeyHash = composer.compoundKeyHash;
            LocalValueMap boxLocals = composer.localValues();
            UiModifier boxMaterialized = RuntimeChecks.materializeModifier(composer, screenModifier);
            NodeConstructor nodeFactory = NodeSetters.factory;
            boolean hasLayoutApplier = composer.applier instanceof NodeApplier;
            if (!hasLayoutApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            W8.p(composer, setPolicy, boxPolicy);
            PropertySetter setLocals = NodeSetters.localMapSetter;
            W8.p(composer, setLocals, boxLocals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.O || !qM.f(composer.P(), boxKeyHash)) {
                k7.o(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            W8.p(composer, setModifier, boxMaterialized);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            ComposeModifier modifierCompanion = ComposeModifier.INSTANCE;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            composer.Z(1718809579);
            // The content lambda is rebuilt when the picture, context, title, track list, mode,
            // id, onTrackPlayed or count changes; (dirty & 0x380) == 256 means onTrackPlayed's
            // slot reported a change. Page, has-more, loading and loading-more go in as state
            // holders, so their updates alone never rebuild it.
            boolean contentKeysChanged = composer.g(pic) | composer.i(context) | composer.g(title) | composer.i(tracks)
                    | composer.h(isPlaylistKey) | idDirty == 4 | (dirty & 0x380) == 256 | composer.e(max);
            Object contentSlot = composer.P();
            if (contentKeysChanged || contentSlot == empty) {
                composer.j0(contentSlot = new PlaylistListContent(tracks, pic, context, title, isPlaylistKey, playlistId,
                        onTrackPlayed, currentPage, hasMore, max, loading, loadingMore));
            }
            Action1 content = (Action1) contentSlot;
            composer.r(false);
            // The list fills the box and is emitted before the top bar, so the bar comes later in
            // the box's child order.
            LazyLists.column(fillMaxSize, listState, null, false, null, null, null, false, content, composer, 6, 252);
            UiModifier topBarModifier = androidx.compose.foundation.layout.a.j(InsetModifiers.statusBarsPadding(androidx.compose.foundation.layout.d.d(boxScope.a(modifierCompanion, topAlignment),
                    1.0F)), 8, 6);
            VerticalAlign verticalAlignment = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, verticalAlignment, composer, 48);
            int rowKeyHash = composer.P;
            LocalValueMap rowLocals = composer.localValues();
            UiModifier rowMaterialized = RuntimeChecks.materializeModifier(composer, topBarModifier);
            if (!hasLayoutApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, setPolicy, rowPolicy);
            W8.p(composer, setLocals, rowLocals);
            if (composer.O || !qM.f(composer.P(), rowKeyHash)) {
                k7.o(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, rowMaterialized);
            // dirty << 3 & 0x380 moves onBack's bits 4–6 into HeaderIconButton's onClick slot,
            // bits 7–9. 0x36 puts 6 into its label and fontSize slots, which it then takes as
            // given. The share and more buttons below pass 438 = 6 + 48 + 384, with 6 in all three
            // slots, so they never ask the composer about their arguments.
            HeaderIconButton("\u2039", fp0.d(30), onBack, composer, dirty << 3 & 0x380 | 0x36);
            Spacers.Spacer(composer, RowScopeWeights.weight(1.0F));
            long shareSize = fp0.d(18);
            composer.Z(2133505711);
            Object shareSlot = composer.P();
            // Share and more each keep their own ClickCallbackStub(12), made only on the first
            // pass, so both callbacks keep their identity between passes.
            if (shareSlot == empty) {
                shareSlot = new ClickCallbackStub(12);
                composer.j0(shareSlot);
            }
            Action0 onShare = (Action0) shareSlot;
            composer.r(false);
            HeaderIconButton("\u2197", shareSize, onShare, composer, 438);
            long moreSize = fp0.d(22);
            composer.Z(2133507695);
            Object moreSlot = composer.P();
            if (moreSlot == empty) {
                moreSlot = new ClickCallbackStub(12);
                composer.j0(moreSlot);
            }
            Action0 onMore = (Action0) moreSlot;
            composer.r(false);
            HeaderIconButton("\u22ef", moreSize, onMore, composer, 438);
            composer.r(true);
            composer.r(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // As in TrackListItem, the restarter keeps the caller's changed value rather than
            // dirty.
            scope.updateBlock = new PlaylistHeaderRestarter(playlistId, onBack, onTrackPlayed, modifier, changed);
        }
    }

    /**
     * Clickable circle of size 40 that centers a text label. Slots are label 1–3, fontSize 4–6,
     * onClick 7–9, and the skip test requires (dirty & 0x93) == 146, meaning the 2 bit is set in
     * each slot and bit 0 is clear. With 438 from the caller, 438 & 0x93 = 2+16+128 = 146, so only
     * composer.F() decides.
     */
    public static final void HeaderIconButton(String label, long fontSize, Action0 onClick, UiComposer composer, int changed) {
        composer.b0(-1959289595);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(fontSize) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onClick) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.F()) {
            composer.U();
        } else {
            UiModifier clippedModifier = ClipModifiers.clip(androidx.compose.foundation.layout.d.k(ComposeModifier.INSTANCE, 40), CornerShapes.circle());
            composer.Z(-77067947);
            Object sourceSlot = composer.P();
            TouchSource interactionSource = (TouchSource) (sourceSlot == ComposerConstants.empty ? ComposeHelpers.rememberTouchSource(composer) : sourceSlot);
            composer.end(false);
            UiModifier clickableModifier = androidx.compose.foundation.a.e(clippedModifier, interactionSource, null, false, onClick, 28);
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.center, false);
            int boxKeyHash = composer.compoundKeyHash;
            LocalValueMap boxLocals = composer.localValues();
            UiModifier boxMaterialized = RuntimeChecks.materializeModifier(composer, clickableModifier);
            NodeConstructor nodeFactory = NodeSetters.factory;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, nm.e, boxPolicy);
            W8.p(composer, nm.d, boxLocals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.O || !qM.f(composer.P(), boxKeyHash)) {
                k7.o(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            W8.p(composer, nm.c, boxMaterialized);
            // The text's flags reuse dirty: label's bits 1–3 pass through, and fontSize's bits 4–6
            // shift by 6 to bits 10–12. 0x180 puts 6 into bits 7–9, the slot of the mk.d argument.
            BF0.b(label, null, mk.d, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty & 0xe | 0x180 | dirty << 6 & 0x1c00, 0, 131058);
            composer.r(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new HeaderIconButtonRestarter(label, fontSize, onClick, changed);
        }
    }

    /**
     * Starts playback of the whole list from index, then reports trackId, which comes from the
     * caller and is not read from tracks. In liked mode the playlist id sent to PlaybackController
     * is null. The current page and has-more flag are read once at the call. For example, index 3
     * with three tracks does nothing.
     */
    public static final void playTrackAt(int index, Action1 onTrackPlayed, MutableValue pageState, MutableValue hasMoreState, String playlistId, String trackId, List tracks, boolean isPlaylist) {
        // Indexes outside the list are ignored
        if (index >= 0 && index < tracks.size()) {
            PlaybackController controller = PlaybackController.INSTANCE;
            PlaybackController.playTracks(tracks, index, !isPlaylist ? null : playlistId, ((Number) pageState.getValue()).intValue(),
                    (Boolean) hasMoreState.getValue());
            onTrackPlayed.invoke(trackId);
        }
    }
}
