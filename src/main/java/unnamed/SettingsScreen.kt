/*
 * Draws the profile's settings panel from rows built by SettingsScreenKt.c. The panel remembers
 * the preferences handle and the mobile-data flag read from them. It also remembers the nickname
 * editor's open flag, draft and error, so they survive recomposition. The nickname save runs
 * AccountManager.updateNickname on a remembered coroutine scope. Each start-group call is matched
 * by its end call before the function returns.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.account.AccountUser
import kotlinx.coroutines.launch

object SettingsScreenKt {
    /** A settings row: its title in [color] with what it is set to beneath; a tap runs [onClick]. */
    @JvmStatic fun c(title: String, subtitle: String?, color: Long, onClick: Action0, composer: UiComposer, changed: Int, defaults: Int) {
        // Paired with endRestartGroup, whose block reruns this row with the same arguments when
        // only this row must recompose.
        composer.startRestartGroup(-1786215203)
        composer.layout(ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0), clickable(onClick)) {
            text(composer, title, color, 15f)
            // A null or empty subtitle draws one line only, as the logout row does.
            if (!subtitle.isNullOrEmpty()) text(composer, subtitle, ColorHelpers.fromLong(4288256409L), 12f)
        }
        composer.endRestartGroup()?.updateBlock = ComposableInvoker(title, subtitle, color, onClick, changed, defaults)
    }
}

/**
 * The profile's settings: the account's nickname (tap to change it), the profile import, playing on mobile data
 * (kept in the "velvania_settings" preferences) and logout; "完成" closes them.
 */
object SettingsPanel {
    const val PLAY_ON_MOBILE_DATA = "play_on_mobile_data"

    @JvmStatic fun show(onDismiss: Action0, nickname: String?, hasProfile: Boolean, onImport: Action0, onLogout: Action0, modifier: UiModifier, composer: UiComposer, changed: Int) {
        composer.startReplaceGroup(-1238190544)
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        val prefs = composer.remember { context.getSharedPreferences("velvania_settings", Context.MODE_PRIVATE) }
        // Starts from the stored value, or false when none is stored; the toggle below keeps this
        // state and the preferences in step.
        val mobileData = composer.remember { MutableStateFactory.create(prefs.getBoolean(PLAY_ON_MOBILE_DATA, false), StatePolicy.STRUCTURAL) }
        val editing = composer.remember { MutableStateFactory.create(false, StatePolicy.STRUCTURAL) }
        val draft = composer.remember { MutableStateFactory.create("", StatePolicy.STRUCTURAL) }
        val message = composer.remember { MutableStateFactory.create<String?>(null, StatePolicy.STRUCTURAL) }
        // Remembered, so each recomposition reuses the same scope for the nickname save.
        val scope = composer.remember { ScopeHolder(Effects.createScope(composer)) }.scope
        val account = FlowStates.collectAsState(AccountManager.userFlow, composer).value as AccountUser?
        val white = ThemeColors.white()
        composer.layout(ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0), modifier) {
            text(composer, "设置", white, 18f)
            // Opening the editor always starts from an empty draft.
            SettingsScreenKt.c("修改昵称", account?.nickname, white, action { editing.value = true; draft.value = "" }, composer, 0, 0)
            // The editor has its own group, so its remembered slots can come and go without
            // shifting the rows after it.
            composer.startReplaceGroup(-603134310)
            if (editing.value) {
                TextFields.textField(draft.value, FieldValueChange(draft as MutableValue<Any?>, 10), null, true, false, null, null, PlaceholderContent(2, "新昵称"), null,
                    null, null, null, null, false, null, null, null, true, 1, 1, null, null, null, composer, 0, 0, 0, 0)
                // Saves the trimmed draft and is clickable only while the draft isn't blank.
                // Success closes the editor and clears the error; failure shows the error's
                // message.
                text(composer, "保存", ProfileScreenKt.accentColor, 15f, clickable(action {
                    scope.launch {
                        AccountManager.updateNickname(draft.value.toString().trim())
                            .onSuccess { editing.value = false; message.value = null }
                            .onFailure { message.value = it.message }
                    }
                }, draft.value.toString().isNotBlank()))
                message.value?.let { text(composer, it, ProfileScreenKt.accentColor, 13f) }
            }
            composer.endReplaceGroup()
            // With a profile but no nickname this reads 已导入; without a profile it reads 未导入.
            SettingsScreenKt.c("导入资料", if (hasProfile) nickname ?: "已导入" else "未导入", white, onImport, composer, 0, 0)
            SettingsScreenKt.c("移动网络播放", if (mobileData.value) "开" else "关", white, action {
                // The flag is flipped first, so the value written is the new one: off becomes true
                // in both the state and the preferences.
                mobileData.value = !mobileData.value
                prefs.edit().putBoolean(PLAY_ON_MOBILE_DATA, mobileData.value).apply()
            }, composer, 0, 0)
            SettingsScreenKt.c("退出登录", null, ColorHelpers.fromLong(4293212469L), onLogout, composer, 0, 0)
            text(composer, "完成", ProfileScreenKt.accentColor, 15f, clickable(onDismiss))
        }
        composer.endReplaceGroup()
    }

    /**
     * Wraps a block as an Action0 that returns UnitValue.instance.
     */
    private fun action(block: () -> Unit) = object : Action0 {
        override fun invoke(): Any? = block().let { UnitValue.instance }
    }
}
