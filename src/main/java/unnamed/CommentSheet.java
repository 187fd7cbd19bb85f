/*
 * Renders the content of a modal bottom sheet for a post's comments as one column: a title with
 * the comment count, a weighted area, a separator box, an optional reply banner and an input row.
 * The weighted area holds a progress indicator, an empty hint or a lazy list of comments, and the
 * input row holds a text field and a send label. All data arrives through the constructor as
 * MutableState holders and callbacks, and invoke reads those states during composition. Handlers
 * for sending, cancelling a reply and editing the draft are cached in the composer's remembered
 * slots and rebuilt only when their compared inputs change.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import androidx.compose.runtime.ComposablesKt;
import com.velvania.app.core.network.InteractionComment;
import com.velvania.app.core.network.InteractionPost;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

/**
 * Implements the three-argument composable body of the sheet. The caller supplies the sheet scope,
 * the composer and the change flags, and every field below is captured once at construction and
 * read on each composition.
 */
public final class CommentSheet implements ComposableFunction3 {
    /**
     * Supplies the comment count for the title and is passed to both send handlers. It is compared
     * by instance when deciding whether to rebuild those handlers.
     */
    public final InteractionPost post;
    /**
     * Boolean state. While it holds true, the weighted area shows only a progress indicator
     * instead of the comments.
     */
    public final MutableState sheetVisible;
    /**
     * List state of comments. An empty list selects the hint branch; otherwise the holder feeds
     * the remembered list content and both send handlers.
     */
    public final MutableState comments;
    /**
     * Holds the InteractionComment being replied to, or null. A non-null value adds the reply
     * banner, and the cancel handler, the placeholder and the send handlers all receive this same
     * holder.
     */
    public final MutableState replyTarget;
    /**
     * Passed into the send handlers and the placeholder. A change in it, checked with
     * changedBoolean, rebuilds both send handlers.
     */
    public final boolean enabled;
    /**
     * onCancel, onSend and onInputChange are forwarded into SendButtonClick. A change in any of
     * them, as reported by the composer, rebuilds both send handlers.
     */
    public final Action0 onCancel;
    public final Action0 onSend;
    /**
     * Compared by instance, so a different scope object rebuilds both send handlers, which receive
     * it.
     */
    public final CoroutineScope scope;
    public final Function1 onInputChange;
    /**
     * String state shown in the text field. Whether it is blank decides the send label color.
     */
    public final MutableState draft;
    /**
     * Flag state read through CommentSheets.readFlag. While readFlag returns true, the send label
     * is drawn dimmed.
     */
    public final MutableState sending;

    public CommentSheet(InteractionPost post, MutableState sheetVisible, MutableState comments,
            MutableState replyTarget, boolean enabled, Action0 onCancel,
            Action0 onSend, CoroutineScope scope,
            Function1 onInputChange, MutableState draft, MutableState sending) {
        this.post = post;
        this.sheetVisible = sheetVisible;
        this.comments = comments;
        this.replyTarget = replyTarget;
        this.enabled = enabled;
        this.onCancel = onCancel;
        this.onSend = onSend;
        this.scope = scope;
        this.onInputChange = onInputChange;
        this.draft = draft;
        this.sending = sending;
    }

    /**
     * Emits the whole sheet body in one pass. The scope argument is only checked for null and not
     * used further, and both paths return the Unit instance.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        SheetScope sheetScope = (SheetScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        RuntimeChecks.checkParameter(sheetScope, "$this$ModalBottomSheet");
        // When the flag bits match this pattern and the composer reports it may skip, nothing is
        // emitted and the previous output stays. Any other combination runs the full body below.
        if ((flags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeModifier modifier = ComposeModifier.INSTANCE;
            // The column's modifier chain takes 1.0f, 360 and 640, and InsetModifiers then pads it
            // by the window insets named "ime".
            UiModifier sheetModifier = InsetModifiers.windowInsetsPadding(androidx.compose.foundation.layout.d.g(androidx.compose.foundation.layout.d.d(modifier, 1.0f), 360,
                    640), "ime");
            // Column measure policy: children stack from the top and align to the start edge.
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            LocalValueMap columnLocals = composer.localValues();
            UiModifier columnModifier = RuntimeChecks.materializeModifier(composer, sheetModifier);
            NodeConstructor nodeFactory = NodeSetters.factory;
            // Nodes may only be emitted into a NodeApplier. Every node start below re-checks this
            // flag and calls invalidApplier before any node is created.
            boolean validApplier = composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the column node. While inserting, a fresh node is created from the factory;
            // otherwise the existing node is reused and only the setters below update it. The
            // matching end(true) is the last call of the body.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            PropertySetter setMeasurePolicy = NodeSetters.measurePolicySetter;
            ComposeUtils.set(composer, setMeasurePolicy, columnPolicy);
            PropertySetter setLocals = NodeSetters.localMapSetter;
            ComposeUtils.set(composer, setLocals, columnLocals);
            PropertySetter setKeyHash = NodeSetters.keyHashSetter;
            // The compound key hash is reapplied only on insert or when the remembered hash
            // differs. The same check guards every node emitted below.
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeRuntime.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            PropertySetter setModifier = NodeSetters.modifierSetter;
            ComposeUtils.set(composer, setModifier, columnModifier);
            InteractionPost post = this.post;
            // Title text is the prefix plus the count when it is positive. For example, 12
            // comments gives the prefix followed by "12", while 0 gives the prefix alone with its
            // trailing space.
            String title = "\u8bc4\u8bba "
                    + String.valueOf(post.getCommentCount() > 0 ? (Object) Integer.valueOf(post.getCommentCount()) : "");
            long textColor = ColorValue.FOREGROUND;
            long titleSize = TextUnits.sp(16);
            FontWeightValue titleWeight = FontWeights.HEADING;
            float sidePadding = 18;
            float smallPadding = 8;
            float mediumPadding = 12;
            // The title's modifier chain takes the 18, 8, 18 and 12 spacing values. It is drawn in
            // the foreground color at 16 sp with the heading weight.
            Texts.text(title, androidx.compose.foundation.layout.a.l(modifier, sidePadding, smallPadding, sidePadding, mediumPadding), textColor, titleSize, null, titleWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
            // Weight 1 gives this box the column height left over after the title, the separator,
            // the reply banner and the input row.
            UiModifier boxModifier = androidx.compose.foundation.layout.d.d(RowScopeWeights.weight(1.0f), 1.0f);
            LayoutPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
            int boxKeyHash = composer.compoundKeyHash;
            LocalValueMap boxLocals = composer.localValues();
            UiModifier boxMaterialized = RuntimeChecks.materializeModifier(composer, boxModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(composer, setMeasurePolicy, boxPolicy);
            ComposeUtils.set(composer, setLocals, boxLocals);
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), boxKeyHash)) {
                ComposeRuntime.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            ComposeUtils.set(composer, setModifier, boxMaterialized);
            // Branch order matters: the loading flag wins over the list, so even a non-empty list
            // stays hidden while it is true. Only when it is false does the list's emptiness
            // choose between the hint and the lazy list.
            boolean showLoading = (Boolean) this.sheetVisible.getValue();
            BoxAlign center = Alignments.center;
            MarkerObject empty = ComposerConstants.empty;
            MutableState comments = this.comments;
            MutableState replyTarget = this.replyTarget;
            if (showLoading) {
                // Each branch opens a replace group with its own key, so switching between
                // loading, empty and list replaces the previous branch's nodes instead of reusing
                // them.
                composer.startReplaceGroup(-207683499);
                FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
                LayoutPolicy centerPolicy = BoxLayouts.boxPolicy(center, false);
                int centerKeyHash = composer.compoundKeyHash;
                LocalValueMap centerLocals = composer.localValues();
                UiModifier centerModifier = RuntimeChecks.materializeModifier(composer, fillMaxSize);
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(composer, setMeasurePolicy, centerPolicy);
                ComposeUtils.set(composer, setLocals, centerLocals);
                if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), centerKeyHash)) {
                    ComposeRuntime.applyKeyHash(centerKeyHash, composer, centerKeyHash, setKeyHash);
                }
                ComposeUtils.set(composer, setModifier, centerModifier);
                // A circular indicator in the foreground color, centered by the box built on the
                // fillMaxSize element.
                ProgressIndicators.circular(androidx.compose.foundation.layout.d.k(modifier, 24), textColor, 2, 0L, 0, composer, 438, 24);
                // end(true) closes the centering box node and end(false) closes the replace group;
                // each must stay paired with its start.
                composer.end(true);
                composer.end(false);
            } else if (((List) comments.getValue()).isEmpty()) {
                composer.startReplaceGroup(-207675970);
                FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
                LayoutPolicy centerPolicy = BoxLayouts.boxPolicy(center, false);
                int centerKeyHash = composer.compoundKeyHash;
                LocalValueMap centerLocals = composer.localValues();
                UiModifier centerModifier = RuntimeChecks.materializeModifier(composer, fillMaxSize);
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(composer, setMeasurePolicy, centerPolicy);
                ComposeUtils.set(composer, setLocals, centerLocals);
                if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), centerKeyHash)) {
                    ComposeRuntime.applyKeyHash(centerKeyHash, composer, centerKeyHash, setKeyHash);
                }
                ComposeUtils.set(composer, setModifier, centerModifier);
                // The empty hint is drawn at 40% alpha of the foreground color and 13 sp, centered
                // in its box.
                long hintColor = ColorValue.withAlpha(0.4f, textColor);
                long hintSize = TextUnits.sp(13);
                Texts.text("\u8fd8\u6ca1\u6709\u8bc4\u8bba,\u6765\u62a2\u6c99\u53d1", null, hintColor, hintSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-207669380);
                float itemPadding = 4;
                PaddingInsets contentPadding = new PaddingInsets(sidePadding, itemPadding, sidePadding, itemPadding);
                Placement itemArrangement = Arrangements.spacedBy(14);
                composer.startReplaceGroup(-207663118);
                // The list content is remembered without keys. It is built once from the comments
                // and replyTarget holders and reused on every later composition of this slot.
                Object listContent = composer.rememberedValue();
                if (listContent == empty) {
                    listContent = new CommentListContent(comments, replyTarget, 0);
                    composer.updateRememberedValue(listContent);
                }
                Action1 content = (Action1) listContent;
                composer.end(false);
                // The lazy column gets content padding built from 18, 4, 18 and 4, and 14 spacing
                // between items. The remembered content supplies the items.
                LazyLists.column(null, null, contentPadding, false, itemArrangement, null, null, false, content, composer, 100688256, 235);
                composer.end(false);
            }
            // Closes the weighted box opened before the three branches.
            composer.end(true);
            // A bare Box separates the list area from the input area. Its modifier chain carries
            // the value 0.5, the 7%-alpha foreground color and the rectangle shape.
            UiModifier dividerModifier = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.d(modifier, 1.0f),
                    (float) 0.5);
            long dividerColor = ColorValue.withAlpha(0.07f, textColor);
            Shape rectangle = BasicShapes.rectangle;
            BoxLayouts.Box(androidx.compose.foundation.a.b(dividerModifier, dividerColor, rectangle), composer, 6);
            // Read once for this composition. A null value emits nothing inside the following
            // group, but the group is still opened and closed so the slot structure stays stable.
            InteractionComment replyComment = (InteractionComment) replyTarget.getValue();
            composer.startReplaceGroup(822123569);
            VerticalAlign centerVertically = Alignments.centerVertically;
            if (replyComment != null) {
                UiModifier replyModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.d(modifier,
                        1.0f), ColorHelpers.fromLong(4279637526L), rectangle), 16, smallPadding, mediumPadding, 0.0f, 8);
                // The banner row aligns its children to the vertical center and starts them at the
                // start edge.
                RowPolicy replyPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                int replyKeyHash = composer.compoundKeyHash;
                LocalValueMap replyLocals = composer.localValues();
                UiModifier replyMaterialized = RuntimeChecks.materializeModifier(composer, replyModifier);
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(composer, setMeasurePolicy, replyPolicy);
                ComposeUtils.set(composer, setLocals, replyLocals);
                if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), replyKeyHash)) {
                    ComposeRuntime.applyKeyHash(replyKeyHash, composer, replyKeyHash, setKeyHash);
                }
                ComposeUtils.set(composer, setModifier, replyMaterialized);
                // The banner label is a prefix followed by the replied comment's user name, drawn
                // at 55% alpha and 12 sp. Weight 1 makes it take the row's free width ahead of the
                // cancel label.
                String replyLabel = "\u56de\u590d @".concat(replyComment.getUserName());
                long labelColor = ColorValue.withAlpha(0.55f, textColor);
                long labelSize = TextUnits.sp(12);
                TextComposables.Text(replyLabel, RowScopeWeights.weight(1.0f), labelColor, labelSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                        3456, 3120, 120816);
                long cancelColor = ColorValue.withAlpha(0.45f, textColor);
                long cancelSize = TextUnits.sp(12);
                composer.startReplaceGroup(-802158470);
                Object rememberedSource = composer.rememberedValue();
                // The touch source for the cancel label is taken from the remembered slot, or
                // created through rememberTouchSource when the slot still holds the empty marker.
                TouchSource cancelInteraction = (TouchSource) (rememberedSource == empty ? ComposeHelpers.rememberTouchSource(composer) : rememberedSource);
                // The value from nextGroup is handled like a remembered value. If it is the empty
                // marker, a ReplyCancel over replyTarget is created and stored, so the cancel
                // handler is built once and kept.
                Object cancelAction = InlineHelpers.nextGroup(-802155735, composer, false);
                if (cancelAction == empty) {
                    cancelAction = new ReplyCancel(replyTarget);
                    composer.updateRememberedValue(cancelAction);
                }
                Action0 onCancelReply = (Action0) cancelAction;
                composer.end(false);
                // The cancel label is drawn at 45% alpha and 12 sp. Its modifier chain carries the
                // remembered touch source and the cancel handler.
                Texts.text("\u53d6\u6d88",
                        androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.e(modifier, cancelInteraction, null, false, onCancelReply,
                        28), 6), cancelColor, cancelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462,
                        0, 131056);
                // Closes the banner row node; the end(false) after it closes the group that exists
                // even when no banner is shown.
                composer.end(true);
            }
            composer.end(false);
            UiModifier inputBackground = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.d(modifier, 1.0f),
                    ColorHelpers.fromLong(4279637526L), rectangle);
            float inputGap = 10;
            // The input row's modifier chain uses the same fixed background value as the banner,
            // then the 12 and 10 spacing values.
            UiModifier inputRowModifier = androidx.compose.foundation.layout.a.j(inputBackground, mediumPadding, inputGap);
            RowPolicy inputPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int inputKeyHash = composer.compoundKeyHash;
            LocalValueMap inputLocals = composer.localValues();
            UiModifier inputMaterialized = RuntimeChecks.materializeModifier(composer, inputRowModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(composer, setMeasurePolicy, inputPolicy);
            ComposeUtils.set(composer, setLocals, inputLocals);
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), inputKeyHash)) {
                ComposeRuntime.applyKeyHash(inputKeyHash, composer, inputKeyHash, setKeyHash);
            }
            ComposeUtils.set(composer, setModifier, inputMaterialized);
            MutableState draft = this.draft;
            // A snapshot of the draft for this composition. The field displays it, and edits go
            // through the value-change handler rather than this local.
            String draftText = (String) draft.getValue();
            UiModifier fieldModifier = RowScopeWeights.weight(1.0f);
            Shape fieldShape = CornerShapes.rounded(20);
            long focusedContainer = ColorHelpers.fromLong(4280690214L);
            long unfocusedContainer = ColorHelpers.fromLong(4280690214L);
            long disabledContainer = ColorHelpers.fromLong(4280690214L);
            long cursorColor = ColorHelpers.fromLong(4293412477L);
            long transparent = ColorValue.TRANSPARENT;
            long unspecified = ColorValue.UNSPECIFIED;
            // The default text field colors come from the current color scheme local. The cache
            // lives on the scheme object, so a different scheme instance builds its own.
            ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME);
            TextFieldColors defaultColors = colorScheme.defaultTextFieldColors;
            composer.startReplaceGroup(27085453);
            // Build and cache the scheme's default text field colors on first use.
            if (defaultColors == null) {
                defaultColors = new TextFieldColors(ColorSchemes.fromToken(colorScheme, 18), ColorSchemes.fromToken(colorScheme, 18),
                        ColorValue.withAlpha(0.38f, ColorSchemes.fromToken(colorScheme, 18)), ColorSchemes.fromToken(colorScheme, 18),
                        ColorSchemes.fromToken(colorScheme, 39), ColorSchemes.fromToken(colorScheme, 39),
                        ColorSchemes.fromToken(colorScheme, 39), ColorSchemes.fromToken(colorScheme, 39),
                        ColorSchemes.fromToken(colorScheme, 26), ColorSchemes.fromToken(colorScheme, 2),
                        (TextSelectionColors) composer.consume(SelectionColorLocals.LOCAL_SELECTION_COLORS),
                        ColorSchemes.fromToken(colorScheme, 26), ColorSchemes.fromToken(colorScheme, 19),
                        ColorValue.withAlpha(0.38f, ColorSchemes.fromToken(colorScheme, 18)), ColorSchemes.fromToken(colorScheme, 2),
                        ColorSchemes.fromToken(colorScheme, 19), ColorSchemes.fromToken(colorScheme, 19),
                        ColorValue.withAlpha(0.38f, ColorSchemes.fromToken(colorScheme, 18)), ColorSchemes.fromToken(colorScheme, 19),
                        ColorSchemes.fromToken(colorScheme, 19), ColorSchemes.fromToken(colorScheme, 19),
                        ColorValue.withAlpha(0.38f, ColorSchemes.fromToken(colorScheme, 18)), ColorSchemes.fromToken(colorScheme, 2),
                        ColorSchemes.fromToken(colorScheme, 26), ColorSchemes.fromToken(colorScheme, 19),
                        ColorValue.withAlpha(0.38f, ColorSchemes.fromToken(colorScheme, 18)), ColorSchemes.fromToken(colorScheme, 2),
                        ColorSchemes.fromToken(colorScheme, 19), ColorSchemes.fromToken(colorScheme, 19),
                        ColorValue.withAlpha(0.38f, ColorSchemes.fromToken(colorScheme, 18)), ColorSchemes.fromToken(colorScheme, 19),
                        ColorSchemes.fromToken(colorScheme, 19), ColorSchemes.fromToken(colorScheme, 19),
                        ColorValue.withAlpha(0.38f, ColorSchemes.fromToken(colorScheme, 18)), ColorSchemes.fromToken(colorScheme, 2),
                        ColorSchemes.fromToken(colorScheme, 19), ColorSchemes.fromToken(colorScheme, 19),
                        ColorValue.withAlpha(0.38f, ColorSchemes.fromToken(colorScheme, 19)), ColorSchemes.fromToken(colorScheme, 19),
                        ColorSchemes.fromToken(colorScheme, 19), ColorSchemes.fromToken(colorScheme, 19),
                        ColorValue.withAlpha(0.38f, ColorSchemes.fromToken(colorScheme, 19)), ColorSchemes.fromToken(colorScheme, 19));
                colorScheme.defaultTextFieldColors = defaultColors;
            }
            composer.end(false);
            // The copy puts the foreground color on the text slots, one fixed value on all three
            // container slots and a fixed cursor color, and makes three slots transparent. Every
            // slot passed as unspecified keeps the scheme default.
            TextFieldColors fieldColors = defaultColors.copy(textColor, textColor, unspecified, unspecified, focusedContainer,
                    unfocusedContainer, disabledContainer, unspecified, cursorColor, unspecified, null, transparent, transparent,
                    transparent, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified);
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, 4, 119);
            composer.startReplaceGroup(-207562818);
            boolean enabled = this.enabled;
            // The send handler is keyed on enabled, onCancel, onSend, the scope instance, the post
            // instance and onInputChange. The draft, sending, replyTarget and comments holders are
            // not compared.
            boolean enabledChanged = composer.changedBoolean(enabled);
            Action0 onCancel = this.onCancel;
            boolean cancelChanged = enabledChanged | composer.changed(onCancel);
            Action0 onSend = this.onSend;
            boolean sendChanged = cancelChanged | composer.changed(onSend);
            CoroutineScope scope = this.scope;
            boolean scopeChanged = sendChanged | composer.changedInstance(scope) | composer.changedInstance(post);
            Function1 onInputChange = this.onInputChange;
            boolean inputsChanged = scopeChanged | composer.changed(onInputChange);
            Object keyboardAction = composer.rememberedValue();
            MutableState sending = this.sending;
            if (inputsChanged || keyboardAction == empty) {
                // The handler gets the state holders themselves, not their current values,
                // together with the callbacks and the post.
                keyboardAction = new SendButtonClick(enabled, onCancel, onSend, scope, draft, sending, replyTarget, onInputChange, post, comments);
                composer.updateRememberedValue(keyboardAction);
            }
            // The same class serves as a one-argument keyboard callback here and as a no-argument
            // click callback for the send label.
            Function1 onImeSend = (Function1) keyboardAction;
            composer.end(false);
            // The remembered handler fills the second slot of the keyboard action set.
            KeyboardActionSet keyboardActions = new KeyboardActionSet(null, onImeSend, 31);
            composer.startReplaceGroup(-207606462);
            Object valueChange = composer.rememberedValue();
            if (valueChange == empty) {
                // The value-change handler wraps the draft holder and is remembered with no keys,
                // so the first instance built is kept.
                valueChange = new StateUpdater(draft, 9);
                composer.updateRememberedValue(valueChange);
            }
            Function1 onValueChange = (Function1) valueChange;
            composer.end(false);
            // The placeholder is a composable lambda over replyTarget and enabled. The field is
            // weighted 1, uses the 20-radius rounded shape and the copied colors, and gets the
            // keyboard options and actions built above.
            TextFields.textField(draftText, onValueChange, fieldModifier, false, false, null, null, ComposeSupport.composableLambda(-117138874, new InputPlaceholder(replyTarget, enabled), composer), null, null, null,
                    null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, fieldShape, fieldColors, composer, 12582960, 12779520, 0);
            // A spacer whose modifier chain takes the 10 gap separates the field from the send
            // label.
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.n(modifier, inputGap));
            // The send label is highlighted only when there is text and nothing is being sent.
            long sendColor = !StringsKt.isBlank((String) draft.getValue()) && !CommentSheets.readFlag(sending) ? ColorHelpers.fromLong(4293412477L) : ColorValue.withAlpha(0.3f, textColor);
            long sendSize = TextUnits.sp(15);
            FontWeightValue sendWeight = FontWeights.emphasis();
            composer.startReplaceGroup(-207549189);
            Object rememberedSendSource = composer.rememberedValue();
            // The send label's touch source is remembered the same way as the cancel label's, in
            // its own group.
            TouchSource sendInteraction = (TouchSource) (rememberedSendSource == empty ? ComposeHelpers.rememberTouchSource(composer) : rememberedSendSource);
            composer.end(false);
            composer.startReplaceGroup(-207545442);
            // These are the same six comparisons as the keyboard handler, combined in one
            // expression. This handler is a separate remembered instance in its own group.
            boolean clickChanged = composer.changedBoolean(enabled) | composer.changed(onCancel) | composer.changed(onSend) | composer.changedInstance(scope) | composer.changedInstance(post) | composer.changed(onInputChange);
            Object sendClick = composer.rememberedValue();
            if (clickChanged || sendClick == empty) {
                sendClick = new SendButtonClick(enabled, onCancel, onSend, scope, draft, sending, replyTarget, onInputChange, post, comments);
                composer.updateRememberedValue(sendClick);
            }
            Function0 onSendClick = (Function0) sendClick;
            composer.end(false);
            // The send label is drawn at 15 sp with the emphasis weight. Its modifier chain
            // carries the touch source and the click handler.
            Texts.text("\u53d1\u9001",
                    androidx.compose.foundation.layout.a.i(androidx.compose.foundation.a.e(modifier, sendInteraction, null, false, onSendClick, 28),
                    6), sendColor, sendSize, null, sendWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131024);
            // Closes the input row node, then the column node opened at the top of the body.
            composer.end(true);
            composer.end(true);
        }
        return UnitValue.instance;
    }
}
