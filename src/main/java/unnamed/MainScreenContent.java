/*
 * Builds two screens on one three-argument composable lambda, chosen by variant. Variant 0 shows
 * the main screen: an offset drawer layer, a content layer with the page for the selected tab and
 * its bars, and overlays driven by Boolean and String states. Variant 1 goes through renderContent
 * and shows a scrolling profile page: a header grid, a rounded panel with profile info, tabs, a
 * playlist or history list and an avatar, plus a compact top bar that appears once the page is
 * scrolled far enough. Each variant's constructor fills the same twelve generic fields, and each
 * path casts them back to the types that constructor accepted. Clicks go to small remembered
 * action objects that set or flip the shared MutableValue states, and those values decide what the
 * next composition shows.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import androidx.compose.runtime.ComposablesKt;
import com.velvania.app.core.data.store.HistoryEntry;
import com.velvania.app.core.network.ProfileUser;
import com.velvania.app.core.network.UserPlaylist;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * invoke receives the box scope, the composer and the changed-flags int as Objects and casts them
 * itself. The variant field set by the chosen constructor decides which layout it emits, so one
 * instance only ever draws one of the two screens.
 */
public final class MainScreenContent implements ComposableFunction3 {
    // 0: main screen with its tab pages, 1: profile page body
    public final int variant;
    /**
     * Variant 0 stores an AnimatedValue here: its current value gates the scrim and it feeds both
     * offset layers and the launch actions. Variant 1 stores the ProfileData scroll state: its
     * offset decides collapse and it is passed to verticalScroll.
     */
    public final Object state;
    /**
     * Variant 0 stores a coroutine scope here, read as TaskScope for change checks and cast to
     * ScopeImpl for the launch and gesture actions. Variant 1 stores the List handed to
     * TileGridDefault for the header grid.
     */
    public final Object content;
    /**
     * Variant 0 stores the PanelController given to the open, close and scrim actions. Variant 1
     * stores the List of HistoryEntry items: it is counted for the play-all row and iterated for
     * the history rows.
     */
    public final Object details;
    /**
     * Variant 0 stores the selected tab as a String, where null means no tab page and turns on the
     * gradients and ModeBar. Variant 1 stores the ProfileUser, where null shows only the import
     * box and hides all profile details.
     */
    public final MutableValue currentState;
    /**
     * Variant 0 stores the Boolean player-open state, read for the backdrop, the cover disc and
     * the player scaffold. Variant 1 only captures it in the import box's remembered click action.
     */
    public final MutableValue toggleState;
    /**
     * Variant 0 stores the Boolean panel-open state, which shows SidePanels.Panel and lights the
     * backdrop. Variant 1 stores the tab selection read through ProfileContentState.tabIndex,
     * where 2 is the playlist tab and 0 is the history tab.
     */
    public final MutableValue panelState;
    /**
     * Passed to image requests, PlaylistRow and HistoryRow in the profile variant, and captured by
     * ContextStateAction on the main screen. The main screen remembers that action keyed on this
     * instance, so a new Context rebuilds it.
     */
    public final Context context;
    /**
     * Variant 0 stores the String detail state: a non-null value opens DetailPage with that value,
     * and the MinePage and DiscoverPage callbacks set it. Variant 1 passes this to
     * ProfileContentState.playlistsOf to get the UserPlaylist list.
     */
    public final MutableValue listState;
    /**
     * Both variants store a menu state here. The main screen reads it as a Boolean to hide the
     * bottom bar on one tab, and the profile page captures it in StateSwitchAction for both menu
     * buttons.
     */
    public final MutableValue menuState;
    /**
     * Variant 0 casts this to MutableValue and reads it as the String track given to PageScaffold
     * (an empty string stands in for null there). Variant 1 passes it to favoritesOf, whose size
     * becomes the favourites row count.
     */
    public final ObservableValue linkedState;
    /**
     * Variant 0 stores a MutableValue used as the Boolean expanded state: when true it suppresses
     * the cover disc, and the play and reset actions capture it. Variant 1 stores the avatar URL
     * String, or null to fall back to a text glyph.
     */
    public final Object auxiliary;
    /**
     * Variant 0 stores a second PanelController that only the ModeBar's launch action uses.
     * Variant 1 stores the Action1 callback: the favourites row and every playlist row wrap it,
     * and those wrappers are rebuilt whenever this instance changes.
     */
    public final Object handler;

    /**
     * Builds the main-screen variant. Every argument is stored as given. invoke relies on each
     * field keeping the role this constructor's parameter order assigns it.
     */
    public MainScreenContent(AnimatedValue state, ScopeImpl content, PanelController details, MutableValue currentState,
            MutableValue toggleState, MutableValue panelState, Context context, MutableValue listState,
            MutableValue menuState, MutableValue linkedState, MutableValue auxiliary, PanelController handler) {
        this.variant = 0;
        this.state = state;
        this.content = content;
        this.details = details;
        this.currentState = currentState;
        this.toggleState = toggleState;
        this.panelState = panelState;
        this.context = context;
        this.listState = listState;
        this.menuState = menuState;
        this.linkedState = linkedState;
        this.auxiliary = auxiliary;
        this.handler = handler;
    }

    /**
     * Emits the profile page into the caller's box: a header grid behind a vertically scrolling
     * column, an avatar over the panel, then either a top-end menu button or a pinned top bar,
     * chosen by scroll offset. Every startReusableNode must be matched by one endNode, and every
     * startReplaceGroup by one endReplaceGroup, in the same order on every pass. Otherwise the
     * composer's slot table and this code get out of step.
     */
    public void renderContent(androidx.compose.foundation.layout.c boxScope, UiComposer composer, int flags) {
        // When bits 1–2 of flags (mask 6) are unset, the composer is asked whether boxScope
        // changed, and 4 or 2 is ORed in. The body is skipped only when the result masked with
        // 0x13 equals 18 and the composer is skipping. Example: flags 16 with an unchanged scope
        // gives 16|2 = 18, so the pass is skipped; flags 0 with an unchanged scope gives 2, which
        // never skips.
        if ((((flags & 6) == 0 ? flags | (composer.changed(boxScope) ? 4 : 2) : flags) & 0x13) == 18
                && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // All header sizes scale from this width. For a width of 400, the spacer is 144, the
            // grid is 192 tall and the panel's size argument at 126 becomes 580.
            float maxWidth = boxScope.b();
            float spacerHeight = 0.36F * maxWidth;
            float gridHeight = 0.48F * maxWidth;
            // Read from the composition local so that dp-based thresholds can be compared with the
            // scroll offset in pixels.
            DensityScope density = (DensityScope) composer.consume(DensityLocal.localDensity);
            ProfileData scroll = (ProfileData) this.state;
            int collapsed;
            // collapsed is 1 once the scroll offset passes 100 plus the spacer height, converted
            // through density. Example: width 400 gives a threshold of 244; at a density factor of
            // 2 the offset must exceed 488 pixels. collapsed then hides the inline tabs and menu
            // button and shows the pinned bar.
            if (scroll.offset() > density.toPx(100 + spacerHeight)) {
                collapsed = 1;
            } else {
                collapsed = 0;
            }
            ComposeModifier base = ComposeModifier.base;
            // Full-width grid strip of gridHeight. The call's size arguments include 36, and the
            // alpha is set to 0.85, so the grid shows slightly faded.
            UiModifier gridModifier = MutexFactory.alpha(MutableStateFactory.withSystemInsets(androidx.compose.foundation.layout.a.g(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.e(base),
                    gridHeight), 0.0F, 36, 1)), 0.85F);
            BoxAlign topStart = Alignments.topStart;
            UiModifier alignedGrid = boxScope.a(gridModifier, topStart);
            // Emitted before the scrolling column, so it is the first child of the caller's box
            // and the column is laid over it.
            ProfileContentState.TileGridDefault((List) this.content, alignedGrid, composer);
            // verticalScroll is bound to the same ProfileData whose offset is read above.
            // Scrolling therefore changes offset(), and that flips collapsed on a later pass.
            UiModifier scrollModifier = ContextProvider.verticalScroll(androidx.compose.foundation.layout.d.c(base), scroll);
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            ColumnArrangement top = Arrangements.top;
            // Column arranged from the top and centred horizontally. The 48 passed in is forwarded
            // to columnPolicy as its flags argument.
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(top, centerHorizontally, composer, 48);
            int columnKey = ComposeSupport.currentKeyHash(composer);
            LocalValueMap columnLocals = composer.localValues();
            UiModifier columnModifier = RuntimeChecks.materializeModifier(composer, scrollModifier);
            NodeConstructor columnFactory = NodeSetters.getFactory();
            // Compose's invalidApplier throws, so this branch never continues. The throw null that
            // follows only ends it for Java.
            if (!(composer.getApplier() instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On the first composition the node is created from the factory; on later passes the
            // existing node is reused. Measure policy, locals, key hash and modifier are then
            // written in that order. Every container below repeats this sequence.
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), columnPolicy);
            NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), columnLocals);
            PropertySetter columnKeySetter = NodeSetters.getKeyHashSetter();
            // The compound key hash is written only on insertion, or when it differs from the
            // remembered value, so reused nodes are not set again with the same key.
            if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), columnKey)) {
                KeyHashHelper.updateKeyHash(columnKey, composer, columnKey, columnKeySetter);
            }
            NodeUpdater.set(composer, NodeSetters.getModifierSetter(), columnModifier);
            // Spacer of spacerHeight (144 for a width of 400) that pushes the panel below the
            // header area, leaving the grid visible above it.
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(base, spacerHeight));
            UiModifier boxFill = androidx.compose.foundation.layout.d.e(base);
            // Box with top-start alignment that holds the panel column and the avatar. The avatar
            // is added after the panel, so it is placed over the panel.
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(topStart, false);
            int boxKey = ComposeSupport.currentKeyHash(composer);
            LocalValueMap boxLocals = composer.localValues();
            UiModifier boxModifier = RuntimeChecks.materializeModifier(composer, boxFill);
            NodeConstructor boxFactory = NodeSetters.getFactory();
            if (!(composer.getApplier() instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), boxPolicy);
            NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), boxLocals);
            PropertySetter boxKeySetter = NodeSetters.getKeyHashSetter();
            if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), boxKey)) {
                KeyHashHelper.updateKeyHash(boxKey, composer, boxKey, boxKeySetter);
            }
            NodeUpdater.set(composer, NodeSetters.getModifierSetter(), boxModifier);
            // Box scope used later to align the avatar to the top centre of this box.
            androidx.compose.foundation.layout.b boxScopeInstance = androidx.compose.foundation.layout.b.a;
            UiModifier panelFill = androidx.compose.foundation.layout.d.e(base);
            float panelHeight = 180;
            // Panel sized from maxWidth plus 180, for example 580 for a width of 400. The 180 is
            // reused at 523 as the height of the empty-history box.
            UiModifier panelMinHeight = androidx.compose.foundation.layout.d.h(panelFill, maxWidth + panelHeight, 0.0F, 2);
            float wideSpacing = 24;
            // Top corners rounded by 24, background from panelColor, and padding whose only
            // non-zero value is 56; the 13 is the call's flags argument.
            UiModifier panelModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.c(ClipModifiers.clip(panelMinHeight, CornerShapes.topRounded(wideSpacing, wideSpacing)),
                    ProfileContentState.panelColor), 0.0F, 56, 0.0F, 0.0F, 13);
            ColumnPolicy panelPolicy = ColumnLayouts.columnPolicy(top, centerHorizontally, composer, 48);
            int panelKey = ComposeSupport.currentKeyHash(composer);
            LocalValueMap panelLocals = composer.localValues();
            UiModifier panelMaterialized = RuntimeChecks.materializeModifier(composer, panelModifier);
            NodeConstructor panelFactory = NodeSetters.getFactory();
            if (!(composer.getApplier() instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(panelFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), panelPolicy);
            NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), panelLocals);
            PropertySetter panelKeySetter = NodeSetters.getKeyHashSetter();
            if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), panelKey)) {
                KeyHashHelper.updateKeyHash(panelKey, composer, panelKey, panelKeySetter);
            }
            NodeUpdater.set(composer, NodeSetters.getModifierSetter(), panelMaterialized);
            // Group around the import branch. It is always opened and closed, whether or not the
            // user is null, so the slot layout stays stable.
            composer.startReplaceGroup(1822776090);
            ObservableValue userState = this.currentState;
            ProfileUser user = (ProfileUser) userState.getValue();
            BoxAlign center = Alignments.center;
            MarkerObject empty = ComposerConstants.empty;
            // With no ProfileUser, only this 40-tall rounded import box is shown inside the panel,
            // above the tabs. All profile details at 202 are skipped.
            if (user == null) {
                UiModifier importBackground = androidx.compose.foundation.a.c(ClipModifiers.clip(androidx.compose.foundation.layout.d.f(base, 40),
                        CornerShapes.rounded(20)), ColorHelpers.fromArgb(872415231));
                composer.startReplaceGroup(1822786091);
                // Standard remember step: the action is built once, when the slot still holds the
                // empty marker, and is reused on every later pass. No change check guards it, so
                // it keeps the toggleState object captured on the first composition.
                Object importAction = composer.rememberedValue();
                if (importAction == empty) {
                    importAction = new IndexedStateAction(toggleState, 27);
                    composer.updateRememberedValue(importAction);
                }
                Action0 onImport = (Action0) importAction;
                composer.endReplaceGroup();
                // The clickable wraps the tinted background and is then padded by 24 on the sides.
                // The 7 and the trailing null and false are that call's own arguments.
                UiModifier importModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.f(7, onImport, importBackground, null,
                        false), wideSpacing, 0.0F, 2);
                LayoutPolicy importPolicy = BoxLayouts.boxPolicy(center, false);
                int importKey = ComposeSupport.currentKeyHash(composer);
                LocalValueMap importLocals = composer.localValues();
                UiModifier importMaterialized = RuntimeChecks.materializeModifier(composer, importModifier);
                NodeConstructor importFactory = NodeSetters.getFactory();
                if (!(composer.getApplier() instanceof NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(importFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), importPolicy);
                NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), importLocals);
                PropertySetter importKeySetter = NodeSetters.getKeyHashSetter();
                if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), importKey)) {
                    KeyHashHelper.updateKeyHash(importKey, composer, importKey, importKeySetter);
                }
                NodeUpdater.set(composer, NodeSetters.getModifierSetter(), importMaterialized);
                int importStability = ColorValue.stability;
                // Import label in white at 14 sp. The 3462 and 131058 are the flag and default
                // masks passed to Text.
                TextComposables.Text("\u5bfc\u5165\u8d44\u6599", null, ThemeColors.white(), TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3462, 0, 131058);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // The value is read again rather than reusing user. Both reads come from the same
            // state within this pass.
            ProfileUser profile = (ProfileUser) userState.getValue();
            composer.startReplaceGroup(1822804564);
            VerticalAlign centerVertically = Alignments.centerVertically;
            VerticalAlign topAlign = Alignments.top;
            // Everything down to 316 only runs for a loaded profile: nickname, info chips, stats,
            // then an optional bio.
            if (profile != null) {
                float sectionGap = 16;
                Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(base, sectionGap));
                String nickname = profile.getNickname();
                // A null or blank nickname falls back to the literal at 211 or 214. Example: "  "
                // is blank, becomes null, then takes the fallback; "Ann" is kept.
                if (nickname != null) {
                    if (StringsKt.isBlank(nickname)) {
                        nickname = null;
                    }
                    if (nickname == null) {
                        nickname = "\u7738\u53cb";
                    }
                } else {
                    nickname = "\u7738\u53cb";
                }
                int nameStability = ColorValue.stability;
                long nameColor = ThemeColors.white();
                long nameSize = TextUnits.sp(20);
                FontWeightValue nameBold = FontWeightValue.bold;
                // Nickname in white at 20 sp with FontWeights.emphasis(). The nameBold local above
                // is not passed to Text.
                TextComposables.Text(nickname, null, nameColor, nameSize, null, FontWeights.emphasis(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 131026);
                // The summary string collects an optional gender mark (each with a trailing space)
                // and an optional age with its suffix literal.
                StringBuilder builder = new StringBuilder();
                String genderMark;
                // Only the exact strings "male" and "female" add a mark. Any other gender value,
                // including null, adds nothing.
                if (RuntimeChecks.areEqual(profile.getGender(), "male")) {
                    genderMark = "\u2642 ";
                    builder.append(genderMark);
                } else if (RuntimeChecks.areEqual(profile.getGender(), "female")) {
                    genderMark = "\u2640 ";
                    builder.append(genderMark);
                }
                // An age of 0 or less is left out, so an unknown age does not show as zero.
                if (profile.getAge() > 0) {
                    builder.append(profile.getAge() + "\u5c81");
                }
                // Trim removes the mark's trailing space when no age follows. Example: male with
                // age 0 gives just the mark, while male aged 25 gives the mark, a space and 25
                // with its suffix.
                String summary = StringsKt.trim(builder.toString()).toString();
                String location = profile.getLocation();
                // 1 when the location is present and non-blank, else 0. Example: null → 1 ^ 1 = 0;
                // " " → blank → 0; "Paris" → 0 ^ 1 = 1.
                int hasLocation = (location != null && !StringsKt.isBlank(location) ? 0 : 1) ^ 1;
                composer.startReplaceGroup(1822824048);
                // The chip row and its 10-tall spacer appear only if the summary or the location
                // would show at least one chip. With neither, no row node is created.
                if (!StringsKt.isBlank(summary) || hasLocation != 0) {
                    Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(base, 10));
                    RowPolicy chipPolicy = RowLayouts.rowPolicy(Arrangements.spacedBy(8), topAlign, composer, 6);
                    int chipKey = ComposeSupport.currentKeyHash(composer);
                    LocalValueMap chipLocals = composer.localValues();
                    UiModifier chipModifier = RuntimeChecks.materializeModifier(composer, base);
                    NodeConstructor chipFactory = NodeSetters.getFactory();
                    if (!(composer.getApplier() instanceof NodeApplier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.isInserting()) {
                        composer.createNode(chipFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), chipPolicy);
                    NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), chipLocals);
                    PropertySetter chipKeySetter = NodeSetters.getKeyHashSetter();
                    if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), chipKey)) {
                        KeyHashHelper.updateKeyHash(chipKey, composer, chipKey, chipKeySetter);
                    }
                    NodeUpdater.set(composer, NodeSetters.getModifierSetter(), chipModifier);
                    // Each chip sits in its own replace group, so either chip can appear or
                    // disappear on its own without shifting the other's slots.
                    composer.startReplaceGroup(-1621712588);
                    if (!StringsKt.isBlank(summary)) {
                        ProfileContentState.InfoChip(summary, composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1621710379);
                    if (hasLocation != 0) {
                        String locationText = profile.getLocation();
                        ProfileContentState.InfoChip(locationText, composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                composer.endReplaceGroup();
                Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(base, sectionGap));
                // Stats row with three StatItem values separated by two StatDivider calls. Each
                // count is turned to text with String.valueOf, so a 0 shows as "0".
                RowPolicy statsPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                int statsKey = ComposeSupport.currentKeyHash(composer);
                LocalValueMap statsLocals = composer.localValues();
                UiModifier statsModifier = RuntimeChecks.materializeModifier(composer, base);
                NodeConstructor statsFactory = NodeSetters.getFactory();
                if (!(composer.getApplier() instanceof NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(statsFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), statsPolicy);
                NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), statsLocals);
                PropertySetter statsKeySetter = NodeSetters.getKeyHashSetter();
                if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), statsKey)) {
                    KeyHashHelper.updateKeyHash(statsKey, composer, statsKey, statsKeySetter);
                }
                NodeUpdater.set(composer, NodeSetters.getModifierSetter(), statsModifier);
                ProfileContentState.StatItem(String.valueOf(profile.getFollowingCount()), "\u5173\u6ce8", composer, 48);
                ProfileContentState.StatDivider(0, composer);
                ProfileContentState.StatItem(String.valueOf(profile.getFollowerCount()), "\u7c89\u4e1d", composer, 48);
                ProfileContentState.StatDivider(0, composer);
                ProfileContentState.StatItem(String.valueOf(profile.getTotalFavorited()), "\u83b7\u8d5e", composer, 48);
                composer.endNode();
                // A null or blank bio is treated as absent. A bio of spaces therefore adds neither
                // the 12-tall spacer nor the text.
                String bio = profile.getBio();
                if (bio == null || StringsKt.isBlank(bio)) {
                    bio = null;
                }
                if (bio != null) {
                    Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(base, 12));
                    long bioColor = ColorHelpers.fromLong(4289374890L);
                    long bioSize = TextUnits.sp(12);
                    // Bio text at 12 sp, with horizontal padding matching the 24 used for the
                    // import box.
                    TextComposables.Text(bio, androidx.compose.foundation.layout.a.k(base, wideSpacing, 0.0F, 2), bioColor, bioSize, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
                }
            }
            // Closes the profile group at 199. It is always balanced, since that group was opened
            // whether or not profile was null.
            composer.endReplaceGroup();
            float tabSpacing = 20;
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(base, tabSpacing));
            UiModifier tabsFill = androidx.compose.foundation.layout.d.e(base);
            float sidePadding = 16;
            // Alpha argument 0 when collapsed and 1 otherwise. The row stays in the column, and
            // the pinned bar at 672 shows its own copy of the tabs.
            UiModifier tabsModifier = MutexFactory.alpha(androidx.compose.foundation.layout.a.k(tabsFill, sidePadding, 0.0F, 2), collapsed != 0 ? 0.0F : 1.0F);
            RowPolicy tabsPolicy = RowLayouts.rowPolicy(Arrangements.spacedBy(tabSpacing), topAlign, composer, 6);
            int tabsKey = ComposeSupport.currentKeyHash(composer);
            LocalValueMap tabsLocals = composer.localValues();
            UiModifier tabsMaterialized = RuntimeChecks.materializeModifier(composer, tabsModifier);
            NodeConstructor tabsFactory = NodeSetters.getFactory();
            if (!(composer.getApplier() instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(tabsFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), tabsPolicy);
            NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), tabsLocals);
            PropertySetter tabsKeySetter = NodeSetters.getKeyHashSetter();
            if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), tabsKey)) {
                KeyHashHelper.updateKeyHash(tabsKey, composer, tabsKey, tabsKeySetter);
            }
            NodeUpdater.set(composer, NodeSetters.getModifierSetter(), tabsMaterialized);
            MutableValue tabState = this.panelState;
            // The tab index is read through ProfileContentState.tabIndex: 2 marks the playlist tab
            // here and 0 the history tab at 356. Any other value highlights neither button.
            boolean playlistsSelected = ProfileContentState.tabIndex(tabState) == 2;
            composer.startReplaceGroup(-1621655429);
            Object playlistsTabAction = composer.rememberedValue();
            if (playlistsTabAction == empty) {
                // Remembered once with no change check, so it keeps the tabState object from the
                // first pass. Selector 28 is what sets this action apart from the history tab's
                // 29.
                playlistsTabAction = new IndexedStateAction(tabState, 28);
                composer.updateRememberedValue(playlistsTabAction);
            }
            Action0 onPlaylistsTab = (Action0) playlistsTabAction;
            composer.endReplaceGroup();
            ProfileContentState.TabButton("\u6b4c\u5355", playlistsSelected, onPlaylistsTab, composer, 390);
            boolean historySelected = ProfileContentState.tabIndex(tabState) == 0;
            composer.startReplaceGroup(-1621652773);
            Object historyTabAction = composer.rememberedValue();
            if (historyTabAction == empty) {
                historyTabAction = new IndexedStateAction(tabState, 29);
                composer.updateRememberedValue(historyTabAction);
            }
            Action0 onHistoryTab = (Action0) historyTabAction;
            composer.endReplaceGroup();
            ProfileContentState.TabButton("\u5386\u53f2\u64ad\u653e", historySelected, onHistoryTab, composer, 390);
            composer.endNode();
            composer.startReplaceGroup(1822896071);
            // The play-all row is shown for every tab index except 2. Example: index 0 or 1 shows
            // it, index 2 (playlists) does not.
            int currentTab = ProfileContentState.tabIndex(tabState);
            // The details field is read as the history list. It feeds both the count in the
            // play-all row and the list at 577.
            List history = (List) details;
            if (currentTab != 2) {
                Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(base, 8));
                UiModifier playAllFill = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.e(base), sidePadding, 0.0F,
                        2);
                float playAllCorner = 10;
                UiModifier playAllBackground = androidx.compose.foundation.a.c(ClipModifiers.clip(playAllFill, CornerShapes.rounded(playAllCorner)), ColorHelpers.fromArgb(419430399));
                composer.startReplaceGroup(1822907699);
                Object playAllAction = composer.rememberedValue();
                if (playAllAction == empty) {
                    // Remembered once, built from a constant alone. It captures no state or
                    // callback from this class.
                    playAllAction = new SimpleAction(16);
                    composer.updateRememberedValue(playAllAction);
                }
                Action0 onPlayAll = (Action0) playAllAction;
                composer.endReplaceGroup();
                UiModifier playAllClickable = androidx.compose.foundation.a.f(7, onPlayAll, playAllBackground, null, false);
                float playAllPadding = 12;
                // Padding of 12 and 10, reusing playAllPadding and playAllCorner, around a row
                // whose content is centred vertically.
                UiModifier playAllModifier = androidx.compose.foundation.layout.a.j(playAllClickable, playAllPadding, playAllCorner);
                RowPolicy playAllPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                int playAllKey = ComposeSupport.currentKeyHash(composer);
                LocalValueMap playAllLocals = composer.localValues();
                UiModifier playAllMaterialized = RuntimeChecks.materializeModifier(composer, playAllModifier);
                NodeConstructor playAllFactory = NodeSetters.getFactory();
                if (!(composer.getApplier() instanceof NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(playAllFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), playAllPolicy);
                NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), playAllLocals);
                PropertySetter playAllKeySetter = NodeSetters.getKeyHashSetter();
                if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), playAllKey)) {
                    KeyHashHelper.updateKeyHash(playAllKey, composer, playAllKey, playAllKeySetter);
                }
                NodeUpdater.set(composer, NodeSetters.getModifierSetter(), playAllMaterialized);
                // Circle 34 in size with a tinted fill, centring the play glyph drawn in
                // accentColor.
                UiModifier playIconModifier = androidx.compose.foundation.a.c(ClipModifiers.clip(androidx.compose.foundation.layout.d.k(base, 34), CornerShapes.circle()),
                        ColorHelpers.fromArgb(587202559));
                LayoutPolicy playIconPolicy = BoxLayouts.boxPolicy(center, false);
                int playIconKey = ComposeSupport.currentKeyHash(composer);
                LocalValueMap playIconLocals = composer.localValues();
                UiModifier playIconMaterialized = RuntimeChecks.materializeModifier(composer, playIconModifier);
                NodeConstructor playIconFactory = NodeSetters.getFactory();
                if (!(composer.getApplier() instanceof NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(playIconFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), playIconPolicy);
                NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), playIconLocals);
                PropertySetter playIconKeySetter = NodeSetters.getKeyHashSetter();
                if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), playIconKey)) {
                    KeyHashHelper.updateKeyHash(playIconKey, composer, playIconKey, playIconKeySetter);
                }
                NodeUpdater.set(composer, NodeSetters.getModifierSetter(), playIconMaterialized);
                TextComposables.Text("\u25b6", null, ProfileContentState.accentColor, TextUnits.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3462, 0, 131058);
                composer.endNode();
                int labelStability = ColorValue.stability;
                long labelColor = ThemeColors.white();
                long labelSize = TextUnits.sp(15);
                FontWeightValue labelBold = FontWeightValue.bold;
                FontWeightValue labelWeight = FontWeights.emphasis();
                // The label gets weight 1, so it takes the remaining width and pushes the count
                // text to the row's end. It also gets a 12 padding and bold emphasis.
                TextComposables.Text("\u64ad\u653e\u5168\u90e8",
                        androidx.compose.foundation.layout.a.m(RowScopeWeights.weight(1.0F), playAllPadding, 0.0F, 0.0F, 0.0F, 14), labelColor, labelSize, null, labelWeight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
                // The count text is prefix literal + size + suffix literal. Example: a history of
                // 3 entries shows the prefix, 3 and the suffix.
                TextComposables.Text(InlineHelpers.concat("\u5171 ", history.size(), " \u9996"), null, ColorHelpers.fromLong(4287137928L), TextUnits.sp(12), null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                composer.endNode();
            }
            composer.endReplaceGroup();
            Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(base, 8));
            int selectedTab = ProfileContentState.tabIndex(tabState);
            HorizontalAlign start = Alignments.start;
            Context context = this.context;
            // Playlist content appears only for index 2. Every other index falls through to the
            // history content, matching the play-all condition at 370.
            if (selectedTab == 2) {
                composer.startReplaceGroup(676980213);
                UiModifier listFill = androidx.compose.foundation.layout.d.e(base);
                ColumnPolicy listPolicy = ColumnLayouts.columnPolicy(top, start, composer, 0);
                int listKey = ComposeSupport.currentKeyHash(composer);
                LocalValueMap listLocals = composer.localValues();
                UiModifier listMaterialized = RuntimeChecks.materializeModifier(composer, listFill);
                NodeConstructor listFactory = NodeSetters.getFactory();
                if (!(composer.getApplier() instanceof NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(listFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), listPolicy);
                NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), listLocals);
                PropertySetter listKeySetter = NodeSetters.getKeyHashSetter();
                if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), listKey)) {
                    KeyHashHelper.updateKeyHash(listKey, composer, listKey, listKeySetter);
                }
                NodeUpdater.set(composer, NodeSetters.getModifierSetter(), listMaterialized);
                // Count label is the favourites list size plus a suffix literal, for example 12
                // followed by the suffix.
                String favoriteCount = ProfileContentState.favoritesOf(linkedState).size() + "\u9996";
                composer.startReplaceGroup(-1621576084);
                Action1 onOpen = (Action1) handler;
                // Because the check includes whether handler changed, a new callback from the
                // caller replaces the remembered favourites action instead of reusing a stale one.
                boolean handlerChanged = composer.changed(onOpen);
                Object favoritesAction = composer.rememberedValue();
                if (handlerChanged || favoritesAction == empty) {
                    favoritesAction = new CallbackAction(4, onOpen);
                    composer.updateRememberedValue(favoritesAction);
                }
                Action0 onFavorites = (Action0) favoritesAction;
                composer.endReplaceGroup();
                // Favourites row passes null as the cover, so it is the one row without an image
                // URL. The 390 is the flags value passed to PlaylistRow.
                ProfileContentState.PlaylistRow("\u6211\u559c\u6b22\u7684\u97f3\u4e50", favoriteCount, null, context, onFavorites, composer, 390);
                composer.startReplaceGroup(-1621572381);
                // One PlaylistRow per UserPlaylist, in the order playlistsOf returns them. The
                // loop's replace group uses the same key on every iteration.
                for (UserPlaylist playlist : (List<UserPlaylist>) ProfileContentState.playlistsOf(listState)) {
                    String name = playlist.getName();
                    // Same blank-to-fallback rule as the nickname: a null or blank name shows the
                    // fallback literal.
                    if (name != null) {
                        if (StringsKt.isBlank(name)) {
                            name = null;
                        }
                        if (name == null) {
                            name = "\u672a\u547d\u540d\u6b4c\u5355";
                        }
                    } else {
                        name = "\u672a\u547d\u540d\u6b4c\u5355";
                    }
                    String trackCount = playlist.getTrackCount() + "\u9996";
                    String coverUrl = playlist.getCoverUrl();
                    composer.startReplaceGroup(-270427250);
                    // The per-row action is rebuilt when either the callback or that row's
                    // playlist object changes. A row that keeps its playlist keeps its action.
                    boolean inputsChanged = composer.changed(onOpen) | composer.changed(playlist);
                    Object playlistAction = composer.rememberedValue();
                    if (inputsChanged || playlistAction == empty) {
                        // Binds the callback to this playlist so that the click passes its own
                        // item; the 8 is an argument of that constructor.
                        playlistAction = new BoundCallbackAction(onOpen, 8, playlist);
                        composer.updateRememberedValue(playlistAction);
                    }
                    Action0 onPlaylist = (Action0) playlistAction;
                    composer.endReplaceGroup();
                    ProfileContentState.PlaylistRow(name, trackCount, coverUrl, context, onPlaylist, composer, 0);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(678049775);
                // An empty history shows a centred 180-tall message box instead of an empty
                // column. Each branch has its own group key.
                if (history.isEmpty()) {
                    composer.startReplaceGroup(678120021);
                    UiModifier emptyFill = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.e(base), panelHeight);
                    LayoutPolicy emptyPolicy = BoxLayouts.boxPolicy(center, false);
                    int emptyKey = ComposeSupport.currentKeyHash(composer);
                    LocalValueMap emptyLocals = composer.localValues();
                    UiModifier emptyMaterialized = RuntimeChecks.materializeModifier(composer, emptyFill);
                    NodeConstructor emptyFactory = NodeSetters.getFactory();
                    if (!(composer.getApplier() instanceof NodeApplier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.isInserting()) {
                        composer.createNode(emptyFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), emptyPolicy);
                    NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), emptyLocals);
                    PropertySetter emptyKeySetter = NodeSetters.getKeyHashSetter();
                    if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), emptyKey)) {
                        KeyHashHelper.updateKeyHash(emptyKey, composer, emptyKey, emptyKeySetter);
                    }
                    NodeUpdater.set(composer, NodeSetters.getModifierSetter(), emptyMaterialized);
                    int emptyStability = ColorValue.stability;
                    // Empty-list message in white at 30% alpha, 14 sp.
                    TextComposables.Text("\u8fd8\u6ca1\u6709\u64ad\u653e\u8bb0\u5f55", null, ColorValue.withAlpha(0.3F, ThemeColors.white()), TextUnits.sp(14), null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(678497880);
                    UiModifier historyFill = androidx.compose.foundation.layout.d.e(base);
                    ColumnPolicy historyPolicy = ColumnLayouts.columnPolicy(top, start, composer, 0);
                    int historyKey = ComposeSupport.currentKeyHash(composer);
                    LocalValueMap historyLocals = composer.localValues();
                    UiModifier historyMaterialized = RuntimeChecks.materializeModifier(composer, historyFill);
                    NodeConstructor historyFactory = NodeSetters.getFactory();
                    if (!(composer.getApplier() instanceof NodeApplier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.isInserting()) {
                        composer.createNode(historyFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), historyPolicy);
                    NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), historyLocals);
                    PropertySetter historyKeySetter = NodeSetters.getKeyHashSetter();
                    if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), historyKey)) {
                        KeyHashHelper.updateKeyHash(historyKey, composer, historyKey, historyKeySetter);
                    }
                    NodeUpdater.set(composer, NodeSetters.getModifierSetter(), historyMaterialized);
                    composer.startReplaceGroup(-1621537506);
                    // Each HistoryEntry becomes one HistoryRow in list order. No key is given per
                    // item, so rows are matched by position between passes.
                    Iterator iterator = history.iterator();
                    while (iterator.hasNext()) {
                        ProfileContentState.HistoryRow(context, (HistoryEntry) iterator.next(), composer);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // Final 52-tall spacer plus navigation-bar padding, so the last row can scroll clear
            // of the bottom inset.
            Spacers.Spacer(composer, InsetModifiers.navigationBarsPadding(androidx.compose.foundation.layout.d.f(base, 52)));
            // Closes the panel column opened at 139. Everything after this is emitted into the box
            // from 110.
            composer.endNode();
            // Avatar: aligned top centre in the box, shifted by −48, sized 96, clipped to a circle
            // with a fill colour, then given a circular border of 4.
            UiModifier avatarModifier = SurfaceComposables.border(androidx.compose.foundation.a.c(ClipModifiers.clip(androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.a.g(boxScopeInstance.a(base,
                    Alignments.topCenter), 0.0F, -48, 1), 96), CornerShapes.circle()), ColorHelpers.fromLong(4283782485L)), 4, ColorHelpers.fromLong(4282400832L), CornerShapes.circle());
            LayoutPolicy avatarPolicy = BoxLayouts.boxPolicy(center, false);
            int avatarKey = ComposeSupport.currentKeyHash(composer);
            LocalValueMap avatarLocals = composer.localValues();
            UiModifier avatarMaterialized = RuntimeChecks.materializeModifier(composer, avatarModifier);
            NodeConstructor avatarFactory = NodeSetters.getFactory();
            if (!(composer.getApplier() instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(avatarFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), avatarPolicy);
            NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), avatarLocals);
            PropertySetter avatarKeySetter = NodeSetters.getKeyHashSetter();
            if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), avatarKey)) {
                KeyHashHelper.updateKeyHash(avatarKey, composer, avatarKey, avatarKeySetter);
            }
            NodeUpdater.set(composer, NodeSetters.getModifierSetter(), avatarMaterialized);
            MarkerObject crop = ImageScales.crop;
            String avatarUrl = (String) auxiliary;
            // With a URL, the image is requested from it at size 220 and centre-cropped into the
            // circle. Without one, the text glyph at 625 is drawn at 40 sp.
            if (avatarUrl != null) {
                composer.startReplaceGroup(679395795);
                ImageRequestBuilder request = new ImageRequestBuilder(context);
                request.data = avatarUrl;
                request.size(220);
                AsyncImages.AsyncImage(request.build(), "\u5934\u50cf", ClipModifiers.clip(androidx.compose.foundation.layout.d.c(base), CornerShapes.circle()), crop, composer,
                        1572912, 4024);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(679771422);
                TextComposables.Text("\ud83c\udfb5", null, 0L, TextUnits.sp(40), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3078, 0, 131062);
                composer.endReplaceGroup();
            }
            // Closes the avatar box, then the box from 110, then the scrolling column from 86.
            // This order must mirror the opening order.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // Group for the top-end menu button. It is opened and closed in both scroll states, so
            // the slot layout stays the same.
            composer.startReplaceGroup(-1934619337);
            MutableValue menu = this.menuState;
            // The floating menu button appears only while not collapsed. Once collapsed, the
            // pinned bar carries its own button.
            if (collapsed == 0) {
                // Aligned to the caller's top-end corner, below the status bar, with padding of 5
                // and 16 around it.
                UiModifier menuModifier = androidx.compose.foundation.layout.a.m(InsetModifiers.statusBarsPadding(boxScope.a(base, Alignments.topEnd)), 0.0F, 5,
                        sidePadding, 0.0F, 9);
                RowPolicy menuPolicy = RowLayouts.rowPolicy(Arrangements.start, topAlign, composer, 0);
                int menuKey = ComposeSupport.currentKeyHash(composer);
                LocalValueMap menuLocals = composer.localValues();
                UiModifier menuMaterialized = RuntimeChecks.materializeModifier(composer, menuModifier);
                NodeConstructor menuFactory = NodeSetters.getFactory();
                if (!(composer.getApplier() instanceof NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(menuFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), menuPolicy);
                NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), menuLocals);
                PropertySetter menuKeySetter = NodeSetters.getKeyHashSetter();
                if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), menuKey)) {
                    KeyHashHelper.updateKeyHash(menuKey, composer, menuKey, menuKeySetter);
                }
                NodeUpdater.set(composer, NodeSetters.getModifierSetter(), menuMaterialized);
                long menuIconSize = TextUnits.sp(20);
                composer.startReplaceGroup(198870474);
                Object menuAction = composer.rememberedValue();
                if (menuAction == empty) {
                    // Selector 0 here and selector 1 at 789 give the two menu buttons separate
                    // actions over the same menu state.
                    menuAction = new StateSwitchAction(menu, 0);
                    composer.updateRememberedValue(menuAction);
                }
                Action0 onMenu = (Action0) menuAction;
                composer.endReplaceGroup();
                ProfileContentState.MenuButton(menuIconSize, onMenu, composer, 438);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // The pinned bar is shown only once collapsed: a full-width column in panelColor,
            // aligned top-start and padded below the status bar. It holds a header row, a tab row
            // and a 6-tall spacer.
            if (collapsed != 0) {
                UiModifier barModifier = InsetModifiers.statusBarsPadding(androidx.compose.foundation.a.c(androidx.compose.foundation.layout.d.e(boxScope.a(base,
                        topStart)), ProfileContentState.panelColor));
                ColumnPolicy barPolicy = ColumnLayouts.columnPolicy(Arrangements.top, start, composer, 0);
                int barKey = ComposeSupport.currentKeyHash(composer);
                LocalValueMap barLocals = composer.localValues();
                UiModifier barMaterialized = RuntimeChecks.materializeModifier(composer, barModifier);
                NodeConstructor barFactory = NodeSetters.getFactory();
                if (!(composer.getApplier() instanceof NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(barFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), barPolicy);
                NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), barLocals);
                PropertySetter barKeySetter = NodeSetters.getKeyHashSetter();
                if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), barKey)) {
                    KeyHashHelper.updateKeyHash(barKey, composer, barKey, barKeySetter);
                }
                NodeUpdater.set(composer, NodeSetters.getModifierSetter(), barMaterialized);
                // Header row 50 tall with side padding 16, holding a thumbnail, the name, a
                // flexible spacer and the menu button.
                UiModifier headerModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.e(base),
                        50), sidePadding, 0.0F, 2);
                RowPolicy headerPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                int headerKey = ComposeSupport.currentKeyHash(composer);
                LocalValueMap headerLocals = composer.localValues();
                UiModifier headerMaterialized = RuntimeChecks.materializeModifier(composer, headerModifier);
                NodeConstructor headerFactory = NodeSetters.getFactory();
                if (!(composer.getApplier() instanceof NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(headerFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), headerPolicy);
                NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), headerLocals);
                PropertySetter headerKeySetter = NodeSetters.getKeyHashSetter();
                if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), headerKey)) {
                    KeyHashHelper.updateKeyHash(headerKey, composer, headerKey, headerKeySetter);
                }
                NodeUpdater.set(composer, NodeSetters.getModifierSetter(), headerMaterialized);
                // Thumbnail circle 32 in size, using the same fill colour as the large avatar.
                UiModifier thumbModifier = androidx.compose.foundation.a.c(ClipModifiers.clip(androidx.compose.foundation.layout.d.k(base, 32), CornerShapes.circle()),
                        ColorHelpers.fromLong(4283782485L));
                LayoutPolicy thumbPolicy = BoxLayouts.boxPolicy(center, false);
                int thumbKey = ComposeSupport.currentKeyHash(composer);
                LocalValueMap thumbLocals = composer.localValues();
                UiModifier thumbMaterialized = RuntimeChecks.materializeModifier(composer, thumbModifier);
                NodeConstructor thumbFactory = NodeSetters.getFactory();
                if (!(composer.getApplier() instanceof NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(thumbFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), thumbPolicy);
                NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), thumbLocals);
                PropertySetter thumbKeySetter = NodeSetters.getKeyHashSetter();
                if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), thumbKey)) {
                    KeyHashHelper.updateKeyHash(thumbKey, composer, thumbKey, thumbKeySetter);
                }
                NodeUpdater.set(composer, NodeSetters.getModifierSetter(), thumbMaterialized);
                if (avatarUrl != null) {
                    composer.startReplaceGroup(681376695);
                    // The thumbnail requests the same URL at size 120, smaller than the 220 used
                    // by the large avatar.
                    ImageRequestBuilder thumbRequest = new ImageRequestBuilder(this.context);
                    thumbRequest.data = avatarUrl;
                    thumbRequest.size(120);
                    AsyncImages.AsyncImage(thumbRequest.build(), null, ClipModifiers.clip(androidx.compose.foundation.layout.d.c(base), CornerShapes.circle()), crop, composer, 1572912,
                            4024);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(681779478);
                    TextComposables.Text("\ud83c\udfb5", null, 0L, TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3078, 0, 131062);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                Spacers.Spacer(composer, androidx.compose.foundation.layout.d.n(base, 10));
                // Unlike the panel, the bar shows an empty string for a missing user or a blank
                // nickname, not the fallback literal.
                ProfileUser barUser = (ProfileUser) userState.getValue();
                String barName;
                if (barUser != null) {
                    barName = barUser.getNickname();
                    if (barName != null) {
                        if (StringsKt.isBlank(barName)) {
                            barName = null;
                        }
                        if (barName == null) {
                            barName = "";
                        }
                    } else {
                        barName = "";
                    }
                } else {
                    barName = "";
                }
                int barStability = ColorValue.stability;
                long barTextColor = ThemeColors.white();
                long barTextSize = TextUnits.sp(16);
                FontWeightValue barBold = FontWeightValue.bold;
                TextComposables.Text(barName, null, barTextColor, barTextSize, null, FontWeights.emphasis(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 131026);
                // Weight 1 spacer that pushes the menu button to the row's end.
                Spacers.Spacer(composer, RowScopeWeights.weight(1.0F));
                long barIconSize = TextUnits.sp(20);
                composer.startReplaceGroup(-79906999);
                Object barMenuAction = composer.rememberedValue();
                if (barMenuAction == empty) {
                    barMenuAction = new StateSwitchAction(menu, 1);
                    composer.updateRememberedValue(barMenuAction);
                }
                Action0 onBarMenu = (Action0) barMenuAction;
                composer.endReplaceGroup();
                ProfileContentState.MenuButton(barIconSize, onBarMenu, composer, 438);
                composer.endNode();
                UiModifier barTabsModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.e(base), sidePadding, 0.0F,
                        2);
                RowPolicy barTabsPolicy = RowLayouts.rowPolicy(Arrangements.spacedBy(tabSpacing), topAlign, composer, 6);
                int barTabsKey = ComposeSupport.currentKeyHash(composer);
                LocalValueMap barTabsLocals = composer.localValues();
                UiModifier barTabsMaterialized = RuntimeChecks.materializeModifier(composer, barTabsModifier);
                NodeConstructor barTabsFactory = NodeSetters.getFactory();
                if (!(composer.getApplier() instanceof NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(barTabsFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, NodeSetters.getMeasurePolicySetter(), barTabsPolicy);
                NodeUpdater.set(composer, NodeSetters.getLocalMapSetter(), barTabsLocals);
                PropertySetter barTabsKeySetter = NodeSetters.getKeyHashSetter();
                if (composer.isInserting() || !RuntimeChecks.areEqual(composer.rememberedValue(), barTabsKey)) {
                    KeyHashHelper.updateKeyHash(barTabsKey, composer, barTabsKey, barTabsKeySetter);
                }
                NodeUpdater.set(composer, NodeSetters.getModifierSetter(), barTabsMaterialized);
                // These tab buttons read the same tabState as the inline tabs, so the highlighted
                // tab matches in both places.
                boolean barPlaylistsSelected = ProfileContentState.tabIndex(tabState) == 2;
                composer.startReplaceGroup(-79894467);
                Object barPlaylistsAction = composer.rememberedValue();
                MutableValue tabs;
                if (barPlaylistsAction == empty) {
                    // tabs ends up as tabState on both branches. Selectors 2 and 3 are what set
                    // these actions apart from the inline tabs' 28 and 29.
                    barPlaylistsAction = new StateSwitchAction(tabs = tabState, 2);
                    composer.updateRememberedValue(barPlaylistsAction);
                } else {
                    tabs = tabState;
                }
                Action0 onBarPlaylists = (Action0) barPlaylistsAction;
                composer.endReplaceGroup();
                ProfileContentState.TabButton("\u6b4c\u5355", barPlaylistsSelected, onBarPlaylists, composer, 390);
                boolean barHistorySelected = ProfileContentState.tabIndex(tabs) == 0;
                composer.startReplaceGroup(-79891939);
                Object barHistoryAction = composer.rememberedValue();
                if (barHistoryAction == empty) {
                    barHistoryAction = new StateSwitchAction(tabs, 3);
                    composer.updateRememberedValue(barHistoryAction);
                }
                Action0 onBarHistory = (Action0) barHistoryAction;
                composer.endReplaceGroup();
                ProfileContentState.TabButton("\u5386\u53f2\u64ad\u653e", barHistorySelected, onBarHistory, composer, 390);
                composer.endNode();
                Spacers.Spacer(composer, androidx.compose.foundation.layout.d.f(base, 6));
                composer.endNode();
            }
        }
    }

    /**
     * Renders the main screen inline for variant 0. Every other variant is handled by
     * renderContent. Unit is returned in all cases.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.foundation.layout.c boxScope = (androidx.compose.foundation.layout.c) first;
                    UiComposer composer = (UiComposer) second;
                    int changedFlags = ((Number) third).intValue();
                    // Same skip test as renderContent, computed into dirty. Example: flags 16 with
                    // an unchanged scope gives 18 and skips when the composer allows it.
                    int dirty = ((changedFlags & 6) == 0 ? changedFlags | (composer.changed(boxScope) ? 4 : 2) : changedFlags) & 0x13;
                    UnitValue unit = UnitValue.instance;
                    if (dirty == 18 && composer.skipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The drawer width is 80% of boxScope.c() after density conversion.
                        // Example: 400 at density 2.5 is 1000, giving 800. It is a float, so the
                        // remember below compares it with changedFloat.
                        float drawerWidth = ((DensityScope) composer.consume(DensityLocal.localDensity)).toPx(boxScope.c()) * 0.8F;
                        ComposeModifier base = ComposeModifier.base;
                        // Drawer area: the size calls take 1.0 and then 0.8, filling the whole
                        // size first and then 80%.
                        UiModifier drawerArea = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.b(base, 1.0F),
                                0.8F);
                        composer.startReplaceGroup(486274269);
                        // The drawer's OffsetLayer is rebuilt only when the width or the animation
                        // instance changes. Otherwise the remembered layer is reused.
                        boolean widthChanged = composer.changedFloat(drawerWidth);
                        AnimatedValue animation = (AnimatedValue) this.state;
                        boolean drawerInputsChanged = widthChanged | composer.changedInstance(animation);
                        Object drawerLayer = composer.rememberedValue();
                        MarkerObject empty = ComposerConstants.empty;
                        if (drawerInputsChanged || drawerLayer == empty) {
                            drawerLayer = new OffsetLayer(drawerWidth, animation);
                            composer.updateRememberedValue(drawerLayer);
                        }
                        Action1 drawerTransform = (Action1) drawerLayer;
                        // end(false) closes the replace group opened at 867. This method uses the
                        // composer's end call directly instead of endReplaceGroup.
                        composer.end(false);
                        // Applies the remembered layer block as a graphics layer on the drawer
                        // area.
                        UiModifier drawerModifier = androidx.compose.ui.graphics.a.a(drawerArea, drawerTransform);
                        BoxAlign topStart = Alignments.topStart;
                        LayoutPolicy drawerPolicy = BoxLayouts.boxPolicy(topStart, false);
                        int drawerKey = composer.compoundKeyHash;
                        LocalValueMap drawerLocals = composer.currentLocalValues();
                        UiModifier drawerMaterialized = RuntimeChecks.materializeModifier(composer, drawerModifier);
                        NodeConstructor factory = NodeSetters.factory;
                        // Checked once here and reused at 946 for the content box, since both
                        // nodes are created by the same composer.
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
                        PropertySetter measurePolicySetter = NodeSetters.measurePolicySetter;
                        NodeUpdater.set(composer, measurePolicySetter, drawerPolicy);
                        PropertySetter localMapSetter = NodeSetters.localMapSetter;
                        NodeUpdater.set(composer, localMapSetter, drawerLocals);
                        PropertySetter keyHashSetter = NodeSetters.keyHashSetter;
                        if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), drawerKey)) {
                            KeyHashHelper.updateKeyHash(drawerKey, composer, drawerKey, keyHashSetter);
                        }
                        PropertySetter modifierSetter = NodeSetters.modifierSetter;
                        NodeUpdater.set(composer, modifierSetter, drawerMaterialized);
                        composer.startReplaceGroup(1214217134);
                        TaskScope coroutineScope = (TaskScope) this.content;
                        // The open action is rebuilt when the coroutine scope or animation
                        // changes. A change of the panel controller alone does not rebuild it.
                        boolean openInputsChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(animation);
                        Object openAction = composer.rememberedValue();
                        PanelController panel = (PanelController) details;
                        if (openInputsChanged || openAction == empty) {
                            ScopeImpl scopeImpl = (ScopeImpl) coroutineScope;
                            // Mode 0 here and mode 1 at 924 give ScopeLaunchAction the open and
                            // close roles. Both take the same scope, animation and panel.
                            openAction = new ScopeLaunchAction(scopeImpl, animation, panel, 0);
                            composer.updateRememberedValue(openAction);
                        }
                        Action0 onOpen = (Action0) openAction;
                        composer.end(false);
                        composer.startReplaceGroup(1214218606);
                        boolean closeInputsChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(animation);
                        Object closeAction = composer.rememberedValue();
                        if (closeInputsChanged || closeAction == empty) {
                            ScopeImpl scopeImpl = (ScopeImpl) coroutineScope;
                            closeAction = new ScopeLaunchAction(scopeImpl, animation, panel, 1);
                            composer.updateRememberedValue(closeAction);
                        }
                        Action0 onClose = (Action0) closeAction;
                        composer.end(false);
                        // TouchLayer receives the open and close actions and is emitted inside the
                        // drawer box, before that box closes.
                        ComposeSupport.TouchLayer(0, composer, onOpen, onClose, null);
                        // end(true) closes the drawer node opened at 891. The content box below is
                        // its sibling, not its child.
                        composer.end(true);
                        FillElement fill = androidx.compose.foundation.layout.d.c;
                        composer.startReplaceGroup(486289429);
                        boolean contentInputsChanged = composer.changedInstance(animation) | composer.changedFloat(drawerWidth);
                        Object contentLayer = composer.rememberedValue();
                        if (contentInputsChanged || contentLayer == empty) {
                            // Arguments are passed in the reverse order of 874, selecting the
                            // other OffsetLayer constructor for the content layer. It is rebuilt
                            // on the same two inputs.
                            contentLayer = new OffsetLayer(animation, drawerWidth);
                            composer.updateRememberedValue(contentLayer);
                        }
                        Action1 contentTransform = (Action1) contentLayer;
                        composer.end(false);
                        UiModifier contentModifier = androidx.compose.ui.graphics.a.a(fill, contentTransform);
                        LayoutPolicy contentPolicy = BoxLayouts.boxPolicy(topStart, false);
                        int contentKey = composer.compoundKeyHash;
                        LocalValueMap contentLocals = composer.currentLocalValues();
                        UiModifier contentMaterialized = RuntimeChecks.materializeModifier(composer, contentModifier);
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
                        NodeUpdater.set(composer, measurePolicySetter, contentPolicy);
                        NodeUpdater.set(composer, localMapSetter, contentLocals);
                        if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), contentKey)) {
                            KeyHashHelper.updateKeyHash(contentKey, composer, contentKey, keyHashSetter);
                        }
                        NodeUpdater.set(composer, modifierSetter, contentMaterialized);
                        androidx.compose.foundation.layout.b boxScopeInstance = androidx.compose.foundation.layout.b.a;
                        MutableValue tab = this.currentState;
                        String currentTab = (String) tab.getValue();
                        MutableValue panelOpen = this.panelState;
                        MutableValue playerOpen = this.toggleState;
                        // The backdrop is drawn when a tab is selected, the player is open or the
                        // panel is open. Example: no tab, player closed and panel open still draws
                        // it.
                        Backdrops.Backdrop(fill, currentTab != null || (Boolean) playerOpen.getValue() || (Boolean) panelOpen.getValue(), null, composer, 6);
                        String selected = (String) tab.getValue();
                        composer.startReplaceGroup(1214247240);
                        MutableValue detail = this.listState;
                        MutableValue trackState = (MutableValue) linkedState;
                        MutableValue expandedState = (MutableValue) auxiliary;
                        MutableValue menu = this.menuState;
                        ObservableValue menuVisible;
                        // A null tab renders no page at all, leaving room for the gradients and
                        // ModeBar below. menuVisible is set to menu on every branch.
                        if (selected == null) {
                            menuVisible = menu;
                        } else {
                            // String switch by hash, then equals. Example: "MV" hashes to 2473,
                            // matches, and shows MvPage. Any non-null value that fails both the
                            // hash and the equals check falls to PlayerPanel, all under group key
                            // 1790547275.
                            int hash = selected.hashCode();
                            if (hash != 2473) {
                                if (hash != 644694) {
                                    if (hash != 694783) {
                                        if (hash == 808595 && selected.equals("\u6211\u7684")) {
                                            composer.startReplaceGroup(1790501965);
                                            composer.startReplaceGroup(1790505299);
                                            Object detailSetter = composer.rememberedValue();
                                            if (detailSetter == empty) {
                                                // Selectors 10 and 11 write into the detail and menu
                                                // states, and tab reset uses selector 11 on the tab
                                                // state. All three are remembered once with no
                                                // change check.
                                                detailSetter = new ValueSetterAction(detail, 10);
                                                composer.updateRememberedValue(detailSetter);
                                            }
                                            Action1 onOpenDetail = (Action1) detailSetter;
                                            Object menuSetter = InlineHelpers.nextGroup(1790507800, composer, false);
                                            if (menuSetter == empty) {
                                                menuSetter = new ValueSetterAction(menu, 11);
                                                composer.updateRememberedValue(menuSetter);
                                            }
                                            Action1 onMenuChange = (Action1) menuSetter;
                                            Object tabReset = InlineHelpers.nextGroup(1790512110, composer, false);
                                            if (tabReset == empty) {
                                                tabReset = new IndexedStateAction(tab, 11);
                                                composer.updateRememberedValue(tabReset);
                                            }
                                            Action0 onResetTab = (Action0) tabReset;
                                            composer.end(false);
                                            menuVisible = menu;
                                            // MinePage gets the fill modifier and the three
                                            // callbacks built above. The 3510 is its flags
                                            // argument.
                                            ProfileContentState.MinePage(fill, onOpenDetail, onMenuChange, onResetTab, composer, 3510);
                                            composer.end(false);
                                        } else {
                                            menuVisible = menu;
                                            composer.startReplaceGroup(1790547275);
                                            PlayerComposables.PlayerPanel(fill, composer, 6);
                                            composer.end(false);
                                        }
                                    } else {
                                        menuVisible = menu;
                                        if (selected.equals("\u53d1\u73b0")) {
                                            composer.startReplaceGroup(-328278332);
                                            composer.startReplaceGroup(1790529267);
                                            Object detailSetter = composer.rememberedValue();
                                            if (detailSetter == empty) {
                                                detailSetter = new ValueSetterAction(detail, 12);
                                                composer.updateRememberedValue(detailSetter);
                                            }
                                            Action1 onOpenDetail = (Action1) detailSetter;
                                            composer.end(false);
                                            // DiscoverPage can only open a detail, through the
                                            // remembered setter with selector 12 on the detail
                                            // state.
                                            DiscoverComponents.DiscoverPage(54, composer, onOpenDetail, fill);
                                            composer.end(false);
                                        } else {
                                            composer.startReplaceGroup(1790547275);
                                            PlayerComposables.PlayerPanel(fill, composer, 6);
                                            composer.end(false);
                                        }
                                    }
                                } else {
                                    menuVisible = menu;
                                    if (selected.equals("\u4e92\u52a8")) {
                                        composer.startReplaceGroup(-328079684);
                                        composer.startReplaceGroup(1790537411);
                                        Context ctx = this.context;
                                        boolean contextChanged = composer.changedInstance(ctx);
                                        Object interactionAction = composer.rememberedValue();
                                        if (contextChanged || interactionAction == empty) {
                                            // Rebuilt when the Context instance changes, since the
                                            // action captures it along with the tab state.
                                            interactionAction = new ContextStateAction(ctx, tab, 1);
                                            composer.updateRememberedValue(interactionAction);
                                        }
                                        Action0 onInteraction = (Action0) interactionAction;
                                        composer.end(false);
                                        InteractionPages.InteractionPage(onInteraction, fill, composer, 48);
                                        composer.end(false);
                                    } else {
                                        composer.startReplaceGroup(1790547275);
                                        PlayerComposables.PlayerPanel(fill, composer, 6);
                                        composer.end(false);
                                    }
                                }
                            } else {
                                menuVisible = menu;
                                if (selected.equals("MV")) {
                                    composer.startReplaceGroup(-328620603);
                                    composer.startReplaceGroup(1790518009);
                                    Object playAction = composer.rememberedValue();
                                    if (playAction == empty) {
                                        // Play action: captures the track, expanded and
                                        // player-open states together, with mode 0. The detail
                                        // page at 1198 uses mode 1 on the same states.
                                        playAction = new TripleStateAction(trackState, expandedState, playerOpen, 0);
                                        composer.updateRememberedValue(playAction);
                                    }
                                    Action1 onPlay = (Action1) playAction;
                                    composer.end(false);
                                    SurfaceComposables.MvPage(54, composer, onPlay, fill);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(1790547275);
                                    PlayerComposables.PlayerPanel(fill, composer, 6);
                                    composer.end(false);
                                }
                            }
                        }
                        // Closes the group opened at 969 that wrapped the page branch.
                        composer.end(false);
                        composer.startReplaceGroup(1214300029);
                        String tabValue = (String) tab.getValue();
                        BoxAlign bottomCenter = Alignments.bottomCenter;
                        // With no tab selected, two gradient boxes are drawn: top is 150 tall,
                        // fading from 45% black to transparent, and bottom is 140 tall, fading
                        // from transparent to 55% black. The ModeBar is drawn over them at the top
                        // centre.
                        if (tabValue == null) {
                            BoxAlign topCenter = Alignments.topCenter;
                            UiModifier topGradientArea = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.d(boxScopeInstance.a(base,
                                    topCenter), 1.0F), 150);
                            ColorValue[] bottomColors = new ColorValue[2];
                            ColorValue[] topColors = new ColorValue[2];
                            long black = ColorValue.black;
                            long topShade = ColorValue.withAlpha(0.45F, black);
                            topColors[0] = new ColorValue(topShade);
                            long transparent = ColorValue.transparent;
                            topColors[1] = new ColorValue(transparent);
                            BoxLayouts.Box(androidx.compose.foundation.a.a(topGradientArea, BrushFactory.verticalGradient(CollectionsKt.listOf(topColors))), composer, 0);
                            UiModifier bottomGradientArea = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.d(boxScopeInstance.a(base,
                                    bottomCenter), 1.0F), 140);
                            bottomColors[0] = new ColorValue(transparent);
                            long bottomShade = ColorValue.withAlpha(0.55F, black);
                            bottomColors[1] = new ColorValue(bottomShade);
                            BoxLayouts.Box(androidx.compose.foundation.a.a(bottomGradientArea, BrushFactory.verticalGradient(CollectionsKt.listOf(bottomColors))), composer, 0);
                            UiModifier topBarModifier = boxScopeInstance.a(base, topCenter);
                            composer.startReplaceGroup(1214333293);
                            // The ModeBar action is rebuilt when the scope or animation changes.
                            // It launches mode 2 with the handler field's panel controller rather
                            // than details.
                            boolean topBarInputsChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(animation);
                            Object topBarAction = composer.rememberedValue();
                            if (topBarInputsChanged || topBarAction == empty) {
                                PanelController secondPanel = (PanelController) handler;
                                ScopeImpl scopeImpl = (ScopeImpl) coroutineScope;
                                topBarAction = new ScopeLaunchAction(scopeImpl, animation, secondPanel, 2);
                                composer.updateRememberedValue(topBarAction);
                            }
                            Action0 onTopBarAction = (Action0) topBarAction;
                            Object panelToggle = InlineHelpers.nextGroup(1214335026, composer, false);
                            if (panelToggle == empty) {
                                // Toggle for the panel-open state, remembered once. Selector 12
                                // sets it apart from the dismiss action's 14 at 1172.
                                panelToggle = new IndexedStateAction(panelOpen, 12);
                                composer.updateRememberedValue(panelToggle);
                            }
                            Action0 onTogglePanel = (Action0) panelToggle;
                            composer.end(false);
                            PlayerComposables.ModeBar(384, composer, onTopBarAction, onTogglePanel, topBarModifier);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(1214344525);
                        // The bottom bar is hidden only when menu is true and the tab equals the
                        // literal compared at 982. Example: menu true on any other tab still shows
                        // the bar; menu false always shows it.
                        if (!(Boolean) menuVisible.getValue() || !RuntimeChecks.areEqual((String) tab.getValue(), "\u6211\u7684")) {
                            UiModifier bottomBarModifier = boxScopeInstance.a(base, bottomCenter);
                            String bottomTab = (String) tab.getValue();
                            composer.startReplaceGroup(1214351530);
                            Object tabSetter = composer.rememberedValue();
                            if (tabSetter == empty) {
                                // The bottom bar gets a setter (selector 13) for choosing a tab
                                // and an IndexedStateAction (selector 13) for clearing it, both on
                                // the tab state.
                                tabSetter = new ValueSetterAction(tab, 13);
                                composer.updateRememberedValue(tabSetter);
                            }
                            Action1 onSelectTab = (Action1) tabSetter;
                            Object tabClear = InlineHelpers.nextGroup(1214354319, composer, false);
                            if (tabClear == empty) {
                                tabClear = new IndexedStateAction(tab, 13);
                                composer.updateRememberedValue(tabClear);
                            }
                            Action0 onClearTab = (Action0) tabClear;
                            composer.end(false);
                            PlayerComposables.PlayerTopBar(3456, composer, onClearTab, onSelectTab, bottomBarModifier, bottomTab);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(1214361142);
                        // Scrim is shown only while the animation's current value is above 0. At
                        // exactly 0 neither the layer nor the gesture box exists.
                        if (((Number) animation.currentValue()).floatValue() > 0.0F) {
                            composer.startReplaceGroup(1214366237);
                            boolean animationChanged = composer.changedInstance(animation);
                            Object scrimLayer = composer.rememberedValue();
                            if (animationChanged || scrimLayer == empty) {
                                scrimLayer = new LayerAction(3, animation);
                                composer.updateRememberedValue(scrimLayer);
                            }
                            Action1 scrimTransform = (Action1) scrimLayer;
                            composer.end(false);
                            // Remembered layer block with mode 3 on the animation, over a 45%
                            // black rectangle filling the box.
                            UiModifier scrimModifier = androidx.compose.foundation.a.b(androidx.compose.ui.graphics.a.a(fill, scrimTransform),
                                    ColorValue.withAlpha(0.45F, ColorValue.black), BasicShapes.rectangle);
                            composer.startReplaceGroup(1214370968);
                            boolean scrimInputsChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(animation);
                            Object scrimHandler = composer.rememberedValue();
                            // Gesture handler rebuilt on the same scope and animation inputs as
                            // the launch actions. Its final argument is null.
                            if (scrimInputsChanged || scrimHandler == empty) {
                                ScopeImpl scopeImpl = (ScopeImpl) coroutineScope;
                                scrimHandler = new GestureHandler(scopeImpl, animation, panel, null);
                                composer.updateRememberedValue(scrimHandler);
                            }
                            SuspendAction2 scrimGesture = (SuspendAction2) scrimHandler;
                            composer.end(false);
                            // Unit is passed as the pointer input's key, alongside the remembered
                            // gesture handler.
                            BoxLayouts.Box(PointerInputs.pointerInput(scrimModifier, unit, scrimGesture), composer, 0);
                        }
                        composer.end(false);
                        // end(true) closes the content box from 950. Everything below is emitted
                        // as siblings after it, so it is drawn on top.
                        composer.end(true);
                        composer.startReplaceGroup(486440195);
                        // Side panel overlay while the panel-open state is true. Its dismiss
                        // action (selector 14) and reset action (mode 1) are each remembered once.
                        if ((Boolean) panelOpen.getValue()) {
                            composer.startReplaceGroup(486442004);
                            Object dismissAction = composer.rememberedValue();
                            if (dismissAction == empty) {
                                dismissAction = new IndexedStateAction(panelOpen, 14);
                                composer.updateRememberedValue(dismissAction);
                            }
                            Action0 onDismissPanel = (Action0) dismissAction;
                            Object panelAction = InlineHelpers.nextGroup(486443963, composer, false);
                            if (panelAction == empty) {
                                // Resets the track, expanded and player-open states together when
                                // the panel requests it.
                                panelAction = new TripleResetAction(trackState, expandedState, playerOpen, 1);
                                composer.updateRememberedValue(panelAction);
                            }
                            Action0 onPanelAction = (Action0) panelAction;
                            composer.end(false);
                            SidePanels.Panel(onDismissPanel, fill, onPanelAction, null, composer, 438);
                        }
                        composer.end(false);
                        String detailValue = (String) detail.getValue();
                        composer.startReplaceGroup(486458334);
                        // A non-null detail value opens DetailPage with that value. The close
                        // action (selector 15) is what returns the state to showing no page.
                        if (detailValue != null) {
                            composer.startReplaceGroup(1214399574);
                            Object closeDetail = composer.rememberedValue();
                            if (closeDetail == empty) {
                                closeDetail = new IndexedStateAction(detail, 15);
                                composer.updateRememberedValue(closeDetail);
                            }
                            Action0 onCloseDetail = (Action0) closeDetail;
                            Object detailPlay = InlineHelpers.nextGroup(1214401614, composer, false);
                            if (detailPlay == empty) {
                                detailPlay = new TripleStateAction(trackState, expandedState, playerOpen, 1);
                                composer.updateRememberedValue(detailPlay);
                            }
                            Action1 onDetailPlay = (Action1) detailPlay;
                            composer.end(false);
                            DetailPages.DetailPage(3504, composer, onCloseDetail, onDetailPlay, fill, detailValue);
                        }
                        composer.end(false);
                        // Both flows are collected on every non-skipped pass, before any
                        // condition, so their remembered slots never move.
                        ObservableValue miniPlayerVisible = FlowStates.collectAsState(PlayerFlows.miniPlayerVisible, composer);
                        ObservableValue playback = FlowStates.collectAsState(PlayerFlows.playback, composer);
                        composer.startReplaceGroup(486481364);
                        // The cover disc needs all four: mini player visible, player closed, not
                        // expanded, and a non-null track. Example: a track with the player open
                        // hides it.
                        if ((Boolean) miniPlayerVisible.getValue() && !(Boolean) playerOpen.getValue() && !(Boolean) expandedState.getValue()
                                && ((PlaybackInfo) playback.getValue()).track != null) {
                            String cover = ((PlaybackInfo) playback.getValue()).cover;
                            boolean playing = ((PlaybackInfo) playback.getValue()).playing;
                            composer.startReplaceGroup(486489019);
                            Object openPlayer = composer.rememberedValue();
                            if (openPlayer == empty) {
                                // The cover disc's two actions use selector 8 on the player-open
                                // state and selector 9 on the expanded state. The player
                                // scaffold's close action uses selector 10.
                                openPlayer = new IndexedStateAction(playerOpen, 8);
                                composer.updateRememberedValue(openPlayer);
                            }
                            Action0 onOpenPlayer = (Action0) openPlayer;
                            Object expandAction = InlineHelpers.nextGroup(486491011, composer, false);
                            if (expandAction == empty) {
                                expandAction = new IndexedStateAction(expandedState, 9);
                                composer.updateRememberedValue(expandAction);
                            }
                            Action0 onExpand = (Action0) expandAction;
                            composer.end(false);
                            PlayerScreens.CoverDisc(cover, playing, onOpenPlayer, onExpand, composer, 3456);
                        }
                        composer.end(false);
                        // The full player scaffold is drawn last, over everything else, while the
                        // player-open state is true.
                        if ((Boolean) playerOpen.getValue()) {
                            String trackValue = (String) trackState.getValue();
                            composer.startReplaceGroup(486504380);
                            Object closePlayer = composer.rememberedValue();
                            if (closePlayer == empty) {
                                closePlayer = new IndexedStateAction(playerOpen, 10);
                                composer.updateRememberedValue(closePlayer);
                            }
                            Action0 onClosePlayer = (Action0) closePlayer;
                            composer.end(false);
                            // A null track is passed as an empty string, so PageScaffold always
                            // receives a String.
                            PlayerScreens.PageScaffold(432, composer, onClosePlayer, fill, trackValue == null ? "" : trackValue);
                        }
                    }
                    return unit;
                }
            // Covers variant 1, which is the only other value the constructors set. It returns the
            // same unit instance as case 0.
            default:
                renderContent((androidx.compose.foundation.layout.c) first, (UiComposer) second, ((Number) third).intValue());
                return UnitValue.instance;
        }
    }

    /**
     * Builds the profile-page variant. The handler, avatar URL and list states arrive in a
     * different parameter order than in the first constructor, but they land in the same fields
     * that renderContent casts.
     */
    public MainScreenContent(ProfileData state, List content, List details, MutableValue currentState, MutableValue toggleState,
            MutableValue panelState, Context context, Action1 handler, MutableValue linkedState, MutableValue listState,
            String auxiliary, MutableValue menuState) {
        this.variant = 1;
        this.state = state;
        this.content = content;
        this.details = details;
        this.currentState = currentState;
        this.toggleState = toggleState;
        this.panelState = panelState;
        this.context = context;
        this.handler = handler;
        this.linkedState = linkedState;
        this.listState = listState;
        this.auxiliary = auxiliary;
        this.menuState = menuState;
    }
}
