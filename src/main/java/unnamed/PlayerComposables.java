/*
 * Compose UI pieces for playback: a play/pause control that can show cover art, a panel with
 * animated open/close progress, a top bar, a mode bar, tab items and animated wave bars. Each
 * composable follows one protocol: open a restart group, fold each parameter's 3-bit change slot
 * into a dirty mask, and skip the body when all inputs read as unchanged. Otherwise it reads
 * remembered slots in a fixed order, emits layout nodes, and stores a restart lambda holding the
 * same arguments. PlaybackControl embeds WaveBars over the cover, and PlayerPanel shares its
 * remembered states, scope and animatable among effects, back handling, gestures and content.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvania.app.R;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

public abstract class PlayerComposables {
    /**
     * Easing of the 380 ms tween that PlayerPanel remembers as enterSpec; EXIT_EASING below shapes
     * its 240 ms exitSpec.
     */
    public static final CubicBezier ENTER_EASING = new CubicBezier(0.05F, 0.7F, 0.1F, 1.0F);
    public static final CubicBezier EXIT_EASING = new CubicBezier(0.3F, 0.0F, 0.8F, 0.15F);

    /**
     * Draws a clickable box that shows cover art with wave bars when showCover is true, otherwise
     * a spinner while buffering, otherwise a play or pause icon. changed holds the caller's 3-bit
     * change slot for each parameter in declared order, starting at bit 1, so isPlaying uses bits
     * 1–3, isBuffering bits 4–6 and onClick bits 16–18. A slot the caller already filled is passed
     * through unchanged.
     */
    public static final void PlaybackControl(boolean isPlaying, boolean isBuffering, boolean showCover, boolean isIdle, String coverUrl, Action0 onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(663812523);
        int dirty;
        // A zero slot means the caller does not know, so the composer's comparison fills it with 4
        // (changed) or 2 (unchanged); for example changed=0 with isPlaying flipping from false to
        // true gives dirty=4.
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(isPlaying) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(isBuffering) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(showCover) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(isIdle) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(coverUrl) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bit of each of the six slots, and equality with 0x12492
        // needs every slot to read 2 (unchanged) with bit 0 clear. A single changed argument puts
        // 4 in its slot, clears that bit, and forces the body to run even when the composer could
        // skip.
        if ((0x12493 & dirty) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MarkerObject empty = ComposerConstants.empty;
            boolean playing;
            // An idle player is never treated as playing, so it shows the play icon and still bars
            // even if isPlaying is true.
            if (isPlaying && !isIdle) {
                playing = true;
            } else {
                playing = false;
            }
            ComposeModifier base = ComposeModifier.INSTANCE;
            // Cover mode clips the click area to a rounded square of radius 16; the plain icon
            // modes use a circle.
            UiModifier clipped = PainterHelper.clip(androidx.compose.foundation.layout.d.k(base, 48), showCover ? ShapeHelper.rounded(16) : ShapeHelper.CIRCLE);
            composer.startReplaceGroup(1213935285);
            // The click handler is rebuilt only when showCover, isIdle or onClick has 4 in its
            // slot (0x380 == 256, 0x1c00 == 2048, 0x70000 == 131072). isPlaying, isBuffering and
            // coverUrl are not captured, so their changes reuse the remembered handler.
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            // On first composition the slot holds the empty marker, so the handler is created and
            // stored then.
            if (invalid != 0 || remembered == empty) {
                remembered = new PlaybackClick(showCover, onClick, isIdle);
                composer.updateRememberedValue(remembered);
            }
            Action0 click = (Action0) remembered;
            composer.endGroup(false);
            UiModifier clickable = androidx.compose.foundation.a.f(7, click, clipped, null, false);
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.CENTER, false);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap locals = composer.currentLocals();
            UiModifier materialized = UiSupport.materializeModifier(composer, clickable);
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            // Layout nodes can only be emitted into a NodeApplier; any other applier ends
            // composition here.
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // A fresh node is created on first insertion and the existing node is reused on
            // recomposition. The setters below then update its measure policy, locals, key hash
            // and modifier, and endGroup(true) after the content closes this node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, boxPolicy);
            NodeUpdater.set(composer, UiNodeSetters.SET_LOCALS, locals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            // The key hash is written only when inserting or when the stored value differs from
            // the current hash, so an unchanged hash costs no update.
            if (composer.inserting || !UiSupport.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
            // The cover branch takes precedence: with showCover true, isBuffering has no effect on
            // what is drawn.
            if (showCover) {
                composer.startReplaceGroup(-1915535533);
                MarkerObject crop = ImageScales.crop;
                float coverSize = 46;
                UiModifier sized = androidx.compose.foundation.layout.d.k(base, coverSize);
                float corner = 16;
                // dirty >> 12 & 0xe moves coverUrl's slot from bits 13–15 into bits 1–3, the
                // first-argument slot of AsyncImage. For example, unchanged 8192 becomes 2 and
                // changed 16384 becomes 4.
                AsyncImages.AsyncImage(coverUrl, "\u8fd4\u56de\u64ad\u653e", ClipModifiers.clip(sized, CornerShapes.rounded(corner)), crop, composer, dirty >> 12 & 0xe | 0x180030, 4024);
                // A black layer at 32% alpha with the same 46 extent and radius 16 dims the cover
                // beneath the white wave bars.
                BoxLayout.box(androidx.compose.foundation.a.b(PainterHelper.clip(androidx.compose.foundation.layout.d.k(base, coverSize), ShapeHelper.rounded(corner)),
                        ColorValue.withAlpha(0.32F, ColorValue.BLACK), BasicShapes.rectangle), composer, 0);
                // Bars animate only while playing; when paused or idle WaveBars draws them at a
                // fixed height.
                WaveBars(0, composer, playing);
                composer.endGroup(false);
            } else if (isBuffering && !isIdle) {
                composer.startReplaceGroup(-1914841412);
                long white = ColorValue.WHITE;
                ProgressIndicators.circular(androidx.compose.foundation.layout.d.k(base, 26), white, 2, 0L, 0, composer, 438, 24);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1914606804);
                // Pause icon while playing, play icon otherwise, each with its own content
                // description.
                UiSupport.image(PainterHelper.painterResource(playing ? R.drawable.ic_pause_circle_white : R.drawable.ic_play_circle_white, composer, 0),
                        playing ? "\u6682\u505c" : "\u64ad\u653e", androidx.compose.foundation.layout.d.k(base, 46), null, null,
                        0.0F, null, composer, 384, 120);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        }
        // endRestartGroup returns null when nothing read here can trigger recomposition. Otherwise
        // the restart lambda is handed the same arguments and the original changed bits, so a
        // later recomposition of this scope can run the function again.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableLambda(isPlaying, isBuffering, showCover, isIdle, coverUrl, onClick, changed);
        }
    }

    /**
     * Paints modifier with a solid colour and installs a pointer-input block keyed on Unit. Only
     * bits 0–1 of changed matter for skipping: slot value 2 (modifier unchanged) with bit 0 clear
     * lets the composer skip the body.
     */
    public static final void PanelBackdrop(UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(-358201013);
        if ((((changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier background = androidx.compose.foundation.a.b(modifier, ColorHelpers.fromLong(4279374354L), BasicShapes.rectangle);
            UnitValue unit = UnitValue.INSTANCE;
            composer.startReplaceGroup(-1799425690);
            Object remembered = composer.rememberedValue();
            // The block captures no inputs, so it is created once and never rebuilt.
            if (remembered == EmptySlotMarker.EMPTY) {
                remembered = new PanelPointerBlock(2, null);
                composer.updateRememberedValue(remembered);
            }
            SuspendAction2 block = (SuspendAction2) remembered;
            composer.endGroup(false);
            BoxLayout.box(PointerInputs.pointerInput(background, unit, block), composer, 0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // PanelRestart is shared with PlayerPanel, which passes 0 instead of 1 as the last
            // argument.
            scope.updateBlock = new PanelRestart(modifier, changed, 1);
        }
    }

    /**
     * Hosts the panel. It remembers a coroutine scope, seven states (visible, current key, overlay
     * key, expanded, editing, text, confirm), one animatable for progress and two tween specs,
     * then hands them to a command effect, a context effect, a back handler, a gesture block and
     * the content lambda. The states travel as state objects rather than values, so every block
     * that holds one sees the same live value. The remembered slots are read by position, so every
     * rememberedValue and nextGroup call here must run on each composition in the same order;
     * making one conditional would hand a later cast the wrong object.
     */
    public static final void PlayerPanel(UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(595587723);
        if ((((changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object scopeSlot = composer.rememberedValue();
            MarkerObject empty = ComposerConstants.empty;
            // The scope is stored inside a ScopeHolder and unwrapped on every pass, so the same
            // scope survives recompositions.
            if (scopeSlot == empty) {
                ScopeImpl created = Effects.createScope(composer);
                ScopeHolder holder = new ScopeHolder(created);
                composer.updateRememberedValue(holder);
                scopeSlot = holder;
            }
            TaskScope scope = ((ScopeHolder) scopeSlot).scope;
            composer.startReplaceGroup(1574173729);
            Object visibleSlot = composer.rememberedValue();
            StatePolicy policy = StatePolicy.STRUCTURAL;
            if (visibleSlot == empty) {
                // The panel starts hidden. The structural policy means writing an equal value does
                // not count as a change.
                visibleSlot = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(visibleSlot);
            }
            MutableValue visibleState = (MutableValue) visibleSlot;
            Object currentKeySlot = GroupSteps.nextGroup(1574177417, composer, false);
            if (currentKeySlot == empty) {
                // null means no key is active; backEnabled and the latest-key state both read this
                // value.
                currentKeySlot = MutableStateFactory.create(null, policy);
                composer.updateRememberedValue(currentKeySlot);
            }
            MutableValue currentKeyState = (MutableValue) currentKeySlot;
            composer.endGroup(false);
            // Wraps the current key in a state refreshed on each composition. The gesture block
            // receives this state object instead of the string.
            MutableValue latestKeyState = MutableStateFactory.rememberUpdated((String) currentKeyState.getValue(), composer);
            composer.startReplaceGroup(1574185609);
            Object overlayKeySlot = composer.rememberedValue();
            if (overlayKeySlot == empty) {
                overlayKeySlot = MutableStateFactory.create(null, policy);
                composer.updateRememberedValue(overlayKeySlot);
            }
            MutableValue overlayKeyState = (MutableValue) overlayKeySlot;
            Object expandedSlot = GroupSteps.nextGroup(1574189985, composer, false);
            if (expandedSlot == empty) {
                expandedSlot = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(expandedSlot);
            }
            MutableValue expandedState = (MutableValue) expandedSlot;
            Object editingSlot = GroupSteps.nextGroup(1574191937, composer, false);
            if (editingSlot == empty) {
                editingSlot = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(editingSlot);
            }
            MutableValue editingState = (MutableValue) editingSlot;
            Object textSlot = GroupSteps.nextGroup(1574194046, composer, false);
            if (textSlot == empty) {
                // Text input begins as an empty string and is handed only to PanelContent.
                textSlot = MutableStateFactory.create("", policy);
                composer.updateRememberedValue(textSlot);
            }
            MutableValue textState = (MutableValue) textSlot;
            Object confirmSlot = GroupSteps.nextGroup(1574197473, composer, false);
            if (confirmSlot == empty) {
                confirmSlot = MutableStateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(confirmSlot);
            }
            MutableValue confirmState = (MutableValue) confirmSlot;
            Object progressSlot = GroupSteps.nextGroup(1574199386, composer, false);
            if (progressSlot == empty) {
                // One animatable holds panel progress. The back action, gesture block and content
                // all receive this same instance, and values above 0.5 count as shown below.
                progressSlot = PainterHelper.createAnimatable();
                composer.updateRememberedValue(progressSlot);
            }
            AnimatedValue progress = (AnimatedValue) progressSlot;
            Object enterSlot = GroupSteps.nextGroup(1574203949, composer, false);
            if (enterSlot == empty) {
                // Opening tween: 380 ms, no delay, ENTER_EASING. Both specs are remembered once;
                // enterSpec goes to the gesture block and content, exitSpec also to the back
                // action.
                enterSlot = AnimationSpecs.tween(380, 0, ENTER_EASING, 2);
                composer.updateRememberedValue(enterSlot);
            }
            TweenSpec enterSpec = (TweenSpec) enterSlot;
            Object exitSlot = GroupSteps.nextGroup(1574207117, composer, false);
            if (exitSlot == empty) {
                exitSlot = AnimationSpecs.tween(240, 0, PlayerComposables.EXIT_EASING, 2);
                composer.updateRememberedValue(exitSlot);
            }
            TweenSpec exitSpec = (TweenSpec) exitSlot;
            composer.endGroup(false);
            // Collecting the flow as state makes each new command value recompose this function
            // with a fresh commandKey.
            MutableValue commandState = FlowStates.collectAsState(PlayerFlows.commandFlow, composer);
            Integer commandKey = ((Number) commandState.getValue()).intValue();
            composer.startReplaceGroup(1574220076);
            // The effect block is rebuilt only when the collected state object itself differs, not
            // on each new value, because it reads the value through that object.
            boolean commandChanged = composer.changed(commandState);
            Object commandSlot = composer.rememberedValue();
            if (commandChanged || commandSlot == empty) {
                PanelCommandEffect effect = new PanelCommandEffect(commandState, visibleState, currentKeyState, overlayKeyState, expandedState, editingState, null);
                composer.updateRememberedValue(effect);
                commandSlot = effect;
            }
            SuspendAction2 commandBlock = (SuspendAction2) commandSlot;
            composer.endGroup(false);
            // Keyed on commandKey, so a change from 3 to 4 launches the block again while an equal
            // value leaves it alone.
            Effects.launchedEffect(composer, commandBlock, commandKey);
            // The Android Context from the composition locals feeds the context effect and the
            // content lambda.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            UnitValue unit = UnitValue.INSTANCE;
            composer.startReplaceGroup(1574236443);
            boolean contextChanged = composer.changedInstance(context);
            Object contextSlot = composer.rememberedValue();
            // The block is rebuilt when a different Context instance arrives, but it is launched
            // with Unit as its only key.
            if (contextChanged || contextSlot == empty) {
                PanelContextEffect effect = new PanelContextEffect(context, visibleState, overlayKeyState, currentKeyState, null);
                composer.updateRememberedValue(effect);
                contextSlot = effect;
            }
            SuspendAction2 contextBlock = (SuspendAction2) contextSlot;
            composer.endGroup(false);
            Effects.launchedEffect(composer, contextBlock, unit);
            boolean shown;
            // shown follows the animation, not visibleState: progress 0.6 counts as shown even
            // after visible has become false, and 0.5 exactly does not.
            if (((Number) progress.currentValue()).floatValue() > 0.5F) {
                shown = true;
            } else {
                shown = false;
            }
            // Back presses are handled whenever anything in the panel is open
            boolean backEnabled;
            // Back handling turns off only when there is no overlay key, visible is false,
            // progress is at most 0.5 and there is no current key; any single one of these is
            // enough to enable it.
            if ((String) overlayKeyState.getValue() == null && !(Boolean) visibleState.getValue() && !shown && (String) currentKeyState.getValue() == null) {
                backEnabled = false;
            } else {
                backEnabled = true;
            }
            composer.startReplaceGroup(1574266014);
            // Uses | instead of || so all three change checks run and record their slots even when
            // an earlier one already returned true; short-circuiting would skip slots and misalign
            // later reads.
            boolean backChanged = composer.changedBoolean(shown) | composer.changedInstance(scope) | composer.changedInstance(progress);
            Object backSlot = composer.rememberedValue();
            if (backChanged || backSlot == empty) {
                // shown is captured as a plain value, so the action is rebuilt when it flips. The
                // other inputs are state objects, the scope, the animatable and exitSpec.
                PanelBackAction action = new PanelBackAction(shown, overlayKeyState, visibleState, (ScopeImpl) scope, progress, exitSpec, currentKeyState);
                composer.updateRememberedValue(action);
                backSlot = action;
            }
            Action0 onBack = (Action0) backSlot;
            composer.endGroup(false);
            // The handler is registered only as enabled as backEnabled says, so with everything
            // closed back presses are left to other handlers.
            UiCalls.backHandler(backEnabled, onBack, composer, 0, 0);
            // The panel modifier is extended with d.c and given the same solid colour value that
            // PanelBackdrop uses.
            UiModifier panelModifier = androidx.compose.foundation.a.b(modifier.then(androidx.compose.foundation.layout.d.c), ColorHelpers.fromLong(4279374354L),
                    BasicShapes.rectangle);
            composer.startReplaceGroup(1574282817);
            // Again | keeps all three checks running; the block is rebuilt when the animatable,
            // the latest-key state or the scope instance differs.
            boolean gestureChanged = composer.changedInstance(progress) | composer.changed(latestKeyState) | composer.changedInstance(scope);
            Object gestureSlot = composer.rememberedValue();
            if (gestureChanged || gestureSlot == empty) {
                gestureSlot = new PanelGestureBlock(progress, latestKeyState, (ScopeImpl) scope, enterSpec, exitSpec, null);
                composer.updateRememberedValue(gestureSlot);
            }
            SuspendAction2 gestureBlock = (SuspendAction2) gestureSlot;
            composer.endGroup(false);
            // The gesture block is installed through pointerInput keyed on Unit. PanelContent
            // receives all seven remembered states, the scope, the animatable, the Context and
            // both tween specs.
            BoxLayouts.boxWithConstraints(PointerInputs.pointerInput(panelModifier, unit, gestureBlock), null, false,
                    ComposeSupport.composableLambda(-536914591, new PanelContent(progress, (ScopeImpl) scope, exitSpec, currentKeyState, expandedState, visibleState, context, overlayKeyState, confirmState, textState, editingState, enterSpec), composer), composer, 3072);
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PanelRestart(modifier, changed, 0);
        }
    }

    /**
     * Starts AnimateProgress in scope with no extra context and default start, so it is scheduled
     * at once. The returned Job lets a caller cancel it.
     */
    public static final kotlinx.coroutines.Job launchProgressAnimation(TaskScope scope, AnimatedValue progress, TweenSpec spec) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimateProgress(progress, spec, null));
    }

    /**
     * Parameters arrive in a different order, but the change slots follow modifier (bits 1–3),
     * activeKey (4–6), onValue (7–9) and onBack (10–12). It draws a box filled from modifier at
     * fraction 1.0 and gives the rest to PlayerContent together with three header flows collected
     * as state.
     */
    public static final void PlayerTopBar(int changed, UiComposer composer, Action0 onBack, Action1 onValue, UiModifier modifier, String activeKey) {
        composer.startRestartGroup(-1857367595);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(activeKey) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onValue) ? 256 : 128;
        }
        // onBack's slot is folded in only inside this test. 0x493 keeps bit 0 and the low bit of
        // the four slots, and 1170 (0x492) requires all four to read unchanged.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onBack) ? 2048 : 1024) : dirty) & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Collecting these flows here means each new header value recomposes this function,
            // and PlayerContent reads them through the state objects.
            MutableValue headerState = FlowStates.collectAsState(PlayerFlows.headerStateFlow, composer);
            MutableValue optionsState = FlowStates.collectAsState(PlayerFlows.headerOptionsFlow, composer);
            MutableValue infoState = FlowStates.collectAsState(PlayerFlows.headerInfoFlow, composer);
            UiModifier filled = androidx.compose.foundation.layout.d.d(modifier, 1.0F);
            UiModifier base = ComposeModifier.INSTANCE;
            // A null activeKey leaves the bar without a background; any key adds the same solid
            // colour the panel uses.
            BoxLayouts.boxWithConstraints(filled.then(activeKey != null ? androidx.compose.foundation.a.b(base, ColorHelpers.fromLong(4279374354L), BasicShapes.rectangle) : base), null, false,
                    ComposeSupport.composableLambda(1511611563, new PlayerContent(activeKey, onValue, onBack, headerState, infoState, optionsState), composer), composer, 3072);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // TopBarRestart takes the arguments as modifier, activeKey, onValue, onBack, changed,
            // which differs from this method's parameter order.
            scope.updateBlock = new TopBarRestart(modifier, activeKey, onValue, onBack, changed);
        }
    }

    /**
     * Draws a row wrapped in status-bar padding, a 56 extent from d.f and a 16 padding from a.k.
     * On one side is a clickable group of mode icon, mode label and a small glyph; after a weight
     * spacer comes a clickable search icon. The label comes from the listen-mode flow, so a mode
     * change recomposes the bar.
     */
    public static final void ModeBar(int changed, UiComposer composer, Action0 onModeClick, Action0 onSearchClick, UiModifier modifier) {
        composer.startRestartGroup(1040765535);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onModeClick) ? 32 : 16;
        }
        // 0x93 keeps bit 0 and the low bit of the three slots; 146 (0x92) means modifier,
        // onModeClick and onSearchClick all read unchanged.
        if ((((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onSearchClick) ? 256 : 128) : dirty) & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MarkerObject empty = ComposerConstants.empty;
            MutableValue modeState = FlowStates.collectAsState(ListenModeRepository.INSTANCE.getListenModeFlow(), composer);
            UiModifier barModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.f(InsetModifiers.statusBarsPadding(androidx.compose.foundation.layout.d.d(modifier,
                    1.0F)), 56), 16, 0.0F, 2);
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            Placement start = Arrangements.START;
            RowPolicy rowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap locals = composer.currentLocals();
            UiModifier materialized = UiSupport.materializeModifier(composer, barModifier);
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            // The applier check is computed once and reused for the nested row below, since both
            // nodes go into the same applier.
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The same four setters apply to the outer row here and to the inner row after it.
            PropertySetter setPolicy = NodeSetters.measurePolicySetter;
            NodeUpdater.set(composer, setPolicy, rowPolicy);
            PropertySetter setLocals = NodeSetters.localMapSetter;
            NodeUpdater.set(composer, setLocals, locals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.inserting || !UiSupport.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            NodeUpdater.set(composer, setModifier, materialized);
            ComposeModifier base = ComposeModifier.INSTANCE;
            composer.startReplaceGroup(-736040279);
            Object modeSlot = composer.rememberedValue();
            // Each clickable reads its own touch source from its own replace group, so the mode
            // group and the search icon do not share one.
            TouchSource modeTouch = (TouchSource) (modeSlot == empty ? ComposeHelpers.rememberTouchSource(composer) : modeSlot);
            composer.endGroup(false);
            // Only the inner row reacts to onModeClick; the weight spacer and search icon lie
            // outside it.
            UiModifier modeClickable = androidx.compose.foundation.a.e(base, modeTouch, null, false, onModeClick, 28);
            RowPolicy innerPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48);
            int innerKeyHash = composer.compoundKeyHash;
            LocalValueMap innerLocals = composer.currentLocals();
            UiModifier innerMaterialized = UiSupport.materializeModifier(composer, modeClickable);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setPolicy, innerPolicy);
            NodeUpdater.set(composer, setLocals, innerLocals);
            if (composer.inserting || !UiSupport.areEqual(composer.rememberedValue(), innerKeyHash)) {
                ComposeHelpers.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, innerMaterialized);
            PainterRef ladderIcon = PainterHelper.painterResource(R.drawable.ic_ladder_bars, composer, 0);
            float iconSize = 24;
            UiSupport.image(ladderIcon, "\u6a21\u5f0f\u9009\u62e9", androidx.compose.foundation.layout.d.k(base, iconSize), null, null, 0.0F, null,
                    composer, 432, 120);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.n(base, 10));
            // The label is whatever label() returns for the current MusicModeState.
            String modeLabel = ((MusicModeState) modeState.getValue()).label();
            long white = ColorValue.WHITE;
            TextComposables.Text(modeLabel, null, white, TextUnits.sp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456,
                    0, 131058);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.n(base, 6));
            TextComposables.Text("\u25be", null, ColorValue.withAlpha(0.7F, white), TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3462, 0, 131058);
            // Closes the inner clickable row node; the spacer and search icon that follow are
            // children of the outer row.
            composer.endGroup(true);
            // Weight 1 takes all leftover width, pushing the search icon to the far end.
            Spacers.Spacer(composer, RowScopeWeights.weight(1.0F));
            PainterRef searchIcon = PainterHelper.painterResource(R.drawable.ic_search, composer, 0);
            UiModifier searchSize = androidx.compose.foundation.layout.d.k(base, iconSize);
            composer.startReplaceGroup(-736003447);
            Object searchSlot = composer.rememberedValue();
            TouchSource searchTouch = (TouchSource) (searchSlot == empty ? ComposeHelpers.rememberTouchSource(composer) : searchSlot);
            composer.endGroup(false);
            UiSupport.image(searchIcon, "\u641c\u7d22", androidx.compose.foundation.a.e(searchSize, searchTouch, null, false, onSearchClick, 28), null, null, 0.0F,
                    null, composer, 48, 120);
            // Closes the outer row node opened above.
            composer.endGroup(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ModeBarRestart receives modifier first, unlike this method's parameter order.
            scope.updateBlock = new ModeBarRestart(modifier, onModeClick, onSearchClick, changed);
        }
    }

    /**
     * Draws a clickable column with the title, a spacer of 6 and an underline box. Selection
     * changes only colours: a white title and white underline when selected, and a 35% white title
     * with a transparent underline otherwise. 0x493 == 1170 skips only when all four slots read
     * unchanged.
     */
    public static final void TabItem(UiModifier modifier, String title, boolean selected, Action0 onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(-695150555);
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
            dirty |= composer.changedBoolean(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MarkerObject empty = ComposerConstants.empty;
            composer.startReplaceGroup(779800659);
            Object remembered = composer.rememberedValue();
            TouchSource touch = (TouchSource) (remembered == empty ? ComposeHelpers.rememberTouchSource(composer) : remembered);
            composer.endGroup(false);
            UiModifier clickable = androidx.compose.foundation.a.e(modifier, touch, null, false, onClick, 28);
            HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.TOP, centerHorizontally, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap locals = composer.currentLocals();
            UiModifier materialized = UiSupport.materializeModifier(composer, clickable);
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, columnPolicy);
            NodeUpdater.set(composer, UiNodeSetters.SET_LOCALS, locals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.inserting || !UiSupport.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
            // dirty >> 3 & 0xe moves title's slot from bits 4–6 into bits 1–3, the Text call's
            // first-argument slot; an unchanged title (16) becomes 2.
            TextComposables.Text(title, null, selected ? ColorValue.WHITE : ColorValue.withAlpha(0.35F, ColorValue.WHITE), TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 1,
                    0, null, null, composer, dirty >> 3 & 0xe | 0xc00, 3456, 118770);
            ComposeModifier base = ComposeModifier.INSTANCE;
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.f(base, 6));
            // The underline is always laid out; a transparent colour hides it without changing the
            // column's size, so selected and unselected tabs line up.
            BoxLayout.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.n(base,
                    14), 2), selected ? ColorValue.WHITE : ColorValue.TRANSPARENT, BasicShapes.rectangle), composer, 0);
            composer.endGroup(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // TabItemRestart takes changed first and the remaining arguments in a different order
            // from this method.
            scope.updateBlock = new TabItemRestart(changed, onClick, modifier, title, selected);
        }
    }

    /**
     * Draws four white bars with corner radius 2 in a row spaced 2.5 apart. While animating, each
     * bar's height fraction loops between 0.3 and 1.0 on one shared infinite transition, each with
     * its own tween length from durations, so the bars drift out of phase. Otherwise every bar
     * sits at 0.45.
     */
    public static final void WaveBars(int changed, UiComposer composer, boolean animating) {
        composer.startRestartGroup(194414502);
        if ((((changed & 6) == 0 ? (composer.changedBoolean(animating) ? 4 : 2) | changed : changed) & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // One labelled transition drives all bars; each animateFloat call below adds its own
            // child animation to it.
            InfiniteTransitionRef transition = AsyncTools.infiniteTransition("wave", composer, 0);
            // One period in milliseconds per bar; the loop reads indices 0–3, so this list must
            // keep at least four entries.
            List durations = CollectionsKt.listOf(new Integer[]{360, 520, 300, 460});
            ComposeModifier base = ComposeModifier.INSTANCE;
            UiModifier rowModifier = androidx.compose.foundation.layout.d.f(base, 16);
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy((float) 2.5), centerVertically, composer, 54);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap locals = composer.currentLocals();
            UiModifier materialized = UiSupport.materializeModifier(composer, rowModifier);
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            if (!(composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy);
            NodeUpdater.set(composer, UiNodeSetters.SET_LOCALS, locals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            if (composer.inserting || !UiSupport.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
            composer.startReplaceGroup(2044894276);
            // Each bar bounces with its own period while animating
            for (int index = 0; index < 4; index++) {
                // Each pass opens a group with the same key, so turning animating on or off
                // changes slots only inside that bar's group. Reading the animated value during
                // composition makes each tick of the transition recompose this scope.
                composer.startReplaceGroup(2044895267);
                float height;
                if (animating) {
                    // For example, bar 1 uses a 520 ms linear tween passed through
                    // AnimationSpecs.repeating and is labelled with indexedLabel(1, "bar").
                    height = ((Number) AsyncTools.animateFloat(transition, 0.3F, 1.0F,
                            AnimationSpecs.repeating(AnimationSpecs.tween(((Number) durations.get(index)).intValue(), 0, Easings.LINEAR, 2), 2, 4), ComposeHelpers.indexedLabel(index, "bar"), composer,
                            4536, 0).state.getValue()).floatValue();
                } else {
                    // Still bars use a fixed fraction of 0.45, inside the animated 0.3–1.0 range.
                    height = 0.45F;
                }
                composer.endGroup(false);
                // The fraction goes to d.b for the bar's extent. Clipping with radius 2 comes
                // before the white fill, so the fill follows the rounded shape.
                BoxLayout.box(androidx.compose.foundation.a.b(PainterHelper.clip(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.n(base,
                        3), height), CornerShapes.rounded(2)), ColorValue.WHITE, BasicShapes.rectangle), composer, 0);
            }
            // Closes the loop's replace group; the endGroup(true) after it closes the row node.
            composer.endGroup(false);
            composer.endGroup(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // WaveBarsRestart keeps animating and changed so this scope can be run again later.
            scope.updateBlock = new WaveBarsRestart(animating, changed);
        }
    }
}
