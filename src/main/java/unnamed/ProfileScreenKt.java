/*
 * Builds a profile screen by driving a Jetpack Compose composer directly. ProfileScreen is the
 * entry point. On first composition it stores the play history, two Moshi adapters and a
 * SharedPreferences file in composer slots, and it restores a cached profile and playlist list
 * from JSON. It then starts effects keyed on the signed-in account and emits the main content, an
 * optional settings panel, a login screen while no account is present, and an editing dialog. The
 * smaller composables share one pattern: open a restart group, skip when their change-flag bits
 * report nothing new, emit layout nodes in a fixed order, and register an updater so the runtime
 * can call them again. cacheProfile writes the same two preference keys that ProfileScreen reads,
 * and it also pushes the playlists into FeedState.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

import com.velvania.app.core.account.AccountManager;
import com.velvania.app.core.account.AccountUser;
import com.velvania.app.core.data.store.HistoryEntry;
import com.velvania.app.core.data.store.MusicStores;
import com.velvania.app.core.network.NetworkModule;
import com.velvania.app.core.network.ProfileUser;
import com.velvania.app.core.network.UserPlaylist;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds only static members: colour and animation tables built once in the static initializer, and
 * composables that take a composer and an int of change flags as their last parameters (Divider
 * takes them in the reverse order).
 */
public abstract class ProfileScreenKt {

    /**
     * Colour of ToggleItem's bar when that item is selected.
     */
    public static final long accentColor;
    /**
     * Background colour of the whole ProfileScreen, applied over the caller's modifier.
     */
    public static final long cardColor;
    public static final long secondaryColor;
    /**
     * Sixteen ColorValue wrappers, one per TileGrid tile, indexed by row * 4 + col; TileGrid reads
     * the packed colour through each entry's value field.
     */
    public static final ArrayList tileColors;
    /**
     * Half-swing per tile: tile i animates between -tileRotations[i] and +tileRotations[i], so
     * each value is used twice, once negated.
     */
    public static final List tileRotations;
    /**
     * Tween duration per tile, used index for index with tileRotations; because the durations
     * differ, the tiles drift out of step with each other.
     */
    public static final List tileDurations;

    static {
        // The colour longs are converted once here, so every composable reads a ready final value
        // instead of converting on each recomposition.
        accentColor = ColorUtils.colorFromLong(4278249078L);
        cardColor = ColorUtils.colorFromLong(4281348144L);
        secondaryColor = ColorUtils.colorFromLong(4279374354L);
        // TileGrid reads indexes 0 to 15 of this table, so it must keep at least 16 entries; with
        // fewer, tileColors.get would throw IndexOutOfBoundsException for the later tiles.
        Long[] tileColorLongs = {
                Long.valueOf(4281545523L), Long.valueOf(4282400832L), Long.valueOf(4283058762L), Long.valueOf(4283782485L),
                Long.valueOf(4282006074L), Long.valueOf(4282795590L), Long.valueOf(4283453520L), Long.valueOf(4284111450L),
                Long.valueOf(4282335039L), Long.valueOf(4282992969L), Long.valueOf(4283650899L), Long.valueOf(4284308829L),
                Long.valueOf(4281874488L), Long.valueOf(4282664004L), Long.valueOf(4283321934L), Long.valueOf(4283979864L),
        };
        Iterable collection = ArraysKt.asList(tileColorLongs);
        // collectionSizeOrDefault returns the real size (16) because the array-backed list is a
        // Collection; the default of 10 is used only for iterables that are not collections.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        // Each long is converted and wrapped in order, so position i of tileColors matches
        // position i of the array above.
        for (Number number : (Iterable<Number>) collection) {
            list.add(new ColorValue(ColorUtils.colorFromLong(number.longValue())));
        }
        tileColors = list;
        // Animation amplitude and duration of each of the 16 cover tiles
        Float[] rotations = {
                Float.valueOf(4.0f), Float.valueOf(3.0f), Float.valueOf(5.0f), Float.valueOf(4.5f),
                Float.valueOf(3.5f), Float.valueOf(5.5f), Float.valueOf(4.0f), Float.valueOf(3.0f),
                Float.valueOf(5.0f), Float.valueOf(4.0f), Float.valueOf(3.5f), Float.valueOf(4.5f),
                Float.valueOf(3.0f), Float.valueOf(4.0f), Float.valueOf(3.5f), Float.valueOf(4.5f),
        };
        // Any edit to this table must keep the same length and order as tileDurations and
        // tileColors, because all three are read with the same tileIdx.
        tileRotations = ArraysKt.asList(rotations);
        // Read together with tileRotations, tile 5 swings by 5.5 either way over 3000, and tile 0
        // swings by 4.0 over 2200.
        Integer[] durations = {
                2200, 2600, 2400, 2800, 2000, 3000, 2300, 2700,
                2500, 2900, 2100, 3100, 2350, 2750, 2450, 2950,
        };
        tileDurations = ArraysKt.asList(durations);
    }

    /**
     * Draws a constant glyph at the given font size, centred in a fixed-size clickable box, and
     * calls onClick on tap. The flags give each slot three bits starting at bit 1: slot 0 tracks
     * the glyph string, slot 1 fontSize and slot 2 onClick. In each slot, 4 means changed and 2
     * means unchanged.
     */
    public static final void GearIcon(long fontSize, Action0 onClick, UiComposer composer, int changed) {
        // Opens the restart group; both the skip branch and the draw branch fall through to
        // endRestartGroup below, which keeps the group structure balanced.
        composer.startGroup(-1050826374);
        // Compose change flags: bit pairs per parameter
        int dirty;
        // When bits 1-2 are zero the caller gave no information about slot 0, so the composer is
        // asked directly; slots the caller already described keep the caller's bits unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed("\u2699") ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(fontSize) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // 0x93 selects the force bit (bit 0) plus the unchanged bit of each slot; 146 (0x92) means
        // all three slots are unchanged and nothing is forced, so the whole body may be skipped
        // when the composer also allows it.
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier sized = androidx.compose.foundation.layout.d.k(ComposeModifier.EMPTY, 40);
            composer.startReplaceGroup(-966734038);
            // The interaction source lives in a slot: it is created through rememberTouchSource
            // only while the slot still holds the empty marker, and later compositions get the
            // stored instance back.
            Object slot = composer.nextSlot();
            TouchSource interactions = (TouchSource) (slot == ComposerConstants.empty ? ComposeHelpers.rememberTouchSource(composer) : slot);
            composer.endReplaceGroup(false);
            UiModifier clickable = androidx.compose.foundation.a.e(sized, interactions, null, false, onClick, 28);
            LayoutPolicy policy = BoxLayouts.boxPolicy(Alignments.center, false);
            int compositeHash = composer.compositeKeyHash;
            LocalValueMap locals = composer.localValues();
            UiModifier materialized = CoreHelpers.materialize(composer, clickable);
            NodeConstructor factory = NodeSetters.factory;
            // A node can be emitted only through a NodeApplier; otherwise invalidApplier is called
            // and the branch ends in a throw, so no node is created.
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Node emission always runs in this order: prepareNode, then createNode on first
            // insertion or useNode to reuse the existing node, then the property updates. The
            // endReplaceGroup(true) further down closes the node.
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // updateIfChanged writes the measure policy, and on the next line the composition
            // locals, only when they differ from the values the node already holds.
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setMeasurePolicy, policy);
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setLocals, locals);
            PropertySetter nodeTag = NodeSetters.keyHashSetter;
            // The composite key hash is written on insertion, or when the value stored in the slot
            // differs from the current hash.
            if (composer.inserting || !CoreHelpers.areEqual(composer.nextSlot(), compositeHash)) {
                ComposeRuntime.updateNode(compositeHash, composer, compositeHash, nodeTag);
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setModifier, materialized);
            // Flags passed on to text: dirty & 0xe keeps slot 0, 0x180 marks the colour slot
            // static, and dirty << 6 & 0x1c00 moves fontSize's bits 4-6 up to bits 10-12, the text
            // call's fourth slot.
            TextComponent.text("\u2699", null, ColorValue.WHITE, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty & 0xe | 0x180 | dirty << 6 & 0x1c00, 0, 131058);
            // Closes the box node; every startReplaceGroup/endReplaceGroup(false) pair inside it
            // must already be balanced at this point.
            composer.endReplaceGroup(true);
        }
        // endRestartGroup returns a scope only when the body needs one; the updater then calls
        // GearIcon again with the same arguments and the caller's original flags.
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updater = new GearIconUpdater(fontSize, onClick, changed);
        }
    }

    /**
     * Shows text inside a rounded, tinted box. It has a single flag slot, so the skip test narrows
     * to (dirty & 3) == 2, meaning the text is unchanged and recomposition is not forced.
     */
    public static final void SectionHeader(String text, UiComposer composer, int changed) {
        composer.startGroup(1188739559);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeModifier base = ComposeModifier.EMPTY;
            // The clip comes first in the chain, so the fill that follows is drawn inside the
            // 12-radius rounded shape.
            UiModifier rounded = PainterHelper.clip(base, ShapeHelper.roundedCorner(12));
            UiModifier background = androidx.compose.foundation.a.b(rounded, ColorHelpers.fromArgb(872415231), BasicShapes.rectangle);
            UiModifier padded = androidx.compose.foundation.layout.a.j(background, 10, 4);
            LayoutPolicy policy = BoxLayouts.boxPolicy(Alignments.topStart, false);
            int compositeHash = composer.compositeKeyHash;
            LocalValueMap locals = composer.localValues();
            UiModifier materialized = CoreHelpers.materialize(composer, padded);
            NodeConstructor factory = NodeSetters.factory;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setMeasurePolicy, policy);
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setLocals, locals);
            PropertySetter nodeTag = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreHelpers.areEqual(composer.nextSlot(), compositeHash)) {
                ComposeRuntime.updateNode(compositeHash, composer, compositeHash, nodeTag);
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setModifier, materialized);
            // 0xd80 marks colour (bits 7-8) and fontSize (bits 10-11) static because both are
            // constants here; only the text slot is taken from dirty.
            TextComponent.text(text, null, ColorUtils.colorFromLong(4292927712L), TextSizes.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0xd80, 0, 131058);
            composer.endReplaceGroup(true);
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // Registers the updater that recomposes this header with the same text and the
            // caller's flags.
            updateScope.updater = new SectionHeaderUpdater(text, changed, 1);
        }
    }

    /**
     * Renders a clickable card as a row holding a square avatar box, a weighted column with title
     * above subtitle, and a trailing glyph. The five flag slots belong, in order, to title,
     * subtitle, imageUrl, context and onClick, and together they use bits 1-15.
     */
    public static final void UserCard(String title, String subtitle, String imageUrl, Context context, Action0 onClick, UiComposer composer, int changed) {
        composer.startGroup(1303350595);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(imageUrl) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(context) ? 2048 : 1024;
        }
        // onClick's slot uses bits 13-15 (16384 changed, 8192 unchanged); the ternary folds that
        // last slot into dirtyFull instead of changing dirty.
        int dirtyFull = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onClick) ? 16384 : 8192) : dirty;
        // 0x2493 covers the force bit and the unchanged bit of all five slots; 9362 (0x2492) is
        // the pattern for all five unchanged and not forced.
        if ((dirtyFull & 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeModifier base = ComposeModifier.EMPTY;
            UiModifier filledWidth = androidx.compose.foundation.layout.d.d(base, 1.0F);
            UiModifier padded = androidx.compose.foundation.layout.a.j(filledWidth, 16, 6);
            // corner is used three times: as the card's clip radius, in the layout.a.i call on the
            // clickable card, and as the column's start value in layout.a.m. Changing it moves all
            // three together.
            float corner = 12;
            UiModifier rounded = PainterHelper.clip(padded, ShapeHelper.roundedCorner(corner));
            long cardBackground = ColorUtils.colorFromLong(4280953386L);
            Shape rectangle = BasicShapes.rectangle;
            // The background goes on after the clip and before the click handling, so the
            // clickable area is the clipped, filled card.
            UiModifier clickable = androidx.compose.foundation.a.f(7, onClick, androidx.compose.foundation.a.b(rounded, cardBackground, rectangle), null, false);
            UiModifier inner = androidx.compose.foundation.layout.a.i(clickable, corner);
            VerticalAlign verticalAlignment = Alignments.centerVertically;
            RowPolicy policy = RowLayouts.rowPolicy(Arrangements.start, verticalAlignment, composer, 48);
            int compositeHash1 = composer.compositeKeyHash;
            LocalValueMap locals1 = composer.localValues();
            UiModifier materialized1 = CoreHelpers.materialize(composer, inner);
            NodeConstructor factory = NodeSetters.factory;
            // validApplier is computed once and checked again before each of the three nested node
            // emissions in this method.
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The setter references are kept in locals and reused for the avatar box and the text
            // column emitted below.
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            ComposeUtils.updateIfChanged(composer, setPolicy, policy);
            PropertySetter setLocals = NodeSetters.localMapSetter;
            ComposeUtils.updateIfChanged(composer, setLocals, locals1);
            PropertySetter nodeTag = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreHelpers.areEqual(composer.nextSlot(), compositeHash1)) {
                ComposeRuntime.updateNode(compositeHash1, composer, compositeHash1, nodeTag);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            ComposeUtils.updateIfChanged(composer, setModifier, materialized1);

            // The avatar box has a fixed size of 52, a radius-10 clip and a solid fill, so a
            // coloured square still shows while an image loads or when no image is given.
            UiModifier avatarSized = androidx.compose.foundation.layout.d.k(base, 52);
            UiModifier avatarRounded = PainterHelper.clip(avatarSized, ShapeHelper.roundedCorner(10));
            UiModifier avatarBg = androidx.compose.foundation.a.b(avatarRounded, ColorUtils.colorFromLong(4293412477L), rectangle);
            LayoutPolicy policy1 = BoxLayouts.boxPolicy(Alignments.center, false);
            int compositeHash2 = composer.compositeKeyHash;
            LocalValueMap locals2 = composer.localValues();
            UiModifier materialized2 = CoreHelpers.materialize(composer, avatarBg);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, policy1);
            ComposeUtils.updateIfChanged(composer, setLocals, locals2);
            if (composer.inserting || !CoreHelpers.areEqual(composer.nextSlot(), compositeHash2)) {
                ComposeRuntime.updateNode(compositeHash2, composer, compositeHash2, nodeTag);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, materialized2);

            // A null or blank imageUrl shows a glyph and starts no load; for example "  " counts
            // as blank. The two branches use different group keys, so switching between them
            // replaces the slots instead of reusing them.
            if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
                composer.startReplaceGroup(1167403429);
                TextComponent.text("\u2665", null, ColorValue.WHITE, TextSizes.sp(26), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1167101675);
                // A new image request with size 160 is built on each composition of this branch,
                // and AsyncImage receives it with the crop scale.
                ImageRequestBuilder builder = new ImageRequestBuilder(context);
                builder.data = imageUrl;
                builder.size(160);
                ImageRequest imgRequest = builder.build();
                MarkerObject crop = ImageScales.crop;
                AsyncImages.AsyncImage(imgRequest, null, androidx.compose.foundation.layout.d.c, crop, composer, 1573296, 4024);
                composer.endReplaceGroup(false);
            }
            // Closes the avatar box node before the column starts, so the column becomes the next
            // child of the row and not a child of the box.
            composer.endReplaceGroup(true);

            // The column fills the remaining row width through weight 1, leaving the trailing
            // glyph at its own size.
            UiModifier withStart = androidx.compose.foundation.layout.a.m(WeightHelper.weight(1.0F), corner, 0.0F, 0.0F, 0.0F, 14);
            ColumnPolicy colPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int compositeHash3 = composer.compositeKeyHash;
            LocalValueMap locals3 = composer.localValues();
            UiModifier materialized3 = CoreHelpers.materialize(composer, withStart);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, colPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, locals3);
            if (composer.inserting || !CoreHelpers.areEqual(composer.nextSlot(), compositeHash3)) {
                ComposeRuntime.updateNode(compositeHash3, composer, compositeHash3, nodeTag);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, materialized3);
            // The title takes its change bits straight from slot 0 (dirtyFull & 0xe); colour and
            // fontSize are marked static with 0xd80.
            TextComponent.text(title, null, ColorUtils.colorFromLong(4043309055L), TextSizes.sp(15), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, dirtyFull & 0xe | 0xd80, 3120, 120818);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(base, 4));
            // dirtyFull >> 3 & 0xe moves subtitle's slot (bits 4-6) down to bits 1-3, the text
            // call's first slot; for example a changed subtitle bit of 32 becomes 4.
            TextComponent.text(subtitle, null, ColorUtils.colorFromLong(2164260863L), TextSizes.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirtyFull >> 3 & 0xe | 0xd80, 0, 131058);
            // Closes the column; the glyph that follows is laid out as the row's last child.
            composer.endReplaceGroup(true);
            TextComposables.Text("\u203a", null, ColorHelpers.fromArgb(1728053247), TextUnits.sp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            // Closes the card row opened at the start of the body.
            composer.endReplaceGroup(true);
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The updater keeps all five arguments so a recomposition triggered by a state read
            // can rebuild the card exactly as it was.
            updateScope.updater = new UserCardUpdater(title, subtitle, imageUrl, context, onClick, changed);
        }
    }

    /**
     * Top-level profile composable. It keeps its stores, adapters and state in slots in a fixed
     * order, launches effects driven by the account, and then emits the content plus its
     * conditional overlays. The flag slots are modifier, onOpen, onSettingsShown and onLogin.
     * Every remembered value must keep its position in this order, or the slots read on later
     * compositions would no longer line up with what was stored.
     */
    public static final void ProfileScreen(UiModifier modifier, Action1 onOpen, Action1 onSettingsShown, Action0 onLogin, UiComposer composer, int changed) {
        composer.startGroup(1643664307);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onOpen) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSettingsShown) ? 256 : 128;
        }
        int dirtyFull = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onLogin) ? 2048 : 1024) : dirty;
        // 0x493 covers the force bit and the unchanged bit of the four slots; 1170 (0x492) means
        // all four are unchanged and nothing is forced.
        if ((dirtyFull & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MarkerObject empty = ComposerConstants.empty;
            // ctx is used below to open the preferences file and is also captured by the main
            // content lambda.
            Context ctx = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            composer.startReplaceGroup(-1455534885);
            // playHistory() runs only while the slot is empty, which means on first composition;
            // later recompositions use the stored list object.
            Object historySlot = composer.nextSlot();
            if (historySlot == empty) {
                historySlot = MusicStores.INSTANCE.playHistory();
                composer.updateSlot(historySlot);
            }
            List history = (List) historySlot;
            composer.endReplaceGroup(false);
            // The liked tracks flow is collected as state, so each new emission recomposes this
            // screen and reaches the content lambda through liked.
            MutableValue liked = FlowStates.collectAsState(AccountManager.INSTANCE.getLikedTracks(), composer);
            composer.startReplaceGroup(-1455527651);
            Object sizeSlot = composer.nextSlot();
            if (sizeSlot == empty) {
                sizeSlot = MusicStores.INSTANCE.recommendSize();
                composer.updateSlot(sizeSlot);
            }
            ((Number) sizeSlot).intValue();
            composer.endReplaceGroup(false);
            composer.startReplaceGroup(-1455525782);
            // Covers are recomputed on first composition or whenever history compares unequal to
            // the recorded value. Up to 16 pics are taken: 20 history entries give 16 covers, 5
            // entries give 5, and TileGrid then gets null for the other 11 tiles.
            boolean historyChanged = composer.changed(history);
            Object coversSlot = composer.nextSlot();
            if (historyChanged || coversSlot == empty) {
                Iterable recent = CollectionsKt.take(history, 16);
                ArrayList coverList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recent, 10));
                coversSlot = coverList;
                for (HistoryEntry entry : (Iterable<HistoryEntry>) recent) {
                    // Each entry's pic is added as returned, nulls included, so cover positions
                    // stay aligned with history order.
                    coverList.add(entry.getPic());
                }
                composer.updateSlot(coversSlot);
            }
            List covers = (List) coversSlot;
            composer.endReplaceGroup(false);
            // fallbackCover is the pic of the first history entry, or null when the history is
            // empty.
            HistoryEntry firstEntry = (HistoryEntry) CollectionsKt.firstOrNull(history);
            String fallbackCover = firstEntry != null ? firstEntry.getPic() : null;
            composer.startReplaceGroup(-1455522061);
            Object tabSlot = composer.nextSlot();
            StatePolicy policy = StatePolicy.STRUCTURAL;
            if (tabSlot == empty) {
                // The tab index starts at 2 and is kept as structural-equality state across
                // recompositions.
                tabSlot = MutableStateFactory.create(2, policy);
                composer.updateSlot(tabSlot);
            }
            MutableValue tabIndex = (MutableValue) tabSlot;
            composer.endReplaceGroup(false);
            ProfileData pd = ContextProvider.rememberData(composer);
            // The coroutine scope is created once and stored inside a holder; every effect and
            // action below receives this same scope.
            Object scopeSlot = composer.nextSlot();
            if (scopeSlot == empty) {
                ScopeImpl scope = Effects.createScope(composer);
                ScopeHolder holder = new ScopeHolder(scope);
                composer.updateSlot(holder);
                scopeSlot = holder;
            }
            TaskScope scope1 = ((ScopeHolder) scopeSlot).scope;
            composer.startReplaceGroup(-1455513342);
            Object prefsSlot = composer.nextSlot();
            if (prefsSlot == empty) {
                // Mode 0 is Context.MODE_PRIVATE. The file is opened once, and the same file holds
                // both cache keys read below and written by cacheProfile.
                prefsSlot = ctx.getSharedPreferences("velvania_profile", 0);
                composer.updateSlot(prefsSlot);
            }
            SharedPreferences prefs = (SharedPreferences) prefsSlot;
            // This and each following remembered value is fetched through nextInGroup with its own
            // key; the whole run ends at the single endReplaceGroup after the settings flag.
            Object profileAdapterSlot = GroupHelpers.nextInGroup(-1455510154, composer, false);
            if (profileAdapterSlot == empty) {
                Moshi moshi = NetworkModule.INSTANCE.getMoshi();
                // getClass() makes a null result from getMoshi fail right here with
                // NullPointerException, before the adapter is requested.
                moshi.getClass();
                profileAdapterSlot = moshi.adapter(ProfileUser.class, Util.NO_ANNOTATIONS, null);
                composer.updateSlot(profileAdapterSlot);
            }
            JsonAdapter profileAdapter = (JsonAdapter) profileAdapterSlot;
            Object playlistAdapterSlot = GroupHelpers.nextInGroup(-1455507062, composer, false);
            if (playlistAdapterSlot == empty) {
                // A ParameterizedType for List<UserPlaylist> lets Moshi build an adapter that
                // decodes each element as a UserPlaylist.
                ParameterizedType listType = Types.newParameterizedType(List.class, UserPlaylist.class);
                Moshi moshi = NetworkModule.INSTANCE.getMoshi();
                moshi.getClass();
                playlistAdapterSlot = moshi.adapter(listType, Util.NO_ANNOTATIONS, null);
                composer.updateSlot(playlistAdapterSlot);
            }
            JsonAdapter playlistAdapter = (JsonAdapter) playlistAdapterSlot;
            // Restore the last cached profile and playlists
            Object profileSlot = GroupHelpers.nextInGroup(-1455498986, composer, false);
            if (profileSlot == empty) {
                // The cached profile is decoded only on first composition. Any Throwable from
                // fromJson or from the cast is turned into a Failure and gives null, so bad JSON
                // means no profile instead of a crash; a missing key also gives null.
                String json = prefs.getString("cached_user", null);
                ProfileUser initial;
                if (json != null) {
                    Object jsonResult;
                    try {
                        jsonResult = (ProfileUser) profileAdapter.fromJson(json);
                    } catch (Throwable ex) {
                        jsonResult = ResultUtils.createFailure(ex);
                    }
                    initial = (ProfileUser) (jsonResult instanceof Failure ? null : jsonResult);
                } else {
                    initial = null;
                }
                profileSlot = MutableStateFactory.create(initial, policy);
                composer.updateSlot(profileSlot);
            }
            MutableValue profileState = (MutableValue) profileSlot;
            Object playlistsSlot = GroupHelpers.nextInGroup(-1455492960, composer, false);
            if (playlistsSlot == empty) {
                String json = prefs.getString("cached_playlists", null);
                List playlists;
                if (json != null) {
                    Object jsonResult;
                    try {
                        jsonResult = (List) playlistAdapter.fromJson(json);
                    } catch (Throwable ex) {
                        jsonResult = ResultUtils.createFailure(ex);
                    }
                    // Both a decoding failure and a JSON null end up as an empty list, so
                    // playlistsState starts with a list in every case.
                    playlists = (List) (jsonResult instanceof Failure ? null : jsonResult);
                    if (playlists == null) {
                        playlists = CollectionsKt.emptyList();
                    }
                } else {
                    playlists = CollectionsKt.emptyList();
                }
                playlistsSlot = MutableStateFactory.create(playlists, policy);
                composer.updateSlot(playlistsSlot);
            }
            MutableValue playlistsState = (MutableValue) playlistsSlot;
            // The dialog state follows in order: visibility starting false, input text starting
            // empty, a submitting flag, and a message starting null. All of them are handed to the
            // dialog lambdas at the end.
            Object showDialogSlot = GroupHelpers.nextInGroup(-1455485737, composer, false);
            if (showDialogSlot == empty) {
                showDialogSlot = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.updateSlot(showDialogSlot);
            }
            MutableValue showDialog = (MutableValue) showDialogSlot;
            Object inputSlot = GroupHelpers.nextInGroup(-1455483916, composer, false);
            if (inputSlot == empty) {
                inputSlot = MutableStateFactory.create("", policy);
                composer.updateSlot(inputSlot);
            }
            MutableValue inputText = (MutableValue) inputSlot;
            Object submittingSlot = GroupHelpers.nextInGroup(-1455482281, composer, false);
            if (submittingSlot == empty) {
                submittingSlot = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.updateSlot(submittingSlot);
            }
            MutableValue isSubmitting = (MutableValue) submittingSlot;
            Object messageSlot = GroupHelpers.nextInGroup(-1455480449, composer, false);
            if (messageSlot == empty) {
                messageSlot = MutableStateFactory.create(null, policy);
                composer.updateSlot(messageSlot);
            }
            MutableValue dialogMessage = (MutableValue) messageSlot;
            // The settings visibility flag is the last value in the run; the panel, the toggle
            // effect and the value effect all read or write it.
            Object settingsSlot = GroupHelpers.nextInGroup(-1455478313, composer, false);
            if (settingsSlot == empty) {
                settingsSlot = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.updateSlot(settingsSlot);
            }
            MutableValue showSettings = (MutableValue) settingsSlot;
            composer.endReplaceGroup(false);
            // The account is observed as state; the value reads below subscribe this scope, so
            // signing in or out recomposes the screen.
            MutableValue user = FlowStates.collectAsState(AccountManager.INSTANCE.getUserFlow(), composer);
            AccountUser account = (AccountUser) user.getValue();
            // email and qishuiUserId become AuthEffect's keys, so the effect restarts when either
            // one changes, for example from null to an id after sign-in.
            String email = account != null ? account.getEmail() : null;
            AccountUser account1 = (AccountUser) user.getValue();
            String qishuiUserId;
            if (account1 != null) {
                qishuiUserId = account1.getQishuiUserId();
            } else {
                qishuiUserId = null;
            }
            composer.startReplaceGroup(-1455432725);
            // The effect lambda is rebuilt when the user state compares unequal (changed) or when
            // any captured dependency is a different instance (changedInstance); otherwise the
            // stored lambda is reused.
            boolean authChanged = composer.changed(user) | composer.changedInstance(prefs) | composer.changedInstance(scope1) | composer.changedInstance(profileAdapter) | composer.changedInstance(playlistAdapter);
            Object authSlot = composer.nextSlot();
            if (authChanged || authSlot == empty) {
                authSlot = new AuthEffect(prefs, user, (ScopeImpl) scope1, profileState, playlistsState, playlistAdapter, profileAdapter, null);
                composer.updateSlot(authSlot);
            }
            Function2 authEffect = (Function2) authSlot;
            composer.endReplaceGroup(false);
            // Launched with the two keys computed above; the stored lambda supplies the body each
            // time the keys change.
            Effects.launchedEffect(composer, authEffect, email, qishuiUserId);
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            AccountUser account2 = (AccountUser) user.getValue();
            // userId is read again from the same state so it can serve as the lifecycle effect's
            // key.
            String userId = account2 != null ? account2.getQishuiUserId() : null;
            composer.startReplaceGroup(-1455412215);
            boolean lifecycleChanged = composer.changed(user) | composer.changedInstance(prefs) | composer.changedInstance(scope1) | composer.changedInstance(profileAdapter) | composer.changedInstance(playlistAdapter) | composer.changedInstance(lifecycleOwner);
            Object lifecycleSlot = composer.nextSlot();
            if (lifecycleChanged || lifecycleSlot == empty) {
                // LifecycleEffect gets the lifecycle owner plus the same prefs, user, scope,
                // states and adapters that AuthEffect receives.
                lifecycleSlot = new LifecycleEffect(lifecycleOwner, prefs, user, (ScopeImpl) scope1, profileState, playlistsState, playlistAdapter, profileAdapter);
                composer.updateSlot(lifecycleSlot);
            }
            Action1 lifecycleEffect = (Action1) lifecycleSlot;
            composer.endReplaceGroup(false);
            // The disposable effect is keyed on lifecycleOwner and userId, so a new owner or a
            // different account id replaces the previous registration.
            Effects.disposableEffect(composer, lifecycleEffect, lifecycleOwner, userId);
            Boolean settingsVisible = (Boolean) showSettings.getValue();
            // getClass() makes a null flag fail here instead of being passed on as an effect key.
            settingsVisible.getClass();
            composer.startReplaceGroup(-1455330783);
            // onSettingsShown's slot is bits 7-9, and only the exact pattern 256 (reported
            // changed) rebuilds the callback; the unchanged pattern 128 reuses the stored one.
            int callbackChanged = (dirtyFull & 0x380) == 256 ? 1 : 0;
            Object toggleSlot = composer.nextSlot();
            if (callbackChanged != 0 || toggleSlot == empty) {
                toggleSlot = new ToggleCallbackLambda(onSettingsShown, showSettings, null);
                composer.updateSlot(toggleSlot);
            }
            Function2 toggleCallback = (Function2) toggleSlot;
            composer.endReplaceGroup(false);
            // Keyed on the settings flag, so the effect runs again every time the panel opens or
            // closes.
            Effects.launchedEffect(composer, toggleCallback, settingsVisible);
            AccountUser currentUser = (AccountUser) user.getValue();
            composer.startReplaceGroup(-1455324687);
            boolean userChanged = composer.changed(user) | composer.changedInstance(prefs);
            Object valueSlot = composer.nextSlot();
            if (userChanged || valueSlot == empty) {
                // ValueEffect is keyed on the current AccountUser value, so it runs again for each
                // distinct value, including null after sign-out.
                valueSlot = new ValueEffect(prefs, user, showSettings, profileState, playlistsState, null);
                composer.updateSlot(valueSlot);
            }
            Function2 valueEffect = (Function2) valueSlot;
            composer.endReplaceGroup(false);
            Effects.launchedEffect(composer, valueEffect, currentUser);

            // Prefer the profile avatar, fall back to the latest played cover
            ProfileUser profile = (ProfileUser) profileState.getValue();
            // Worked cases: a non-blank profile avatar is used as is; a blank or null avatar, or
            // no profile at all, falls back to the first history pic, and that pic may itself be
            // null.
            String avatar;
            if (profile != null) {
                avatar = profile.getAvatar();
                if (avatar != null) {
                    if (StringsKt.isBlank(avatar)) {
                        avatar = null;
                    }
                    if (avatar == null) {
                        avatar = fallbackCover;
                    }
                } else {
                    avatar = fallbackCover;
                }
            } else {
                avatar = fallbackCover;
            }

            Shape rectangle = BasicShapes.rectangle;
            // cardColor is applied after the caller's modifier, so the caller's modifiers come
            // first in the chain.
            UiModifier background = androidx.compose.foundation.a.b(modifier, cardColor, rectangle);
            UnitValue unit = UnitValue.instance;
            composer.startReplaceGroup(-1455304362);
            Object touchSlot = composer.nextSlot();
            // The pointer block is stored once and keyed by Unit, so recomposition never gives the
            // pointer handler a new key.
            if (touchSlot == empty) {
                touchSlot = new TouchConsumer(2, null);
                composer.updateSlot(touchSlot);
            }
            SuspendAction2 touchBlock = (SuspendAction2) touchSlot;
            composer.endReplaceGroup(false);
            UiModifier layout = PointerInputs.pointerInput(background, unit, touchBlock);
            // MainScreenContent captures the state holders (profileState, showDialog, tabIndex,
            // playlistsState, showSettings, liked) together with values computed in this pass
            // (covers, history, avatar, pd, ctx) and onOpen.
            ColumnContent content = ComposeSupport.composableLambda(-304739299, new MainScreenContent(pd, covers, history, profileState, showDialog, tabIndex, ctx, onOpen, liked, playlistsState, avatar, showSettings), composer);
            ObservableValue userState = user;
            // 3072 (0xc00) marks the content lambda, the fourth slot, as static.
            BoxLayouts.boxWithConstraints(layout, null, false, content, composer, 3072);
            composer.startReplaceGroup(-1454865966);
            MutableValue dialogState;
            // The settings panel sits in its own group, so the actions remembered inside it have
            // slots only while showSettings is true.
            if ((Boolean) showSettings.getValue()) {
                composer.startReplaceGroup(-1454864243);
                Object dismissSlot = composer.nextSlot();
                if (dismissSlot == empty) {
                    dismissSlot = new IndexedStateAction(showSettings, 24);
                    composer.updateSlot(dismissSlot);
                }
                Action0 settingsDismiss = (Action0) dismissSlot;
                composer.endReplaceGroup(false);
                ProfileUser profile1 = (ProfileUser) profileState.getValue();
                String nickname;
                // A null profile, a null nickname or a blank nickname all pass null to the panel.
                if (profile1 == null || (nickname = profile1.getNickname()) == null || StringsKt.isBlank(nickname)) {
                    nickname = null;
                }
                boolean hasProfile = (ProfileUser) profileState.getValue() != null;
                composer.startReplaceGroup(-1454858577);
                Object openSlot = composer.nextSlot();
                if (openSlot == empty) {
                    // dialogState is assigned on every path, here and in the else branch below, so
                    // the dialog check after the login block can always read it.
                    openSlot = new IndexedStateAction(dialogState = showDialog, 25);
                    composer.updateSlot(openSlot);
                } else {
                    dialogState = showDialog;
                }
                Action0 openDialog = (Action0) openSlot;
                composer.endReplaceGroup(false);
                composer.startReplaceGroup(-1454856761);
                boolean confirmChanged = composer.changedInstance(scope1) | composer.changedInstance(prefs);
                Object confirmSlot = composer.nextSlot();
                if (confirmChanged || confirmSlot == empty) {
                    // LogoutAction is rebuilt when the scope or prefs instance changes; it
                    // receives both cached states, which lets it reset what this screen shows.
                    confirmSlot = new LogoutAction((ScopeImpl) scope1, prefs, profileState, playlistsState);
                    composer.updateSlot(confirmSlot);
                }
                Action0 confirm = (Action0) confirmSlot;
                composer.endReplaceGroup(false);
                SettingsPanel.show(settingsDismiss, nickname, hasProfile, openDialog, confirm, androidx.compose.foundation.layout.d.c, composer, 199686);
            } else {
                dialogState = showDialog;
            }
            composer.endReplaceGroup(false);
            composer.startReplaceGroup(-1454848240);
            // The login content is composed only while no account is present; its group drops the
            // remembered dismiss action from the slot table once a user appears.
            if ((AccountUser) userState.getValue() == null) {
                composer.startReplaceGroup(-1454844072);
                Object loginSlot = composer.nextSlot();
                if (loginSlot == empty) {
                    loginSlot = new SharedCallback(15);
                    composer.updateSlot(loginSlot);
                }
                Action0 loginDismiss = (Action0) loginSlot;
                composer.endReplaceGroup(false);
                // dirtyFull >> 9 & 0xe moves onLogin's slot (bits 10-12) down to bits 1-3, the
                // login content's first slot; 0x30 marks its second argument static.
                LoginScreenKt.LoginContent(onLogin, loginDismiss, composer, dirtyFull >> 9 & 0xe | 0x30);
            }
            composer.endReplaceGroup(false);
            // The dialog is composed only while showDialog is true; containerColor is passed as
            // its colour argument.
            if ((Boolean) dialogState.getValue()) {
                long containerColor = ColorUtils.colorFromLong(4280427042L);
                composer.startReplaceGroup(-1454838242);
                Object closeSlot = composer.nextSlot();
                if (closeSlot == empty) {
                    // The dismiss action is built once from the submitting flag and the visibility
                    // state.
                    closeSlot = new FlagCallback(isSubmitting, dialogState, 2);
                    composer.updateSlot(closeSlot);
                }
                Action0 dialogDismiss = (Action0) closeSlot;
                composer.endReplaceGroup(false);
                // The three content lambdas have fixed keys. ProfileContent receives the scope,
                // both adapters, every dialog state, both cached states and prefs.
                DialogHelpers.alertDialog(dialogDismiss,
                        ComposeSupport.composableLambda(-2029533880, new ProfileContent((ScopeImpl) scope1, profileAdapter, playlistAdapter, inputText, isSubmitting, dialogMessage, profileState, playlistsState, dialogState, prefs), composer),
                        null, ComposeSupport.composableLambda(-1643671478, new TabContent(dialogState, isSubmitting, 0), composer), null, DialogDefaults.DEFAULT,
                        ComposeSupport.composableLambda(-1064877875, new TabContent(inputText, dialogMessage, 1), composer), null, containerColor, 0L, 0L, 0L, 0.0F, null, composer, 102435894, 0,
                        16020);
            }
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The updater replays ProfileScreen with its four arguments and the caller's flags.
            updateScope.updater = new ProfileScreenUpdater(modifier, onOpen, onSettingsShown, onLogin, changed, 2);
        }
    }

    /**
     * Writes the boxed Boolean into the state; ProfileScreen reads such values back with a cast to
     * Boolean.
     */
    public static final void setBooleanState(MutableValue state, boolean value) {
        state.setValue(value);
    }

    /**
     * Starts a background reload for userId on the given scope, handing the preferences, both
     * states and the two adapters to RefreshLambda in the order received. Null or blank ids (for
     * example "  ") return without launching anything. EmptyCoroutineContext adds nothing to the
     * scope's own context, and CoroutineStart.DEFAULT schedules the coroutine at once.
     */
    public static final void refreshProfile(TaskScope scope, SharedPreferences prefs, MutableValue profileState, MutableValue playlistsState, JsonAdapter firstAdapter, JsonAdapter secondAdapter, String userId) {
        if (userId == null || StringsKt.isBlank(userId)) {
            return;
        }
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshLambda(userId, prefs, profileState, playlistsState, firstAdapter, secondAdapter, null));
    }

    /**
     * Draws a tab label with a short bar beneath it and calls onClick on tap. When selected is
     * true the label is white and bold and the bar uses accentColor; otherwise the label uses a
     * grey tone and the bar uses gray.
     */
    public static final void ToggleItem(String label, boolean selected, Action0 onClick, UiComposer composer, int changed) {
        composer.startGroup(1153135740);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // Three slots (label, selected, onClick); 146 means all three are unchanged and nothing is
        // forced.
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HorizontalAlign horizontalAlignment = Alignments.centerHorizontally;
            ComposeModifier base = ComposeModifier.EMPTY;
            composer.startReplaceGroup(1538203507);
            Object slot = composer.nextSlot();
            // The interaction source is fetched or created in the same way as in GearIcon, inside
            // its own group so the slot positions that follow stay fixed.
            TouchSource interactions = (TouchSource) (slot == ComposerConstants.empty ? ComposeHelpers.rememberTouchSource(composer) : slot);
            composer.endReplaceGroup(false);
            UiModifier clickable = androidx.compose.foundation.a.e(base, interactions, null, false, onClick, 28);
            ColumnPolicy colPolicy = ColumnLayouts.columnPolicy(Arrangements.top, horizontalAlignment, composer, 48);
            int compositeHash = composer.compositeKeyHash;
            LocalValueMap locals = composer.localValues();
            UiModifier materialized = CoreHelpers.materialize(composer, clickable);
            NodeConstructor factory = NodeSetters.factory;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setMeasurePolicy, colPolicy);
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setLocals, locals);
            PropertySetter nodeTag = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreHelpers.areEqual(composer.nextSlot(), compositeHash)) {
                ComposeRuntime.updateNode(compositeHash, composer, compositeHash, nodeTag);
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setModifier, materialized);
            // Only the label's bits and a static fontSize (0xc00) are passed on; colour and weight
            // depend on selected, so they are left for the text call to compare.
            TextComposables.Text(label, null, selected ? ColorValue.WHITE : ColorHelpers.fromLong(4289374890L), TextUnits.sp(15), null, selected ? FontWeightValue.bold : FontWeightValue.normal, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, dirty & 0xe | 0xc00, 0, 131026);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(base, 6));
            // Underline indicator below the label
            UiModifier toggleShape = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.n(base, 16), 2);
            UiModifier toggleColored = androidx.compose.foundation.a.b(toggleShape, selected ? accentColor : ColorValue.gray, BasicShapes.rectangle);
            BoxLayouts.Box(toggleColored, composer, 0);
            composer.endReplaceGroup(true);
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updater = new ToggleItemUpdater(label, selected, onClick, changed, 2);
        }
    }

    /**
     * Renders one history row: a 48 thumbnail, a weighted column with title and artist, and a
     * trailing glyph. The two flag slots are context (bits 1-3) and entry (bits 4-6).
     */
    public static final void HistoryItem(Context context, HistoryEntry entry, UiComposer composer, int changed) {
        composer.startGroup(362850465);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(context) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The ternary folds entry's slot into the value being tested; 0x13 masked to 18 means both
        // slots are unchanged and nothing is forced.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(entry) ? 32 : 16) : dirty) & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeModifier base = ComposeModifier.EMPTY;
            UiModifier filledWidth = androidx.compose.foundation.layout.d.d(base, 1.0F);
            composer.startReplaceGroup(799062567);
            Object slot = composer.nextSlot();
            // The row's click action is stored once and captures no entry, so every row gets the
            // same action whatever track it shows.
            if (slot == EmptySlotMarker.EMPTY) {
                slot = new SharedCallback(15);
                composer.updateSlot(slot);
            }
            Action0 clickCallback = (Action0) slot;
            composer.endReplaceGroup(false);
            UiModifier clickable = androidx.compose.foundation.a.f(7, clickCallback, filledWidth, null, false);
            // The row is filled to full width before the click handling, then padded, so the whole
            // width responds to taps.
            UiModifier padded = androidx.compose.foundation.layout.a.j(clickable, 16, 7);
            VerticalAlign verticalAlignment = Alignments.centerVertically;
            RowPolicy policy = RowLayouts.rowPolicy(Arrangements.start, verticalAlignment, composer, 48);
            int compositeHash1 = composer.compositeKeyHash;
            LocalValueMap locals1 = composer.localValues();
            UiModifier materialized1 = CoreHelpers.materialize(composer, padded);
            NodeConstructor factory = NodeSetters.factory;
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            ComposeUtils.updateIfChanged(composer, setPolicy, policy);
            PropertySetter setLocals = NodeSetters.localMapSetter;
            ComposeUtils.updateIfChanged(composer, setLocals, locals1);
            PropertySetter nodeTag = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreHelpers.areEqual(composer.nextSlot(), compositeHash1)) {
                ComposeRuntime.updateNode(compositeHash1, composer, compositeHash1, nodeTag);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            ComposeUtils.updateIfChanged(composer, setModifier, materialized1);

            UiModifier sized = androidx.compose.foundation.layout.d.k(base, 48);
            UiModifier rounded = PainterHelper.clip(sized, ShapeHelper.roundedCorner(8));
            // The thumbnail box has its fill even without an image, so a row with no pic still
            // shows a coloured square.
            UiModifier bg = androidx.compose.foundation.a.b(rounded, ColorUtils.colorFromLong(4280953386L), ComposeSupport.RECTANGLE_SHAPE);
            LayoutPolicy policy1 = BoxLayouts.boxPolicy(Alignments.topStart, false);
            int compositeHash2 = composer.compositeKeyHash;
            LocalValueMap locals2 = composer.localValues();
            UiModifier materialized2 = CoreHelpers.materialize(composer, bg);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, policy1);
            ComposeUtils.updateIfChanged(composer, setLocals, locals2);
            if (composer.inserting || !CoreHelpers.areEqual(composer.nextSlot(), compositeHash2)) {
                ComposeRuntime.updateNode(compositeHash2, composer, compositeHash2, nodeTag);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, materialized2);

            composer.startReplaceGroup(1548616213);
            String pic = entry.getPic();
            // Null or blank pics skip the image; the surrounding group keeps the image slots apart
            // so rows that flip between the two cases stay consistent.
            if (pic != null && !StringsKt.isBlank(pic)) {
                ImageRequestBuilder builder = new ImageRequestBuilder(context);
                builder.data = entry.getPic();
                builder.size(160);
                ImageRequest imgRequest = builder.build();
                MarkerObject crop = ImageScales.crop;
                AsyncImages.AsyncImage(imgRequest, null, androidx.compose.foundation.layout.d.c, crop, composer, 1573296, 4024);
            }
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(true);

            UiModifier withStart = androidx.compose.foundation.layout.a.m(WeightHelper.weight(1.0F), 12, 0.0F, 0.0F, 0.0F, 14);
            ColumnPolicy colPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int compositeHash3 = composer.compositeKeyHash;
            LocalValueMap locals3 = composer.localValues();
            UiModifier materialized3 = CoreHelpers.materialize(composer, withStart);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, colPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, locals3);
            if (composer.inserting || !CoreHelpers.areEqual(composer.nextSlot(), compositeHash3)) {
                ComposeRuntime.updateNode(compositeHash3, composer, compositeHash3, nodeTag);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, materialized3);

            String title = entry.getTitle();
            // Only a null title or artist is replaced with a fixed placeholder string; an empty or
            // blank string is shown as it is.
            TextComponent.text(title == null ? "\u672a\u77e5\u6b4c\u66f2" : title, null, ColorValue.WHITE, TextSizes.sp(14), null, null, null, 0L, null,
                    null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(base, 3));
            String artist = entry.getArtist();
            TextComponent.text(artist == null ? "\u672a\u77e5\u6b4c\u624b" : artist, null, ColorUtils.colorFromLong(4287137928L), TextSizes.sp(12), null, null,
                    null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
            // Closes the text column; the glyph that follows is the row's last child.
            composer.endReplaceGroup(true);

            TextComponent.text("\u25b6", null, ColorUtils.colorFromLong(4284900966L), TextSizes.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3462, 0, 131058);
            composer.endReplaceGroup(true);
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updater = new RecomposeBlock(context, entry, changed, 7);
        }
    }

    /**
     * Draws a fixed coloured box with constant modifiers. With no inputs, it draws only when
     * changed is non-zero or the composer is not skipping. Its parameters come in the order
     * (changed, composer), unlike the other composables here.
     */
    public static final void Divider(int changed, UiComposer composer) {
        composer.startGroup(-1525435802);
        if ((changed != 0) || !composer.isSkipping()) {
            ComposeModifier base = ComposeModifier.EMPTY;
            UiModifier centered = androidx.compose.foundation.layout.a.k(base, 14, 0.0F, 2);
            UiModifier bordered = androidx.compose.foundation.layout.d.n(centered, 1);
            UiModifier rounded = androidx.compose.foundation.layout.d.f(bordered, 12);
            UiModifier colored = androidx.compose.foundation.a.b(rounded, ColorHelpers.fromArgb(1040187391), BasicShapes.rectangle);
            BoxLayouts.Box(colored, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The updater keeps only the flags, since this composable has no other input.
            updateScope.updater = new DividerUpdater(changed, 6);
        }
    }

    /**
     * Shows a bold value followed by a smaller unit in a row aligned to the bottom; for example
     * "12" and "songs" render as "12" then " songs".
     */
    public static final void InfoRow(String value, String unit, UiComposer composer, int changed) {
        composer.startGroup(717268590);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(unit) ? 32 : 16;
        }
        // Two slots, value and unit; 18 means both are unchanged and nothing is forced.
        if ((dirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VerticalAlign verticalAlignment = Alignments.bottom;
            ComposeModifier base = ComposeModifier.EMPTY;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, verticalAlignment, composer, 48);
            int compositeHash = composer.compositeKeyHash;
            LocalValueMap locals = composer.localValues();
            UiModifier materialized = CoreHelpers.materialize(composer, base);
            NodeConstructor factory = NodeSetters.factory;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setMeasurePolicy, rowPolicy);
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setLocals, locals);
            PropertySetter nodeTag = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreHelpers.areEqual(composer.nextSlot(), compositeHash)) {
                ComposeRuntime.updateNode(compositeHash, composer, compositeHash, nodeTag);
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setModifier, materialized);
            // 0x30d80 marks colour and fontSize static as elsewhere, and 0x30000 marks the sixth
            // slot (bits 16-17), the font weight, static as well.
            TextComposables.Text(value, null, ColorValue.WHITE, TextUnits.sp(16), null, FontWeightValue.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty & 0xe | 0x30d80, 0, 131026);
            // unit must be non-null, because String.concat throws NullPointerException for a null
            // argument.
            TextComponent.text(" ".concat(unit), null, ColorUtils.colorFromLong(4289374890L), TextSizes.sp(12), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3456, 0, 131058);
            composer.endReplaceGroup(true);
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updater = new RecomposeBlock(value, unit, changed, 6);
        }
    }

    /**
     * Lays out covers as a square grid of coloured tiles that swing back and forth, and loads a
     * cover image into each tile whose index has a non-blank entry. The two flag slots are covers
     * and modifier.
     */
    public static final void TileGrid(List covers, UiModifier modifier, UiComposer composer, int changed) {
        composer.startGroup(1324245716);
        int dirty;
        if ((changed & 6) == 0) {
            // covers is compared by identity with changedInstance, so a new list object with equal
            // contents still counts as changed.
            dirty = (composer.changedInstance(covers) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty) & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context ctx = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            // One infinite transition drives all 16 tile animations; each animateFloat call below
            // registers on it with its own label.
            InfiniteTransitionRef transition = AsyncTools.infiniteTransition("tiles", composer, 0);
            ColumnPolicy colPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int compositeHash1 = composer.compositeKeyHash;
            LocalValueMap locals1 = composer.localValues();
            UiModifier materialized1 = CoreHelpers.materialize(composer, modifier);
            NodeConstructor factory = NodeSetters.factory;
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setMeasurePolicy, colPolicy);
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setLocals, locals1);
            PropertySetter nodeTag = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreHelpers.areEqual(composer.nextSlot(), compositeHash1)) {
                ComposeRuntime.updateNode(compositeHash1, composer, compositeHash1, nodeTag);
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setModifier, materialized1);

            // 4 x 4 grid of animated cover tiles
            composer.startReplaceGroup(1353065456);
            // Both loop bounds are 4, so covers past index 15 are ignored and the three static
            // tables must each hold 16 entries.
            for (int row = 0; row < 4; row++) {
                UiModifier rowModifier = RowSizing.adjust(androidx.compose.foundation.layout.d.d(ComposeModifier.EMPTY, 1.0F));
                RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, Alignments.top, composer, 0);
                int compositeHash2 = composer.compositeKeyHash;
                LocalValueMap locals2 = composer.localValues();
                UiModifier innerMaterialized = CoreHelpers.materialize(composer, rowModifier);
                NodeConstructor rowFactory = NodeSetters.factory;
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.prepareNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setMeasurePolicy, rowPolicy);
                ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setLocals, locals2);
                PropertySetter rowHashTag = NodeSetters.keyHashSetter;
                if (composer.inserting || !CoreHelpers.areEqual(composer.nextSlot(), compositeHash2)) {
                    ComposeRuntime.updateNode(compositeHash2, composer, compositeHash2, rowHashTag);
                }
                ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setModifier, innerMaterialized);

                composer.startReplaceGroup(397772486);
                for (int col = 0; col < 4; col++) {
                    // For example, row 2 and col 3 give tileIdx 11, which reads a half-swing of
                    // 4.5, a duration of 3100 and the twelfth tile colour.
                    int tileIdx = row * 4 + col;
                    // getOrNull returns null past the end of covers, leaving that tile as plain
                    // colour; an empty history leaves all 16 tiles plain.
                    String cover = (String) CollectionsKt.getOrNull(covers, tileIdx);
                    List rotations = tileRotations;
                    // Animates between -r and +r using a tween of the tile's duration; the label
                    // built from the index keeps the 16 animations apart under the shared
                    // transition.
                    FloatAnimation rotateState = AsyncTools.animateFloat(transition, -((Number) rotations.get(tileIdx)).floatValue(), ((Number) rotations.get(tileIdx)).floatValue(),
                            AnimationSpecs.repeating(AnimationSpecs.tween(((Number) tileDurations.get(tileIdx)).intValue(), 0, Easings.STANDARD, 2), 2, 4), ComposeHelpers.indexedLabel(tileIdx, "tile"), composer,
                            4104, 0);

                    UiModifier cell = androidx.compose.foundation.layout.d.b(WeightHelper.weight(1.0F), 1.0F);
                    // The animated value is read during composition as a state read, so each
                    // update reaches the tile's modifiers through recomposition of this grid.
                    float rotValue = ((Number) rotateState.state.getValue()).floatValue();
                    UiModifier rotated = androidx.compose.foundation.layout.a.g(cell, rotValue, 0.0F, 2);
                    UiModifier padded = androidx.compose.foundation.layout.a.i(rotated, 2);
                    UiModifier rounded = PainterHelper.clip(padded, ShapeHelper.roundedCorner(8));
                    // Each tile uses its own colour from tileColors, so tiles without a cover
                    // still differ from one another.
                    UiModifier tileFill = androidx.compose.foundation.a.b(rounded, ((ColorValue) tileColors.get(tileIdx)).value, ComposeSupport.RECTANGLE_SHAPE);
                    LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
                    int compositeHash3 = composer.compositeKeyHash;
                    LocalValueMap locals3 = composer.localValues();
                    UiModifier materialized3 = CoreHelpers.materialize(composer, tileFill);
                    NodeConstructor tileFactory = NodeSetters.factory;
                    if (!validApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.prepareNode();
                    if (composer.inserting) {
                        composer.createNode(tileFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setMeasurePolicy, boxPolicy);
                    ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setLocals, locals3);
                    PropertySetter tileHashTag = NodeSetters.keyHashSetter;
                    if (composer.inserting || !CoreHelpers.areEqual(composer.nextSlot(), compositeHash3)) {
                        ComposeRuntime.updateNode(compositeHash3, composer, compositeHash3, tileHashTag);
                    }
                    ComposeUtils.updateIfChanged(composer, ComposeNodeTags.setModifier, materialized3);

                    // The image sits in its own group, so a tile without a cover does not shift
                    // the slots of the tiles after it.
                    composer.startReplaceGroup(2084176907);
                    if (cover != null && !StringsKt.isBlank(cover)) {
                        ImageRequestBuilder builder = new ImageRequestBuilder(ctx);
                        builder.data = cover;
                        // Tiles request size 240, larger than the 160 used by the card and history
                        // thumbnails.
                        builder.size(240);
                        ImageRequest imgRequest = builder.build();
                        MarkerObject crop = ImageScales.crop;
                        AsyncImages.AsyncImage(imgRequest, null, androidx.compose.foundation.layout.d.c, crop, composer, 1573296, 4024);
                    }
                    // The closing calls mirror the openings in reverse: image group, tile node,
                    // column-loop group, row node, row-loop group, and finally the grid's column
                    // node.
                    composer.endReplaceGroup(false);
                    composer.endReplaceGroup(true);
                }
                composer.endReplaceGroup(false);
                composer.endReplaceGroup(true);
            }
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(true);
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updater = new RecomposeBlock(covers, modifier, changed, 5);
        }
    }

    /**
     * Saves the profile and playlists under the keys that ProfileScreen reads on first
     * composition, then publishes the playlists to FeedState. Note the argument order:
     * playlistAdapter comes before userAdapter, so callers must not swap the two adapters.
     */
    public static final void cacheProfile(SharedPreferences prefs, JsonAdapter playlistAdapter, JsonAdapter userAdapter, ProfileUser user, List playlists) {
        // A null user stores null under cached_user, which SharedPreferences treats as removing
        // the key, so the next first composition starts with no profile. apply() updates the
        // in-memory values at once and writes to disk in the background.
        prefs.edit().putString("cached_user", user != null ? userAdapter.toJson(user) : null)
                .putString("cached_playlists", playlistAdapter.toJson(playlists)).apply();
        // playlists must be non-null here, because the same list becomes FeedState's new value on
        // the next lines.
        RuntimeChecks.checkParameter(playlists, "list");
        // The updated flag is set before the value is set, so anything triggered by the update
        // already sees the flag as true.
        FeedState.updated = true;
        FeedState.instance.setValue(playlists);
    }

    /**
     * Casts the stored value to Number; a value of any other type throws ClassCastException.
     */
    public static final int unwrapInt(MutableValue state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Returns the stored value cast to List; no copy is made, so callers see the same list the
     * state holds.
     */
    public static final List unwrapList(MutableValue state) {
        return (List) state.getValue();
    }

    /**
     * Same cast as unwrapList, but for a read-only observable state such as one produced by
     * collecting a flow.
     */
    public static final List unwrapListValue(ObservableValue state) {
        return (List) state.getValue();
    }

    /**
     * Passes 0 as the flags, so the composer compares context and entry itself, with no
     * information from the caller.
     */
    public static final void HistoryItemDefault(Context context, HistoryEntry entry, UiComposer composer) {
        HistoryItem(context, entry, composer, 0);
    }

    /**
     * Passes 0 as the flags, so both covers and modifier are compared by the composer on each
     * call.
     */
    public static final void TileGridDefault(List covers, UiModifier modifier, UiComposer composer) {
        TileGrid(covers, modifier, composer, 0);
    }
}
