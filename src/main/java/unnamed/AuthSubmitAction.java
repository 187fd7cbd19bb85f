/*
 * Checks the login, registration or code-verification input held in shared mutable values, then
 * launches the coroutine task for that flow. The caller passes in every MutableValue, and the
 * launched task receives the same instances, so it reads the inputs and writes back error, notice,
 * loading and related state. invoke follows exactly one path: verifyStep comes first, then
 * REGISTER mode, and login otherwise. Each path clears error before it checks anything, so an old
 * message never outlives a new attempt.
 */
package unnamed;

import com.velvania.app.core.account.CaptchaData;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AuthSubmitAction implements Action0 {
    public final boolean verifyStep;
    public final TaskScope scope;
    public final MutableValue error;
    public final MutableValue code;
    public final MutableValue loading;
    public final MutableValue account;
    public final MutableValue username;
    public final MutableValue password;
    public final Action0 onSuccess;
    public final MutableValue mode;
    public final MutableValue notice;
    public final MutableValue captcha;
    public final MutableValue captchaInput;
    public final MutableValue pendingToken;
    public final MutableValue pendingEmail;
    public final MutableValue codeSent;
    public final MutableValue captchaError;
    public final MutableValue loginSession;

    public AuthSubmitAction(boolean verifyStep, TaskScope scope, MutableValue error, MutableValue code, MutableValue loading, MutableValue account, MutableValue username, MutableValue password, Action0 onSuccess, MutableValue mode, MutableValue notice, MutableValue captcha, MutableValue captchaInput, MutableValue pendingToken, MutableValue pendingEmail, MutableValue codeSent, MutableValue captchaError, MutableValue loginSession) {
        this.verifyStep = verifyStep;
        this.scope = scope;
        this.error = error;
        this.code = code;
        this.loading = loading;
        this.account = account;
        this.username = username;
        this.password = password;
        this.onSuccess = onSuccess;
        this.mode = mode;
        this.notice = notice;
        this.captcha = captcha;
        this.captchaInput = captchaInput;
        this.pendingToken = pendingToken;
        this.pendingEmail = pendingEmail;
        this.codeSent = codeSent;
        this.captchaError = captchaError;
        this.loginSession = loginSession;
    }

    @Override
    public final Object invoke() {
        boolean verifyStep = this.verifyStep;
        TaskScope scope = this.scope;
        MutableValue error = this.error;
        MutableValue code = this.code;
        MutableValue loading = this.loading;
        MutableValue account = this.account;
        MutableValue username = this.username;
        MutableValue password = this.password;
        Action0 onSuccess = this.onSuccess;
        // verifyStep takes precedence over mode, so the register and login checks are never
        // reached while it is true.
        if (verifyStep) {
            error.setValue(null);
            // The value must be a non-null String because the cast and length() need one. A
            // 3-character code only sets the error and launches nothing, while a 4-character code
            // passes.
            if (((String) code.getValue()).length() < 4) {
                error.setValue("请输入验证码");
            } else {
                // loading is raised before the launch, and VerifyCodeTask receives the same
                // loading value; this method never lowers it.
                LoginScreenKt.setFlag(loading, true);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyCodeTask(account, username, password, code, onSuccess, error, loading, null));
            }
        } else if (((AuthMode) this.mode.getValue()) == AuthMode.REGISTER) {
            error.setValue(null);
            // notice is cleared only on the register path, together with error.
            this.notice.setValue(null);
            // The address test only requires '@' and '.' to appear somewhere in the text,
            // case-sensitively and in any order, so "a.b@c" passes.
            if (!StringsKt.contains((String) account.getValue(), "@", false) || !StringsKt.contains((String) account.getValue(), ".", false)) {
                error.setValue("请输入正确的邮箱地址");
            } else if (((String) username.getValue()).length() < 2 || ((String) username.getValue()).length() > 20) {
                error.setValue("用户名 2-20 位");
            } else if (((String) password.getValue()).length() < 6) {
                error.setValue("密码至少 6 位");
            } else {
                MutableValue captcha = this.captcha;
                CaptchaData captchaData = (CaptchaData) captcha.getValue();
                // A missing captcha and a blank answer set the same message, and input made only
                // of whitespace counts as blank.
                if (captchaData == null) {
                    error.setValue("请输入图形验证码");
                } else if (StringsKt.isBlank((String) this.captchaInput.getValue())) {
                    error.setValue("请输入图形验证码");
                } else {
                    LoginScreenKt.setFlag(loading, true);
                    // RegisterTask receives the captchaData read here, the captcha holder itself
                    // and the scope, alongside the shared fields.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterTask(captchaData, account, this.captchaInput, code, this.pendingToken, this.pendingEmail, this.notice, this.codeSent, error, scope, captcha, this.captchaError, loading, null));
                }
            }
        } else {
            error.setValue(null);
            // Login only requires a non-blank account; password is handed to LoginTask unchecked.
            if (StringsKt.isBlank((String) account.getValue())) {
                error.setValue("请输入用户名或邮箱");
            } else {
                LoginScreenKt.setFlag(loading, true);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginTask(this.mode, this.loginSession, account, password, code, loading, onSuccess, this.notice, error, null));
            }
        }
        // The shared unit instance is returned on every path, including validation failures.
        return UnitValue.instance;
    }
}
