package unnamed

import android.graphics.BitmapFactory
import android.util.Base64
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.account.CaptchaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The login form's modes, handlers, effects and tasks (LoginScreenKt.LoginContent and AuthSubmitAction). The form
 * keeps its values in remembered states; these read and write them. The captcha state holds the CaptchaData, the
 * image state its decoded picture, the hint state a small grey line under the form (a captcha that failed to load).
 */

enum class AuthMode { LOGIN, REGISTER, RESET }

/** Writes what was typed into its field's state. */
class FieldValueChange(private val state: MutableValue<Any?>, private val index: Int) : Action1 {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return UnitValue.instance
    }
}

/** Back: leaves the register code step for the first step, else closes the form. */
class ClickAction(private val inCodePhase: Boolean, private val onClose: Action0, private val channel: MutableValue<Any?>) : Action0 {
    override fun invoke(): Any? {
        if (inCodePhase) channel.value = 0 else onClose()
        return UnitValue.instance
    }
}

/** Switches login between password and email code. */
class PasswordToggleAction(private val byCode: MutableValue<Any?>, private val index: Int) : Action0 {
    override fun invoke(): Any? {
        byCode.value = !(byCode.value as Boolean)
        return UnitValue.instance
    }
}

/** 0 opens register, 1 reset password; the captcha is dropped so a fresh one loads. */
class ModeSwitchAction(private val mode: MutableValue<Any?>, private val captcha: MutableValue<Any?>, private val index: Int) : Action0 {
    override fun invoke(): Any? {
        mode.value = if (index == 0) AuthMode.REGISTER else AuthMode.RESET
        captcha.value = null
        return UnitValue.instance
    }
}

/** Back to password login from register or reset. */
class BackToLoginAction(private val mode: MutableValue<Any?>, private val captcha: MutableValue<Any?>, private val byCode: MutableValue<Any?>, private val index: Int) : Action0 {
    override fun invoke(): Any? {
        mode.value = AuthMode.LOGIN
        captcha.value = null
        byCode.value = false
        return UnitValue.instance
    }
}

/** Fetches a captcha into the form: its data, picture and an empty answer; a failure shows in the hint line. */
suspend fun loadCaptcha(captcha: MutableValue<Any?>, image: MutableValue<Any?>, input: MutableValue<Any?>, hint: MutableValue<Any?>) {
    AccountManager.fetchCaptcha().onSuccess {
        val bytes = Base64.decode(it.image, Base64.DEFAULT)
        captcha.value = it
        image.value = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let(::CaptchaImage)
        input.value = ""
        hint.value = null
    }.onFailure { hint.value = it.message }
}

/** Loads a captcha whenever the form comes to a step that needs one (register, reset, code login). */
class AuthEffectBlock(
    private val needsCaptcha: Boolean, private val captcha: MutableValue<Any?>, private val scope: TaskScope, private val image: MutableValue<Any?>,
    private val input: MutableValue<Any?>, private val hint: MutableValue<Any?>, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (needsCaptcha) loadCaptcha(captcha, image, input, hint)
    }
}

/** A mode or login-method change clears the messages and returns to the first register step. */
class ChannelEffectBlock(private val error: MutableValue<Any?>, private val notice: MutableValue<Any?>, private val channel: MutableValue<Any?>, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        error.value = null
        notice.value = null
        channel.value = 0
    }
}

/** A tap on the captcha picture loads another. */
class FieldAction(
    private val scope: TaskScope, private val captcha: MutableValue<Any?>, private val image: MutableValue<Any?>, private val input: MutableValue<Any?>,
    private val hint: MutableValue<Any?>, private val index: Int,
) : Action0 {
    override fun invoke(): Any? {
        scope.launch { loadCaptcha(captcha, image, input, hint) }
        return UnitValue.instance
    }
}

/** Resend in the register code step: back to the first step with a fresh captcha, as sending takes one. */
class ResendAction(
    private val channel: MutableValue<Any?>, private val scope: TaskScope, private val captcha: MutableValue<Any?>, private val image: MutableValue<Any?>,
    private val input: MutableValue<Any?>, private val hint: MutableValue<Any?>,
) : Action0 {
    override fun invoke(): Any? {
        channel.value = 0
        scope.launch { loadCaptcha(captcha, image, input, hint) }
        return UnitValue.instance
    }
}

/** Sends the email code for code login or reset, with the captcha answer; then the countdown runs. */
class CaptchaAction(
    private val scope: TaskScope, private val captcha: MutableValue<Any?>, private val email: MutableValue<Any?>, private val error: MutableValue<Any?>,
    private val input: MutableValue<Any?>, private val loading: MutableValue<Any?>, private val mode: MutableValue<Any?>, private val countdown: MutableValue<Any?>,
    private val notice: MutableValue<Any?>, private val hint: MutableValue<Any?>, private val image: MutableValue<Any?>,
) : Action0 {
    override fun invoke(): Any? {
        error.value = null
        val data = captcha.value as CaptchaData?
        if (!(email.value as String).contains("@")) {
            error.value = "请输入正确的邮箱地址"
        } else if (data == null || (input.value as String).isBlank()) {
            error.value = "请输入图形验证码"
        } else {
            LoginScreenKt.setFlag(loading, true)
            val scene = if (mode.value == AuthMode.RESET) "reset" else "login"
            scope.launch {
                AccountManager.sendCode(email.value as String, scene, data.captchaId, input.value as String)
                    .onSuccess { LoginScreenKt.launchCountdown(scope, countdown, loading, error, notice) }
                    .onFailure { fail(it, loading, error); loadCaptcha(captcha, image, input, hint) }
            }
        }
        return UnitValue.instance
    }
}

private fun fail(e: Throwable, loading: MutableValue<Any?>, error: MutableValue<Any?>) {
    LoginScreenKt.setFlag(loading, false)
    error.value = e.message
}

/** After a code is sent: the notice, and 60 seconds before another can be asked for. */
class LaunchCountdownBlock(
    private val countdown: MutableValue<Any?>, private val loading: MutableValue<Any?>, private val error: MutableValue<Any?>, private val notice: MutableValue<Any?>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        LoginScreenKt.setFlag(loading, false)
        error.value = null
        notice.value = "验证码已发送,请查收邮箱"
        countdown.value = 60
    }
}

/** Register, first step: sends the email code; on success the form asks for the code. */
class RegisterTask(
    private val data: CaptchaData, private val email: MutableValue<Any?>, private val input: MutableValue<Any?>, private val code: MutableValue<Any?>,
    private val channel: MutableValue<Any?>, private val countdown: MutableValue<Any?>, private val notice: MutableValue<Any?>, private val hint: MutableValue<Any?>,
    private val error: MutableValue<Any?>, private val scope: TaskScope, private val captcha: MutableValue<Any?>, private val image: MutableValue<Any?>,
    private val loading: MutableValue<Any?>, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        AccountManager.sendCode(email.value as String, "register", data.captchaId, input.value as String).onSuccess {
            code.value = ""
            channel.value = 1
            LoginScreenKt.launchCountdown(scope, countdown, loading, error, notice)
        }.onFailure { fail(it, loading, error); loadCaptcha(captcha, image, input, hint) }
    }
}

/** Register, code step: creates the account and signs in. */
class VerifyCodeTask(
    private val email: MutableValue<Any?>, private val username: MutableValue<Any?>, private val password: MutableValue<Any?>, private val code: MutableValue<Any?>,
    private val onSuccess: Action0, private val error: MutableValue<Any?>, private val loading: MutableValue<Any?>, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        AccountManager.register(email.value as String, username.value as String, password.value as String, code.value as String)
            .onSuccess { LoginScreenKt.setFlag(loading, false); onSuccess() }
            .onFailure { fail(it, loading, error) }
    }
}

/** Login by password or by email code, or (reset mode) sets the new password. */
class LoginTask(
    private val mode: MutableValue<Any?>, private val byCode: MutableValue<Any?>, private val email: MutableValue<Any?>, private val password: MutableValue<Any?>,
    private val code: MutableValue<Any?>, private val loading: MutableValue<Any?>, private val onSuccess: Action0, private val notice: MutableValue<Any?>,
    private val error: MutableValue<Any?>, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val account = email.value as String
        if (mode.value == AuthMode.RESET) {
            AccountManager.resetPassword(account, code.value as String, password.value as String).onSuccess {
                LoginScreenKt.setFlag(loading, false)
                notice.value = "密码已重置,请返回登录"
            }.onFailure { fail(it, loading, error) }
            return
        }
        val result = if (byCode.value as Boolean) AccountManager.loginWithCode(account, code.value as String)
        else AccountManager.loginWithPassword(account, password.value as String)
        result.onSuccess { LoginScreenKt.setFlag(loading, false); onSuccess() }.onFailure { fail(it, loading, error) }
    }
}

/** The text field's placeholder: its text in grey. */
class PlaceholderContent(private val index: Int, private val text: String) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        TextComposables.Text(text, null, ColorHelpers.fromLong(4285953654L), TextUnits.sp(15f), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer as UiComposer, 0, 0, 131070)
        return UnitValue.instance
    }
}

/** Runs a login composable again with its arguments (the restart scopes of LoginScreenKt). */
class LabeledTextFieldUpdate(
    private val value: String, private val onValueChange: Action1, private val placeholder: String, private val keyboardType: Int, private val isPassword: Boolean,
    private val changed: Int, private val default: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? =
        LoginScreenKt.LabeledTextField(value, onValueChange, placeholder, keyboardType, isPassword, c as UiComposer, changed or 1, default).let { UnitValue.instance }
}

class LoginContentUpdate(private val onClose: Action0, private val onAuthed: Action0, private val changed: Int, private val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? = LoginScreenKt.LoginContent(onClose, onAuthed, c as UiComposer, changed or 1).let { UnitValue.instance }
}

class ImageCaptchaFieldUpdate(
    private val value: String, private val onValueChange: Action1, private val image: CaptchaImage?, private val onClick: Action0, private val changed: Int, private val index: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? =
        LoginScreenKt.ImageCaptchaField(value, onValueChange, image, onClick, c as UiComposer, changed or 1).let { UnitValue.instance }
}

class EmailCodeFieldUpdate(
    private val value: String, private val onValueChange: Action1, private val countdown: Int, private val loading: Boolean, private val onSend: Action0, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? =
        LoginScreenKt.EmailCodeField(value, onValueChange, countdown, loading, onSend, c as UiComposer, changed or 1).let { UnitValue.instance }
}

class ActionButtonUpdate(private val changed: Int, private val index: Int, private val onClick: Action0, private val label: String) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? = LoginScreenKt.ActionButton(label, onClick, c as UiComposer, changed or 1).let { UnitValue.instance }
}
