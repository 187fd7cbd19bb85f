/*
 * Composes a music player's screens: a horizontal pager of track pages under a top bar, with
 * sheets and a playlist panel; pages with artwork, title, counts, a seekable progress bar and
 * controls; a floating spinning cover disc; and a timed lyric line. Each composable opens a
 * restart group and folds each argument's change state into a dirty mask. It skips its body when
 * every argument reads unchanged, and otherwise builds its content and remembered slot values.
 * Lyrics pass through parseLyrics or the word parser in LyricsView into LyricLine lists, and
 * playback position then picks the current line and its highlighted length.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvania.app.R;
import com.velvania.app.core.data.Track;
import com.velvania.app.core.data.TrackKt;
import com.velvania.app.core.data.TrackStats;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class PlayerScreens {
    public static final CubicBezier easeInCurve = new CubicBezier(0.65F, 0.0F, 0.9F, 1.0F);
    public static final CubicBezier easeCurve = new CubicBezier(0.25F, 0.1F, 0.25F, 1.0F);
    /**
     * Read by parseLyrics. On each line, every match is a time tag whose groups 1, 2 and 3 are
     * parsed as minutes, seconds and fraction digits, and the text after the last match becomes
     * the lyric.
     */
    public static final kotlin.text.Regex lrcTagRegex = new kotlin.text.Regex("");
    /**
     * Read by the word parser in LyricsView. Group 1 of a line's match is parsed as the line start
     * in milliseconds, and group 2 is the body that holds the word timings and their text. Lines
     * that don't match are dropped.
     */
    public static final kotlin.text.Regex krcLineRegex = new kotlin.text.Regex("");
    /**
     * Each match inside a line body marks one word's timing. LyricsView drops the match's first
     * and last characters, splits the rest on commas into offset and duration, and takes the text
     * up to the next match as the word itself.
     */
    public static final kotlin.text.Regex krcWordRegex = new kotlin.text.Regex("");

    /**
     * Draws a circular clickable icon. The painter for iconRes is tinted white at 80% alpha and
     * centered in a box clipped to a circle, and that box calls onClick. changed carries what the
     * caller already knows about each argument in three bits per argument: iconRes in bits 1-3,
     * description in bits 4-6 and onClick in bits 7-9. Bit 0 stays outside these groups.
     */
    public static final void IconButton(int iconRes, String description, Action0 onClick, UiComposer composer, int changed) {
        composer.beginRestartGroup(-1649917715);
        int dirty;
        // When the caller leaves an argument's bits at zero, its state is unknown and the composer
        // is asked. For this first argument, 4 records a change and 2 records no change. The later
        // arguments use the same pair shifted up three bits each time, giving 32/16 and 256/128.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedObject(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each argument's pair. Equality with 146 (2 | 16 |
        // 128) means each argument was recorded as unchanged and none as changed. The previous
        // output is then kept, but only if the composer also reports that it may skip.
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            ComposeModifier modifier = ComposeModifier.INSTANCE;
            UiModifier clipped = PainterHelper.clip(androidx.compose.foundation.layout.d.k(modifier, 48), ShapeHelper.CIRCLE);
            composer.beginReplaceGroup(-116316259);
            // The interaction source comes from this slot. A fresh one is created while the slot
            // still holds the empty marker, and the stored object is used on later passes, so
            // press feedback keeps one source across recompositions.
            Object interactionSlot = composer.nextSlot();
            TouchSource interactions = (TouchSource) (interactionSlot == ComposerConstants.empty
                    ? ComposeRuntime.rememberInteractions(composer) : interactionSlot);
            composer.endGroup(false);
            UiModifier clickable = androidx.compose.foundation.a.e(clipped, interactions, null, false, onClick, 28);
            LayoutPolicy measurePolicy = BoxLayout.policy(Alignments.CENTER, false);
            // The next steps emit one layout node. The key hash, composition locals and
            // materialized modifier are captured first. beginNode then either creates a node, on a
            // fresh insert, or reuses the existing one. After that, only the properties whose
            // stored value differs are written.
            int currentCompositeKeyHash = composer.compoundKey;
            LocalValueMap locals = composer.currentLocals();
            UiModifier modifierMaterialize = CoreUtils.materialize(composer, clickable);
            NodeConstructor constructor = NodeSetters.factory;
            // Layout nodes can be emitted only into a node applier; any other applier stops
            // composition at this point.
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_POLICY, measurePolicy);
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_LOCALS, locals);
            PropertySetter nodeSetter = NodeSetters.keyHashSetter;
            // The key hash is written on insertion, or when the value kept in the slot no longer
            // equals the current hash, so a reused node with an unchanged hash is left untouched.
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), currentCompositeKeyHash)) {
                ComposeRuntime.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, nodeSetter);
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_MODIFIER, modifierMaterialize);
            // dirty & 0xe forwards only iconRes's change bits, which sit in the first position
            // here just as the resource id is the first argument of painterResource.
            PainterRef painter = PainterHelper.painterResource(iconRes, composer, dirty & 0xe);
            long color = ColorValue.withAlpha(0.8F, ColorValue.WHITE);
            // description stays in bits 4-6 because it is the second argument both here and in
            // icon, so dirty & 0x70 passes its state through unshifted, ORed with a fixed mask for
            // icon's other arguments.
            ComposeText.icon(painter, description, androidx.compose.foundation.layout.d.k(modifier, 26), color, composer, dirty & 0x70 | 0xd80);
            // Closes the node opened by beginNode above; the icon is its only child.
            composer.endGroup(true);
        }
        // When a restart scope comes back, it receives an update object holding the original
        // arguments and the caller's original changed value, so this button can later be
        // recomposed on its own with the same inputs.
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new IconButtonUpdate(iconRes, changed, onClick, description);
        }
    }

    /**
     * Draws a floating cover disc whose position, expanded flag and interaction counter live in
     * remembered state. The disc spins while isPlaying and shows the cover image or a filled
     * placeholder under a play/pause badge. While expanded is false, a bordered backdrop panel and
     * a close control that calls onClose are also drawn. Screen and disc sizes are converted
     * through the density on every pass and handed to the pointer block as its bounds.
     */
    public static final void CoverDisc(String coverUrl, boolean isPlaying, Action0 onOpen, Action0 onClose, UiComposer composer, int changed) {
        CoreUtils.checkParam(onOpen, "onOpen");
        CoreUtils.checkParam(onClose, "onClose");
        composer.beginRestartGroup(-716435618);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedObject(coverUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(isPlaying) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onOpen) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClose) ? 2048 : 1024;
        }
        // With four arguments, the mask 0x493 covers bit 0 plus the low bit of each pair. 1170 is
        // 2 | 16 | 128 | 1024, which means coverUrl, isPlaying, onOpen and onClose were all
        // recorded as unchanged.
        if ((dirty & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            Context context = (Context) composer.readLocal(AndroidCompositionLocals_androidKt.b);
            DensityScope density = (DensityScope) composer.consume(DensityLocal.localDensity);
            Configuration configuration = (Configuration) composer.readLocal(AndroidCompositionLocals_androidKt.a);
            // Screen size comes from the configuration in dp and is converted with the current
            // density, so every bound computed below is in the same pixel unit as the stored
            // offsets.
            float screenWidth = density.toPixels(configuration.screenWidthDp);
            float screenHeight = density.toPixels(configuration.screenHeightDp);
            float discWidthDp = 82;
            float discHeightDp = 54;
            float discWidth = density.toPixels(discWidthDp);
            float discHeight = density.toPixels(discHeightDp);
            float edgeGap = density.toPixels(2);
            float minY = density.toPixels(96);
            // maxY keeps the disc above a band near the bottom, but never lets the range invert.
            // In dp terms, an 800 dp screen gives 800 - 54 - 130 = 616. A 250 dp screen gives 66,
            // which is raised to minY, 96.
            float maxY = RangesKt.coerceAtLeast(screenHeight - discHeight - density.toPixels(130), minY);
            composer.beginReplaceGroup(-966122485);
            Object offsetXSlot = composer.nextSlot();
            MarkerObject emptySlot = ComposerConstants.empty;
            StatePolicy policy = StatePolicy.STRUCTURAL;
            // The starting x places the disc against the right edge with a 2 dp gap; for a 360 dp
            // wide screen this is 360 - 82 - 2 = 276 dp. It is set only while the slot is empty,
            // so a later change in screen width does not move the disc.
            if (offsetXSlot == emptySlot) {
                offsetXSlot = MutableStateFactory.create(screenWidth - discWidth - edgeGap, policy);
                composer.storeSlot(offsetXSlot);
            }
            MutableValue offsetX = (MutableValue) offsetXSlot;
            Object offsetYSlot = PairHelper.nextGroupSlot(-966119956, composer, false);
            if (offsetYSlot == emptySlot) {
                // The starting y is 230 dp from the top, again converted through the density and
                // set once.
                offsetYSlot = MutableStateFactory.create(density.toPixels(230), policy);
                composer.storeSlot(offsetYSlot);
            }
            MutableValue offsetY = (MutableValue) offsetYSlot;
            Object expandedSlot = PairHelper.nextGroupSlot(-966115438, composer, false);
            if (expandedSlot == emptySlot) {
                // expanded starts false; the disc alignment, press scale, panel and close control
                // below all read it.
                expandedSlot = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.storeSlot(expandedSlot);
            }
            MutableValue expanded = (MutableValue) expandedSlot;
            Object tickSlot = PairHelper.nextGroupSlot(-966113682, composer, false);
            if (tickSlot == emptySlot) {
                // The interaction counter starts at 0. It is handed to both pointer blocks and
                // also serves as an effect key, so changing its value relaunches the visibility
                // effect even when expanded stays the same.
                tickSlot = MutableStateFactory.create(0, policy);
                composer.storeSlot(tickSlot);
            }
            MutableValue interactionTick = (MutableValue) tickSlot;
            composer.endGroup(false);
            Boolean expandedValue = (Boolean) expanded.getValue();
            expandedValue.getClass();
            Integer tickValue = ((Number) interactionTick.getValue()).intValue();
            composer.beginReplaceGroup(-966110716);
            Object visibleSlot = composer.nextSlot();
            if (visibleSlot == emptySlot) {
                // The visibility effect is built once around the expanded state holder. It keeps
                // the same identity across passes, so only the keys passed next decide when it
                // runs again.
                visibleSlot = new VisibleEffect(expanded, null);
                composer.storeSlot(visibleSlot);
            }
            SuspendAction2 visibleEffect = (SuspendAction2) visibleSlot;
            composer.endGroup(false);
            // The effect is relaunched whenever expanded or the counter holds a new value. Passing
            // both as keys lets a repeated interaction restart it while the flag itself is
            // unchanged.
            Effects.launchedEffect(composer, visibleEffect, expandedValue, tickValue);
            // The disc counts as docked on the right once its center passes the middle of the screen.
            boolean onRightSide = discWidth / 2.0F + ((Number) offsetX.getValue()).floatValue() >= screenWidth / 2.0F;
            composer.beginReplaceGroup(-966098397);
            float rotation;
            // While playing, the angle comes from an infinite transition running from 0 to 360
            // over 7000 ms with linear easing and repeating. When playback stops, the transition
            // group is no longer composed and the angle drops straight to 0 instead of holding its
            // last value.
            if (isPlaying) {
                rotation = ((Number) AsyncTools.animateFloat(AsyncTools.infiniteTransition("floatSpin", composer, 0), 0.0F, 360.0F,
                        AnimationSpecs.repeating(AnimationSpecs.tween(7000, 0, Easings.LINEAR, 2), 0, 6), "spin", composer, 29112, 0).state.getValue()).floatValue();
            } else {
                rotation = 0.0F;
            }
            composer.endGroup(false);
            // The disc is drawn at 94% scale while expanded and at full size otherwise.
            float pressScale = (Boolean) expanded.getValue() ? 0.94F : 1.0F;
            // The two corner sets are mirror images, so the backdrop panel's shape flips when the
            // disc changes side.
            Shape panelShape = onRightSide ? CornerShapes.roundedCorners(27, 12, 12, 27) : CornerShapes.roundedCorners(12, 27, 27, 12);
            boolean expandedNow = (Boolean) expanded.getValue();
            BoxAlign centerStart = Alignments.CENTER_START;
            BoxAlign centerEnd = Alignments.CENTER_END;
            // While expanded is false, a disc on the right half sits at the start of the box and
            // one on the left half sits at the end. For example, onRightSide true with expanded
            // false selects centerStart, and the same side with expanded true selects centerEnd.
            BoxAlign discAlignment = (expandedNow ? !onRightSide : onRightSide) ? centerStart : centerEnd;
            // The close control sits on the side opposite the collapsed disc: the end when docked
            // right, the start when docked left.
            BoxAlign closeAlignment = onRightSide ? centerEnd : centerStart;
            ComposeModifier modifier = ComposeModifier.INSTANCE;
            composer.beginReplaceGroup(-966064055);
            Object offsetSlot = composer.nextSlot();
            if (offsetSlot == emptySlot) {
                // The offset block is remembered once and holds the two state holders rather than
                // their values, so it can read the current position each time it runs without
                // being rebuilt.
                offsetSlot = new OffsetLambda(offsetX, offsetY, 1);
                composer.storeSlot(offsetSlot);
            }
            Action1 offsetBlock = (Action1) offsetSlot;
            composer.endGroup(false);
            UiModifier sizedModifier = androidx.compose.foundation.layout.d.l(androidx.compose.foundation.layout.a.f(offsetBlock), discWidthDp, discHeightDp);
            UnitValue unit = UnitValue.INSTANCE;
            composer.beginReplaceGroup(-966058966);
            // Bitwise | runs every changedFloat call, so each bound's stored copy is refreshed and
            // the slot sequence stays the same on every pass. A short-circuit || would stop after
            // the first change. Any change, such as a new screen width after rotation, rebuilds
            // the pointer block with fresh bounds.
            boolean boundsChanged = composer.changedFloat(discWidth) | composer.changedFloat(screenWidth) | composer.changedFloat(edgeGap)
                    | composer.changedFloat(minY) | composer.changedFloat(maxY);
            Object dragSlot = composer.nextSlot();
            if (boundsChanged || dragSlot == emptySlot) {
                CoverDiscEffect dragEffect = new CoverDiscEffect(expanded, interactionTick, discWidth, screenWidth, edgeGap, offsetX, minY, maxY, offsetY, null);
                composer.storeSlot(dragEffect);
                dragSlot = dragEffect;
            }
            SuspendAction2 dragBlock = (SuspendAction2) dragSlot;
            composer.endGroup(false);
            // Unit is a constant key here; a new drag block reaches the pointer modifier only when
            // the remembered object above is replaced.
            UiModifier dragModifier = PointerInput.onPointer(sizedModifier, unit, dragBlock);
            composer.beginReplaceGroup(-966036070);
            // Only onOpen's bits decide whether the tap block is rebuilt. (dirty & 0x380) == 256
            // means onOpen was recorded as changed; the expanded and counter holders stay the same
            // objects.
            boolean openChanged = (dirty & 0x380) == 256;
            Object tapSlot = composer.nextSlot();
            if (openChanged || tapSlot == emptySlot) {
                tapSlot = new CoverDiscClick(onOpen, expanded, interactionTick, null);
                composer.storeSlot(tapSlot);
            }
            SuspendAction2 tapBlock = (SuspendAction2) tapSlot;
            composer.endGroup(false);
            UiModifier tapModifier = PointerInput.onPointer(dragModifier, unit, tapBlock);
            LayoutPolicy rootPolicy = BoxLayout.policy(Alignments.TOP_START, false);
            int rootKeyHash = composer.compoundKey;
            LocalValueMap rootLocals = composer.currentLocals();
            UiModifier rootMaterialized = CoreUtils.materialize(composer, tapModifier);
            NodeConstructor constructor = NodeSetters.factory;
            // The applier check is computed once and reused for each nested node emitted further
            // down in this method.
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            ComposeUtils.updateIfChanged(composer, setPolicy, rootPolicy);
            PropertySetter setLocals = NodeSetters.localMapSetter;
            ComposeUtils.updateIfChanged(composer, setLocals, rootLocals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), rootKeyHash)) {
                ComposeRuntime.applyKeyHash(rootKeyHash, composer, rootKeyHash, setKeyHash);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            ComposeUtils.updateIfChanged(composer, setModifier, rootMaterialized);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            composer.beginReplaceGroup(577536035);
            boolean panelHidden = (Boolean) expanded.getValue();
            Shape rectangle = BasicShapes.rectangle;
            // The backdrop panel is drawn only while expanded is false. It fills the root, is
            // clipped to panelShape and carries a 0.5 border in the same shape.
            if (!panelHidden) {
                UiModifier panel = androidx.compose.foundation.a.b(PainterHelper.clip(androidx.compose.foundation.layout.d.c, panelShape),
                        UiSupport.colorFromLong(3859881498L), rectangle);
                BoxLayouts.Box(SurfaceComposables.border(panel, (float) 0.5, ColorHelpers.fromArgb(858702477), panelShape), composer, 0);
            }
            composer.endGroup(false);
            // The disc box is placed inside the root with discAlignment, so it moves between the
            // two sides chosen above.
            UiModifier discBox = androidx.compose.foundation.layout.d.k(boxScope.a(modifier, discAlignment), 52);
            composer.beginReplaceGroup(577551449);
            boolean scaleChanged = composer.changedFloat(pressScale);
            Object scaleSlot = composer.nextSlot();
            // A new layer block is remembered whenever pressScale changes between 1.0 and 0.94, so
            // the disc's scale follows the expanded flag.
            if (scaleChanged || scaleSlot == emptySlot) {
                scaleSlot = new AlphaLambda(0, pressScale);
                composer.storeSlot(scaleSlot);
            }
            Action1 scaleBlock = (Action1) scaleSlot;
            composer.endGroup(false);
            UiModifier scaledDisc = androidx.compose.ui.graphics.a.a(discBox, scaleBlock);
            Shape circle = CornerShapes.circle();
            // The disc box is clipped to a circle over a white fill, and its children are
            // centered.
            UiModifier discBackground = androidx.compose.foundation.a.b(PainterHelper.clip(scaledDisc, circle), ColorValue.WHITE, rectangle);
            BoxAlign center = Alignments.CENTER;
            LayoutPolicy discPolicy = BoxLayout.policy(center, false);
            int discKeyHash = composer.compoundKey;
            LocalValueMap discLocals = composer.currentLocals();
            UiModifier discMaterialized = CoreUtils.materialize(composer, discBackground);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, discPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, discLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), discKeyHash)) {
                ComposeRuntime.applyKeyHash(discKeyHash, composer, discKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, discMaterialized);
            UiModifier coverModifier = androidx.compose.foundation.a.b(PainterHelper.clip(androidx.compose.foundation.layout.d.k(modifier, 44), circle),
                    UiSupport.colorFromLong(4280098853L), rectangle);
            // A rotation layer is added only for a non-zero angle. A stopped disc therefore
            // carries no extra layer, and the rotation is the only layer value this call sets.
            if (rotation != 0.0F) {
                coverModifier = androidx.compose.ui.graphics.a.b(coverModifier, 0.0F, 0.0F, 0.0F, 0.0F, rotation, null, false, 130815);
            }
            LayoutPolicy coverPolicy = BoxLayout.policy(center, false);
            int coverKeyHash = composer.compoundKey;
            LocalValueMap coverLocals = composer.currentLocals();
            UiModifier coverMaterialized = CoreUtils.materialize(composer, coverModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, coverPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, coverLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), coverKeyHash)) {
                ComposeRuntime.applyKeyHash(coverKeyHash, composer, coverKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, coverMaterialized);
            // A null or blank URL draws a plain filled box instead of an image. Otherwise the
            // cover is requested at size 160 and scaled with crop.
            if (coverUrl != null && !StringsKt.isBlank(coverUrl)) {
                composer.beginReplaceGroup(-272524696);
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(context);
                imageRequestBuilder.data = coverUrl;
                imageRequestBuilder.size(160);
                ImageRequest imageRequest = imageRequestBuilder.build();
                MarkerObject crop = ImageScales.crop;
                AsyncImageHelper.asyncImage(imageRequest, null, androidx.compose.foundation.layout.d.c, crop, composer, 1573296, 4024);
                composer.endGroup(false);
            } else {
                composer.beginReplaceGroup(-272195383);
                BoxLayout.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c, UiSupport.colorFromLong(4293412477L), rectangle),
                        composer, 6);
                composer.endGroup(false);
            }
            // Closes the cover node; the badge that follows is its sibling inside the disc box and
            // so is drawn on top of it.
            composer.endGroup(true);
            UiModifier badgeModifier = androidx.compose.foundation.a.b(PainterHelper.clip(androidx.compose.foundation.layout.d.k(modifier, 24), circle),
                    ColorValue.withAlpha(0.4F, ColorValue.BLACK), rectangle);
            LayoutPolicy badgePolicy = BoxLayout.policy(center, false);
            int badgeKeyHash = composer.compoundKey;
            LocalValueMap badgeLocals = composer.currentLocals();
            UiModifier badgeMaterialized = CoreUtils.materialize(composer, badgeModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, badgePolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, badgeLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), badgeKeyHash)) {
                ComposeRuntime.applyKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, badgeMaterialized);
            // The badge shows the pause icon while isPlaying and the play icon otherwise.
            UiSupport.image(PainterHelper.painterResource(isPlaying ? R.drawable.ic_pause_circle_white : R.drawable.ic_play_circle_white, composer, 0), null,
                    androidx.compose.foundation.layout.d.k(modifier, 22), null, null, 0.0F, null, composer, 432, 120);
            composer.endGroup(true);
            // The first call closes the badge node and the second closes the disc node, which
            // returns to the root box for the close control.
            composer.endGroup(true);
            composer.beginReplaceGroup(577605754);
            // The close control exists only while expanded is false, on the side chosen by
            // closeAlignment.
            if (!(Boolean) expanded.getValue()) {
                UiModifier closeBox = androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.a.k(boxScope.a(modifier, closeAlignment),
                        3, 0.0F, 2), 26);
                composer.beginReplaceGroup(577613750);
                Object closeInteractionSlot = composer.nextSlot();
                TouchSource closeInteractions = (TouchSource) (closeInteractionSlot == emptySlot
                        ? ComposeRuntime.rememberInteractions(composer) : closeInteractionSlot);
                composer.endGroup(false);
                // The close box uses its own remembered interaction source and calls onClose
                // directly when clicked.
                UiModifier closeClickable = androidx.compose.foundation.a.e(closeBox, closeInteractions, null, false, onClose, 28);
                LayoutPolicy closePolicy = BoxLayout.policy(center, false);
                int closeKeyHash = composer.compoundKey;
                LocalValueMap closeLocals = composer.currentLocals();
                UiModifier closeMaterialized = CoreUtils.materialize(composer, closeClickable);
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.beginNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.reuseNode();
                }
                ComposeUtils.updateIfChanged(composer, setPolicy, closePolicy);
                ComposeUtils.updateIfChanged(composer, setLocals, closeLocals);
                if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), closeKeyHash)) {
                    ComposeRuntime.applyKeyHash(closeKeyHash, composer, closeKeyHash, setKeyHash);
                }
                ComposeUtils.updateIfChanged(composer, setModifier, closeMaterialized);
                TextLabel.text("", null, UiSupport.colorFromLong(4289045925L), TextUnitHelper.sp(20), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 3462, 0, 131058);
                composer.endGroup(true);
            }
            composer.endGroup(false);
            // Closes the root box; the restart group is ended next.
            composer.endGroup(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new CoverDiscUpdate(coverUrl, isPlaying, onOpen, onClose, changed);
        }
    }

    /**
     * Lays out a centered column: the icon content, a small spacer, and one line of label text at
     * 11 sp in white at 85% alpha. The modifier passed in is materialized onto the column node,
     * which is how TrackStatsRow gives each item an equal weight.
     */
    public static final void StatItem(UiModifier modifier, String label, ColumnContent icon, UiComposer composer, int changed) {
        composer.beginRestartGroup(-1554811123);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedObject(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedObject(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(icon) ? 256 : 128;
        }
        // The same three-argument skip test as IconButton. Here the arguments are modifier, label
        // and icon in bits 1-3, 4-6 and 7-9.
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.CENTER, centerHorizontally, composer, 54);
            int currentCompositeKeyHash = composer.compoundKey;
            LocalValueMap locals = composer.currentLocals();
            UiModifier modifierMaterialize = CoreUtils.materialize(composer, modifier);
            NodeConstructor constructor = NodeSetters.factory;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_POLICY, columnPolicy);
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_LOCALS, locals);
            PropertySetter nodeSetter = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), currentCompositeKeyHash)) {
                ComposeRuntime.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, nodeSetter);
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_MODIFIER, modifierMaterialize);
            // dirty >> 6 & 0xe moves icon's bits from positions 7-9 down to 1-3, so the icon
            // content receives its own change state in the first position.
            icon.invoke(composer, dirty >> 6 & 0xe);
            SpacerHelper.spacer(composer, androidx.compose.foundation.layout.d.f(ModifierRoot.EMPTY, 4));
            // dirty >> 3 & 0xe moves label's bits from positions 4-6 down to 1-3, the position of
            // text's first argument.
            TextLabel.text(label, null, ColorValue.withAlpha(0.85F, ColorValue.WHITE), TextUnitHelper.sp(11), null, null, null, 0L, null, null, 0L, 0,
                    false, 1, 0, null, null, composer, dirty >> 3 & 0xe | 0xd80, 3072, 122866);
            composer.endGroup(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new StatItemUpdate(modifier, label, icon, changed, 0);
        }
    }

    /**
     * Shows text in bold 15 sp, where the first highlightEnd characters are white and the rest are
     * white at 30% alpha. LyricsView uses it for both the current line and its secondary text.
     */
    public static final void HighlightedText(String text, int highlightEnd, UiComposer composer, int changed) {
        composer.beginRestartGroup(1755184587);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedObject(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(highlightEnd) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            composer.beginReplaceGroup(1518039501);
            // The styled text is rebuilt when text's pair reads 4 or highlightEnd's pair reads 32,
            // that is, when either was recorded as changed. Otherwise the stored build is reused.
            boolean inputsChanged = (dirty & 0xe) == 4 | (dirty & 0x70) == 32;
            Object slot = composer.nextSlot();
            if (inputsChanged || slot == EmptySlotMarker.EMPTY) {
                AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
                annotatedBuilder.text.append(text);
                // highlightEnd is clamped into the text. With "hello", a value of 3 makes "hel"
                // white and "lo" dim. A value of 7 becomes 5 and makes everything white, and -2
                // becomes 0 and makes everything dim. An empty span is never added.
                int split = RangesKt.coerceIn(highlightEnd, 0, text.length());
                if (split > 0) {
                    annotatedBuilder.addStyle(new SpanStyleSpec(ColorValue.WHITE, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65534), 0, split);
                }
                if (split < text.length()) {
                    annotatedBuilder.addStyle(new SpanStyleSpec(ColorValue.withAlpha(0.3F, ColorValue.WHITE), 0L, null, null, null, null, null, 0L, null,
                            null, null, 0L, null, null, 65534), split, text.length());
                }
                // The built styled text replaces the slot content, so later passes with the same
                // inputs read it back without rebuilding.
                slot = annotatedBuilder.build();
                composer.storeSlot(slot);
            }
            StyledText styledText = (StyledText) slot;
            composer.endGroup(false);
            TextComposables.styledText(styledText, null, 0L, TextUnits.sp(15), null, FontWeightValue.bold, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    null, null, composer, 199680, 3120, 251862);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new HighlightedTextUpdate(text, highlightEnd, changed, 0);
        }
    }

    /**
     * Shows a fixed hint line in dim bold 15 sp. LyricsView draws it in place of the lyric
     * whenever no usable line is found.
     */
    public static final void EmptyLyricsHint(int changed, UiComposer composer) {
        composer.beginRestartGroup(2072316423);
        // With no arguments, the body is skipped only when the caller passes 0 and the composer is
        // skipping; any nonzero changed value makes it draw.
        if (changed == 0 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            TextLabel.text("\u76ee\u524d\u6ca1\u6709\u6b4c\u8bcd\uff0c\u4eab\u53d7\u97f3\u4e50...\u3002", null,
                    ColorValue.withAlpha(0.3F, ColorValue.WHITE), TextUnits.sp(15), null, FontWeightValue.bold, null, 0L, null, null, 0L, 2, false, 1,
                    0, null, null, composer, 200070, 3120, 120786);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new EmptyLyricsHintUpdate(changed, 5);
        }
    }

    /**
     * Picks and shows the lyric line for the current position. Word-timed, timestamped and plain
     * texts are each parsed into a remembered list. When both word-timed and timestamped lines
     * exist, the word-timed list drives the current line and the timestamped line at the same
     * index becomes the secondary text. Otherwise the first non-empty list is used and its next
     * line becomes the secondary text. The result is passed as one LyricState to an animated
     * switch.
     */
    public static final void LyricsView(Track track, long positionMs, UiComposer composer, int changed) {
        composer.beginRestartGroup(-1116621569);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(track) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // positionMs's change bits are folded into this test only; dirty itself keeps just track's
        // bits. The body is skipped when both were recorded as unchanged.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changedLong(positionMs) ? 32 : 16) : dirty) & 0x13) == 18 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            String lyricsKrc = track.getLyricsKrc();
            composer.beginReplaceGroup(-926399904);
            // The word-timed text is reparsed only when the string changes or on the first pass,
            // so a new position alone reuses the stored list.
            boolean krcChanged = composer.changedObject(lyricsKrc);
            Object krcSlot = composer.nextSlot();
            MarkerObject emptySlot = ComposerConstants.empty;
            if (krcChanged || krcSlot == emptySlot) {
                String krcText = track.getLyricsKrc();
                if (krcText != null && !StringsKt.isBlank(krcText)) {
                    ArrayList lines = new ArrayList<>();
                    // Each piece of the split is trimmed and matched against the line pattern.
                    // Pieces with no match are skipped.
                    for (String rawLine : (List<String>) StringsKt.split(krcText, new char[]{}, false, 0)) {
                        String line = StringsKt.trim(rawLine).toString();
                        kotlin.text.MatchResult lineMatch = krcLineRegex.find(line, 0);
                        if (lineMatch == null) {
                            continue;
                        }
                        // A start that is not a valid long drops the whole line.
                        Long lineStart = StringsKt.toLongOrNull((String) lineMatch.getGroupValues().get(1));
                        if (lineStart != null) {
                            long lineTime = lineStart;
                            String body = (String) lineMatch.getGroupValues().get(2);
                            List words = SequencesKt.toList(krcWordRegex.findAll(body, 0));
                            // A body with no word timings becomes a plain line with no character
                            // times, provided some text remains after trimming. Its highlight is
                            // then spread evenly over the time until the next line.
                            if (words.isEmpty()) {
                                String plain = StringsKt.trim(body).toString();
                                if (plain.length() > 0) {
                                    lines.add(new LyricLine(lineTime, plain, null));
                                }
                                continue;
                            }
                            // Each word's duration is spread evenly over its characters.
                            StringBuilder builder = new StringBuilder();
                            // The builder and charTimes grow together, one time per appended
                            // character, so index i of charTimes belongs to character i of the
                            // joined text.
                            ArrayList charTimes = new ArrayList<>();
                            Iterator iterator = words.iterator();
                            int wordIndex = 0;
                            while (iterator.hasNext()) {
                                // wordIndex is advanced before the word is used, so within the
                                // loop body it already points at the next match. The word's text
                                // runs from just after this match to that next match's first
                                // character, or to the end of the body for the last word.
                                wordIndex++;
                                kotlin.text.MatchResult word = (kotlin.text.MatchResult) iterator.next();
                                // getLast is an inclusive end index and substring's end is
                                // exclusive, so first + 1 to last takes everything except the
                                // match's opening and closing characters.
                                String timing = body.substring(word.getRange().getFirst() + 1, word.getRange().getLast());
                                CoreUtils.checkValue(timing, "substring(...)");
                                List timingParts = StringsKt.split(timing, new char[]{','}, false, 0);
                                // A missing or non-numeric offset counts as 0, and so does the
                                // duration below.
                                String offsetText = (String) CollectionsKt.getOrNull(timingParts, 0);
                                Long parsedOffset;
                                long wordOffset;
                                if (offsetText != null && (parsedOffset = StringsKt.toLongOrNull(offsetText)) != null) {
                                    wordOffset = parsedOffset;
                                } else {
                                    wordOffset = 0L;
                                }
                                String durationText = (String) CollectionsKt.getOrNull(timingParts, 1);
                                Long parsedDuration;
                                long wordDuration;
                                if (durationText != null && (parsedDuration = StringsKt.toLongOrNull(durationText)) != null) {
                                    wordDuration = parsedDuration;
                                } else {
                                    wordDuration = 0L;
                                }
                                String wordText = body.substring(word.getRange().getLast() + 1,
                                        wordIndex < words.size() ? ((kotlin.text.MatchResult) words.get(wordIndex)).getRange().getFirst() : body.length());
                                CoreUtils.checkValue(wordText, "substring(...)");
                                // An empty word text, as with two timings next to each other, adds
                                // no characters and no times.
                                if (wordText.length() != 0) {
                                    // The step is the duration divided by the character count, but
                                    // at least 1. For offset 1000, duration 300 and "abc", the
                                    // step is 100 and the times are 1100, 1200 and 1300, so each
                                    // character gets the moment it finishes.
                                    long step = RangesKt.coerceAtLeast(wordDuration / wordText.length(), 1L);
                                    int length = wordText.length();
                                    long charTime = wordOffset;
                                    for (int charIndex = 0; charIndex < length; charIndex++) {
                                        // The last character is pinned to offset + duration, which
                                        // absorbs the rounding. With duration 2 over 5 characters,
                                        // the step is 1, the first four characters get 1, 2, 3 and
                                        // 4, and the last gets 2. The ordering pass below repairs
                                        // that.
                                        if (charIndex == wordText.length() - 1) {
                                            charTime = wordOffset + wordDuration;
                                        } else {
                                            charTime += step;
                                        }
                                        builder.append(wordText.charAt(charIndex));
                                        charTimes.add(Long.valueOf(charTime));
                                    }
                                }
                            }
                            String joined = builder.toString();
                            CoreUtils.checkValue(joined, "toString(...)");
                            String trimmed = StringsKt.trim(joined).toString();
                            if (trimmed.length() != 0) {
                                long[] times;
                                // Times are kept only when every character of the joined text has
                                // one; otherwise the line falls back to even spreading.
                                if (charTimes.size() == joined.length()) {
                                    int start;
                                    // These loops count the leading and trailing whitespace that
                                    // trimming removed, so the times can be cut to match the
                                    // trimmed text.
                                    for (start = 0; start < joined.length() && CharsKt.isWhitespace(joined.charAt(start)); start++) {}
                                    int end;
                                    for (end = joined.length(); end > start && CharsKt.isWhitespace(joined.charAt(end - 1)); end--) {}
                                    // The slice is used only when the two whitespace tests agree
                                    // on the trimmed length; any difference drops the times
                                    // instead of misaligning them.
                                    if (end - start == trimmed.length()) {
                                        int count = trimmed.length();
                                        times = new long[count];
                                        for (int index = 0; index < count; index++) {
                                            Object value = charTimes.get(start + index);
                                            CoreUtils.checkValue(value, "get(...)");
                                            times[index] = ((Number) value).longValue();
                                        }
                                        // Times are forced to be non-decreasing by carrying the
                                        // previous value forward. In the example above, 1, 2, 3,
                                        // 4, 2 becomes 1, 2, 3, 4, 4, which the character count in
                                        // the progress loop relies on.
                                        for (int index = 1; index < count; index++) {
                                            long current = times[index];
                                            long previous = times[index - 1];
                                            if (current < previous) {
                                                times[index] = previous;
                                            }
                                        }
                                    } else {
                                        times = null;
                                    }
                                } else {
                                    times = null;
                                }
                                // A null times array makes the progress step treat the line as
                                // untimed.
                                lines.add(new LyricLine(lineTime, trimmed, times));
                            }
                        }
                    }
                    // The line index scan below stops at the first line later than the position,
                    // so it expects this order to be by start time.
                    krcSlot = CollectionsKt.sortedWith(lines, new CaseComparator(19));
                } else {
                    // A null or blank word-timed text gives an empty list, which sends the choice
                    // below to the other sources.
                    krcSlot = CollectionsKt.emptyList();
                }
                composer.storeSlot(krcSlot);
            }
            List krcLines = (List) krcSlot;
            composer.endGroup(false);
            String lyricsLrc = track.getLyricsLrc();
            composer.beginReplaceGroup(-926397344);
            boolean lrcChanged = composer.changedObject(lyricsLrc);
            Object lrcSlot = composer.nextSlot();
            if (lrcChanged || lrcSlot == emptySlot) {
                // The timestamped text goes through parseLyrics and is cached by its own string
                // key, just like the word-timed list.
                lrcSlot = parseLyrics(track.getLyricsLrc());
                composer.storeSlot(lrcSlot);
            }
            List lrcLines = (List) lrcSlot;
            composer.endGroup(false);
            String lyrics = track.getLyrics();
            composer.beginReplaceGroup(-926394886);
            boolean lyricsChanged = composer.changedObject(lyrics);
            Object plainSlot = composer.nextSlot();
            if (lyricsChanged || plainSlot == emptySlot) {
                // Plain lyrics go through the same parser, so only tagged lines of that text
                // produce entries.
                plainSlot = parseLyrics(track.getLyrics());
                composer.storeSlot(plainSlot);
            }
            List plainLines = (List) plainSlot;
            composer.endGroup(false);
            // Lines are matched against a position 150 ms behind the reported one.
            long position = positionMs - 150L;
            composer.beginReplaceGroup(-926387480);
            boolean hasKrc = !krcLines.isEmpty();
            String fallback = "";
            LyricLine currentLine;
            long nextTime;
            String secondary;
            boolean withTranslation;
            // Both word-timed and timestamped lines present means a translation view: the main
            // line comes from the word-timed list.
            if (hasKrc && !lrcLines.isEmpty()) {
                int size = krcLines.size();
                int lineIndex = 0;
                // lineIndex ends at the last line whose start is at or before position, and it
                // stays 0 when the position is earlier than every line, so the first line shows
                // before it begins. With starts 0, 5000 and 9000 and position 6000, the index is
                // 1.
                for (int index = 0; index < size && ((LyricLine) krcLines.get(index)).time <= position; index++) {
                    lineIndex = index;
                }
                currentLine = (LyricLine) CollectionsKt.getOrNull(krcLines, lineIndex);
                LyricLine nextLine = (LyricLine) CollectionsKt.getOrNull(krcLines, lineIndex + 1);
                // The next start bounds the proportional highlight. After the last line there is
                // none, so 4000 ms past the current start is used instead; a last line at 9000
                // gets 13000.
                nextTime = nextLine != null ? nextLine.time : (currentLine != null ? currentLine.time : 0L) + 4000L;
                // The translation is paired purely by index, so the two lists must line up one to
                // one. An index past the end of the timestamped list gives empty secondary text.
                LyricLine translation = (LyricLine) CollectionsKt.getOrNull(lrcLines, lineIndex);
                String translationText;
                if (translation != null) {
                    translationText = translation.text;
                } else {
                    translationText = null;
                }
                secondary = translationText != null ? translationText : fallback;
                withTranslation = true;
            } else {
                // The source order is word-timed, then timestamped, then plain. This replacement
                // happens only when the word-timed list is empty, so a word-timed list without
                // timestamped lines is used as it is.
                if (krcLines.isEmpty()) {
                    if (!lrcLines.isEmpty()) {
                        krcLines = lrcLines;
                    } else {
                        krcLines = plainLines;
                    }
                }
                // With every source empty, the hint is shown. The open replace group and the
                // restart group are closed before returning, so the group structure stays
                // balanced, and the update object is stored just as at the normal end.
                if (krcLines.isEmpty()) {
                    EmptyLyricsHint(0, composer);
                    composer.endGroup(false);
                    RecomposeScope restartScope = composer.endRestartGroup();
                    if (restartScope != null) {
                        restartScope.updateBlock = new LyricsViewUpdate(track, positionMs, changed, 0);
                    }
                    return;
                }
                int size = krcLines.size();
                int lineIndex = 0;
                for (int index = 0; index < size && ((LyricLine) krcLines.get(index)).time <= position; index++) {
                    lineIndex = index;
                }
                currentLine = (LyricLine) CollectionsKt.getOrNull(krcLines, lineIndex);
                int nextIndex = lineIndex + 1;
                LyricLine nextLine = (LyricLine) CollectionsKt.getOrNull(krcLines, nextIndex);
                nextTime = nextLine != null ? nextLine.time : (currentLine != null ? currentLine.time : 0L) + 4000L;
                // Outside translation mode, the secondary text is the next line's text, or empty
                // at the end.
                LyricLine followingLine = (LyricLine) CollectionsKt.getOrNull(krcLines, nextIndex);
                String followingText;
                if (followingLine != null) {
                    followingText = followingLine.text;
                } else {
                    followingText = null;
                }
                secondary = followingText != null ? followingText : fallback;
                withTranslation = false;
            }
            composer.endGroup(false);
            composer.beginReplaceGroup(-926361444);
            if (currentLine == null) {
                EmptyLyricsHint(0, composer);
                composer.endGroup(false);
                RecomposeScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new LyricsViewUpdate(track, positionMs, changed, 1);
                }
                return;
            }
            composer.endGroup(false);
            composer.beginReplaceGroup(-926358570);
            String lineText = currentLine.text;
            // A current line that is blank together with blank secondary text shows the hint
            // instead of two empty lines.
            if (StringsKt.isBlank(lineText) && StringsKt.isBlank(secondary)) {
                EmptyLyricsHint(0, composer);
                composer.endGroup(false);
                RecomposeScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new LyricsViewUpdate(track, positionMs, changed, 2);
                }
                return;
            }
            composer.endGroup(false);
            int length = lineText.length();
            int progress;
            // progress is the number of characters of the current line to highlight, and it stays
            // 0 for an empty line or before the line's start.
            if (length != 0) {
                long lineStartTime = currentLine.time;
                long elapsed = position - lineStartTime;
                if (elapsed > 0L) {
                    long[] charTimes = currentLine.charTimes;
                    if (charTimes != null && charTimes.length == length) {
                        // Character times are compared with elapsed time from the line start. The
                        // loop counts character 0 as soon as elapsed is positive, and each later
                        // character once the one before it has finished. With times 100, 200 and
                        // 300, elapsed 150 gives 2 and elapsed 400 gives 3.
                        for (progress = 0; progress < length && (progress == 0 ? 0L : charTimes[progress - 1]) <= elapsed; progress++) {}
                    } else {
                        // Without usable times, the highlight grows linearly over the span to the
                        // next line. For a line at 10000 with the next at 14000, 8 characters and
                        // position 12000, 2000 / 4000 * 8 gives 4. The span is at least 1 and the
                        // result is clamped to the line length.
                        progress = RangesKt.coerceIn((int) ((float) elapsed / RangesKt.coerceAtLeast(nextTime - lineStartTime, 1L) * length), 0, length);
                    }
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
            int highlighted = RangesKt.coerceIn(progress, 0, lineText.length());
            // The fraction is 0 for an empty line, which avoids a division by zero.
            float fraction = lineText.length() == 0 ? 0.0F : (float) highlighted / lineText.length();
            // In translation mode the secondary text is highlighted by the same fraction: 4 of 8
            // characters is 0.5, so a 10-character translation gets 5. A next-line secondary stays
            // fully dim at 0.
            int secondaryHighlighted = withTranslation ? (int) (fraction * secondary.length()) : 0;
            LyricState lyricState = new LyricState(currentLine.time, lineText, highlighted, secondary, secondaryHighlighted, withTranslation);
            composer.beginReplaceGroup(-926340806);
            Object transitionSlot = composer.nextSlot();
            if (transitionSlot == emptySlot) {
                // The transition and content-key functions are remembered once with no keys, so
                // the same two objects are handed to the switch on every pass.
                transitionSlot = new SwitchFunction(18);
                composer.storeSlot(transitionSlot);
            }
            Action1 transitionSpec = (Action1) transitionSlot;
            Object keySlot = PairHelper.nextGroupSlot(-926342379, composer, false);
            if (keySlot == emptySlot) {
                keySlot = new SwitchFunction(19);
                composer.storeSlot(keySlot);
            }
            Action1 contentKey = (Action1) keySlot;
            composer.endGroup(false);
            ComposeSupport.animatedSwitch(lyricState, null, transitionSpec, null, "plLyricSwitch", contentKey, StaticContent.LYRIC_CONTENT, composer, 1794432);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new LyricsViewUpdate(track, positionMs, changed, 3);
        }
    }

    /**
     * Draws label as bold 13 sp text in white at 92% alpha. The modifier chain is clipped to a
     * radius-8 shape, given white at 16% alpha, and made to call onClick.
     */
    public static final void PillButton(String label, Action0 onClick, UiComposer composer, int changed) {
        composer.beginRestartGroup(-1982032354);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedObject(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            long white = ColorValue.WHITE;
            long textColor = ColorValue.withAlpha(0.92F, white);
            long fontSize = TextUnitHelper.sp(13);
            FontWeightValue fontWeight = FontWeightValue.bold;
            // dirty & 0xe forwards label's bits as the first argument of text, ORed with a fixed
            // mask for its other arguments.
            TextLabel.text(label, androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.f(7, onClick,
                    androidx.compose.foundation.a.b(PainterHelper.clip(ModifierRoot.EMPTY, ShapeHelper.rounded(8)), ColorValue.withAlpha(0.16F, white),
                            ComposeDefaults.RECTANGLE), null, false), 12, 6),
                    textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, dirty & 0xe | 0x30d80,
                    3072, 122832);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // ButtonUpdate is shared with SmallPillButton; the second argument is 3 here and 2
            // there.
            restartScope.updateBlock = new ButtonUpdate(changed, 3, onClick, label);
        }
    }

    /**
     * Lays out a full-width row of five cells, each with weight 1, so each takes one fifth of the
     * width. The first three are StatItem cells with formatted collect, comment and share counts.
     * The fourth holds a rounded text chip and the fifth an image.
     */
    public static final void TrackStatsRow(Track track, UiComposer composer, int changed) {
        composer.beginRestartGroup(71490724);
        // With a single argument, the mask 3 keeps bit 0 and track's low bit; 2 means track was
        // recorded as unchanged.
        if ((((changed & 6) == 0 ? (composer.changedInstance(track) ? 4 : 2) | changed : changed) & 3) == 2 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            ComposeModifier modifier = ComposeModifier.INSTANCE;
            UiModifier fullWidth = androidx.compose.foundation.layout.d.d(modifier, 1.0F);
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.START, centerVertically, composer, 48);
            int rowKeyHash = composer.compoundKey;
            LocalValueMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = CoreUtils.materialize(composer, fullWidth);
            NodeConstructor constructor = NodeSetters.factory;
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            ComposeUtils.updateIfChanged(composer, setPolicy, rowPolicy);
            PropertySetter setLocals = NodeSetters.localMapSetter;
            ComposeUtils.updateIfChanged(composer, setLocals, rowLocals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), rowKeyHash)) {
                ComposeRuntime.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            ComposeUtils.updateIfChanged(composer, setModifier, rowMaterialized);
            UiModifier collectWeight = WeightHelper.weight(1.0F);
            TrackStats stats = track.getStats();
            // A track without stats passes null to formatCount for every count, so the row still
            // shows three cells.
            StatItem(collectWeight, TrackKt.formatCount(stats != null ? stats.getCollectCount() : null),
                    ComposeSupport.composableLambda(-1561114212, new StatIconContent(track, 0), composer), composer, 384);
            UiModifier commentWeight = WeightHelper.weight(1.0F);
            TrackStats commentStats = track.getStats();
            StatItem(commentWeight, TrackKt.formatCount(commentStats != null ? commentStats.getCommentCount() : null), StaticContent.COMMENT_ICON,
                    composer, 384);
            UiModifier shareWeight = WeightHelper.weight(1.0F);
            TrackStats shareStats = track.getStats();
            StatItem(shareWeight, TrackKt.formatCount(shareStats != null ? shareStats.getShareCount() : null), StaticContent.SHARE_ICON, composer, 384);
            // The fourth cell centers a text chip clipped with radius 14, drawn in white at 90%
            // alpha on white at 14% alpha.
            UiModifier tagWeight = WeightHelper.weight(1.0F);
            BoxAlign center = Alignments.CENTER;
            LayoutPolicy tagPolicy = BoxLayout.policy(center, false);
            int tagKeyHash = composer.compoundKey;
            LocalValueMap tagLocals = composer.currentLocals();
            UiModifier tagMaterialized = CoreUtils.materialize(composer, tagWeight);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, tagPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, tagLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), tagKeyHash)) {
                ComposeRuntime.applyKeyHash(tagKeyHash, composer, tagKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, tagMaterialized);
            long white = ColorValue.WHITE;
            long textColor = ColorValue.withAlpha(0.9F, white);
            long fontSize = TextUnitHelper.sp(13);
            float corner = 14;
            TextLabel.text("",
                    androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(PainterHelper.clip(modifier, ShapeHelper.rounded(corner)),
                    ColorValue.withAlpha(0.14F, white), ComposeDefaults.RECTANGLE), corner, 6), textColor, fontSize, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
            composer.endGroup(true);
            UiModifier moreWeight = WeightHelper.weight(1.0F);
            LayoutPolicy morePolicy = BoxLayout.policy(center, false);
            int moreKeyHash = composer.compoundKey;
            LocalValueMap moreLocals = composer.currentLocals();
            UiModifier moreMaterialized = CoreUtils.materialize(composer, moreWeight);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, morePolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, moreLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), moreKeyHash)) {
                ComposeRuntime.applyKeyHash(moreKeyHash, composer, moreKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, moreMaterialized);
            UiSupport.image(PainterHelper.painterResource(R.drawable.ic_more, composer, 0), "", androidx.compose.foundation.layout.d.k(modifier, 28), null,
                    null, 0.0F, null, composer, 432, 120);
            composer.endGroup(true);
            // Closes the row node after the fifth cell.
            composer.endGroup(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new UpdateBinding(changed, 1, track);
        }
    }

    /**
     * Draws a cover of the given width, clipped with radius 16 on a fixed fill. A non-blank URL
     * requests the image at size 540 with crop, and anything else shows placeholder text at 64 sp.
     * While breathing, the whole cover scales between 1.0 and 1.015 with a 3500 ms tween that
     * repeats.
     */
    public static final void BreathingCover(Context context, String coverUrl, float width, boolean breathing, UiComposer composer, int changed) {
        composer.beginRestartGroup(-611189373);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(context) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedObject(coverUrl) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedFloat(width) ? 256 : 128;
        }
        // The breathing bits are folded into the skip test only. 1170 again requires context,
        // coverUrl, width and breathing all to be recorded as unchanged.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.changedBoolean(breathing) ? 2048 : 1024) : dirty) & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            composer.beginReplaceGroup(1636637869);
            float scale;
            // When breathing turns off, the transition group leaves the composition and the scale
            // returns straight to 1.0.
            if (breathing) {
                scale = ((Number) AsyncTools.animateFloat(AsyncTools.infiniteTransition("plBreath", composer, 0), 1.0F, 1.015F,
                        AnimationSpecs.repeating(AnimationSpecs.tween(3500, 0, Easings.SMOOTH, 2), 2, 4), "plBreathScale", composer, 29112, 0).state.getValue())
                        .floatValue();
            } else {
                scale = 1.0F;
            }
            composer.endGroup(false);
            UiModifier squareModifier = androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.d(
                    androidx.compose.foundation.layout.d.o(ModifierRoot.EMPTY, width), 1.0F), 1.0F);
            composer.beginReplaceGroup(1636656910);
            // The layer block is rebuilt whenever scale changes, which while breathing can be on
            // every animation frame.
            boolean scaleChanged = composer.changedFloat(scale);
            Object scaleSlot = composer.nextSlot();
            if (scaleChanged || scaleSlot == EmptySlotMarker.EMPTY) {
                scaleSlot = new AlphaLambda(1, scale);
                composer.storeSlot(scaleSlot);
            }
            Action1 scaleBlock = (Action1) scaleSlot;
            composer.endGroup(false);
            UiModifier coverModifier = androidx.compose.foundation.a.b(PainterHelper.clip(androidx.compose.ui.graphics.a.a(squareModifier, scaleBlock),
                    ShapeHelper.rounded(16)), UiSupport.colorFromLong(4280953386L), ComposeDefaults.RECTANGLE);
            LayoutPolicy measurePolicy = BoxLayout.policy(Alignments.CENTER, false);
            int currentCompositeKeyHash = composer.compoundKey;
            LocalValueMap locals = composer.currentLocals();
            UiModifier modifierMaterialize = CoreUtils.materialize(composer, coverModifier);
            NodeConstructor constructor = NodeSetters.factory;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_POLICY, measurePolicy);
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_LOCALS, locals);
            PropertySetter nodeSetter = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), currentCompositeKeyHash)) {
                ComposeRuntime.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, nodeSetter);
            }
            ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_MODIFIER, modifierMaterialize);
            // A null or blank URL shows the placeholder text instead of requesting an image.
            if (coverUrl != null && !StringsKt.isBlank(coverUrl)) {
                composer.beginReplaceGroup(-946710265);
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(context);
                imageRequestBuilder.data = coverUrl;
                imageRequestBuilder.size(540);
                ImageRequest imageRequest = imageRequestBuilder.build();
                MarkerObject crop = ImageScales.crop;
                AsyncImageHelper.asyncImage(imageRequest, null, androidx.compose.foundation.layout.d.c, crop, composer, 1573296, 4024);
                composer.endGroup(false);
            } else {
                composer.beginReplaceGroup(-946439883);
                TextLabel.text("", null, ColorValue.withAlpha(0.5F, ColorValue.WHITE), TextUnitHelper.sp(64), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3462, 0, 131058);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new BreathingCoverUpdate(context, coverUrl, width, breathing, changed);
        }
    }

    /**
     * Lays out a row of three controls spread across the width: a play-mode button whose icon
     * follows PlayMode, a central play/pause button that shows a spinner while buffering, and a
     * playlist button calling onPlaylist. The row height is 54 when compact and 64 otherwise.
     */
    public static final void PlaybackControls(boolean compact, Action0 onPlaylist, UiComposer composer, int changed) {
        composer.beginRestartGroup(1019479882);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(compact) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onPlaylist's bits are folded into dirtyAll, which is later used to pass them on to
        // IconButton.
        int dirtyAll = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onPlaylist) ? 32 : 16) : dirty;
        if ((dirtyAll & 0x13) == 18 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            Context context = (Context) composer.readLocal(AndroidCompositionLocals_androidKt.b);
            // Player state and play mode are collected as state, so a new value from either flow
            // recomposes these controls.
            MutableValue playerState = FlowStates.collectAsState(PlayerFlows.playerState, composer);
            MutableValue playMode = FlowStates.collectAsState(PlayerFlows.playMode, composer);
            ComposeModifier modifier = ComposeModifier.INSTANCE;
            UiModifier rowModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.f(
                    androidx.compose.foundation.layout.d.d(modifier, 1.0F), compact ? (float) 54 : 64), 40, 0.0F, 2);
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.HORIZONTAL_SPREAD, Alignments.CENTER_VERTICALLY, composer, 54);
            int rowKeyHash = composer.compoundKey;
            LocalValueMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = CoreUtils.materialize(composer, rowModifier);
            NodeConstructor constructor = NodeSetters.factory;
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            ComposeUtils.updateIfChanged(composer, setPolicy, rowPolicy);
            PropertySetter setLocals = NodeSetters.localMapSetter;
            ComposeUtils.updateIfChanged(composer, setLocals, rowLocals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), rowKeyHash)) {
                ComposeRuntime.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            ComposeUtils.updateIfChanged(composer, setModifier, rowMaterialized);
            // The mode icon follows the enum's position: 0 gives repeat, 1 gives repeat-one and 2
            // gives shuffle. Any other ordinal throws, so a fourth PlayMode constant would fail
            // here.
            int ordinal = ((PlayMode) playMode.getValue()).ordinal();
            int modeIcon;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    modeIcon = R.drawable.ic_shuffle;
                } else {
                    modeIcon = R.drawable.ic_repeat_one;
                }
            } else {
                modeIcon = R.drawable.ic_repeat;
            }
            composer.beginReplaceGroup(-1552684790);
            boolean contextChanged = composer.changedInstance(context);
            Object modeSlot = composer.nextSlot();
            MarkerObject emptySlot = ComposerConstants.empty;
            // The mode click action is rebuilt whenever the context instance changes, and is
            // reused otherwise.
            if (contextChanged || modeSlot == emptySlot) {
                modeSlot = new SheetMenuAction(context, 0);
                composer.storeSlot(modeSlot);
            }
            Action0 onModeClick = (Action0) modeSlot;
            composer.endGroup(false);
            // The mode button passes 48 as its changed value for the description and other
            // arguments.
            IconButton(modeIcon, "", onModeClick, composer, 48);
            UiModifier playButton = PainterHelper.clip(androidx.compose.foundation.layout.d.k(modifier, 60), ShapeHelper.CIRCLE);
            composer.beginReplaceGroup(-1552666005);
            Object interactionSlot = composer.nextSlot();
            TouchSource interactions = (TouchSource) (interactionSlot == emptySlot
                    ? ComposeRuntime.rememberInteractions(composer) : interactionSlot);
            Object clickSlot = PairHelper.nextGroupSlot(-1552662490, composer, false);
            if (clickSlot == emptySlot) {
                // The play click action is remembered once with no keys and takes nothing from
                // this call's arguments.
                clickSlot = new ClickLambda(14);
                composer.storeSlot(clickSlot);
            }
            Action0 onPlayClick = (Action0) clickSlot;
            composer.endGroup(false);
            UiModifier playClickable = androidx.compose.foundation.a.e(playButton, interactions, null, false, onPlayClick, 28);
            LayoutPolicy playPolicy = BoxLayout.policy(Alignments.CENTER, false);
            int playKeyHash = composer.compoundKey;
            LocalValueMap playLocals = composer.currentLocals();
            UiModifier playMaterialized = CoreUtils.materialize(composer, playClickable);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, playPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, playLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), playKeyHash)) {
                ComposeRuntime.applyKeyHash(playKeyHash, composer, playKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, playMaterialized);
            // While the player reports buffering, a 32-size white spinner replaces the play/pause
            // image.
            if (((PlayerState) playerState.getValue()).buffering) {
                composer.beginReplaceGroup(-116255588);
                long white = ColorValue.WHITE;
                ProgressIndicators.circular(androidx.compose.foundation.layout.d.k(modifier, 32), white, 2, 0L, 0, composer, 438, 24);
                composer.endGroup(false);
            } else {
                composer.beginReplaceGroup(-116111097);
                UiSupport.image(PainterHelper.painterResource(((PlayerState) playerState.getValue()).playing ? R.drawable.ic_pause_circle_white
                        : R.drawable.ic_play_circle_white, composer, 0), ((PlayerState) playerState.getValue()).playing ? "" : "",
                        androidx.compose.foundation.layout.d.k(modifier, 58), null, null, 0.0F, null, composer, 384, 120);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // dirtyAll << 3 & 0x380 moves onPlaylist's bits from positions 4-6 to 7-9, where
            // IconButton keeps its third argument. 0x30 fills the description's bits.
            IconButton(R.drawable.ic_playlist_list, "", onPlaylist, composer, dirtyAll << 3 & 0x380 | 0x30);
            composer.endGroup(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PlaybackControlsUpdate(compact, onPlaylist, changed, 0);
        }
    }

    /**
     * Draws label as 11 sp text in white at 85% alpha, not bold. The modifier chain is clipped to
     * a radius-11 shape, given white at 14% alpha, and made to call onClick.
     */
    public static final void SmallPillButton(String label, Action0 onClick, UiComposer composer, int changed) {
        composer.beginRestartGroup(-916621144);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedObject(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            long white = ColorValue.WHITE;
            long textColor = ColorValue.withAlpha(0.85F, white);
            long fontSize = TextUnitHelper.sp(11);
            TextLabel.text(label, androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.f(7, onClick,
                    androidx.compose.foundation.a.b(PainterHelper.clip(ModifierRoot.EMPTY, ShapeHelper.rounded(11)), ColorValue.withAlpha(0.14F, white),
                            ComposeDefaults.RECTANGLE), null, false), 8, 3),
                    textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, dirty & 0xe | 0xd80,
                    3072, 122864);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The same update class as PillButton, with 2 as its second argument.
            restartScope.updateBlock = new ButtonUpdate(changed, 2, onClick, label);
        }
    }

    /**
     * Builds the player page. It collects the queue, player state and progress flows and keeps
     * three remembered visibility flags. The back handler runs onBack, and an effect is launched
     * once. An empty queue shows only a spinner; otherwise a horizontal pager shows the tracks
     * over a background color taken from the current track. A top bar holds a back button and the
     * title, and two sheets and the playlist panel appear when their flags are set.
     */
    public static final void PageScaffold(int changed, UiComposer composer, Action0 onBack, UiModifier modifier, String title) {
        CoreUtils.checkParam(title, "title");
        CoreUtils.checkParam(onBack, "onBack");
        composer.beginRestartGroup(1203278504);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedObject(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        // modifier's bits fill positions 7-9 of dirtyAll. 146 in the skip test then means title,
        // onBack and modifier were all recorded as unchanged.
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedObject(modifier) ? 256 : 128) : dirty;
        if ((dirtyAll & 0x93) == 146 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            MutableValue queue = FlowStates.collectAsState(PlayerFlows.queue, composer);
            MutableValue playerState = FlowStates.collectAsState(PlayerFlows.playerState, composer);
            MutableValue sideState = FlowStates.collectAsState(PlayerFlows.progress, composer);
            composer.beginReplaceGroup(-438608493);
            Object firstSheetSlot = composer.nextSlot();
            MarkerObject emptySlot = ComposerConstants.empty;
            StatePolicy policy = StatePolicy.STRUCTURAL;
            // Two sheet flags and the playlist flag start false and are remembered for the life of
            // this page.
            if (firstSheetSlot == emptySlot) {
                firstSheetSlot = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.storeSlot(firstSheetSlot);
            }
            MutableValue firstSheetVisible = (MutableValue) firstSheetSlot;
            Object secondSheetSlot = PairHelper.nextGroupSlot(-438606477, composer, false);
            if (secondSheetSlot == emptySlot) {
                secondSheetSlot = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.storeSlot(secondSheetSlot);
            }
            MutableValue secondSheetVisible = (MutableValue) secondSheetSlot;
            Object playlistSlot = PairHelper.nextGroupSlot(-438604685, composer, false);
            if (playlistSlot == emptySlot) {
                playlistSlot = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.storeSlot(playlistSlot);
            }
            MutableValue playlistVisible = (MutableValue) playlistSlot;
            composer.endGroup(false);
            composer.beginReplaceGroup(-438602147);
            boolean backChanged = (dirtyAll & 0x70) == 32;
            Object backSlot = composer.nextSlot();
            // The back action is rebuilt only when onBack's pair reads 32, meaning onBack was
            // recorded as changed.
            if (backChanged || backSlot == emptySlot) {
                backSlot = new WrappedAction(onBack, 4);
                composer.storeSlot(backSlot);
            }
            Action0 backAction = (Action0) backSlot;
            composer.endGroup(false);
            // The back handler is enabled and calls the wrapped onBack.
            UiCalls.backHandler(true, backAction, composer, 6, 0);
            UnitValue unit = UnitValue.INSTANCE;
            composer.beginReplaceGroup(-438598653);
            Object initSlot = composer.nextSlot();
            if (initSlot == emptySlot) {
                // This effect is keyed on Unit only, so it is launched once when the page enters
                // composition and is not restarted by later passes.
                initSlot = new ScaffoldEffect(2, null);
                composer.storeSlot(initSlot);
            }
            SuspendAction2 initEffect = (SuspendAction2) initSlot;
            composer.endGroup(false);
            Effects.launchedEffect(composer, initEffect, unit);
            composer.beginReplaceGroup(-438594604);
            boolean queueEmpty = ((List) queue.getValue()).isEmpty();
            BoxAlign center = Alignments.CENTER;
            ComposeModifier root = ComposeModifier.INSTANCE;
            Shape rectangle = BasicShapes.rectangle;
            NodeApplier applier = composer.applier;
            // With an empty queue, only a centered 28-size spinner over a fixed color is drawn,
            // and the method returns early after closing its groups. The pager and its remembered
            // index are created only once tracks exist.
            if (queueEmpty) {
                UiModifier loadingModifier = androidx.compose.foundation.a.b(modifier.then(androidx.compose.foundation.layout.d.c),
                        UiSupport.colorFromLong(4279374354L), rectangle);
                LayoutPolicy loadingPolicy = BoxLayout.policy(center, false);
                int loadingKeyHash = composer.compoundKey;
                LocalValueMap loadingLocals = composer.currentLocals();
                UiModifier loadingMaterialized = CoreUtils.materialize(composer, loadingModifier);
                NodeConstructor loadingConstructor = NodeSetters.factory;
                if (!(applier instanceof NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.beginNode();
                if (composer.inserting) {
                    composer.createNode(loadingConstructor);
                } else {
                    composer.reuseNode();
                }
                ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_POLICY, loadingPolicy);
                ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_LOCALS, loadingLocals);
                PropertySetter loadingKeySetter = NodeSetters.keyHashSetter;
                if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), loadingKeyHash)) {
                    ComposeRuntime.applyKeyHash(loadingKeyHash, composer, loadingKeyHash, loadingKeySetter);
                }
                ComposeUtils.updateIfChanged(composer, ComposeNodeTags.SET_MODIFIER, loadingMaterialized);
                long accent = UiSupport.colorFromLong(4278249078L);
                ProgressIndicators.circular(androidx.compose.foundation.layout.d.k(root, 28), accent, 2, 0L, 0, composer, 438, 24);
                composer.endGroup(true);
                composer.endGroup(false);
                RecomposeScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new PageScaffoldUpdate(title, onBack, modifier, changed, 2);
                }
                return;
            }
            Object indexSlot = PairHelper.nextGroupSlot(-438583745, composer, false);
            if (indexSlot == emptySlot) {
                // The starting page is the controller's index clamped into the queue. For 5
                // tracks, an index of 7 gives 4 and -1 gives 0. It is read only while the slot is
                // empty, so later changes to that index do not reset the page from here.
                indexSlot = RangesKt.coerceIn(PlaybackController.INSTANCE.getPlaylistIndex(), 0, ((List) queue.getValue()).size() - 1);
                composer.storeSlot(indexSlot);
            }
            int initialPage = ((Number) indexSlot).intValue();
            composer.endGroup(false);
            composer.beginReplaceGroup(-438578752);
            boolean queueChanged = composer.changedObject(queue);
            Object pageCountSlot = composer.nextSlot();
            if (queueChanged || pageCountSlot == emptySlot) {
                // The page count action holds the queue state holder, and it is rebuilt only when
                // that holder changes, not when the list inside it does.
                pageCountSlot = new PageLambda(queue, 0);
                composer.storeSlot(pageCountSlot);
            }
            Action0 pageCount = (Action0) pageCountSlot;
            composer.endGroup(false);
            PagerModel pager = PagerHelper.rememberPager(initialPage, composer, pageCount);
            composer.beginReplaceGroup(-438574622);
            boolean syncChanged = composer.changedObject(queue) | composer.changedObject(pager);
            Object syncSlot = composer.nextSlot();
            // The first pager effect is rebuilt when the queue holder or the pager changes, and is
            // launched with Unit as its key.
            if (syncChanged || syncSlot == emptySlot) {
                syncSlot = new PagerEffect(pager, queue, null);
                composer.storeSlot(syncSlot);
            }
            SuspendAction2 syncEffect = (SuspendAction2) syncSlot;
            composer.endGroup(false);
            Effects.launchedEffect(composer, syncEffect, unit);
            Integer currentPage = pager.currentPage();
            Integer queueSize = ((List) queue.getValue()).size();
            composer.beginReplaceGroup(-438556979);
            boolean countChanged = composer.changedObject(queue) | composer.changedObject(pager);
            Object countSlot = composer.nextSlot();
            if (countChanged || countSlot == emptySlot) {
                countSlot = new PagerCountEffect(pager, queue, null);
                composer.storeSlot(countSlot);
            }
            SuspendAction2 countEffect = (SuspendAction2) countSlot;
            composer.endGroup(false);
            // The second effect is relaunched whenever the current page or the queue size changes,
            // for example after a swipe settles or a track is added.
            Effects.launchedEffect(composer, countEffect, currentPage, queueSize);
            // Fling behaviour for the pager uses a page snap rule and a 0.25 value.
            FlingConfig fling = SwipeHelper.fling(pager, new PageSnapRule(), 0.25F, composer, 24576, 12);
            List tracks = (List) queue.getValue();
            // The track comes from the current page, or from the settled page when the current
            // index falls outside the list. If both miss, the default background color is used.
            Track track = (Track) CollectionsKt.getOrNull(tracks, pager.currentPage());
            if (track == null) {
                List settledTracks = (List) queue.getValue();
                track = (Track) CollectionsKt.getOrNull(settledTracks, pager.settledPage());
            }
            String colorKey = track != null ? track.getColorBg() : null;
            composer.beginReplaceGroup(-438541498);
            // The background color is parsed again only when the colorBg string changes.
            boolean colorChanged = composer.changedObject(colorKey);
            Object colorSlot = composer.nextSlot();
            if (colorChanged || colorSlot == emptySlot) {
                String colorBg;
                String trimmedColor;
                if (track != null && (colorBg = track.getColorBg()) != null) {
                    trimmedColor = StringsKt.trim(colorBg).toString();
                } else {
                    trimmedColor = null;
                }
                long parsedColor;
                // A trimmed, non-empty colorBg is parsed, and any exception from parsing is caught
                // and replaced by the fixed fallback color. A null or empty value takes the
                // fallback directly. For example, " #FF112233 " is trimmed before parsing, while a
                // malformed value falls back.
                if (trimmedColor != null && trimmedColor.length() != 0) {
                    Object result;
                    try {
                        long color = ColorHelpers.fromArgb(Color.parseColor(trimmedColor));
                        result = new ColorValue(color);
                    } catch (Throwable e) {
                        result = ResultUtils.createFailure(e);
                    }
                    if (Results.exceptionOrNull(result) != null) {
                        long fallbackColor = UiSupport.colorFromLong(4281348144L);
                        result = new ColorValue(fallbackColor);
                    }
                    parsedColor = ((ColorValue) result).value;
                } else {
                    parsedColor = UiSupport.colorFromLong(4281348144L);
                }
                ColorValue colorValue = new ColorValue(parsedColor);
                composer.storeSlot(colorValue);
                colorSlot = colorValue;
            }
            long backgroundColor = ((ColorValue) colorSlot).value;
            composer.endGroup(false);
            // The background moves to each new color over a 450 ms tween instead of jumping.
            MutableValue animatedBackground = AnimationHelper.animateColor(backgroundColor, AnimationSpecs.tween(450, 0, null, 6), "playerBg", composer, 432, 8);
            FillElement fillMax = androidx.compose.foundation.layout.d.c;
            UiModifier backgroundModifier = androidx.compose.foundation.a.b(modifier.then(fillMax), ((ColorValue) animatedBackground.getValue()).value,
                    rectangle);
            composer.beginReplaceGroup(-438524974);
            Object gestureSlot = composer.nextSlot();
            if (gestureSlot == emptySlot) {
                gestureSlot = new BackgroundGesture(2, null);
                composer.storeSlot(gestureSlot);
            }
            SuspendAction2 gestureBlock = (SuspendAction2) gestureSlot;
            composer.endGroup(false);
            // The screen's pointer block is remembered once with no keys and is attached with Unit
            // as its key.
            UiModifier screenModifier = PointerInput.onPointer(backgroundModifier, unit, gestureBlock);
            BoxAlign topStart = Alignments.TOP_START;
            LayoutPolicy screenPolicy = BoxLayout.policy(topStart, false);
            int screenKeyHash = composer.compoundKey;
            LocalValueMap screenLocals = composer.currentLocals();
            UiModifier screenMaterialized = CoreUtils.materialize(composer, screenModifier);
            NodeConstructor constructor = NodeSetters.factory;
            boolean validApplier = applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            ComposeUtils.updateIfChanged(composer, setPolicy, screenPolicy);
            PropertySetter setLocals = NodeSetters.localMapSetter;
            ComposeUtils.updateIfChanged(composer, setLocals, screenLocals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), screenKeyHash)) {
                ComposeRuntime.applyKeyHash(screenKeyHash, composer, screenKeyHash, setKeyHash);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            ComposeUtils.updateIfChanged(composer, setModifier, screenMaterialized);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            // The page content lambda holds the pager, the three collected states and the three
            // flags, so each page can read queue, playback and progress data and open the sheets
            // or the playlist.
            ColumnContent pageContent = ComposeSupport.composableLambda(-267132462,
                    new ScaffoldContentLambda(pager, queue, playerState, sideState, firstSheetVisible, secondSheetVisible, playlistVisible), composer);
            MutableValue queueState = queue;
            PagerView.horizontalPager(0.0F, 0, 24624, 3072, null, pageContent, composer, pager, null, fillMax, null, null, null, null, fling, false, false);
            // The top bar spans the width below the status bars and is 56 tall; the title uses the
            // same value beside it.
            UiModifier topBar = InsetModifiers.statusBarsPadding(androidx.compose.foundation.layout.d.d(boxScope.a(root, topStart), 1.0F));
            float barHeight = 56;
            UiModifier topBarModifier = androidx.compose.foundation.layout.d.f(topBar, barHeight);
            LayoutPolicy barPolicy = BoxLayout.policy(topStart, false);
            int barKeyHash = composer.compoundKey;
            LocalValueMap barLocals = composer.currentLocals();
            UiModifier barMaterialized = CoreUtils.materialize(composer, topBarModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, barPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, barLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), barKeyHash)) {
                ComposeRuntime.applyKeyHash(barKeyHash, composer, barKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, barMaterialized);
            UiModifier backButton = PainterHelper.clip(androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.a.m(
                    boxScope.a(root, Alignments.CENTER_START), 6, 0.0F, 0.0F, 0.0F, 14), 40), ShapeHelper.CIRCLE);
            composer.beginReplaceGroup(1224805046);
            Object backInteractionSlot = composer.nextSlot();
            TouchSource backInteractions = (TouchSource) (backInteractionSlot == emptySlot
                    ? ComposeRuntime.rememberInteractions(composer) : backInteractionSlot);
            composer.endGroup(false);
            // The back button uses its own remembered interaction source and calls onBack
            // directly, the same action the back handler wraps.
            UiModifier backClickable = androidx.compose.foundation.a.e(backButton, backInteractions, null, false, onBack, 28);
            LayoutPolicy backPolicy = BoxLayout.policy(center, false);
            int backKeyHash = composer.compoundKey;
            LocalValueMap backLocals = composer.currentLocals();
            UiModifier backMaterialized = CoreUtils.materialize(composer, backClickable);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, backPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, backLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), backKeyHash)) {
                ComposeRuntime.applyKeyHash(backKeyHash, composer, backKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, backMaterialized);
            long white = ColorValue.WHITE;
            TextLabel.text("", null, white, TextUnitHelper.sp(30), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    3462, 0, 131058);
            composer.endGroup(true);
            long titleSize = TextUnitHelper.sp(16);
            FontWeightValue fontWeight = FontWeightValue.bold;
            // dirtyAll & 0xe forwards title's bits as text's first argument.
            TextLabel.text(title, androidx.compose.foundation.layout.a.k(boxScope.a(root, center), barHeight, 0.0F, 2), white, titleSize, null,
                    fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, dirtyAll & 0xe | 0x30d80, 3120, 120784);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.beginReplaceGroup(-438457118);
            // Each sheet is composed only while its flag is true. Its dismiss action is remembered
            // once and holds only that flag.
            if ((Boolean) firstSheetVisible.getValue()) {
                composer.beginReplaceGroup(-438455507);
                Object dismissSlot = composer.nextSlot();
                if (dismissSlot == emptySlot) {
                    dismissSlot = new StateToggle(firstSheetVisible, 18);
                    composer.storeSlot(dismissSlot);
                }
                Action0 dismissFirst = (Action0) dismissSlot;
                composer.endGroup(false);
                SoundModeScreen.DismissableSheet(6, composer, dismissFirst);
            }
            composer.endGroup(false);
            composer.beginReplaceGroup(-438454366);
            if ((Boolean) secondSheetVisible.getValue()) {
                composer.beginReplaceGroup(-438452755);
                Object dismissSlot = composer.nextSlot();
                if (dismissSlot == emptySlot) {
                    dismissSlot = new StateToggle(secondSheetVisible, 19);
                    composer.storeSlot(dismissSlot);
                }
                Action0 dismissSecond = (Action0) dismissSlot;
                composer.endGroup(false);
                DismissibleDialog.show(6, composer, dismissSecond);
            }
            composer.endGroup(false);
            // The playlist panel receives the current queue, the id of the track the player
            // reports, and two remembered actions bound to playlistVisible.
            if ((Boolean) playlistVisible.getValue()) {
                List queueTracks = (List) queueState.getValue();
                String currentId = ((PlayerState) playerState.getValue()).trackId;
                composer.beginReplaceGroup(-438445574);
                Object positionSlot = composer.nextSlot();
                if (positionSlot == emptySlot) {
                    positionSlot = new StateWriter(playlistVisible, 16);
                    composer.storeSlot(positionSlot);
                }
                Action1 onActivePositioned = (Action1) positionSlot;
                Object closeSlot = PairHelper.nextGroupSlot(-438441466, composer, false);
                if (closeSlot == emptySlot) {
                    closeSlot = new StateToggle(playlistVisible, 20);
                    composer.storeSlot(closeSlot);
                }
                Action0 closePlaylist = (Action0) closeSlot;
                composer.endGroup(false);
                PlaylistPanel(queueTracks, currentId, onActivePositioned, closePlaylist, composer, 3456);
            }
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The normal exit stores the update with 1, while the empty-queue exit above uses 2.
            restartScope.updateBlock = new PageScaffoldUpdate(title, onBack, modifier, changed, 1);
        }
    }

    /**
     * Draws a 28-tall touch area holding a thin rounded track with a buffered segment and a played
     * segment, and a row with a thumb. The thumb grows from 9 to 13 while dragging. The shown
     * fraction comes from the drag, then from a running animation, then from playback. The pointer
     * block gets the duration, a coroutine scope, the measured width, the drag state and the
     * animator.
     */
    public static final void ProgressBar(TrackProgress trackProgress, UiComposer composer, int changed) {
        composer.beginRestartGroup(1452558765);
        if ((((changed & 6) == 0 ? (composer.changedObject(trackProgress) ? 4 : 2) | changed : changed) & 3) == 2 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            // A coroutine scope is remembered for the life of this bar and handed to the pointer
            // block through ScopeHolder.
            Object scopeSlot = composer.nextSlot();
            MarkerObject emptySlot = ComposerConstants.empty;
            if (scopeSlot == emptySlot) {
                ScopeImpl effectContext = Effects.createScope(composer);
                ScopeHolder scopeHolder = new ScopeHolder(effectContext);
                composer.storeSlot(scopeHolder);
                scopeSlot = scopeHolder;
            }
            TaskScope taskScope = ((ScopeHolder) scopeSlot).scope;
            composer.beginReplaceGroup(-1483271011);
            Object animatorSlot = composer.nextSlot();
            if (animatorSlot == emptySlot) {
                animatorSlot = PainterHelper.createAnimatable();
                composer.storeSlot(animatorSlot);
            }
            AnimatedValue animator = (AnimatedValue) animatorSlot;
            Object widthSlot = PairHelper.nextGroupSlot(-1483268768, composer, false);
            StatePolicy policy = StatePolicy.STRUCTURAL;
            if (widthSlot == emptySlot) {
                // barWidth starts at 1 and is replaced when the writer remembered below receives
                // the measured size.
                widthSlot = MutableStateFactory.create(1, policy);
                composer.storeSlot(widthSlot);
            }
            MutableValue barWidth = (MutableValue) widthSlot;
            Object dragSlot = PairHelper.nextGroupSlot(-1483267093, composer, false);
            if (dragSlot == emptySlot) {
                // dragFraction is null while no drag is in progress; any non-null value overrides
                // the playback position.
                dragSlot = MutableStateFactory.create(null, policy);
                composer.storeSlot(dragSlot);
            }
            MutableValue dragFraction = (MutableValue) dragSlot;
            composer.endGroup(false);
            long duration = trackProgress.durationMs;
            long total = trackProgress.totalMs();
            // Playback fraction is position over totalMs, clamped to 0..1, and is 0 when the total
            // is 0 or less. At 30000 of 120000 it is 0.25.
            float fraction = total > 0L ? RangesKt.coerceIn((float) trackProgress.positionMs / total, 0.0F, 1.0F) : 0.0F;
            // A drag in progress wins over a running seek animation, which wins over the playback position.
            if ((Float) dragFraction.getValue() != null) {
                Float value = (Float) dragFraction.getValue();
                RuntimeChecks.checkNotNull(value);
                fraction = value;
            } else if ((Boolean) animator.runningState.getValue()) {
                fraction = ((Number) animator.value()).floatValue();
            }
            // The chosen fraction is clamped again, since drag and animation values bypass the
            // first clamp.
            float shown = RangesKt.coerceIn(fraction, 0.0F, 1.0F);
            boolean dragging = (Float) dragFraction.getValue() != null;
            ComposeModifier root = ComposeModifier.INSTANCE;
            UiModifier touchArea = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.d(root, 1.0F), 28);
            composer.beginReplaceGroup(-1483248503);
            Object sizeSlot = composer.nextSlot();
            if (sizeSlot == emptySlot) {
                sizeSlot = new StateWriter(barWidth, 15);
                composer.storeSlot(sizeSlot);
            }
            Action1 onSizeChanged = (Action1) sizeSlot;
            composer.endGroup(false);
            UiModifier measuredArea = androidx.compose.ui.layout.a.e(touchArea, onSizeChanged);
            Long durationKey = duration;
            composer.beginReplaceGroup(-1483244054);
            // Bitwise | runs all three checks, so each stored key is refreshed. A new duration,
            // scope or animator rebuilds the seek block.
            boolean keysChanged = composer.changedLong(duration) | composer.changedInstance(taskScope) | composer.changedInstance(animator);
            Object seekSlot = composer.nextSlot();
            if (keysChanged || seekSlot == emptySlot) {
                ProgressEffect progressEffect = new ProgressEffect(duration, (ScopeImpl) taskScope, barWidth, dragFraction, animator, null);
                composer.storeSlot(progressEffect);
                seekSlot = progressEffect;
            }
            SuspendAction2 seekBlock = (SuspendAction2) seekSlot;
            composer.endGroup(false);
            // The duration is the pointer key here, unlike the Unit keys used elsewhere.
            UiModifier seekModifier = PointerInput.onPointer(measuredArea, durationKey, seekBlock);
            LayoutPolicy areaPolicy = BoxLayout.policy(Alignments.CENTER, false);
            int areaKeyHash = composer.compoundKey;
            LocalValueMap areaLocals = composer.currentLocals();
            UiModifier areaMaterialized = CoreUtils.materialize(composer, seekModifier);
            NodeConstructor constructor = NodeSetters.factory;
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            ComposeUtils.updateIfChanged(composer, setPolicy, areaPolicy);
            PropertySetter setLocals = NodeSetters.localMapSetter;
            ComposeUtils.updateIfChanged(composer, setLocals, areaLocals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), areaKeyHash)) {
                ComposeRuntime.applyKeyHash(areaKeyHash, composer, areaKeyHash, setKeyHash);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            ComposeUtils.updateIfChanged(composer, setModifier, areaMaterialized);
            UiModifier trackShape = PainterHelper.clip(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.d(root, 1.0F), 3),
                    ShapeHelper.rounded(2));
            long white = ColorValue.WHITE;
            long trackColor = ColorValue.withAlpha(0.18F, white);
            Shape rectangle = BasicShapes.rectangle;
            UiModifier trackModifier = androidx.compose.foundation.a.b(trackShape, trackColor, rectangle);
            LayoutPolicy trackPolicy = BoxLayout.policy(Alignments.TOP_START, false);
            int trackKeyHash = composer.compoundKey;
            LocalValueMap trackLocals = composer.currentLocals();
            UiModifier trackMaterialized = CoreUtils.materialize(composer, trackModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, trackPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, trackLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), trackKeyHash)) {
                ComposeRuntime.applyKeyHash(trackKeyHash, composer, trackKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, trackMaterialized);
            composer.beginReplaceGroup(-1860986745);
            // The buffered segment needs a positive durationMs and a positive buffered amount. Its
            // width fraction is buffered over durationMs, clamped, so 60000 of 120000 fills half.
            if (duration > 0L) {
                long buffered = trackProgress.bufferedMs;
                if (buffered > 0L) {
                    BoxLayout.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.d(root,
                            RangesKt.coerceIn((float) buffered / duration, 0.0F, 1.0F)), 1.0F), ColorValue.withAlpha(0.32F, white), rectangle),
                            composer, 0);
                }
            }
            composer.endGroup(false);
            // The played segment always uses the clamped shown fraction in solid white.
            BoxLayout.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.d(root,
                    shown), 1.0F), white, rectangle), composer, 0);
            composer.endGroup(true);
            UiModifier thumbRow = androidx.compose.foundation.layout.d.d(root, 1.0F);
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.START, centerVertically, composer, 48);
            int rowKeyHash = composer.compoundKey;
            LocalValueMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = CoreUtils.materialize(composer, thumbRow);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, rowPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, rowLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), rowKeyHash)) {
                ComposeRuntime.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, rowMaterialized);
            composer.beginReplaceGroup(-1860968711);
            // The thumb is placed with spacers weighted shown and 1 - shown. At 0.25, a 0.25
            // spacer, the thumb and a 0.75 spacer follow each other. A zero weight is never
            // passed, which is why each spacer is conditional.
            if (shown > 0.0F) {
                SpacerHelper.spacer(composer, WeightHelper.weight(shown));
            }
            composer.endGroup(false);
            // The thumb's size switches with dragging, so the bar shows when a drag is active.
            BoxLayout.box(androidx.compose.foundation.a.b(PainterHelper.clip(androidx.compose.foundation.layout.d.k(root, dragging ? 13 : 9),
                    ShapeHelper.CIRCLE), white, rectangle), composer, 0);
            composer.beginReplaceGroup(-1860959778);
            if (shown < 1.0F) {
                SpacerHelper.spacer(composer, WeightHelper.weight(1.0F - shown));
            }
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new UpdateBinding(changed, 2, trackProgress);
        }
    }

    /**
     * Draws a half-black scrim over the screen whose tap block calls onClose, with a sheet at the
     * bottom whose top corners are rounded with radius 18 and which has its own pointer block. The
     * sheet holds a header with a title and the track count, and a lazy column built from tracks,
     * currentId and onActivePositioned.
     */
    public static final void PlaylistPanel(List tracks, String currentId, Action1 onActivePositioned, Action0 onClose, UiComposer composer, int changed) {
        composer.beginRestartGroup(198205819);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(tracks) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedObject(currentId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onActivePositioned) ? 256 : 128;
        }
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onClose) ? 2048 : 1024) : dirty;
        if ((dirtyAll & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            Context context = (Context) composer.readLocal(AndroidCompositionLocals_androidKt.b);
            // The back handler gets false as its first argument. dirtyAll >> 6 & 0x70 moves
            // onClose's bits from positions 10-12 to 4-6, the position of its second argument.
            UiCalls.backHandler(false, onClose, composer, dirtyAll >> 6 & 0x70, 1);
            ComposeModifier root = ComposeModifier.INSTANCE;
            FillElement fillMax = androidx.compose.foundation.layout.d.c;
            long scrimColor = ColorValue.withAlpha(0.5F, ColorValue.BLACK);
            Shape rectangle = BasicShapes.rectangle;
            UiModifier scrimModifier = androidx.compose.foundation.a.b(fillMax, scrimColor, rectangle);
            UnitValue unit = UnitValue.INSTANCE;
            composer.beginReplaceGroup(-134340224);
            // The scrim's tap block is rebuilt only when onClose's pair reads 2048, meaning it was
            // recorded as changed.
            boolean closeChanged = (dirtyAll & 0x1c00) == 2048;
            Object scrimSlot = composer.nextSlot();
            MarkerObject emptySlot = ComposerConstants.empty;
            if (closeChanged || scrimSlot == emptySlot) {
                scrimSlot = new ScrimEffect(onClose, null);
                composer.storeSlot(scrimSlot);
            }
            SuspendAction2 scrimTap = (SuspendAction2) scrimSlot;
            composer.endGroup(false);
            // The scrim's pointer block is keyed on Unit.
            UiModifier scrimArea = PointerInput.onPointer(scrimModifier, unit, scrimTap);
            LayoutPolicy scrimPolicy = BoxLayout.policy(Alignments.TOP_START, false);
            int scrimKeyHash = composer.compoundKey;
            LocalValueMap scrimLocals = composer.currentLocals();
            UiModifier scrimMaterialized = CoreUtils.materialize(composer, scrimArea);
            NodeConstructor constructor = NodeSetters.factory;
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            ComposeUtils.updateIfChanged(composer, setPolicy, scrimPolicy);
            PropertySetter setLocals = NodeSetters.localMapSetter;
            ComposeUtils.updateIfChanged(composer, setLocals, scrimLocals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), scrimKeyHash)) {
                ComposeRuntime.applyKeyHash(scrimKeyHash, composer, scrimKeyHash, setKeyHash);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            ComposeUtils.updateIfChanged(composer, setModifier, scrimMaterialized);
            UiModifier sheetWidth = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.b.a.a(root, Alignments.BOTTOM_CENTER), 1.0F);
            float corner = 18;
            UiModifier sheetModifier = androidx.compose.foundation.a.b(ClipModifiers.clip(sheetWidth, CornerShapes.topRounded(corner, corner)),
                    UiSupport.colorFromLong(4280032284L), rectangle);
            composer.beginReplaceGroup(2069153650);
            Object blockSlot = composer.nextSlot();
            if (blockSlot == emptySlot) {
                blockSlot = new SheetGestureBlocker(2, null);
                composer.storeSlot(blockSlot);
            }
            SuspendAction2 blockTouches = (SuspendAction2) blockSlot;
            composer.endGroup(false);
            // The sheet's own pointer block is remembered once and attached on top of the sheet
            // modifier.
            UiModifier sheetArea = PointerInput.onPointer(sheetModifier, unit, blockTouches);
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int columnKeyHash = composer.compoundKey;
            LocalValueMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = CoreUtils.materialize(composer, sheetArea);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, columnPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, columnLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), columnKeyHash)) {
                ComposeRuntime.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, columnMaterialized);
            UiModifier headerModifier = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.d.d(root, 1.0F), 16);
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.START, centerVertically, composer, 48);
            int headerKeyHash = composer.compoundKey;
            LocalValueMap headerLocals = composer.currentLocals();
            UiModifier headerMaterialized = CoreUtils.materialize(composer, headerModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, rowPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, headerLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), headerKeyHash)) {
                ComposeRuntime.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, headerMaterialized);
            TextComposables.Text("", null, ColorValue.WHITE, TextUnits.sp(16), null, FontWeightValue.bold, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 200070, 0, 131026);
            float gap = 8;
            SpacerHelper.spacer(composer, androidx.compose.foundation.layout.d.n(root, gap));
            // The count is the number of tracks, turned into a string by concatenation.
            TextLabel.text(tracks.size() + "", null, UiSupport.colorFromLong(4288322202L), TextUnitHelper.sp(12), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            composer.endGroup(true);
            UiModifier listModifier = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.d(root, 1.0F), 0.0F, 380, 1);
            composer.beginReplaceGroup(-1490154985);
            // The list content is rebuilt when the tracks instance changes, when currentId's pair
            // reads 32, or when onActivePositioned's pair reads 256.
            boolean listChanged = composer.changedInstance(tracks) | (dirtyAll & 0x70) == 32 | (dirtyAll & 0x380) == 256;
            Object contentSlot = composer.nextSlot();
            if (listChanged || contentSlot == emptySlot) {
                contentSlot = new PlaylistContentLambda(tracks, currentId, onActivePositioned, 1);
                composer.storeSlot(contentSlot);
            }
            Action1 listContent = (Action1) contentSlot;
            composer.endGroup(false);
            // The lazy column gets the rebuilt or stored content block and the list modifier.
            LazyLists.column(listModifier, null, null, false, null, null, null, false, listContent, composer, 6, 254);
            Spacers.Spacer(composer, InsetModifiers.navigationBarsPadding(androidx.compose.foundation.layout.d.f(root, gap)));
            composer.endGroup(true);
            composer.endGroup(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PlaylistPanelUpdate(tracks, currentId, onActivePositioned, onClose, changed);
        }
    }

    /**
     * Draws one track page. Video tracks hand over to TrackArtwork, passing onEffect as its last
     * action. Other tracks get a background parsed from colorBg and a constraint-aware box whose
     * content gets onEffect, the context, the track, a playingThis flag, progress and both
     * remaining actions.
     */
    public static final void TrackItem(Track track, boolean isActive, boolean isReady, TrackProgress trackProgress, Action0 onPlayPause,
            Action0 onOutput, Action0 onEffect, UiComposer composer, int changed) {
        composer.beginRestartGroup(474351493);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(isActive) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(isReady) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedObject(trackProgress) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onPlayPause) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onOutput) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onEffect) ? 1048576 : 524288;
        }
        // With seven arguments, 0x92493 covers bit 0 plus each pair's low bit. 599186 is 2 + 16 +
        // 128 + 1024 + 8192 + 65536 + 524288, so all seven must be recorded as unchanged.
        if ((0x92493 & dirty) == 599186 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            Context context = (Context) composer.readLocal(AndroidCompositionLocals_androidKt.b);
            composer.beginReplaceGroup(-1917478434);
            // dirty << 3 & 0xfff0 moves the bits of track, isActive, isReady and trackProgress up
            // one position, since TrackArtwork takes context first; the mask cuts off onPlayPause.
            // dirty >> 3 & 0x70000 moves onEffect's bits from 19-21 down to 16-18, its sixth
            // position.
            if (track.isVideo()) {
                TrackArtwork(context, track, isActive, isReady, trackProgress, onEffect, composer, dirty >> 3 & 0x70000 | dirty << 3 & 0xfff0);
                composer.endGroup(false);
                RecomposeScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateBlock = new TrackItemUpdate(track, isActive, isReady, trackProgress, onPlayPause, onOutput, onEffect, changed, 0);
                }
                return;
            }
            composer.endGroup(false);
            MutableValue playerState = FlowStates.collectAsState(PlayerFlows.playerState, composer);
            // playingThis holds only when this page is active, the player reports playing, and the
            // player's track id equals this track's id.
            boolean playingThis = isActive && ((PlayerState) playerState.getValue()).playing
                    && CoreUtils.areEqual(((PlayerState) playerState.getValue()).trackId, track.getId());
            String colorBg = track.getColorBg();
            composer.beginReplaceGroup(-1917466244);
            boolean colorChanged = composer.changedObject(colorBg);
            Object colorSlot = composer.nextSlot();
            if (colorChanged || colorSlot == EmptySlotMarker.EMPTY) {
                String currentColorBg = track.getColorBg();
                String trimmedColor;
                if (currentColorBg != null) {
                    trimmedColor = StringsKt.trim(currentColorBg).toString();
                } else {
                    trimmedColor = null;
                }
                long parsedColor;
                // The same parsing as in PageScaffold: a trimmed, non-empty value is parsed, and a
                // failure or an empty value takes the fixed fallback color.
                if (trimmedColor != null && trimmedColor.length() != 0) {
                    Object result;
                    try {
                        long color = ColorHelpers.fromArgb(Color.parseColor(trimmedColor));
                        result = new ColorValue(color);
                    } catch (Throwable e) {
                        result = ResultUtils.createFailure(e);
                    }
                    if (Results.exceptionOrNull(result) != null) {
                        long fallbackColor = UiSupport.colorFromLong(4281348144L);
                        result = new ColorValue(fallbackColor);
                    }
                    parsedColor = ((ColorValue) result).value;
                } else {
                    parsedColor = UiSupport.colorFromLong(4281348144L);
                }
                ColorValue colorValue = new ColorValue(parsedColor);
                composer.storeSlot(colorValue);
                colorSlot = colorValue;
            }
            long backgroundColor = ((ColorValue) colorSlot).value;
            composer.endGroup(false);
            // The content lambda holds the values it reads, and the background color is applied to
            // the constraint-aware box.
            BoxLayouts.boxWithConstraints(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c, backgroundColor, BasicShapes.rectangle),
                    null, false, ComposeSupport.composableLambda(-964681617,
                            new TrackItemContent(onEffect, context, track, playingThis, trackProgress, onPlayPause, onOutput), composer),
                    composer, 3072);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TrackItemUpdate(track, isActive, isReady, trackProgress, onPlayPause, onOutput, onEffect, changed, 1);
        }
    }

    /**
     * Draws a video track page on black that reacts to taps. The layers depend on pic, isActive
     * and isReady. With all three present, a blurred 120-size image and a 35% black overlay are
     * drawn. An inactive page gets a solid fill and, if pic is set, the full image at size 720
     * with fit. An active page that isn't ready gets the blurred layer, the interop content and
     * the full image on top. A bottom column holds the text, stats, progress bar and controls.
     */
    public static final void TrackArtwork(Context context, Track track, boolean isActive, boolean isReady, TrackProgress trackProgress,
            Action0 onPlaylist, UiComposer composer, int changed) {
        composer.beginRestartGroup(587675258);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(context) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(track) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(isActive) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(isReady) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedObject(trackProgress) ? 16384 : 8192;
        }
        // onPlaylist's bits fill positions 16-18. 74898 means all six arguments were recorded as
        // unchanged.
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onPlaylist) ? 131072 : 65536) : dirty;
        if ((dirtyAll & 0x12493) == 74898 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            ComposeModifier root = ComposeModifier.INSTANCE;
            FillElement fillMax = androidx.compose.foundation.layout.d.c;
            long black = ColorValue.BLACK;
            Shape rectangle = BasicShapes.rectangle;
            UiModifier backgroundModifier = androidx.compose.foundation.a.b(fillMax, black, rectangle);
            composer.beginReplaceGroup(-2129217234);
            Object interactionSlot = composer.nextSlot();
            MarkerObject emptySlot = ComposerConstants.empty;
            TouchSource interactions = (TouchSource) (interactionSlot == emptySlot
                    ? ComposeRuntime.rememberInteractions(composer) : interactionSlot);
            Object tapSlot = PairHelper.nextGroupSlot(-2129213975, composer, false);
            if (tapSlot == emptySlot) {
                tapSlot = new ClickLambda(13);
                composer.storeSlot(tapSlot);
            }
            Action0 onTap = (Action0) tapSlot;
            composer.endGroup(false);
            // The tap action is remembered once with no keys and gets its own interaction source.
            UiModifier tappable = androidx.compose.foundation.a.e(backgroundModifier, interactions, null, false, onTap, 28);
            LayoutPolicy rootPolicy = BoxLayout.policy(Alignments.TOP_START, false);
            int rootKeyHash = composer.compoundKey;
            LocalValueMap rootLocals = composer.currentLocals();
            UiModifier rootMaterialized = CoreUtils.materialize(composer, tappable);
            NodeConstructor constructor = NodeSetters.factory;
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            ComposeUtils.updateIfChanged(composer, setPolicy, rootPolicy);
            PropertySetter setLocals = NodeSetters.localMapSetter;
            ComposeUtils.updateIfChanged(composer, setLocals, rootLocals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), rootKeyHash)) {
                ComposeRuntime.applyKeyHash(rootKeyHash, composer, rootKeyHash, setKeyHash);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            ComposeUtils.updateIfChanged(composer, setModifier, rootMaterialized);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            String pic = track.getPic();
            MarkerObject crop = ImageScales.crop;
            // Active, ready and with a picture: only the blurred background is drawn here, and the
            // full image below is left out.
            if (pic != null && !StringsKt.isBlank(pic) && isActive && isReady) {
                composer.beginReplaceGroup(-519572127);
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(context);
                imageRequestBuilder.data = pic;
                imageRequestBuilder.size(120);
                AsyncImageHelper.asyncImage(imageRequestBuilder.build(), null, PainterHelper.blur(fillMax, 28), crop, composer, 1573296, 4024);
                BoxLayout.box(androidx.compose.foundation.a.b(fillMax, ColorValue.withAlpha(0.35F, black), rectangle), composer, 6);
                composer.endGroup(false);
            } else if (!isActive) {
                composer.beginReplaceGroup(-519183232);
                BoxLayout.box(androidx.compose.foundation.a.b(fillMax, UiSupport.colorFromLong(4279308561L), rectangle), composer, 6);
                composer.endGroup(false);
            } else {
                composer.beginReplaceGroup(-519094820);
                composer.endGroup(false);
            }
            composer.beginReplaceGroup(260354777);
            // Only an active page hands the three remembered functions to the interop call, so an
            // inactive page composes none of them.
            if (isActive) {
                composer.beginReplaceGroup(260356685);
                Object factorySlot = composer.nextSlot();
                if (factorySlot == emptySlot) {
                    factorySlot = new SwitchFunction(15);
                    composer.storeSlot(factorySlot);
                }
                Action1 factory = (Action1) factorySlot;
                Object resetSlot = PairHelper.nextGroupSlot(260366140, composer, false);
                if (resetSlot == emptySlot) {
                    resetSlot = new SwitchFunction(16);
                    composer.storeSlot(resetSlot);
                }
                Action1 onReset = (Action1) resetSlot;
                Object updateSlot = PairHelper.nextGroupSlot(260363763, composer, false);
                if (updateSlot == emptySlot) {
                    updateSlot = new SwitchFunction(17);
                    composer.storeSlot(updateSlot);
                }
                Action1 onUpdate = (Action1) updateSlot;
                composer.endGroup(false);
                androidx.compose.ui.viewinterop.a.b(factory, fillMax, null, onReset, onUpdate, composer, 27702);
            }
            composer.endGroup(false);
            composer.beginReplaceGroup(260374033);
            // The full image is drawn when there is a picture and the page is inactive or not
            // ready. The blurred layer is repeated only for the active, not-ready case.
            if (pic != null && !StringsKt.isBlank(pic) && (!isActive || !isReady)) {
                composer.beginReplaceGroup(260376112);
                if (isActive) {
                    ImageRequestBuilder blurRequestBuilder = new ImageRequestBuilder(context);
                    blurRequestBuilder.data = pic;
                    blurRequestBuilder.size(120);
                    AsyncImageHelper.asyncImage(blurRequestBuilder.build(), null, PainterHelper.blur(fillMax, 28), crop, composer, 1573296, 4024);
                    BoxLayout.box(androidx.compose.foundation.a.b(fillMax, ColorValue.withAlpha(0.35F, black), rectangle), composer, 6);
                }
                composer.endGroup(false);
                ImageRequestBuilder fullRequestBuilder = new ImageRequestBuilder(context);
                fullRequestBuilder.data = pic;
                fullRequestBuilder.size(720);
                AsyncImages.AsyncImage(fullRequestBuilder.build(), track.getTitle(), fillMax, ImageScales.fit, composer, 1573248, 4024);
            }
            composer.endGroup(false);
            String id = track.getId();
            composer.beginReplaceGroup(260401138);
            boolean idChanged = composer.changedObject(id);
            Object expandedSlot = composer.nextSlot();
            StatePolicy policy = StatePolicy.STRUCTURAL;
            // The expanded flag is keyed on the track id, so a new track on this page starts
            // collapsed again.
            if (idChanged || expandedSlot == emptySlot) {
                expandedSlot = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.storeSlot(expandedSlot);
            }
            MutableValue expanded = (MutableValue) expandedSlot;
            composer.endGroup(false);
            String overflowKey = track.getId();
            composer.beginReplaceGroup(260403474);
            boolean overflowKeyChanged = composer.changedObject(overflowKey);
            Object overflowSlot = composer.nextSlot();
            // The overflow flag is also keyed on the id, so a new title gets a fresh check before
            // the expand pill can show.
            if (overflowKeyChanged || overflowSlot == emptySlot) {
                overflowSlot = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.storeSlot(overflowSlot);
            }
            MutableValue titleOverflows = (MutableValue) overflowSlot;
            composer.endGroup(false);
            UiModifier bottomArea = androidx.compose.foundation.layout.d.d(boxScope.a(root, Alignments.BOTTOM_START), 1.0F);
            ColumnArrangement top = Arrangements.TOP;
            HorizontalAlign start = Alignments.START;
            ColumnPolicy outerPolicy = ColumnLayouts.columnPolicy(top, start, composer, 0);
            int outerKeyHash = composer.compoundKey;
            LocalValueMap outerLocals = composer.currentLocals();
            UiModifier outerMaterialized = CoreUtils.materialize(composer, bottomArea);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, outerPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, outerLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), outerKeyHash)) {
                ComposeRuntime.applyKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, outerMaterialized);
            UiModifier fullWidth = androidx.compose.foundation.layout.d.d(root, 1.0F);
            float sidePadding = 16;
            UiModifier paddedWidth = androidx.compose.foundation.layout.a.k(fullWidth, sidePadding, 0.0F, 2);
            ColumnPolicy innerPolicy = ColumnLayouts.columnPolicy(top, start, composer, 0);
            int innerKeyHash = composer.compoundKey;
            LocalValueMap innerLocals = composer.currentLocals();
            UiModifier innerMaterialized = CoreUtils.materialize(composer, paddedWidth);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            ComposeUtils.updateIfChanged(composer, setPolicy, innerPolicy);
            ComposeUtils.updateIfChanged(composer, setLocals, innerLocals);
            if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), innerKeyHash)) {
                ComposeRuntime.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            ComposeUtils.updateIfChanged(composer, setModifier, innerMaterialized);
            // The line above the title shows the creator, then the artist, then the first listed
            // artist, and finally an empty string when all three are missing.
            String creator = track.getCreator();
            if (creator == null) {
                creator = track.getArtist();
                if (creator == null) {
                    List<String> artists = track.getArtists();
                    if (artists != null) {
                        creator = (String) CollectionsKt.firstOrNull(artists);
                    } else {
                        creator = null;
                    }
                    if (creator == null) {
                        creator = "";
                    }
                }
            }
            long white = ColorValue.WHITE;
            TextComposables.Text(creator, null, white, TextUnits.sp(15), null, FontWeightValue.bold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    composer, 200064, 3120, 120786);
            float smallGap = 6;
            SpacerHelper.spacer(composer, androidx.compose.foundation.layout.d.f(root, smallGap));
            // When expanded, the title is shown in full followed by a pill that toggles the flag
            // back. Otherwise a row shows the title with weight 1, followed by a pill that expands
            // it.
            if ((Boolean) expanded.getValue()) {
                composer.beginReplaceGroup(1362369051);
                String title = track.getTitle();
                TextLabel.text(title == null ? "" : title, null, ColorValue.withAlpha(0.92F, white), TextUnitHelper.sp(14), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                SpacerHelper.spacer(composer, androidx.compose.foundation.layout.d.f(root, smallGap));
                composer.beginReplaceGroup(-1757158244);
                boolean expandedChanged = composer.changedObject(expanded);
                Object collapseSlot = composer.nextSlot();
                if (expandedChanged || collapseSlot == emptySlot) {
                    collapseSlot = new StateToggle(expanded, 16);
                    composer.storeSlot(collapseSlot);
                }
                Action0 collapse = (Action0) collapseSlot;
                composer.endGroup(false);
                // The collapse action is rebuilt only when the expanded holder changes, which
                // keeps one toggle bound to the current flag.
                PillButton("", collapse, composer, 6);
                composer.endGroup(false);
            } else {
                composer.beginReplaceGroup(1362741051);
                VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
                RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.START, centerVertically, composer, 48);
                int rowKeyHash = composer.compoundKey;
                LocalValueMap rowLocals = composer.currentLocals();
                UiModifier rowMaterialized = CoreUtils.materialize(composer, root);
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.beginNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.reuseNode();
                }
                ComposeUtils.updateIfChanged(composer, setPolicy, rowPolicy);
                ComposeUtils.updateIfChanged(composer, setLocals, rowLocals);
                if (composer.inserting || !CoreUtils.areEqual(composer.nextSlot(), rowKeyHash)) {
                    ComposeRuntime.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                ComposeUtils.updateIfChanged(composer, setModifier, rowMaterialized);
                String title = track.getTitle();
                String titleText = title == null ? "" : title;
                long titleColor = ColorValue.withAlpha(0.92F, white);
                long titleSize = TextUnitHelper.sp(14);
                UiModifier titleWeight = WeightHelper.weight(1.0F);
                composer.beginReplaceGroup(895486826);
                boolean overflowChanged = composer.changedObject(titleOverflows);
                Object layoutSlot = composer.nextSlot();
                if (overflowChanged || layoutSlot == emptySlot) {
                    layoutSlot = new StateWriter(titleOverflows, 14);
                    composer.storeSlot(layoutSlot);
                }
                Action1 onTextLayout = (Action1) layoutSlot;
                composer.endGroup(false);
                // The writer bound to titleOverflows is handed to the title text, and the expand
                // pill below depends on the flag it sets.
                TextLabel.text(titleText, titleWeight, titleColor, titleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, onTextLayout, null,
                        composer, 3456, 3120, 88048);
                composer.beginReplaceGroup(895491809);
                // The expand pill and its 8 spacer appear only once titleOverflows is true, so a
                // short title shows no pill.
                if ((Boolean) titleOverflows.getValue()) {
                    SpacerHelper.spacer(composer, androidx.compose.foundation.layout.d.n(root, 8));
                    composer.beginReplaceGroup(895496154);
                    boolean expandChanged = composer.changedObject(expanded);
                    Object expandSlot = composer.nextSlot();
                    if (expandChanged || expandSlot == emptySlot) {
                        expandSlot = new StateToggle(expanded, 17);
                        composer.storeSlot(expandSlot);
                    }
                    Action0 expand = (Action0) expandSlot;
                    composer.endGroup(false);
                    PillButton("", expand, composer, 6);
                }
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            composer.beginReplaceGroup(-1757128523);
            // The stats row is hidden while expanded, leaving room for the full title. dirtyAll >>
            // 3 & 0xe moves track's bits from 4-6 down to 1-3.
            if (!(Boolean) expanded.getValue()) {
                SpacerHelper.spacer(composer, androidx.compose.foundation.layout.d.f(root, sidePadding));
                TrackStatsRow(track, composer, dirtyAll >> 3 & 0xe);
            }
            composer.endGroup(false);
            float gap = 8;
            SpacerHelper.spacer(composer, androidx.compose.foundation.layout.d.f(root, gap));
            // Shifting by 12 lines up two arguments at once: trackProgress's bits move from 13-15
            // to 1-3 for ProgressBar, and onPlaylist's bits move from 16-18 to 4-6 for
            // PlaybackControls.
            int shiftedDirty = dirtyAll >> 12;
            ProgressBar(trackProgress, composer, shiftedDirty & 0xe);
            composer.endGroup(true);
            SpacerHelper.spacer(composer, androidx.compose.foundation.layout.d.f(root, gap));
            // compact is the constant false here, so its bits are filled with 6 instead of coming
            // from dirtyAll.
            PlaybackControls(false, onPlaylist, composer, shiftedDirty & 0x70 | 6);
            Spacers.Spacer(composer, InsetModifiers.navigationBarsPadding(androidx.compose.foundation.layout.d.f(root, 10)));
            composer.endGroup(true);
            composer.endGroup(true);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TrackArtworkUpdate(context, track, isActive, isReady, trackProgress, onPlaylist, changed);
        }
    }

    // Turns timestamped lines into lyric lines sorted by start time; a line with several tags yields one entry per tag.
    public static final List parseLyrics(String text) {
        // A null or blank text returns an empty list without splitting.
        if (text != null && !StringsKt.isBlank(text)) {
            ArrayList lines = new ArrayList<>();
            for (String line : (List<String>) StringsKt.split(text, new char[]{}, false, 0)) {
                // All tag matches on the line are collected first, so several tags can share one
                // lyric.
                List tags = SequencesKt.toList(lrcTagRegex.findAll(line, 0));
                if (!tags.isEmpty()) {
                    // The lyric is everything after the last tag's inclusive end, which is why 1
                    // is added before taking the substring.
                    String rest = line.substring(((kotlin.text.MatchResult) CollectionsKt.last(tags)).getRange().getLast() + 1);
                    CoreUtils.checkValue(rest, "substring(...)");
                    String lyric = StringsKt.trim(rest).toString();
                    // A line whose text is empty after the tags adds no entry for any of its tags.
                    if (lyric.length() == 0) {
                        continue;
                    }
                    // Each tag becomes its own entry with the same lyric text, so a line tagged at
                    // two times appears twice in the result.
                    for (kotlin.text.MatchResult tag : (List<kotlin.text.MatchResult>) tags) {
                        // A minute or second group that doesn't parse counts as 0 instead of
                        // dropping the tag.
                        Long minutes = StringsKt.toLongOrNull((String) tag.getGroupValues().get(1));
                        long fractionMs = 0L;
                        long minuteValue = minutes != null ? minutes.longValue() : 0L;
                        Long seconds = StringsKt.toLongOrNull((String) tag.getGroupValues().get(2));
                        long secondValue = seconds != null ? seconds.longValue() : 0L;
                        String fraction = (String) tag.getGroupValues().get(3);
                        int length = fraction.length();
                        // One digit means tenths and two digits hundredths of a second.
                        if (length != 1) {
                            if (length != 2) {
                                // Three digits are taken as milliseconds as they are. Any other
                                // length, including none, adds nothing, and a failed parse leaves
                                // 0 before scaling.
                                if (length == 3) {
                                    Long parsed = StringsKt.toLongOrNull(fraction);
                                    if (parsed != null) {
                                        fractionMs = parsed;
                                    }
                                }
                            } else {
                                Long parsed = StringsKt.toLongOrNull(fraction);
                                if (parsed != null) {
                                    fractionMs = parsed;
                                }
                                fractionMs *= 10;
                            }
                        } else {
                            Long parsed = StringsKt.toLongOrNull(fraction);
                            if (parsed != null) {
                                fractionMs = parsed;
                            }
                            fractionMs *= 100;
                        }
                        // The start time is seconds * 1000 + minutes * 60000 + fraction. Minutes
                        // 1, seconds 2 and fraction digits 34 give 2000 + 60000 + 340 = 62340.
                        lines.add(new LyricLine(secondValue * 1000 + minuteValue * 60000 + fractionMs, lyric, null));
                    }
                }
            }
            // LyricsView scans the result by ascending start time, stopping at the first line
            // later than the position, so this order must be by start time.
            return CollectionsKt.sortedWith(lines, new CaseComparator(20));
        }
        // A null or blank text gives the empty list, which LyricsView treats as a missing source.
        return CollectionsKt.emptyList();
    }
}
