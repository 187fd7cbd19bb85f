package unnamed;

import com.velvania.app.core.account.CaptchaData;

/**
 * The submit handler has three paths: verify code, register, or login. Each clears the error first
 * and sets loading only after its checks pass, just before launching the task.
 */
public final class AuthSubmitAction implements Callback {
    public final boolean verifyStep;
    public final TaskScope scope;
    public final StateCell error;
    public final StateCell code;
    public final StateCell loading;
    public final StateCell account;
    public final StateCell username;
    public final StateCell password;
    public final Callback onSuccess;
    public final StateCell mode;
    public final StateCell notice;
    public final StateCell captcha;
    public final StateCell captchaInput;
    public final StateCell pendingToken;
    public final StateCell pendingEmail;
    public final StateCell codeSent;
    public final StateCell captchaError;
    public final StateCell loginSession;

    public AuthSubmitAction(boolean verifyStep, TaskScope scope, StateCell error, StateCell code, StateCell loading, StateCell account, StateCell username, StateCell password, Callback onSuccess, StateCell mode, StateCell notice, StateCell captcha, StateCell captchaInput, StateCell pendingToken, StateCell pendingEmail, StateCell codeSent, StateCell captchaError, StateCell loginSession) {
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
        StateCell error = this.error;
        StateCell code = this.code;
        StateCell loading = this.loading;
        StateCell account = this.account;
        StateCell username = this.username;
        StateCell password = this.password;
        Callback onSuccess = this.onSuccess;
        // Codes shorter than 4 characters are rejected without a request. The casts assume the
        // cells hold non-null strings.
        if (verifyStep) {
            error.setValue(null);
            if (((String) code.getValue()).length() < 4) {
                error.setValue("请输入验证码");
            } else {
                LoginScreenKt.setLoading(loading, true);
                Launcher.launch(scope, null, null, new VerifyCodeTask(account, username, password, code, onSuccess, error, loading, null), 3);
            }
        } else if (((AuthMode) this.mode.getValue()) == AuthMode.REGISTER) {
            error.setValue(null);
            this.notice.setValue(null);
            if (!TextChecks.contains((String) account.getValue(), "@") || !TextChecks.contains((String) account.getValue(), ".")) {
                error.setValue("请输入正确的邮箱地址");
            } else if (((String) username.getValue()).length() < 2 || ((String) username.getValue()).length() > 20) {
                error.setValue("用户名 2-20 位");
            } else if (((String) password.getValue()).length() < 6) {
                error.setValue("密码至少 6 位");
            } else {
                StateCell captcha = this.captcha;
                CaptchaData captchaData = (CaptchaData) captcha.getValue();
                // A captcha that never loaded and a blank captcha input show the same message.
                if (captchaData == null) {
                    error.setValue("请输入图形验证码");
                } else if (TextChecks.isBlank((String) this.captchaInput.getValue())) {
                    error.setValue("请输入图形验证码");
                } else {
                    LoginScreenKt.setLoading(loading, true);
                    Launcher.launch(scope, null, null, new RegisterTask(captchaData, account, this.captchaInput, code, this.pendingToken, this.pendingEmail, this.notice, this.codeSent, error, scope, captcha, this.captchaError, loading, null), 3);
                }
            }
        } else {
            error.setValue(null);
            // Login checks only that the account is not blank; the password is passed on
            // unchecked.
            if (TextChecks.isBlank((String) account.getValue())) {
                error.setValue("请输入用户名或邮箱");
            } else {
                LoginScreenKt.setLoading(loading, true);
                Launcher.launch(scope, null, null, new LoginTask(this.mode, this.loginSession, account, password, code, loading, onSuccess, this.notice, error, null), 3);
            }
        }
        return VoidResult.INSTANCE;
    }
}
