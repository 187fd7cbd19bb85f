/*
 * Draws the body of a modal bottom sheet in one of two layouts, picked by the mode field that each
 * constructor fixes. Mode 0 lists every entry of SoundModeScreen.PRESETS as a card over an int
 * state, with a header and a confirm/cancel row. Mode 1 shows six fixed quality rows read from a
 * State whose value is AudioTierSettings, plus a cancel text and a confirm bar. invoke either
 * skips the whole body or emits nested layout nodes through the composer, each opened, updated and
 * closed in a fixed order. Button and card handlers are lambdas kept in remembered slots, rebuilt
 * only when the values they capture change.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

/**
 * Acts as a three-argument callback whose arguments are the sheet scope, the composer and an int
 * of change flags. All its inputs are the final fields, set once by whichever constructor ran.
 */
public final class AudioSettingsSheet implements ComposableFunction3 {
   // 0 draws the sound effect sheet, 1 the audio quality sheet
   public final int mode;
   /**
    * In mode 0 this holds a MutableIntState with the selected preset id. In mode 1 it holds a
    * State whose value is read as AudioTierSettings. invoke casts it to match the mode, so storing
    * the other kind makes those casts fail.
    */
   public final State state;
   /**
    * Passed into every confirm and cancel lambda. It is compared with changedInstance, which
    * checks instance identity, so a new scope object rebuilds the lambdas.
    */
   public final CoroutineScope scope;
   /**
    * Despite its type it is used only as a captured value and a recomposition key for the confirm
    * and cancel lambdas.
    */
   public final SheetState onSelect;
   /**
    * Captured by the same lambdas as onSelect and used as a key in the same way.
    */
   public final Action0 onDismiss;

   /**
    * Mode 0 constructor. Its state argument comes first and must be a MutableIntState, which the
    * mode 0 branch later relies on.
    */
   public AudioSettingsSheet(MutableIntState flow, CoroutineScope scope, SheetState onSelect, Action0 onDismiss) {
      this.mode = 0;
      this.state = flow;
      this.scope = scope;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
   }

   /**
    * Mode 1 constructor. It takes the State last, so the two constructors differ both in where the
    * state goes and in its static type.
    */
   public AudioSettingsSheet(CoroutineScope scope, SheetState onSelect, Action0 onDismiss, State settings) {
      this.mode = 1;
      this.scope = scope;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.state = settings;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // Only 0 and 1 are ever stored, so in practice the default branch is the mode 1 layout.
      switch (this.mode) {
         case 0: {
            SheetScope $this$ModalBottomSheet = (SheetScope)p1;
            UiComposer $composer = (UiComposer)p2;
            // The third argument carries change flags as a boxed number. Only bits 0 and 4 are
            // tested below.
            int $dirty = ((Number)p3).intValue();
            RuntimeChecks.checkParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
            // The body is skipped only when the masked flags equal 16 and the composer reports it
            // may skip. For example, flags 16 give 16 & 17 = 16, so the body may be skipped. Flags
            // 17 give 17, and flags 0 give 0, so both compose.
            if ((($dirty & 17) != 16 || !$composer.getSkipping())) {
               // The sheet modifier is built inside out. The size modifier comes first, then a
               // vertical gradient of the two colours below, then navigation-bar inset padding
               // read from the composer, then the outermost a.m call.
               UiModifier sheetSize = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.d(ComposeModifier.INSTANCE, (float)1), (float)0, 700, 1);
               ColorValue[] gradientColors = new ColorValue[]{new ColorValue(ColorFactory.fromArgb(4279899172L)), new ColorValue(ColorFactory.fromArgb(4279373846L))};
               UiModifier sheetModifier = androidx.compose.foundation.layout.a.m(
                  InsetModifiers.windowInsetsPadding(
                     androidx.compose.foundation.a.a(sheetSize, BrushFactory.verticalGradient(CollectionsKt.listOf(gradientColors))),
                     InsetModifiers.navigationBars($composer)
                  ),
                  (float)0, (float)0, (float)0, (float)22, 7
               );
               ColumnArrangement top = Arrangements.top;
               HorizontalAlign start = Alignments.start;
               // The outer column stacks the handle, the header visual, and the content column top
               // to bottom, aligned to the start edge.
               ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(top, start, $composer, 0);
               // The key hash and local values are read before the node is started. They are then
               // written into that node's properties.
               int columnKeyHash = $composer.compoundKeyHash;
               LocalValueMap columnLocals = $composer.localValues();
               UiModifier columnMaterialized = RuntimeChecks.materializeModifier($composer, sheetModifier);
               NodeConstructor constructor = NodeSetters.factory;
               // Computed once and checked again before every later node in this branch, because
               // the applier does not change within one call.
               boolean validApplier = $composer.applier instanceof NodeApplier;
               if (!validApplier) {
                  ComposablesKt.invalidApplier();
                  // If invalidApplier returns instead of throwing, throw null raises a
                  // NullPointerException, so no node is ever started under an applier of the wrong
                  // type.
                  throw null;
               }

               // On first insertion a new layout node is created from the factory. On later passes
               // the existing node is reused, and only the updates below change it.
               $composer.startReusableNode();
               if ($composer.inserting) {
                  $composer.createNode(constructor);
               } else {
                  $composer.useNode();
               }

               // The update calls set, in order, the measure policy, then the locals, then the key
               // hash, then the modifier. The same order is repeated for every node in this
               // method.
               ComposeUtils.update($composer, ComposeNodeTags.SET_MEASURE_POLICY, columnPolicy);
               ComposeUtils.update($composer, ComposeNodeTags.SET_LOCALS, columnLocals);
               PropertySetter setKeyHash = NodeSetters.keyHashSetter;
               // The key hash is written only when inserting, or when the remembered value differs
               // from the current hash. This avoids a redundant write on each recomposition.
               if ($composer.inserting || !InternalHelpers.areEqual($composer.rememberedValue(), columnKeyHash)) {
                  ComposeRuntime.updateKeyHash(columnKeyHash, $composer, columnKeyHash, setKeyHash);
               }

               ComposeUtils.update($composer, ComposeNodeTags.SET_MODIFIER, columnMaterialized);
               UiModifier handleWidth = androidx.compose.foundation.layout.d.d(ComposeModifier.INSTANCE, (float)1);
               // The handle area is a full-width box. The drag-handle bar is drawn inside it at
               // the top-start position.
               UiModifier handleArea = androidx.compose.foundation.layout.a.m(handleWidth, (float)0, (float)10, (float)0, (float)0, 13);
               BoxAlign topStart = Alignments.topStart;
               LayoutPolicy handlePolicy = BoxLayouts.boxPolicy(topStart, false);
               int handleKeyHash = $composer.compoundKeyHash;
               LocalValueMap handleLocals = $composer.localValues();
               UiModifier handleMaterialized = RuntimeChecks.materializeModifier($composer, handleArea);
               if (!validApplier) {
                  ComposablesKt.invalidApplier();
                  throw null;
               }

               $composer.startReusableNode();
               if ($composer.inserting) {
                  $composer.createNode(constructor);
               } else {
                  $composer.useNode();
               }

               ComposeUtils.update($composer, ComposeNodeTags.SET_MEASURE_POLICY, handlePolicy);
               ComposeUtils.update($composer, ComposeNodeTags.SET_LOCALS, handleLocals);
               if ($composer.inserting || !InternalHelpers.areEqual($composer.rememberedValue(), handleKeyHash)) {
                  ComposeRuntime.updateKeyHash(handleKeyHash, $composer, handleKeyHash, setKeyHash);
               }

               ComposeUtils.update($composer, ComposeNodeTags.SET_MODIFIER, handleMaterialized);
               UiModifier handleSize = androidx.compose.foundation.layout.d.l(ComposeModifier.INSTANCE, 36, 4);
               // The handle bar is clipped to a shape with rounded corners of radius 2. It is then
               // filled with white at 22% alpha.
               BoxLayouts.Box(
                  androidx.compose.foundation.a.b(ClipModifiers.clip(handleSize, CornerShapes.rounded((float)2)), ColorValue.withAlpha(0.22F, ColorValue.white), BasicShapes.rectangle),
                  $composer,
                  0
               );
               // Closes the handle box node only. The outer column stays open until the last
               // end(true) calls at the bottom.
               $composer.end(true);
               // The state field is declared as State. This cast holds only because mode 0
               // is set solely by the first constructor, which stores a MutableIntState.
               MutableIntState presetState = (MutableIntState) this.state;
               // currentPreset and presetId read the same state in one pass. The first goes to the
               // header visual, the second drives the name lookup.
               int currentPreset = presetState.getIntValue();
               int presetId = presetState.getIntValue();
               // Linear search for the first preset whose id equals presetId, with found set to
               // null if none matches. For example, state 10 returns the entry with id 10 when
               // PRESETS has one. A state with no matching id leaves found null.
               Iterator presetIterator = SoundModeScreen.PRESETS.iterator();

               Object found;
               while (true) {
                  if (presetIterator.hasNext()) {
                     found = presetIterator.next();
                     if (((QualityOption)found).id != presetId) {
                        continue;
                     }
                     break;
                  }

                  found = null;
                  break;
               }

               QualityOption currentOption = (QualityOption)found;
               String presetName;
               // Falls back to the fixed name literal when no preset matches or the match has a
               // null name. This way the header never gets a null name.
               if (currentOption == null || (presetName = currentOption.name) == null) {
                  presetName = "原声";
               }

               int labelPreset = presetState.getIntValue();
               String presetLabel;
               // Ids 1 and 10 through 16 get their own labels. Ids 2 through 9, and any other
               // value such as 0 or a negative id, fall to the plain default label. For example,
               // 13 yields the MASTER label and 7 yields the default. Case 16 has no break but is
               // the last case, so nothing falls through.
               switch (labelPreset) {
                  case 1:
                     presetLabel = "ORIGINAL · 原声";
                     break;
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  default:
                     presetLabel = "ORIGINAL";
                     break;
                  case 10:
                     presetLabel = "STUDIO · 录音室";
                     break;
                  case 11:
                     presetLabel = "SPATIAL · 空间环绕";
                     break;
                  case 12:
                     presetLabel = "PANORAMIC · 全景声";
                     break;
                  case 13:
                     presetLabel = "MASTER · 母带";
                     break;
                  case 14:
                     presetLabel = "LIVE · 现场";
                     break;
                  case 15:
                     presetLabel = "PURE · 直通";
                     break;
                  case 16:
                     presetLabel = "金运A3 · 耳机定制";
               }

               UiModifier headerWidth = androidx.compose.foundation.layout.d.d(ComposeModifier.INSTANCE, (float)1);
               // The header visual gets the raw preset id together with the name and label derived
               // above, so all three describe the same state reading.
               SoundModeScreen.SpatialVisual(
                  currentPreset,
                  presetName,
                  presetLabel,
                  androidx.compose.foundation.layout.a.m(headerWidth, (float)0, (float)6, (float)0, (float)0, 13),
                  $composer,
                  3072
               );
               // The content column holds the title, the hint, the preset cards and the button
               // row, laid out below the header visual.
               UiModifier contentPadding = androidx.compose.foundation.layout.a.k(ComposeModifier.INSTANCE, 20, (float)0, 2);
               ColumnPolicy contentPolicy = ColumnLayouts.columnPolicy(Arrangements.top, start, $composer, 0);
               int contentKeyHash = $composer.compoundKeyHash;
               LocalValueMap contentLocals = $composer.localValues();
               UiModifier contentMaterialized = RuntimeChecks.materializeModifier($composer, contentPadding);
               constructor = NodeSetters.factory;
               if (!validApplier) {
                  ComposablesKt.invalidApplier();
                  throw null;
               }

               $composer.startReusableNode();
               if ($composer.inserting) {
                  $composer.createNode(constructor);
               } else {
                  $composer.useNode();
               }

               ComposeUtils.update($composer, ComposeNodeTags.SET_MEASURE_POLICY, contentPolicy);
               ComposeUtils.update($composer, ComposeNodeTags.SET_LOCALS, contentLocals);
               PropertySetter contentKeyHashSetter = NodeSetters.keyHashSetter;
               if ($composer.inserting || !InternalHelpers.areEqual($composer.rememberedValue(), contentKeyHash)) {
                  ComposeRuntime.updateKeyHash(contentKeyHash, $composer, contentKeyHash, contentKeyHashSetter);
               }

               ComposeUtils.update($composer, ComposeNodeTags.SET_MODIFIER, contentMaterialized);
               SpacerLayout.Spacer($composer, androidx.compose.foundation.layout.d.f(EmptyModifier.INSTANCE, (float)6));
               long titleSize = TextUnits.sp(17);
               BoxTextTitle:
               {
                  // Bold white title at 17sp.
                  TextComposables.Text("音效", null, ColorValue.white, titleSize, null, FontWeightValue.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200070, 0, 131026);
               }
               SpacerLayout.Spacer($composer, androidx.compose.foundation.layout.d.f(EmptyModifier.INSTANCE, (float)2));
               long hintSize = TextUnits.sp(12);
               // Hint line in white at 42% alpha and 12sp, placed between two spacers.
               TextComposables.Text("选择后点「确定」应用;「取消」放弃。", null, ColorValue.withAlpha(0.42F, ColorValue.WHITE), hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3462, 0, 131058);
               SpacerLayout.Spacer($composer, androidx.compose.foundation.layout.d.f(EmptyModifier.INSTANCE, (float)14));
               // One replace group wraps the whole card loop, so the variable number of cards
               // stays inside a single keyed group. It is closed by the end(false) after the loop.
               $composer.startReplaceGroup(1394280599);
               Iterator optionIterator = SoundModeScreen.PRESETS.iterator();
               MarkerObject empty;

               while (true) {
                  boolean hasNext = optionIterator.hasNext();
                  // The empty marker is read each time round the loop. Its last value is kept for
                  // the remembered-slot checks of the buttons further down.
                  empty = EmptySlotMarker.EMPTY;
                  if (!hasNext) {
                     break;
                  }

                  QualityOption option = (QualityOption)optionIterator.next();
                  String optionName = option.name;
                  // A card is marked selected when its id equals the current state. If two presets
                  // shared an id, both cards would show as selected.
                  boolean selected = presetState.getIntValue() == option.id;
                  // Each card gets its own inner group with a fixed key. This gives every
                  // iteration its own remembered slot for its click lambda.
                  $composer.startReplaceGroup(754390676);
                  boolean optionChanged = $composer.changed(option);
                  Object optionAction = $composer.rememberedValue();
                  // The lambda is rebuilt only when this option differs from the previous pass or
                  // the slot is still empty. presetState is captured but not compared.
                  if (optionChanged || optionAction == empty) {
                     optionAction = new OptionSelectLambda(option, 0, presetState);
                     $composer.updateRememberedValue(optionAction);
                  }

                  Action0 optionClick = (Action0)optionAction;
                  $composer.end(false);
                  // Each card gets the option's name, description and subtitle, its selected flag,
                  // and the remembered click lambda.
                  SoundModeScreen.SoundModeCard(optionName, option.description, option.subtitle, selected, optionClick, $composer, 0);
                  SpacerLayout.Spacer($composer, androidx.compose.foundation.layout.d.f(EmptyModifier.INSTANCE, (float)9));
               }

               // Closes the loop's replace group, opened before the iterator was created.
               $composer.end(false);
               SpacerLayout.Spacer($composer, androidx.compose.foundation.layout.d.f(EmptyModifier.INSTANCE, (float)8));
               UiModifier rowModifier = androidx.compose.foundation.layout.d.d(ComposeModifier.INSTANCE, (float)1);
               // The button row lays out the confirm and cancel boxes side by side from the start
               // edge.
               RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, Alignments.top, $composer, 0);
               int rowKeyHash = $composer.compoundKeyHash;
               LocalValueMap rowLocals = $composer.localValues();
               UiModifier rowMaterialized = RuntimeChecks.materializeModifier($composer, rowModifier);
               NodeConstructor rowConstructor = NodeSetters.factory;
               // From here on, the applier check wraps the rest of the row. Each failing check
               // leads to an else branch at the bottom that calls invalidApplier.
               if (validApplier) {
                  $composer.startReusableNode();
                  if ($composer.inserting) {
                     $composer.createNode(rowConstructor);
                  } else {
                     $composer.useNode();
                  }

                  ComposeUtils.update($composer, ComposeNodeTags.SET_MEASURE_POLICY, rowPolicy);
                  ComposeUtils.update($composer, ComposeNodeTags.SET_LOCALS, rowLocals);
                  PropertySetter rowKeyHashSetter = NodeSetters.keyHashSetter;
                  if ($composer.inserting || !InternalHelpers.areEqual($composer.rememberedValue(), rowKeyHash)) {
                     ComposeRuntime.updateKeyHash(rowKeyHash, $composer, rowKeyHash, rowKeyHashSetter);
                  }

                  ComposeUtils.update($composer, ComposeNodeTags.SET_MODIFIER, rowMaterialized);
                  // The confirm box has weight 2 and the cancel box has weight 1, so the row width
                  // is shared between them at 2:1.
                  UiModifier confirmWeight = androidx.compose.foundation.layout.a.m(RowScopeWeights.weight((float)2), (float)0, (float)0, (float)10, (float)0, 11);
                  UiModifier confirmHeight = androidx.compose.foundation.layout.d.h(confirmWeight, (float)50, (float)0, 2);
                  UiModifier confirmClip = ClipModifiers.clip(confirmHeight, CornerShapes.rounded((float)25));
                  ColorValue[] confirmColors = new ColorValue[]{new ColorValue(ColorFactory.fromArgb(4289222135L)), new ColorValue(ColorFactory.fromArgb(4293412477L))};
                  // The gradient's end offset has x at positive infinity and y at 0. The colour
                  // change therefore runs horizontally across the full width of the clipped
                  // button.
                  UiModifier confirmBackground = androidx.compose.foundation.a.a(
                     confirmClip, BrushFactory.linearGradient(CollectionsKt.listOf(confirmColors), null, BrushFactory.offset((float)0, (float)0), BrushFactory.offset(Float.POSITIVE_INFINITY, (float)0), 0)
                  );
                  $composer.startReplaceGroup(754416291);
                  Object rememberedSource = $composer.rememberedValue();
                  // The interaction source is reused from the slot when present. Only an empty
                  // slot triggers rememberTouchSource.
                  TouchSource confirmInteractions = (TouchSource)(rememberedSource == empty ? ComposeHelpers.rememberTouchSource($composer) : rememberedSource);
                  $composer.end(false);
                  $composer.startReplaceGroup(754420176);
                  CoroutineScope scope = this.scope;
                  // The three change checks are combined with a non-short-circuit or, so all of
                  // them run on every pass. Any one changing among scope, onSelect and onDismiss
                  // rebuilds the confirm lambda.
                  boolean confirmChanged = $composer.changedInstance(scope);
                  SheetState onSelect = this.onSelect;
                  confirmChanged = confirmChanged | $composer.changed(onSelect);
                  Action0 onDismiss = this.onDismiss;
                  confirmChanged |= $composer.changed(onDismiss);
                  Object confirmAction = $composer.rememberedValue();
                  if (confirmChanged || confirmAction == empty) {
                     // Confirm captures the preset state along with the scope and both callbacks,
                     // so the selected id is available when the lambda runs.
                     confirmAction = new ConfirmLambda(presetState, scope, onSelect, onDismiss);
                     $composer.updateRememberedValue(confirmAction);
                  }

                  Action0 confirmClick = (Action0)confirmAction;
                  $composer.end(false);
                  // Click handling is attached to the gradient background, using the remembered
                  // interaction source and the confirm lambda.
                  UiModifier confirmClickable = androidx.compose.foundation.a.e(confirmBackground, confirmInteractions, null, false, confirmClick, 28);
                  LayoutPolicy confirmPolicy = BoxLayouts.boxPolicy(topStart, false);
                  int confirmKeyHash = $composer.compoundKeyHash;
                  LocalValueMap confirmLocals = $composer.localValues();
                  UiModifier confirmMaterialized = RuntimeChecks.materializeModifier($composer, confirmClickable);
                  if (validApplier) {
                     $composer.startReusableNode();
                     if ($composer.inserting) {
                        // The factory from the row is reused for the button boxes, and the row's
                        // key-hash setter is reused just below.
                        $composer.createNode(rowConstructor);
                     } else {
                        $composer.useNode();
                     }

                     ComposeUtils.update($composer, ComposeNodeTags.SET_MEASURE_POLICY, confirmPolicy);
                     ComposeUtils.update($composer, ComposeNodeTags.SET_LOCALS, confirmLocals);
                     if ($composer.inserting || !InternalHelpers.areEqual($composer.rememberedValue(), confirmKeyHash)) {
                        ComposeRuntime.updateKeyHash(confirmKeyHash, $composer, confirmKeyHash, rowKeyHashSetter);
                     }

                     ComposeUtils.update($composer, ComposeNodeTags.SET_MODIFIER, confirmMaterialized);
                     long white = ColorValue.WHITE;
                     // White confirm label at 16sp, using the emphasis font weight.
                     TextComposables.Text("确定", null, white, TextUnits.sp(16), null, FontWeights.emphasis(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 200070, 0, 131026);
                     // Closes the confirm box. The row is still open, so the cancel box becomes
                     // its next child.
                     $composer.end(true);
                     UiModifier cancelHeight = androidx.compose.foundation.layout.d.h(RowScopeWeights.weight((float)1), (float)50, (float)0, 2);
                     UiModifier cancelClip = ClipModifiers.clip(cancelHeight, CornerShapes.rounded((float)25));
                     // The cancel box is filled with white at 7% alpha, after clipping to corners
                     // of radius 25 like confirm.
                     UiModifier cancelBackground = androidx.compose.foundation.a.b(cancelClip, ColorValue.withAlpha(0.07F, white), BasicShapes.rectangle);
                     $composer.startReplaceGroup(754440131);
                     Object rememberedCancelSource = $composer.rememberedValue();
                     TouchSource cancelInteractions = (TouchSource)(rememberedCancelSource == empty ? ComposeHelpers.rememberTouchSource($composer) : rememberedCancelSource);
                     $composer.end(false);
                     $composer.startReplaceGroup(754444012);
                     // As with confirm, every changed call runs, and the lambda is rebuilt if any
                     // of the three captured values changed.
                     boolean cancelChanged = $composer.changedInstance(scope) | $composer.changed(onSelect) | $composer.changed(onDismiss);
                     Object cancelAction = $composer.rememberedValue();
                     if (cancelChanged || cancelAction == empty) {
                        // Cancel here uses QualityPickLambda with tag 1. The mode 1 sheet builds
                        // the same lambda type with tags 2 and 3.
                        cancelAction = new QualityPickLambda(scope, onSelect, onDismiss, 1);
                        $composer.updateRememberedValue(cancelAction);
                     }

                     Action0 cancelClick = (Action0)cancelAction;
                     $composer.end(false);
                     UiModifier cancelClickable = androidx.compose.foundation.a.e(cancelBackground, cancelInteractions, null, false, cancelClick, 28);
                     LayoutPolicy cancelPolicy = BoxLayouts.boxPolicy(topStart, false);
                     int cancelKeyHash = $composer.compoundKeyHash;
                     LocalValueMap cancelLocals = $composer.localValues();
                     UiModifier cancelMaterialized = RuntimeChecks.materializeModifier($composer, cancelClickable);
                     if (validApplier) {
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                           $composer.createNode(rowConstructor);
                        } else {
                           $composer.useNode();
                        }

                        ComposeUtils.update($composer, ComposeNodeTags.SET_MEASURE_POLICY, cancelPolicy);
                        ComposeUtils.update($composer, ComposeNodeTags.SET_LOCALS, cancelLocals);
                        if ($composer.inserting || !InternalHelpers.areEqual($composer.rememberedValue(), cancelKeyHash)) {
                           ComposeRuntime.updateKeyHash(cancelKeyHash, $composer, cancelKeyHash, rowKeyHashSetter);
                        }

                        ComposeUtils.update($composer, ComposeNodeTags.SET_MODIFIER, cancelMaterialized);
                        TextComposables.Text("取消", null, ColorValue.withAlpha(0.8F, white), TextUnits.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3462, 0, 131058);
                        // The four closes run in nesting order: the cancel box, then the button
                        // row, then the content column, then the outer sheet column.
                        $composer.end(true);
                        $composer.end(true);
                        $composer.end(true);
                        $composer.end(true);
                     } else {
                        ComposablesKt.invalidApplier();
                        throw null;
                     }
                  } else {
                     ComposablesKt.invalidApplier();
                     throw null;
                  }
               } else {
                  ComposablesKt.invalidApplier();
                  throw null;
               }
            } else {
               // When skipping, the composer jumps to the end of this group and keeps the nodes it
               // emitted on the previous pass.
               $composer.skipToGroupEnd();
            }

            // Both branches return the Unit singleton, whatever they drew.
            return UnitValue.INSTANCE;
         }
         default: {
            SheetScope $this$ModalBottomSheet = (SheetScope)p1;
            UiComposer $composer = (UiComposer)p2;
            int $dirty = ((Number)p3).intValue();
            RuntimeChecks.checkParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
            // Same skip test as mode 0, written the other way round. Masked flags of 16 plus a
            // skipping composer skip the body.
            if (($dirty & 17) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               UiModifier fullWidth = androidx.compose.foundation.layout.d.d(ComposeModifier.INSTANCE, (float)1);
               float horizontalPadding = 20;
               // horizontalPadding is passed as both side arguments, so the two sides get the same
               // value of 20.
               UiModifier sheetModifier = androidx.compose.foundation.layout.a.l(fullWidth, horizontalPadding, 4, horizontalPadding, 24);
               ColumnArrangement top = Arrangements.top;
               HorizontalAlign start = Alignments.start;
               ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(top, start, $composer, 0);
               int columnKeyHash = $composer.compoundKeyHash;
               LocalValueMap columnLocals = $composer.localValues();
               UiModifier columnMaterialized = RuntimeChecks.materializeModifier($composer, sheetModifier);
               NodeConstructor constructor = NodeSetters.factory;
               boolean validApplier = $composer.applier instanceof NodeApplier;
               if (!validApplier) {
                  ComposablesKt.invalidApplier();
                  throw null;
               }

               $composer.startReusableNode();
               if ($composer.inserting) {
                  $composer.createNode(constructor);
               } else {
                  $composer.useNode();
               }

               // Unlike mode 0, the node property setters are read once into locals. They are then
               // reused for every node in this branch.
               PropertySetter setMeasurePolicy = NodeSetters.measurePolicySetter;
               ComposeUtils.update($composer, setMeasurePolicy, columnPolicy);
               PropertySetter setLocals = NodeSetters.localMapSetter;
               ComposeUtils.update($composer, setLocals, columnLocals);
               PropertySetter setKeyHash = NodeSetters.keyHashSetter;
               if ($composer.inserting || !InternalHelpers.areEqual($composer.rememberedValue(), columnKeyHash)) {
                  ComposeRuntime.updateKeyHash(columnKeyHash, $composer, columnKeyHash, setKeyHash);
               }

               PropertySetter setModifier = NodeSetters.modifierSetter;
               ComposeUtils.update($composer, setModifier, columnMaterialized);
               VerticalAlign centerVertically = Alignments.centerVertically;
               // The header row centres its children vertically and holds the title and the cancel
               // text.
               RowPolicy headerPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, $composer, 48);
               int headerKeyHash = $composer.compoundKeyHash;
               LocalValueMap headerLocals = $composer.localValues();
               UiModifier headerMaterialized = RuntimeChecks.materializeModifier($composer, ComposeModifier.INSTANCE);
               if (!validApplier) {
                  ComposablesKt.invalidApplier();
                  throw null;
               }

               $composer.startReusableNode();
               if ($composer.inserting) {
                  $composer.createNode(constructor);
               } else {
                  $composer.useNode();
               }

               ComposeUtils.update($composer, setMeasurePolicy, headerPolicy);
               ComposeUtils.update($composer, setLocals, headerLocals);
               if ($composer.inserting || !InternalHelpers.areEqual($composer.rememberedValue(), headerKeyHash)) {
                  ComposeRuntime.updateKeyHash(headerKeyHash, $composer, headerKeyHash, setKeyHash);
               }

               ComposeUtils.update($composer, setModifier, headerMaterialized);
               long titleSize = TextUnits.sp(18);
               FontWeightValue titleWeight = FontWeightValue.bold;
               long titleColor = ColorFactory.fromArgb(4279308561L);
               // The title has weight 1, so it takes up the row width the cancel text leaves. This
               // pushes the cancel text to the end of the row.
               TextComposables.Text("\u97f3\u8d28\u8bbe\u7f6e", RowScopeWeights.weight((float)1), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                  false, 0, 0, null, null, $composer, 200070, 0, 131024);
               long cancelSize = TextUnits.sp(14);
               long cancelColor = ColorFactory.fromArgb(4284900966L);
               $composer.startReplaceGroup(-1613266142);
               CoroutineScope scope = this.scope;
               // The cancel lambda's keys are the same three captured values as in mode 0. Each
               // changed call runs before the results are combined.
               boolean cancelChanged = $composer.changedInstance(scope);
               SheetState onSelect = this.onSelect;
               cancelChanged = cancelChanged | $composer.changed(onSelect);
               Action0 onDismiss = this.onDismiss;
               cancelChanged = cancelChanged | $composer.changed(onDismiss);
               Object cancelAction = $composer.rememberedValue();
               // Mode 1 reads the empty marker from ComposerConstants, while mode 0 reads it from
               // EmptySlotMarker.
               MarkerObject empty = ComposerConstants.empty;
               if (cancelChanged || cancelAction == empty) {
                  // Tag 2 distinguishes this cancel handler from the confirm handler built later
                  // with tag 3.
                  cancelAction = new QualityPickLambda(scope, onSelect, onDismiss, 2);
                  $composer.updateRememberedValue(cancelAction);
               }

               Action0 cancelClick = (Action0)cancelAction;
               $composer.end(false);
               // The cancel text is made clickable through a.f, which receives the remembered
               // lambda. The result is wrapped by a.i with 6.
               TextComposables.Text("\u53d6\u6d88",
                  androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.f(7, cancelClick, EmptyModifier.INSTANCE, null, false), 6),
                  cancelColor, cancelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3462, 0, 131056);
               // Closes the header row, returning to the outer column for the note and the rows.
               $composer.end(true);
               SpacerLayout.Spacer($composer, androidx.compose.foundation.layout.d.f(EmptyModifier.INSTANCE, (float)8));
               long noteSize = TextUnits.sp(12);
               long noteColor = ColorFactory.fromArgb(4287137928L);
               TextComposables.Text("6 \u6863\u97f3\u8d28\u5747\u5df2\u5f00\u542f\u3002\u65e0\u635f\u4e3a FLAC\uff08\u672c\u5730\u89e3\u7801\u3001\u65e0\u635f\u8fd8\u539f\uff09\uff0c\u5176\u4f59 5 \u6863\u4e3a AAC\u3002\u5b9e\u9645\u53ef\u7528\u6863\u4f4d\u53d6\u51b3\u4e8e\u8be5\u66f2\u63d0\u4f9b\u7684\u8d44\u6e90\u2014\u2014\u5c11\u6570\u6b4c\u66f2\u82e5\u65e0\u9ad8\u7801\u7387\u6863\uff0c\u4f1a\u81ea\u52a8\u9009\u53ef\u7528\u7684\u6700\u9ad8\u6863\u3002",
                  null, noteColor, noteSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3462, 0, 131058);
               // sectionGap is used twice: as the spacer height after the note, and as the
               // vertical padding of the confirm text.
               float sectionGap = 12;
               SpacerLayout.Spacer($composer, androidx.compose.foundation.layout.d.f(EmptyModifier.INSTANCE, sectionGap));
               // The quality rows sit in their own column, nested inside the padded outer column.
               ColumnPolicy optionsPolicy = ColumnLayouts.columnPolicy(top, start, $composer, 0);
               int optionsKeyHash = $composer.compoundKeyHash;
               LocalValueMap optionsLocals = $composer.localValues();
               UiModifier optionsMaterialized = RuntimeChecks.materializeModifier($composer, ComposeModifier.INSTANCE);
               if (!validApplier) {
                  ComposablesKt.invalidApplier();
                  throw null;
               }

               $composer.startReusableNode();
               if ($composer.inserting) {
                  $composer.createNode(constructor);
               } else {
                  $composer.useNode();
               }

               ComposeUtils.update($composer, setMeasurePolicy, optionsPolicy);
               ComposeUtils.update($composer, setLocals, optionsLocals);
               if ($composer.inserting || !InternalHelpers.areEqual($composer.rememberedValue(), optionsKeyHash)) {
                  ComposeRuntime.updateKeyHash(optionsKeyHash, $composer, optionsKeyHash, setKeyHash);
               }

               ComposeUtils.update($composer, setModifier, optionsMaterialized);
               // Each row re-reads settings.getValue() and casts it to AudioTierSettings. A value
               // of any other type throws ClassCastException here.
               State settings = this.state;
               // Each row gets a label, a detail line, a tier id and the current level. The ids
               // appear in the order 0, 1, 2, 4, 3, 5, so the row order on screen is not the id
               // order. Moving a row must keep its id.
               QualityRows.QualityRow("\u6807\u51c6", "AAC ~68kbps \u00b7 ~1MB/\u9996", 0, ((AudioTierSettings)settings.getValue()).level, $composer, 438);
               QualityRows.QualityRow("\u9ad8\u97f3\u8d28", "AAC ~132kbps \u00b7 ~2MB/\u9996", 1, ((AudioTierSettings)settings.getValue()).level, $composer,
                  438);
               QualityRows.QualityRow("\u6781\u9ad8\u97f3\u8d28", "AAC ~260kbps \u00b7 ~6MB/\u9996", 2, ((AudioTierSettings)settings.getValue()).level,
                  $composer, 438);
               QualityRows.QualityRow("\u7a7a\u95f4\u97f3\u9891", "AAC ~324kbps \u00b7 ~8MB/\u9996", 4, ((AudioTierSettings)settings.getValue()).level,
                  $composer, 438);
               QualityRows.QualityRow("Hi-Res", "AAC ~325kbps \u00b7 ~8MB/\u9996", 3, ((AudioTierSettings)settings.getValue()).level, $composer, 438);
               QualityRows.QualityRow("\u65e0\u635f FLAC", "FLAC ~750kbps-1.4Mbps \u00b7 \u672c\u5730\u65e0\u635f\u89e3\u7801",
                  5, ((AudioTierSettings)settings.getValue()).level, $composer, 438);
               // Closes the rows column. The confirm bar below is still a child of the outer
               // column.
               $composer.end(true);
               SpacerLayout.Spacer($composer, androidx.compose.foundation.layout.d.f(EmptyModifier.INSTANCE, (float)14));
               // The confirm bar gets its own fixed background colour, built from a long value
               // rather than from ARGB.
               UiModifier confirmBackground = androidx.compose.foundation.a.b(
                  androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.d(EmptyModifier.INSTANCE, (float)1), 46, (float)0, 2),
                  ColorHelpers.fromLong(4279683651L), BasicShapes.rectangle);
               $composer.startReplaceGroup(1694140943);
               // The confirm lambda is keyed on the same three captured values as cancel. It is
               // rebuilt when any of them changes.
               boolean confirmChanged = $composer.changedInstance(scope) | $composer.changed(onSelect) | $composer.changed(onDismiss);
               Object confirmAction = $composer.rememberedValue();
               if (confirmChanged || confirmAction == empty) {
                  confirmAction = new QualityPickLambda(scope, onSelect, onDismiss, 3);
                  $composer.updateRememberedValue(confirmAction);
               }

               Action0 confirmClick = (Action0)confirmAction;
               $composer.end(false);
               // The remembered confirm lambda is attached through a.f, which wraps the coloured
               // bar.
               UiModifier confirmClickable = androidx.compose.foundation.a.f(7, confirmClick, confirmBackground, null, false);
               LayoutPolicy confirmPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
               int confirmKeyHash = $composer.compoundKeyHash;
               LocalValueMap confirmLocals = $composer.localValues();
               UiModifier confirmMaterialized = RuntimeChecks.materializeModifier($composer, confirmClickable);
               if (!validApplier) {
                  ComposablesKt.invalidApplier();
                  throw null;
               }

               $composer.startReusableNode();
               if ($composer.inserting) {
                  $composer.createNode(constructor);
               } else {
                  $composer.useNode();
               }

               ComposeUtils.update($composer, setMeasurePolicy, confirmPolicy);
               ComposeUtils.update($composer, setLocals, confirmLocals);
               if ($composer.inserting || !InternalHelpers.areEqual($composer.rememberedValue(), confirmKeyHash)) {
                  ComposeRuntime.updateKeyHash(confirmKeyHash, $composer, confirmKeyHash, setKeyHash);
               }

               ComposeUtils.update($composer, setModifier, confirmMaterialized);
               long confirmColor = ColorValue.WHITE;
               long confirmSize = TextUnits.sp(16);
               // White confirm label at 16sp, with sectionGap passed as the vertical argument of
               // a.k.
               TextComposables.Text("\u786e\u8ba4", androidx.compose.foundation.layout.a.k(EmptyModifier.INSTANCE, (float)0, sectionGap, 1), confirmColor, confirmSize, null,
                  null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3510, 0, 131056);
               $composer.end(true);
               // The second close ends the outer column opened first in this branch, after the
               // confirm box closes.
               $composer.end(true);
            }

            return UnitValue.INSTANCE;
         }
      }
   }
}
