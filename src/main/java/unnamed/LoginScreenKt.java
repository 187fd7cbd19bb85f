/*
 * Builds a Compose authentication screen with three AuthMode values (LOGIN, REGISTER, RESET) plus
 * a register code phase, along with the small field composables it is made of. LoginContent keeps
 * all form state in remembered MutableValue holders. They are created once per composition and
 * handed by reference to callback and effect objects, so every action built here reads and writes
 * the same holders. On each pass it derives three flags from mode, agreed and channel. These flags
 * pick the title, the visible fields, the button label, the effect keys and whether the links row
 * appears. LabeledTextField, ImageCaptchaField, EmailCodeField and ActionButton each fold their
 * arguments into a $dirty mask, may skip their body, and end by attaching an update object built
 * from their arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import androidx.compose.runtime.ComposablesKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Has only static members. The three colors are final and set once in the static block. The
 * composables and helpers work through passed holders rather than fields, so the class keeps no
 * mutable state of its own.
 */
public abstract class LoginScreenKt {
    public static final int $stable;
    /**
     * ACCENT_COLOR is read in two slots of the field colors in LabeledTextField, the submit
     * button, the resend text, the errorMsg line and the send box in EmailCodeField, so changing
     * it restyles all of these together.
     */
    public static final long ACCENT_COLOR;
    /**
     * BACKGROUND_COLOR is used only once, together with the fill element and the rectangle shape,
     * to build the outer modifier of LoginContent.
     */
    public static final long BACKGROUND_COLOR;
    /**
     * FIELD_COLOR fills exactly two adjacent positions of the copied TextFieldColors in
     * LabeledTextField and is read nowhere else.
     */
    public static final long FIELD_COLOR;

    static {
        $stable = 0;
        ACCENT_COLOR = RO0.e(4293412477L);
        BACKGROUND_COLOR = RO0.e(4279374354L);
        FIELD_COLOR = RO0.e(4280163870L);
    }

    /**
     * Shows one text field with white 15sp text, CornerShapes.rounded(10), the shared field colors
     * and the placeholder as composable content. keyboardType goes straight into KeyboardOptions,
     * and isPassword chooses PasswordMask over TextTransforms.NONE. Bit 16 of $default marks
     * isPassword as omitted, which makes it false. In this class every non-password call passes
     * false with $default 16, and every password call passes true with $default 0.
     */
    public static final void LabeledTextField(String value, Action1 onValueChange, String placeholder, int keyboardType, boolean isPassword, UiComposer $composer, int $changed, int $default) {
        $composer.b0(1501224734);
        // $dirty starts as $changed. It gains bits for a parameter only where the caller left that
        // parameter's three-bit group at 0. A true call result picks the higher value of the pair:
        // 4 or 2 for the first group, then the same pair shifted left by three for each later
        // group (32/16, 256/128, 2048/1024, 16384/8192).
        int $dirty = $changed;
        if (($changed & 6) == 0) $dirty |= $composer.g(value) ? 4 : 2;
        if (($changed & 48) == 0) $dirty |= $composer.i(onValueChange) ? 32 : 16;
        if (($changed & 384) == 0) $dirty |= $composer.g(placeholder) ? 256 : 128;
        if (($changed & 3072) == 0) $dirty |= $composer.e(keyboardType) ? 2048 : 1024;
        // passwordDefault is nonzero only when bit 16 of $default is set. In that case the
        // isPassword group becomes 24576, which is 8192 plus 16384. That value contains the 8192
        // bit the skip test looks for, so an omitted isPassword never blocks skipping.
        int passwordDefault = $default & 16;
        if (passwordDefault != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer.h(isPassword) ? 16384 : 8192;
        }
        // The skip test checks six bits. 9363 is 9362 plus bit 0, and 9362 is 2+16+128+1024+8192,
        // the lower value of each of the five groups. Example: if only value came back with 4 in
        // its group, that group contributes nothing to the mask, the result drops to 9360, and the
        // field is drawn.
        if (($dirty & 9363) == 9362 && $composer.F()) {
            $composer.U();
        } else {
            // Defaulting happens only on the drawing branch. When the body is skipped, isPassword
            // keeps whatever was passed, and the update object still receives $default so the
            // default can be applied again later.
            if (passwordDefault != 0) {
                isPassword = false;
            }
            TextStyle fieldStyle = new TextStyle(ThemeColors.white(), TextUnits.sp(15), null, 0L, 0, 0L, 16777212);
            KeyboardOptions kbOptions = new KeyboardOptions(keyboardType, 0, 123);
            // Password fields mask their text through PasswordMask. All other fields use TextTransforms.NONE.
            TextTransform transformation = isPassword ? new PasswordMask() : TextTransforms.NONE;
            Shape shape = CornerShapes.rounded(10);
            TextFieldDefaultValues defaults = TextFieldDefaultValues.INSTANCE;
            long disabledColor = RO0.e(4281545523L);
            long defaultColor = ColorValue.transparent;
            // The base colors come from the color scheme read through LOCAL_COLOR_SCHEME. copy
            // then overrides them by position.
            TextFieldColors baseColors = TextFieldDefaultValues.colors((ColorScheme) $composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME), $composer);
            long accentColor;
            long accent = accentColor = ACCENT_COLOR;
            long fieldColor;
            // The copy arguments are positional. The first four and most later ones are
            // ColorValue.transparent, the fifth and sixth are FIELD_COLOR, the ninth and twelfth
            // are ACCENT_COLOR, the eleventh is null and the thirteenth is disabledColor.
            // Inserting or dropping one argument shifts every later color into a different slot.
            TextFieldColors fieldColors = baseColors.copy(defaultColor, defaultColor, defaultColor, defaultColor, fieldColor = FIELD_COLOR, fieldColor,
                    defaultColor, defaultColor, accentColor, defaultColor, null, accent, disabledColor, defaultColor, defaultColor,
                    defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor,
                    defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor,
                    defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor, defaultColor,
                    defaultColor, defaultColor, defaultColor, defaultColor);
            // The trailing ints forward only the value and onValueChange groups of $dirty (masks
            // 14 and 112) and OR in the constant 0xc30180 for the rest. The inner field is
            // therefore told of a changed value or callback exactly when this call saw one. The
            // placeholder reaches the field only inside a PlaceholderContent holding the current
            // string, under the fixed key -187815977.
            TextFields.textField(value, onValueChange, androidx.compose.foundation.layout.d.d(ComposeModifier.base, 1.0F), false, false, fieldStyle, null,
                    ComposeSupport.composableLambda(-187815977, new PlaceholderContent(0, placeholder), $composer), null, null, null, null, null, false,
                    transformation, kbOptions, null, true, 0, 0, null, shape, fieldColors, $composer,
                    $dirty & 14 | 0xc30180 | $dirty & 112, 12582912, 0, 1916760);
        }
        // When a non-null scope comes back, it gets a LabeledTextFieldUpdate holding all five
        // arguments plus $changed and $default. A later recomposition of just this field can then
        // repeat the call with the same inputs. The caller's $changed is stored, not $dirty.
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new LabeledTextFieldUpdate(value, onValueChange, placeholder, keyboardType, isPassword, $changed, $default);
        }
    }

    /**
     * Builds the whole screen as one column: title, mode-dependent inputs, up to three message
     * lines, a submit button and, outside the code phase, a row of mode links. onClose is captured
     * only by the back action, and onAuthed only by the submit action. With two parameters the
     * skip test uses mask 19 (bit 0 plus bits 1 and 4) and expects 18, meaning both callbacks
     * compare as unchanged.
     */
    public static final void LoginContent(Action0 onClose, Action0 onAuthed, UiComposer $composer, int $changed) {
        $composer.b0(1969843246);
        int $dirty = $changed;
        if (($changed & 6) == 0) $dirty |= $composer.i(onClose) ? 4 : 2;
        if (($changed & 48) == 0) $dirty |= $composer.i(onAuthed) ? 32 : 16;
        if (($dirty & 19) == 18 && $composer.F()) {
            $composer.U();
        } else {
            // Remembered form state
            $composer.Z(1690460283);
            // Each remembered slot is created only on the first pass, while the slot still holds
            // the empty marker ComposerConstants.empty. Later passes reuse the same holder. Slots are matched by
            // position, so adding, removing or reordering these reads shifts every later value
            // into the wrong holder.
            Object mode$delegate = $composer.P();
            MarkerObject companion = ComposerConstants.empty;
            AuthMode loginMode = AuthMode.LOGIN;
            StatePolicy policy = StatePolicy.STRUCTURAL;
            if (mode$delegate == companion) {
                // The mode holder starts at LOGIN with the STRUCTURAL policy, the same policy
                // object used for every other holder here.
                mode$delegate = Wp0.t(loginMode, policy);
                $composer.j0(mode$delegate);
            }
            MutableValue mode$delegate_2 = (MutableValue) mode$delegate;
            // The remaining holders use the same pattern with these starting values: agreed and
            // loading false; channel and countdown 0; phone, account, password, code and
            // captchaInput empty strings; captchaError, captchaImage, errorMsg, formError and
            // agreementError null. The casts on getValue below depend on these types, so storing a
            // value of another type makes them throw ClassCastException.
            Object agreed$delegate = pH.c(1690462418, $composer, false);
            if (agreed$delegate == companion) {
                agreed$delegate = Wp0.t(Boolean.FALSE, policy);
                $composer.j0(agreed$delegate);
            }
            MutableValue agreed$delegate_2 = (MutableValue) agreed$delegate;
            Object channel$delegate = pH.c(1690465070, $composer, false);
            if (channel$delegate == companion) {
                // channel is only compared with 0 and 1 in this method. In REGISTER, 0 makes
                // canSubmit true and 1 turns on the code phase, and any other value makes both
                // false.
                channel$delegate = Wp0.t(0, policy);
                $composer.j0(channel$delegate);
            }
            MutableValue channel$delegate_3 = (MutableValue) channel$delegate;
            Object phone$delegate = pH.c(1690467951, $composer, false);
            if (phone$delegate == companion) {
                // phone feeds different inputs depending on the mode. It backs the first REGISTER
                // field and the only account field in LOGIN and RESET, and it is the bold
                // destination line shown in the code phase. It is also captured by CaptchaAction
                // and the submit action.
                phone$delegate = Wp0.t("", policy);
                $composer.j0(phone$delegate);
            }
            MutableValue phone$delegate_4 = (MutableValue) phone$delegate;
            Object account$delegate = pH.c(1690470671, $composer, false);
            if (account$delegate == companion) {
                // account is edited only by the REGISTER account field and is otherwise read only
                // by the submit action.
                account$delegate = Wp0.t("", policy);
                $composer.j0(account$delegate);
            }
            MutableValue account$delegate_5 = (MutableValue) account$delegate;
            Object password$delegate = pH.c(1690472815, $composer, false);
            if (password$delegate == companion) {
                password$delegate = Wp0.t("", policy);
                $composer.j0(password$delegate);
            }
            MutableValue password$delegate_6 = (MutableValue) password$delegate;
            Object code$delegate = pH.c(1690474351, $composer, false);
            if (code$delegate == companion) {
                code$delegate = Wp0.t("", policy);
                $composer.j0(code$delegate);
            }
            MutableValue code$delegate_7 = (MutableValue) code$delegate;
            Object captchaInput$delegate = pH.c(1690476111, $composer, false);
            if (captchaInput$delegate == companion) {
                captchaInput$delegate = Wp0.t("", policy);
                $composer.j0(captchaInput$delegate);
            }
            MutableValue captchaInput$delegate_8 = (MutableValue) captchaInput$delegate;
            Object captchaError$delegate = pH.c(1690477791, $composer, false);
            if (captchaError$delegate == companion) {
                // captchaError is never read for display in this method. It is only passed to the
                // auth effect and to the action objects.
                captchaError$delegate = Wp0.t(null, policy);
                $composer.j0(captchaError$delegate);
            }
            MutableValue captchaError$delegate_9 = (MutableValue) captchaError$delegate;
            Object captchaImage$delegate = pH.c(1690480031, $composer, false);
            if (captchaImage$delegate == companion) {
                // captchaImage holds a CaptchaImage or null, and ImageCaptchaField shows a text
                // prompt instead of a picture while it is null.
                captchaImage$delegate = Wp0.t(null, policy);
                $composer.j0(captchaImage$delegate);
            }
            MutableValue captchaImage$delegate_10 = (MutableValue) captchaImage$delegate;
            Object loading$delegate = pH.c(1690482194, $composer, false);
            if (loading$delegate == companion) {
                // loading drives the submit label, the button color and its enabled flag, and the
                // loading argument of EmailCodeField.
                loading$delegate = Wp0.t(Boolean.FALSE, policy);
                $composer.j0(loading$delegate);
            }
            MutableValue loading$delegate_11 = (MutableValue) loading$delegate;
            Object errorMsg$delegate = pH.c(1690483866, $composer, false);
            if (errorMsg$delegate == companion) {
                // errorMsg, formError and agreementError each appear as a separate line below the
                // inputs when non-null, each with its own color, size and spacing.
                errorMsg$delegate = Wp0.t(null, policy);
                $composer.j0(errorMsg$delegate);
            }
            MutableValue errorMsg$delegate_12 = (MutableValue) errorMsg$delegate;
            Object formError$delegate = pH.c(1690485818, $composer, false);
            if (formError$delegate == companion) {
                formError$delegate = Wp0.t(null, policy);
                $composer.j0(formError$delegate);
            }
            MutableValue formError$delegate_13 = (MutableValue) formError$delegate;
            Object countdown$delegate = pH.c(1690487854, $composer, false);
            if (countdown$delegate == companion) {
                // countdown controls the resend label, color and action in the code phase and the
                // send box in EmailCodeField. It is also the key of the countdown effect.
                countdown$delegate = Wp0.t(0, policy);
                $composer.j0(countdown$delegate);
            }
            MutableValue countdown$delegate_14 = (MutableValue) countdown$delegate;
            Object agreementError$delegate = pH.c(1690489466, $composer, false);
            if (agreementError$delegate == companion) {
                agreementError$delegate = Wp0.t(null, policy);
                $composer.j0(agreementError$delegate);
            }
            MutableValue agreementError$delegate_15 = (MutableValue) agreementError$delegate;
            $composer.r(false);
            // The coroutine scope is created once, kept in a ScopeHolder in its own slot and read
            // back on later passes. Every effect and action built below therefore captures the
            // same TaskScope for the life of this composition.
            Object scopeHolder$delegate = $composer.P();
            if (scopeHolder$delegate == companion) {
                ScopeImpl scopeContext = Effects.createScope($composer);
                ScopeHolder scopeHolder = new ScopeHolder(scopeContext);
                $composer.j0(scopeHolder);
                scopeHolder$delegate = scopeHolder;
            }
            TaskScope scope = ((ScopeHolder) scopeHolder$delegate).scope;
            AuthMode currentMode = (AuthMode) mode$delegate_2.getValue();
            AuthMode registerMode = AuthMode.REGISTER;
            AuthMode resetMode = AuthMode.RESET;
            // Java precedence makes this (REGISTER and channel 0) or RESET or (LOGIN and agreed).
            // Example: LOGIN with agreed false gives false, REGISTER with channel 1 gives false,
            // and RESET gives true whatever the other holders contain. Besides keying the auth
            // effect, it decides whether the captcha row appears in the LOGIN/RESET branch.
            boolean canSubmit = currentMode == registerMode && ((Number) channel$delegate_3.getValue()).intValue() == 0
                    || (AuthMode) mode$delegate_2.getValue() == resetMode
                    || (AuthMode) mode$delegate_2.getValue() == loginMode && readBoolState(agreed$delegate_2);
            // This is canSubmit without the REGISTER term. Inside the LOGIN/RESET branch, where
            // mode is never REGISTER, the two flags are equal. It decides whether EmailCodeField
            // is shown.
            boolean showResendOnly = (AuthMode) mode$delegate_2.getValue() == resetMode
                    || (AuthMode) mode$delegate_2.getValue() == loginMode && readBoolState(agreed$delegate_2);
            // When true, inRegisterCodePhase overrides the title, the input set and the submit
            // label, is stored in the back action, and hides the links row.
            boolean inRegisterCodePhase = (AuthMode) mode$delegate_2.getValue() == registerMode
                    && ((Number) channel$delegate_3.getValue()).intValue() == 1;
            // canSubmit is boxed once here and used as the auth effect's key.
            Boolean valueOf = canSubmit;
            $composer.Z(1690517512);
            // The non-short-circuit | makes both calls run on every pass, not only when the first
            // returns false. A new AuthEffectBlock is built when either call returns true or the
            // slot is still empty; it holds the current canSubmit, the scope and four holders.
            // Otherwise the stored block is reused.
            boolean changed$iv = $composer.h(canSubmit) | $composer.i(scope);
            Object it$iv = $composer.P();
            if (changed$iv || it$iv == companion) {
                it$iv = new AuthEffectBlock(canSubmit, captchaError$delegate_9, scope, captchaImage$delegate_10, captchaInput$delegate_8, agreementError$delegate_15, null);
                $composer.j0(it$iv);
            }
            Function2 authEffect = (Function2) it$iv;
            $composer.r(false);
            // In Compose a launched effect is restarted when its keys change, so each flip of
            // canSubmit starts AuthEffectBlock again. canSubmit flips on mode changes, agreed
            // toggles, and channel changes while in REGISTER.
            Effects.launchedEffect($composer, authEffect, valueOf);
            // This effect is keyed on the current countdown value, but CountdownLambda is built
            // only once and captures the holder, not the value. Example: a change from 5 to 4
            // gives a new key and restarts the same block, which sees the new value only through
            // the holder.
            Integer valueOf2 = readIntState(countdown$delegate_14);
            $composer.Z(1690520643);
            Object it$iv2 = $composer.P();
            if (it$iv2 == companion) {
                it$iv2 = new CountdownLambda(countdown$delegate_14, null);
                $composer.j0(it$iv2);
            }
            Function2 countdownEffect = (Function2) it$iv2;
            $composer.r(false);
            Effects.launchedEffect($composer, countdownEffect, valueOf2);
            // Keyed on both mode and agreed, so switching modes or toggling agreed restarts
            // ChannelEffectBlock. The block holds errorMsg, formError and channel, and it is built
            // only once because it captures holders rather than values.
            AuthMode modeKey = (AuthMode) mode$delegate_2.getValue();
            Boolean valueOf3 = readBoolState(agreed$delegate_2);
            $composer.Z(1690524284);
            Object it$iv3 = $composer.P();
            if (it$iv3 == companion) {
                it$iv3 = new ChannelEffectBlock(errorMsg$delegate_12, formError$delegate_13, channel$delegate_3, null);
                $composer.j0(it$iv3);
            }
            Function2 channelEffect = (Function2) it$iv3;
            $composer.r(false);
            Effects.launchedEffect($composer, channelEffect, modeKey, valueOf3);
            $composer.Z(1690625089);
            // The back action is rebuilt when the call on inRegisterCodePhase returns true or when
            // the onClose group of $dirty equals 4. Example: a caller passing 2 in that group
            // leaves $dirty & 14 at 2, so the stored ClickAction is kept.
            boolean changed$iv2 = $composer.h(inRegisterCodePhase) | ($dirty & 14) == 4;
            Object it$iv4 = $composer.P();
            if (changed$iv2 || it$iv4 == companion) {
                it$iv4 = new ClickAction(inRegisterCodePhase, onClose, channel$delegate_3);
                $composer.j0(it$iv4);
            }
            Action0 backAction = (Action0) it$iv4;
            $composer.r(false);
            // The back handler receives ClickAction, which holds inRegisterCodePhase, onClose and
            // channel.
            UiCalls.backHandler(false, backAction, $composer, 0, 1);
            ComposeModifier modifier = ComposeModifier.base;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            Shape rectangleShape = BasicShapes.rectangle;
            UiModifier backgroundModifier = androidx.compose.foundation.a.b(fillMaxSize, BACKGROUND_COLOR, rectangleShape);
            UnitValue unit = UnitValue.instance;
            $composer.Z(1690633937);
            Object it$iv5 = $composer.P();
            if (it$iv5 == companion) {
                // TouchConsumer is built once, and the pointer input is keyed on the single
                // UnitValue instance. Because that key never changes, later passes do not restart
                // the handler set up here. The result is then wrapped with status bar padding
                // before the next modifier call.
                it$iv5 = new TouchConsumer(2, null);
                $composer.j0(it$iv5);
            }
            SuspendAction2 pointerInput = (SuspendAction2) it$iv5;
            $composer.r(false);
            UiModifier baseModifier = InsetModifiers.statusBarsPadding(PointerInputs.pointerInput(backgroundModifier, unit, pointerInput));
            // f (24) is used in three places: the call on baseModifier right below, the spacing
            // after the destination line in the code phase, and the spacing before the submit
            // button.
            float f = 24;
            UiModifier paddedModifier = androidx.compose.foundation.layout.a.k(baseModifier, f, 0.0F, 2);
            // The column places its children from the top and centers them horizontally.
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.centerHorizontally, $composer, 0);
            int columnHash = $composer.P;
            LocalValueMap columnLocals = $composer.localValues();
            UiModifier columnModifier = RuntimeChecks.materializeModifier($composer, paddedModifier);
            NodeConstructor columnFactory = NodeSetters.factory;
            // Every layout node here is opened the same way. The applier must be a NodeApplier, or the call
            // throws. On insertion the factory makes the node; otherwise the existing node is
            // reused. Policy and locals are set next, the hash only on insertion or when it
            // differs, and the modifier last.
            if (!($composer.applier instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.d0();
            if ($composer.O) {
                $composer.m(columnFactory);
            } else {
                $composer.m0();
            }
            W8.p($composer, nm.e, columnPolicy);
            W8.p($composer, nm.d, columnLocals);
            PropertySetter setColumnHash = NodeSetters.keyHashSetter;
            if ($composer.O || !qM.f($composer.P(), columnHash)) {
                k7.o(columnHash, $composer, columnHash, setColumnHash);
            }
            W8.p($composer, nm.c, columnModifier);
            // f2 (28) is passed in the same way just before and just after the title.
            float f2 = 28;
            qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, f2));
            String title;
            if (inRegisterCodePhase) {
                title = "\u9a8c\u8bc1\u90ae\u7bb1";
            } else {
                // The title is chosen by AuthMode ordinal 0, 1 or 2, and any other ordinal throws
                // NoWhenBranchMatchedException. Reordering or adding AuthMode constants therefore
                // changes or breaks this choice. The code phase overrides all three.
                int ordinal = ((AuthMode) mode$delegate_2.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        title = "\u627e\u56de\u5bc6\u7801";
                    } else {
                        title = "\u6ce8\u518c\u7738\u97f3";
                    }
                } else {
                    title = "\u767b\u5f55\u7738\u97f3";
                }
            }
            // The title is white, size 26 and bold, and the same bold weight is reused for the
            // destination line in the code phase.
            long textColor = ThemeColors.white();
            long titleSize = fp0.d(26);
            FontWeightValue bold = FontWeightValue.bold;
            BF0.b(title, androidx.compose.foundation.layout.d.d(modifier, 1.0F), textColor, titleSize, null, bold, null, 0L, null,
                    new TextAlign(3), 0L, 0, false, 0, 0, null, null, $composer, 200112, 0, 130512);
            qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, f2));
            // accentColor caches ACCENT_COLOR for the resend text, the errorMsg line and the
            // submit button.
            long accentColor = ACCENT_COLOR;
            // The code-phase branch replaces all inputs with four items: a fixed prompt line, the
            // phone value in bold, a code field with keyboard type 3, and a resend text whose
            // action is attached only while countdown is not positive.
            if (inRegisterCodePhase) {
                $composer.Z(770990531);
                BF0.b("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u81f3", null, RO0.e(4288256409L), fp0.d(13), null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, $composer, 3462, 0, 131058);
                qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, 4));
                BF0.b((String) phone$delegate_4.getValue(), null, textColor, fp0.d(15), null, bold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, $composer, 200064, 0, 131026);
                qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, f));
                String codeValue = (String) code$delegate_7.getValue();
                $composer.Z(856164198);
                Object it$iv6 = $composer.P();
                if (it$iv6 == companion) {
                    it$iv6 = new FieldValueChange(code$delegate_7, 0);
                    $composer.j0(it$iv6);
                }
                Action1 onCodeChange = (Action1) it$iv6;
                $composer.r(false);
                // 3504 is 48+384+3072. It puts 6 in the onValueChange, placeholder and
                // keyboardType groups, so those pass the skip test without a comparison. The value
                // group stays 0 and is compared on each pass, and $default 16 leaves isPassword at
                // its default of false.
                LabeledTextField(codeValue, onCodeChange, "\u8bf7\u8f93\u5165 6 \u4f4d\u9a8c\u8bc1\u7801", 3, false, $composer, 3504, 16);
                qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, 14));
                // Example: countdown 42 gives "42" followed by the fixed suffix, and at 0 or below
                // the fixed prompt is used instead. The color on the next line follows the same
                // test.
                String resendLabel = ((Number) countdown$delegate_14.getValue()).intValue() > 0
                        ? ((Number) countdown$delegate_14.getValue()).intValue() + "s \u540e\u53ef\u91cd\u65b0\u53d1\u9001"
                        : "\u6ca1\u6536\u5230?\u91cd\u65b0\u53d1\u9001";
                long resendColor = ((Number) countdown$delegate_14.getValue()).intValue() > 0 ? RO0.e(4286019447L) : accentColor;
                long resendSize = fp0.d(13);
                $composer.Z(856176516);
                UiModifier resendModifier;
                // While counting, resendModifier is the bare modifier and no ResendAction is built
                // or stored. Once countdown is 0 or below, ResendAction is created (or reused
                // while the scope call returns false) and passed into the modifier with the value
                // 7.
                if (((Number) countdown$delegate_14.getValue()).intValue() > 0) {
                    resendModifier = modifier;
                } else {
                    $composer.Z(856178128);
                    boolean changed$iv3 = $composer.i(scope);
                    Object it$iv7 = $composer.P();
                    if (changed$iv3 || it$iv7 == companion) {
                        it$iv7 = new ResendAction(channel$delegate_3, scope, captchaError$delegate_9, captchaImage$delegate_10, captchaInput$delegate_8, agreementError$delegate_15);
                        $composer.j0(it$iv7);
                    }
                    Action0 resendAction = (Action0) it$iv7;
                    $composer.r(false);
                    resendModifier = androidx.compose.foundation.a.f(7, resendAction, modifier, null, false);
                }
                $composer.r(false);
                BF0.b(resendLabel, resendModifier, resendColor, resendSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, $composer, 3072, 0, 131056);
                $composer.r(false);
            } else if ((AuthMode) mode$delegate_2.getValue() == registerMode) {
                $composer.Z(771829391);
                String emailValue = (String) phone$delegate_4.getValue();
                $composer.Z(856184164);
                Object it$iv8 = $composer.P();
                if (it$iv8 == companion) {
                    it$iv8 = new FieldValueChange(phone$delegate_4, 1);
                    $composer.j0(it$iv8);
                }
                Action1 onEmailChange = (Action1) it$iv8;
                $composer.r(false);
                LabeledTextField(emailValue, onEmailChange, "\u90ae\u7bb1\u5730\u5740", 6, false, $composer, 3504, 16);
                float f3 = 14;
                qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, f3));
                String accountValue = (String) account$delegate_5.getValue();
                $composer.Z(856188199);
                Object it$iv9 = $composer.P();
                if (it$iv9 == companion) {
                    it$iv9 = new FieldValueChange(account$delegate_5, 2);
                    $composer.j0(it$iv9);
                }
                Action1 onAccountChange = (Action1) it$iv9;
                $composer.r(false);
                LabeledTextField(accountValue, onAccountChange, "\u7528\u6237\u540d(2-20\u4f4d,\u53ef\u7528\u4e8e\u767b\u5f55)", 1, false, $composer, 3504, 16);
                qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, f3));
                String passwordValue = (String) password$delegate_6.getValue();
                $composer.Z(856192672);
                Object it$iv10 = $composer.P();
                if (it$iv10 == companion) {
                    it$iv10 = new FieldValueChange(password$delegate_6, 3);
                    $composer.j0(it$iv10);
                }
                Action1 onPasswordChange = (Action1) it$iv10;
                $composer.r(false);
                // 28080 is 3504 plus 24576, so the isPassword group is also fixed because true is
                // passed directly. $default 0 keeps that true.
                LabeledTextField(passwordValue, onPasswordChange, "\u8bbe\u7f6e\u5bc6\u7801(\u81f3\u5c11 6 \u4f4d)", 7, true, $composer, 28080, 0);
                qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, f3));
                String captchaValue = (String) captchaInput$delegate_8.getValue();
                $composer.Z(856197667);
                Object it$iv11 = $composer.P();
                if (it$iv11 == companion) {
                    it$iv11 = new FieldValueChange(captchaInput$delegate_8, 4);
                    $composer.j0(it$iv11);
                }
                Action1 onCaptchaChange = (Action1) it$iv11;
                $composer.r(false);
                CaptchaImage imageValue = (CaptchaImage) captchaImage$delegate_10.getValue();
                $composer.Z(856198755);
                boolean changed$iv4 = $composer.i(scope);
                Object it$iv12 = $composer.P();
                if (changed$iv4 || it$iv12 == companion) {
                    // The refresh action is rebuilt only when the scope call returns true. The
                    // trailing 0 here, and 1 in the LOGIN/RESET branch, give the two FieldAction
                    // objects different values over the same holders.
                    it$iv12 = new FieldAction(scope, captchaError$delegate_9, captchaImage$delegate_10, captchaInput$delegate_8, agreementError$delegate_15, 0);
                    $composer.j0(it$iv12);
                }
                Action0 refreshCaptcha = (Action0) it$iv12;
                $composer.r(false);
                // 48 puts 6 in the onValueChange group, since that callback is a remembered
                // object. value, image and onClick stay 0 and are compared.
                ImageCaptchaField(captchaValue, onCaptchaChange, imageValue, refreshCaptcha, $composer, 48);
                $composer.r(false);
            } else {
                // In LOGIN and RESET the inputs depend on the flags. RESET shows account, captcha,
                // email code and new password. LOGIN with agreed shows account, captcha and email
                // code. LOGIN without agreed shows only account and password.
                $composer.Z(772421708);
                String accountValue = (String) phone$delegate_4.getValue();
                $composer.Z(856202660);
                Object it$iv8 = $composer.P();
                if (it$iv8 == companion) {
                    it$iv8 = new FieldValueChange(phone$delegate_4, 5);
                    $composer.j0(it$iv8);
                }
                Action1 onAccountChange = (Action1) it$iv8;
                $composer.r(false);
                LabeledTextField(accountValue, onAccountChange, "\u7528\u6237\u540d / \u90ae\u7bb1", 1, false, $composer, 3504, 16);
                $composer.Z(856204925);
                // canSubmit here equals showResendOnly, so the captcha row and the email code row
                // always appear or disappear together.
                if (canSubmit) {
                    qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, 14));
                    String captchaValue = (String) captchaInput$delegate_8.getValue();
                    $composer.Z(856208163);
                    Object it$iv9 = $composer.P();
                    if (it$iv9 == companion) {
                        it$iv9 = new FieldValueChange(captchaInput$delegate_8, 6);
                        $composer.j0(it$iv9);
                    }
                    Action1 onCaptchaChange = (Action1) it$iv9;
                    $composer.r(false);
                    CaptchaImage imageValue = (CaptchaImage) captchaImage$delegate_10.getValue();
                    $composer.Z(856209251);
                    boolean changed$iv5 = $composer.i(scope);
                    Object it$iv10 = $composer.P();
                    if (changed$iv5 || it$iv10 == companion) {
                        it$iv10 = new FieldAction(scope, captchaError$delegate_9, captchaImage$delegate_10, captchaInput$delegate_8, agreementError$delegate_15, 1);
                        $composer.j0(it$iv10);
                    }
                    Action0 refreshCaptcha = (Action0) it$iv10;
                    $composer.r(false);
                    ImageCaptchaField(captchaValue, onCaptchaChange, imageValue, refreshCaptcha, $composer, 48);
                }
                $composer.r(false);
                $composer.Z(856210945);
                if (showResendOnly) {
                    qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, 14));
                    String codeValue = (String) code$delegate_7.getValue();
                    $composer.Z(856214086);
                    Object it$iv11 = $composer.P();
                    if (it$iv11 == companion) {
                        it$iv11 = new FieldValueChange(code$delegate_7, 7);
                        $composer.j0(it$iv11);
                    }
                    Action1 onCodeChange = (Action1) it$iv11;
                    $composer.r(false);
                    int countdownValue = ((Number) countdown$delegate_14.getValue()).intValue();
                    boolean loadingValue = (Boolean) loading$delegate_11.getValue();
                    $composer.Z(856216511);
                    boolean changed$iv6 = $composer.i(scope);
                    Object it$iv12 = $composer.P();
                    if (changed$iv6 || it$iv12 == companion) {
                        // CaptchaAction captures the scope and ten holders. It is rebuilt only
                        // when the scope call returns true, so the holders it sees remain the same
                        // objects across passes.
                        it$iv12 = new CaptchaAction(scope, captchaError$delegate_9, phone$delegate_4, errorMsg$delegate_12, captchaInput$delegate_8, loading$delegate_11, mode$delegate_2, countdown$delegate_14, formError$delegate_13, agreementError$delegate_15, captchaImage$delegate_10);
                        $composer.j0(it$iv12);
                    }
                    Action0 sendCode = (Action0) it$iv12;
                    $composer.r(false);
                    // EmailCodeField receives the countdown and loading values rather than their
                    // holders, so they are compared like any other argument. 48 marks only
                    // onValueChange as fixed.
                    EmailCodeField(codeValue, onCodeChange, countdownValue, loadingValue, sendCode, $composer, 48);
                }
                $composer.r(false);
                // The password field shows in RESET, and in LOGIN only while agreed is false.
                // LOGIN therefore offers either the password or the email code, never both.
                if ((AuthMode) mode$delegate_2.getValue() == resetMode
                        || (AuthMode) mode$delegate_2.getValue() == loginMode && !(Boolean) agreed$delegate_2.getValue()) {
                    qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, 14));
                    String passwordValue = (String) password$delegate_6.getValue();
                    $composer.Z(856223584);
                    Object it$iv13 = $composer.P();
                    if (it$iv13 == companion) {
                        it$iv13 = new FieldValueChange(password$delegate_6, 8);
                        $composer.j0(it$iv13);
                    }
                    Action1 onPasswordChange = (Action1) it$iv13;
                    $composer.r(false);
                    String passwordLabel = (AuthMode) mode$delegate_2.getValue() == resetMode ? "\u65b0\u5bc6\u7801(\u81f3\u5c11 6 \u4f4d)" : "\u5bc6\u7801";
                    // 27696 is 48+3072+24576, fixing onValueChange, keyboardType and isPassword.
                    // The placeholder group is left 0 because passwordLabel differs between RESET
                    // and LOGIN.
                    LabeledTextField(passwordValue, onPasswordChange, passwordLabel, 7, true, $composer, 27696, 0);
                }
                $composer.r(false);
            }
            $composer.Z(856230677);
            // The value is read again after the null test, and checkNotNull guards that second
            // read. All three message lines follow this pattern, with spacing 12, 12 and 8 and
            // sizes 13, 13 and 11.
            if ((String) errorMsg$delegate_12.getValue() != null) {
                qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, 12));
                String errorText = (String) errorMsg$delegate_12.getValue();
                RuntimeChecks.checkNotNull(errorText);
                BF0.b(errorText, null, accentColor, fp0.d(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        $composer, 3456, 0, 131058);
            }
            $composer.r(false);
            $composer.Z(856234242);
            if ((String) formError$delegate_13.getValue() != null) {
                qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, 12));
                String formText = (String) formError$delegate_13.getValue();
                RuntimeChecks.checkNotNull(formText);
                BF0.b(formText, null, RO0.e(4283215696L), fp0.d(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, $composer, 3456, 0, 131058);
            }
            $composer.r(false);
            $composer.Z(856238211);
            if ((String) agreementError$delegate_15.getValue() != null) {
                qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, 8));
                String agreementText = (String) agreementError$delegate_15.getValue();
                RuntimeChecks.checkNotNull(agreementText);
                BF0.b(agreementText, null, RO0.e(4287137928L), fp0.d(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, $composer, 3456, 0, 131058);
            }
            $composer.r(false);
            qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, f));
            // Loading takes priority over everything, then the code phase, then REGISTER, then
            // LOGIN, and any other mode gets the last label. Example: loading true during the code
            // phase still shows the loading text.
            String label = ((Boolean) loading$delegate_11.getValue()).booleanValue() ? "\u8bf7\u7a0d\u5019\u2026"
                    : inRegisterCodePhase ? "\u5b8c\u6210\u6ce8\u518c"
                    : (AuthMode) mode$delegate_2.getValue() == registerMode ? "\u6ce8\u518c"
                    : (AuthMode) mode$delegate_2.getValue() == loginMode ? "\u767b\u5f55" : "\u91cd\u7f6e\u5bc6\u7801";
            // The color argument is a fixed value while loading and accentColor otherwise. The
            // clip uses CornerShapes.rounded(25).
            UiModifier buttonBackground = androidx.compose.foundation.a.c(ClipModifiers.clip(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.e(modifier),
                    50), CornerShapes.rounded(25)), ((Boolean) loading$delegate_11.getValue()).booleanValue() ? ColorHelpers.fromLong(4286196293L) : accentColor);
            // buttonEnabled is false while loading. It is passed, with submit and the value 6,
            // into the button modifier.
            boolean buttonEnabled = !(Boolean) loading$delegate_11.getValue();
            $composer.Z(856260193);
            // The submit action is rebuilt when the call on inRegisterCodePhase or on scope
            // returns true, or when the onAuthed group of $dirty is 32. Because
            // inRegisterCodePhase is stored by value, rebuilding on its change is what keeps the
            // stored action's copy current.
            boolean changed$iv7 = $composer.h(inRegisterCodePhase) | $composer.i(scope) | ($dirty & 112) == 32;
            Object it$iv14 = $composer.P();
            if (changed$iv7 || it$iv14 == companion) {
                // AuthSubmitAction receives the scope, onAuthed, the code-phase flag and all
                // fifteen holders, so the submit path can read and write any part of the form
                // state.
                AuthSubmitAction submitAction = new AuthSubmitAction(inRegisterCodePhase, scope, errorMsg$delegate_12, code$delegate_7, loading$delegate_11,
                        phone$delegate_4, account$delegate_5, password$delegate_6, onAuthed, mode$delegate_2, formError$delegate_13,
                        captchaError$delegate_9, captchaInput$delegate_8, channel$delegate_3, countdown$delegate_14,
                        agreementError$delegate_15, captchaImage$delegate_10, agreed$delegate_2);
                $composer.j0(submitAction);
                it$iv14 = submitAction;
            }
            Action0 submit = (Action0) it$iv14;
            $composer.u();
            UiModifier buttonModifier = androidx.compose.foundation.a.f(6, submit, buttonBackground, null, buttonEnabled);
            // The button is a box that centers its label. It is opened in the same order as the
            // column, but through the getter-style setters and NodeUpdater.set instead of the
            // field reads used there.
            LayoutPolicy buttonPolicy = BoxLayouts.boxPolicy(Alignments.center, false);
            int buttonHash = ComposeSupport.currentKeyHash($composer);
            LocalValueMap buttonLocals = $composer.localValues();
            UiModifier buttonFullModifier = RuntimeChecks.materializeModifier($composer, buttonModifier);
            NodeConstructor buttonFactory = NodeSetters.getFactory();
            if (!($composer.getApplier() instanceof NodeApplier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.d0();
            if ($composer.E()) {
                $composer.m(buttonFactory);
            } else {
                $composer.m0();
            }
            NodeUpdater.set($composer, NodeSetters.getMeasurePolicySetter(), buttonPolicy);
            NodeUpdater.set($composer, NodeSetters.getLocalMapSetter(), buttonLocals);
            PropertySetter setButtonHash = NodeSetters.getKeyHashSetter();
            if ($composer.E() || !qM.f($composer.P(), buttonHash)) {
                k7.o(buttonHash, $composer, buttonHash, setButtonHash);
            }
            NodeUpdater.set($composer, NodeSetters.getModifierSetter(), buttonFullModifier);
            // The label is white at 16sp with the emphasis weight, whatever the mode or loading
            // state.
            TextComposables.Text(label, null, ThemeColors.white(), TextUnits.sp(16), null, FontWeights.emphasis(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    $composer, 200064, 0, 131026);
            $composer.t();
            $composer.Z(856275063);
            // The links row is left out during the code phase.
            if (!inRegisterCodePhase) {
                qq0.a($composer, androidx.compose.foundation.layout.d.f(modifier, 20));
                UiModifier linksRowModifier = androidx.compose.foundation.layout.d.e(modifier);
                Placement rowArrangement = Arrangements.HORIZONTAL_SPREAD;
                VerticalAlign verticalAlignment = Alignments.centerVertically;
                // The row uses HORIZONTAL_SPREAD and vertical centering. In LOGIN it holds two
                // children: the toggle and a nested row of two links.
                RowPolicy rowPolicy = RowLayouts.rowPolicy(rowArrangement, verticalAlignment, $composer, 6);
                int rowHash = ComposeSupport.currentKeyHash($composer);
                LocalValueMap rowLocals = $composer.localValues();
                UiModifier rowModifier = RuntimeChecks.materializeModifier($composer, linksRowModifier);
                NodeConstructor rowFactory = NodeSetters.getFactory();
                if (!($composer.getApplier() instanceof NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                $composer.d0();
                if ($composer.E()) {
                    $composer.m(rowFactory);
                } else {
                    $composer.m0();
                }
                NodeUpdater.set($composer, NodeSetters.getMeasurePolicySetter(), rowPolicy);
                NodeUpdater.set($composer, NodeSetters.getLocalMapSetter(), rowLocals);
                PropertySetter setRowHash = NodeSetters.getKeyHashSetter();
                if ($composer.E() || !qM.f($composer.P(), rowHash)) {
                    k7.o(rowHash, $composer, rowHash, setRowHash);
                }
                NodeUpdater.set($composer, NodeSetters.getModifierSetter(), rowModifier);
                AuthMode linksMode = (AuthMode) mode$delegate_2.getValue();
                // Only LOGIN has its own case. REGISTER and RESET both fall to default, which
                // shows only the back-to-login link. A null mode would throw NullPointerException
                // at this switch.
                switch (linksMode) {
                    case LOGIN:
                        {
                            $composer.Z(-939483690);
                            // The toggle label depends on agreed. PasswordToggleAction is built
                            // once around the agreed holder, so any change it makes shows up
                            // through that holder on the next pass.
                            String statusLabel = readBoolState(agreed$delegate_2) ? "\u5bc6\u7801\u767b\u5f55" : "\u9a8c\u8bc1\u7801\u767b\u5f55";
                            $composer.Z(1632264012);
                            Object it$iv15 = $composer.P();
                            if (it$iv15 == companion) {
                                it$iv15 = new PasswordToggleAction(agreed$delegate_2, 0);
                                $composer.j0(it$iv15);
                            }
                            Action0 toggleAction = (Action0) it$iv15;
                            $composer.u();
                            // 48 fixes only the onClick group, because the label varies with
                            // agreed.
                            ActionButton(statusLabel, toggleAction, $composer, 48);
                            // The nested row places the register and forgot links from the start,
                            // vertically centered, with 18 passed between them.
                            RowPolicy loginHeaderPolicy = RowLayouts.rowPolicy(Arrangements.start, verticalAlignment, $composer, 0);
                            int loginHeaderHash = ComposeSupport.currentKeyHash($composer);
                            LocalValueMap loginHeaderLocals = $composer.localValues();
                            UiModifier loginHeaderModifier = RuntimeChecks.materializeModifier($composer, modifier);
                            NodeConstructor loginHeaderFactory = NodeSetters.getFactory();
                            if (!($composer.getApplier() instanceof NodeApplier)) {
                                ComposablesKt.invalidApplier();
                                throw null;
                            }
                            $composer.d0();
                            if ($composer.E()) {
                                $composer.m(loginHeaderFactory);
                            } else {
                                $composer.m0();
                            }
                            NodeUpdater.set($composer, NodeSetters.getMeasurePolicySetter(), loginHeaderPolicy);
                            NodeUpdater.set($composer, NodeSetters.getLocalMapSetter(), loginHeaderLocals);
                            PropertySetter setLoginHeaderHash = NodeSetters.getKeyHashSetter();
                            if ($composer.E() || !qM.f($composer.P(), loginHeaderHash)) {
                                k7.o(loginHeaderHash, $composer, loginHeaderHash, setLoginHeaderHash);
                            }
                            NodeUpdater.set($composer, NodeSetters.getModifierSetter(), loginHeaderModifier);
                            $composer.Z(-1898010279);
                            Object it$iv16 = $composer.P();
                            if (it$iv16 == companion) {
                                // Both mode links use ModeSwitchAction over the mode and
                                // captchaError holders, told apart by 0 and 1. 54 (48+6) fixes
                                // both ActionButton groups, because the label is a constant and
                                // the action is a remembered object.
                                it$iv16 = new ModeSwitchAction(mode$delegate_2, captchaError$delegate_9, 0);
                                $composer.j0(it$iv16);
                            }
                            Action0 registerAction = (Action0) it$iv16;
                            $composer.u();
                            ActionButton("\u6ce8\u518c", registerAction, $composer, 54);
                            qq0.a($composer, androidx.compose.foundation.layout.d.n(modifier, 18));
                            $composer.Z(-1898005546);
                            Object it$iv17 = $composer.P();
                            if (it$iv17 == companion) {
                                it$iv17 = new ModeSwitchAction(mode$delegate_2, captchaError$delegate_9, 1);
                                $composer.j0(it$iv17);
                            }
                            Action0 forgotAction = (Action0) it$iv17;
                            $composer.u();
                            ActionButton("\u5fd8\u8bb0\u5bc6\u7801", forgotAction, $composer, 54);
                            $composer.t();
                            $composer.u();
                            break;
                        }
                    default:
                        {
                            $composer.Z(-939051426);
                            $composer.Z(1632277324);
                            Object it$iv18 = $composer.P();
                            if (it$iv18 == companion) {
                                // Unlike ModeSwitchAction, BackToLoginAction also holds the agreed
                                // holder.
                                it$iv18 = new BackToLoginAction(mode$delegate_2, captchaError$delegate_9, agreed$delegate_2, 0);
                                $composer.j0(it$iv18);
                            }
                            Action0 backToLogin = (Action0) it$iv18;
                            $composer.u();
                            ActionButton("\u2190 \u8fd4\u56de\u767b\u5f55", backToLogin, $composer, 54);
                            qq0.a($composer, androidx.compose.foundation.layout.d.n(modifier, 1));
                            $composer.u();
                            break;
                        }
                }
                $composer.t();
            }
            $composer.u();
            $composer.t();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The update object gets both callbacks, the caller's $changed and a trailing 0.
            endRestartGroup.updateBlock = new LoginContentUpdate(onClose, onAuthed, $changed, 0);
        }
    }

    /**
     * value is boxed into a Boolean before it is stored, which matches the Boolean starting values
     * of agreed and loading.
     */
    public static final void setFlag(MutableValue flag, boolean value) {
        flag.setValue(value);
    }

    /**
     * The cast to Number works for the Integer starting values of channel and countdown. A holder
     * containing anything else throws ClassCastException.
     */
    public static final int readIntState(MutableValue state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Unboxing throws NullPointerException if the holder contains null. LoginContent calls this
     * only for agreed, whose starting value is FALSE.
     */
    public static final boolean readBoolState(MutableValue state) {
        return (Boolean) state.getValue();
    }

    /**
     * launch returns at once without waiting for LaunchCountdownBlock. The returned job is
     * dropped, so the block stops only by finishing or when scope is cancelled.
     * EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules the block
     * right away. The four holders are passed as objects, so the block works on the same state the
     * screen reads.
     */
    public static final void launchCountdown(TaskScope scope, MutableValue countdown, MutableValue loading, MutableValue errorMsg, MutableValue pending) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchCountdownBlock(countdown, loading, errorMsg, pending, null));
    }

    /**
     * Lays out a row with the captcha text field at weight 1, followed by a box whose modifier
     * carries onClick with the value 7, ThemeColors.white and CornerShapes.rounded(8). The box
     * shows image through a BitmapPainter, or a fixed prompt in black while image is null. With
     * four parameters the skip mask is 1171 and the target is 1170 (2+16+128+1024).
     */
    public static final void ImageCaptchaField(String value, Action1 onValueChange, CaptchaImage image, Action0 onClick, UiComposer $composer, int $changed) {
        $composer.b0(-1327389750);
        int $dirty = $changed;
        if (($changed & 6) == 0) $dirty |= $composer.g(value) ? 4 : 2;
        if (($changed & 48) == 0) $dirty |= $composer.i(onValueChange) ? 32 : 16;
        if (($changed & 384) == 0) $dirty |= $composer.i(image) ? 256 : 128;
        if (($changed & 3072) == 0) $dirty |= $composer.i(onClick) ? 2048 : 1024;
        if (($dirty & 1171) == 1170 && $composer.F()) {
            $composer.U();
        } else {
            VerticalAlign verticalAlignment = Alignments.centerVertically;
            ComposeModifier modifier = ComposeModifier.base;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, verticalAlignment, $composer, 48);
            int rowHash = $composer.P;
            LocalValueMap rowLocals = $composer.localValues();
            UiModifier rowModifier = RuntimeChecks.materializeModifier($composer, modifier);
            NodeConstructor rowFactory = NodeSetters.factory;
            // The applier check is computed once and reused for the three nodes opened here.
            // rowFactory creates all three: the row and both boxes.
            boolean validApplier = $composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.d0();
            if ($composer.O) {
                $composer.m(rowFactory);
            } else {
                $composer.m0();
            }
            PropertySetter setRowPolicy = NodeSetters.measurePolicySetter;
            W8.p($composer, setRowPolicy, rowPolicy);
            PropertySetter setRowLocals = NodeSetters.localMapSetter;
            W8.p($composer, setRowLocals, rowLocals);
            PropertySetter setRowHash = NodeSetters.keyHashSetter;
            if ($composer.O || !qM.f($composer.P(), rowHash)) {
                k7.o(rowHash, $composer, rowHash, setRowHash);
            }
            PropertySetter setRowModifier = NodeSetters.modifierSetter;
            W8.p($composer, setRowModifier, rowModifier);
            // Weight 1 lets the field's box take the width left after the image box, and that box
            // aligns its content top-start.
            UiModifier colModifier = RowScopeWeights.weight(1.0F);
            LayoutPolicy colPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
            int colHash = $composer.P;
            LocalValueMap colLocals = $composer.localValues();
            UiModifier colFullModifier = RuntimeChecks.materializeModifier($composer, colModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.d0();
            if ($composer.O) {
                $composer.m(rowFactory);
            } else {
                $composer.m0();
            }
            W8.p($composer, setRowPolicy, colPolicy);
            W8.p($composer, setRowLocals, colLocals);
            if ($composer.O || !qM.f($composer.P(), colHash)) {
                k7.o(colHash, $composer, colHash, setRowHash);
            }
            W8.p($composer, setRowModifier, colFullModifier);
            // 3456 is 384+3072, fixing the placeholder and keyboardType groups. $dirty & 14 and
            // $dirty & 112 forward this call's value and onValueChange results, so the inner field
            // sees a change exactly when this one did.
            LabeledTextField(value, onValueChange, "\u56fe\u5f62\u9a8c\u8bc1\u7801", 1, false, $composer, $dirty & 14 | 3456 | $dirty & 112, 16);
            $composer.r(true);
            qq0.a($composer, androidx.compose.foundation.layout.d.n(modifier, 12));
            UiModifier imageBoxModifier = androidx.compose.foundation.a.f(7, onClick,
                    androidx.compose.foundation.a.b(ClipModifiers.clip(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.n(modifier,
                    120), 54), CornerShapes.rounded(8)), ThemeColors.white(), BasicShapes.rectangle), null, false);
            BoxAlign centerAlignment = Alignments.center;
            LayoutPolicy imagePolicy = BoxLayouts.boxPolicy(centerAlignment, false);
            int imageHash = $composer.P;
            LocalValueMap imageLocals = $composer.localValues();
            UiModifier imageFullModifier = RuntimeChecks.materializeModifier($composer, imageBoxModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.d0();
            if ($composer.O) {
                $composer.m(rowFactory);
            } else {
                $composer.m0();
            }
            W8.p($composer, setRowPolicy, imagePolicy);
            W8.p($composer, setRowLocals, imageLocals);
            if ($composer.O || !qM.f($composer.P(), imageHash)) {
                k7.o(imageHash, $composer, imageHash, setRowHash);
            }
            W8.p($composer, setRowModifier, imageFullModifier);
            // The BitmapPainter is remembered per image: the stored painter is replaced when the
            // call on image returns true or the slot is empty. A null image takes a different
            // group key and shows the prompt instead.
            if (image != null) {
                $composer.Z(1194184368);
                UiModifier imageModifier = androidx.compose.foundation.layout.d.d(modifier, 1.0F);
                MarkerObject contentScale = ImageScales.fit;
                boolean changed$iv = $composer.g(image);
                Object it$iv = $composer.P();
                if (changed$iv || it$iv == ComposerConstants.empty) {
                    it$iv = new BitmapPainter(image);
                    $composer.j0(it$iv);
                }
                BitmapImages.image((BitmapPainter) it$iv, "\u56fe\u5f62\u9a8c\u8bc1\u7801", imageModifier, centerAlignment, contentScale, 1.0F, null, $composer, 432, 0);
                $composer.r(false);
            } else {
                $composer.Z(1194369686);
                TextComposables.Text("\u70b9\u51fb\u83b7\u53d6", null, ColorValue.black, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, $composer, 3462, 0, 131058);
                $composer.r(false);
            }
            $composer.r(true);
            $composer.r(true);
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ImageCaptchaFieldUpdate(value, onValueChange, image, onClick, $changed, 0);
        }
    }

    /**
     * Uses the same row shape as ImageCaptchaField: a code field at weight 1, then a box carrying
     * onSend with the value 6. The box is enabled only when countdown is 0 and loading is false.
     * Its color argument is a fixed value while countdown is positive or loading is true, and
     * ACCENT_COLOR otherwise. Example: countdown 5 with loading false gives a disabled box
     * labelled 5s.
     */
    public static final void EmailCodeField(String value, Action1 onValueChange, int countdown, boolean loading, Action0 onSend, UiComposer $composer, int $changed) {
        $composer.b0(-1277701582);
        int $dirty = $changed;
        if (($changed & 6) == 0) $dirty |= $composer.g(value) ? 4 : 2;
        if (($changed & 48) == 0) $dirty |= $composer.i(onValueChange) ? 32 : 16;
        if (($changed & 384) == 0) $dirty |= $composer.e(countdown) ? 256 : 128;
        if (($changed & 3072) == 0) $dirty |= $composer.h(loading) ? 2048 : 1024;
        if (($changed & 24576) == 0) $dirty |= $composer.i(onSend) ? 16384 : 8192;
        // Five groups, so the target is 9362 (2+16+128+1024+8192), as in LabeledTextField.
        if (($dirty & 9363) == 9362 && $composer.F()) {
            $composer.U();
        } else {
            VerticalAlign verticalAlignment = Alignments.centerVertically;
            ComposeModifier modifier = ComposeModifier.base;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, verticalAlignment, $composer, 48);
            int rowHash = $composer.P;
            LocalValueMap rowLocals = $composer.localValues();
            UiModifier rowModifier = RuntimeChecks.materializeModifier($composer, modifier);
            NodeConstructor rowFactory = NodeSetters.factory;
            boolean validApplier = $composer.applier instanceof NodeApplier;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.d0();
            if ($composer.O) {
                $composer.m(rowFactory);
            } else {
                $composer.m0();
            }
            PropertySetter setRowPolicy = NodeSetters.measurePolicySetter;
            W8.p($composer, setRowPolicy, rowPolicy);
            PropertySetter setRowLocals = NodeSetters.localMapSetter;
            W8.p($composer, setRowLocals, rowLocals);
            PropertySetter setRowHash = NodeSetters.keyHashSetter;
            if ($composer.O || !qM.f($composer.P(), rowHash)) {
                k7.o(rowHash, $composer, rowHash, setRowHash);
            }
            PropertySetter setRowModifier = NodeSetters.modifierSetter;
            W8.p($composer, setRowModifier, rowModifier);
            UiModifier colModifier = RowScopeWeights.weight(1.0F);
            LayoutPolicy colPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
            int colHash = $composer.P;
            LocalValueMap colLocals = $composer.localValues();
            UiModifier colFullModifier = RuntimeChecks.materializeModifier($composer, colModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.d0();
            if ($composer.O) {
                $composer.m(rowFactory);
            } else {
                $composer.m0();
            }
            W8.p($composer, setRowPolicy, colPolicy);
            W8.p($composer, setRowLocals, colLocals);
            if ($composer.O || !qM.f($composer.P(), colHash)) {
                k7.o(colHash, $composer, colHash, setRowHash);
            }
            W8.p($composer, setRowModifier, colFullModifier);
            // Forwards arguments as ImageCaptchaField does: 3456 fixes placeholder and
            // keyboardType, and the value and onValueChange groups pass through from $dirty.
            LabeledTextField(value, onValueChange, "\u90ae\u7bb1\u9a8c\u8bc1\u7801", 3, false, $composer, $dirty & 14 | 3456 | $dirty & 112, 16);
            $composer.r(true);
            qq0.a($composer, androidx.compose.foundation.layout.d.n(modifier, 12));
            UiModifier buttonModifier = androidx.compose.foundation.a.f(6, onSend,
                    androidx.compose.foundation.a.b(ClipModifiers.clip(androidx.compose.foundation.layout.d.n(androidx.compose.foundation.layout.d.f(modifier,
                    54), 120), CornerShapes.rounded(8)), (countdown > 0 || loading) ? ColorHelpers.fromLong(4281545523L) : ACCENT_COLOR, BasicShapes.rectangle), null,
                    countdown == 0 && !loading);
            LayoutPolicy buttonPolicy = BoxLayouts.boxPolicy(Alignments.center, false);
            int buttonHash = $composer.P;
            LocalValueMap buttonLocals = $composer.localValues();
            UiModifier buttonFullModifier = RuntimeChecks.materializeModifier($composer, buttonModifier);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            $composer.d0();
            if ($composer.O) {
                $composer.m(rowFactory);
            } else {
                $composer.m0();
            }
            W8.p($composer, setRowPolicy, buttonPolicy);
            W8.p($composer, setRowLocals, buttonLocals);
            if ($composer.O || !qM.f($composer.P(), buttonHash)) {
                k7.o(buttonHash, $composer, buttonHash, setRowHash);
            }
            W8.p($composer, setRowModifier, buttonFullModifier);
            // A positive countdown shows the number followed by "s"; at 0 or below a fixed label
            // is shown.
            TextComposables.Text(countdown > 0 ? countdown + "s" : "\u53d1\u9001\u9a8c\u8bc1\u7801", null, ThemeColors.white(), TextUnits.sp(13), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, $composer, 3456, 0, 131058);
            $composer.r(true);
            $composer.r(true);
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new EmailCodeFieldUpdate(value, onValueChange, countdown, loading, onSend, $changed);
        }
    }

    /**
     * Shows label as text in a fixed color at size 13, with onClick passed into its modifier
     * alongside 7. With two parameters, skipping needs the masked $dirty to equal 18. The
     * forwarded value ($dirty & 14) | 3456 lets the inner text see a label change exactly when
     * this call did.
     */
    public static final void ActionButton(String label, Action0 onClick, UiComposer $composer, int $changed) {
        $composer.b0(-1548421476);
        int $dirty = $changed;
        if (($changed & 6) == 0) $dirty |= $composer.g(label) ? 4 : 2;
        if (($changed & 48) == 0) $dirty |= $composer.i(onClick) ? 32 : 16;
        if (($dirty & 19) == 18 && $composer.F()) {
            $composer.U();
        } else {
            long e = RO0.e(4290493371L);
            long sp = fp0.d(13);
            TextComposables.Text(label, androidx.compose.foundation.a.f(7, onClick, ComposeModifier.base, null, false), e, sp, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, $composer, ($dirty & 14) | 3456, 0, 131056);
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ActionButtonUpdate takes its arguments in a different order from this method:
            // $changed, 0, onClick, then label.
            endRestartGroup.d = new ActionButtonUpdate($changed, 0, onClick, label);
        }
    }
}
