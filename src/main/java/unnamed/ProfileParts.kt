/*
 * Holds the profile screen's effects, handlers and dialog pieces, which all share one set of
 * states: the imported profile, its playlists, the settings and dialog flags, and the preferences
 * cache under cached_user and cached_playlists. Account changes and each ON_RESUME route through
 * ProfileScreenKt.refreshProfile with the current import id. RefreshLambda and the import dialog
 * write fetched data to the states first and the cache second. ValueEffect and LogoutAction reset
 * both states and remove both cache keys. During an import, the submitting flag disables the
 * dialog's buttons and blocks its dismissal.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.squareup.moshi.JsonAdapter
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.account.AccountUser
import com.velvania.app.core.data.store.HistoryEntry
import com.velvania.app.core.network.NetworkModule
import com.velvania.app.core.network.ProfileUser
import com.velvania.app.core.network.UserPlaylist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/*
 * ProfileScreenKt's effects, actions and dialog parts. The profile shown is the imported one (api/user/{id} of the
 * account's import id), cached in the screen's preferences; the account itself comes from AccountManager.
 */

/** The user playlists last loaded by the profile, for whoever lists them. */
object FeedState {
    @JvmField val instance = MutableStateFlow<List<UserPlaylist>>(emptyList())
    @JvmField var updated = false
}

/** Loads the imported profile and its playlists into the screen's states and the cache. */
class RefreshLambda(
    private val userId: String, private val prefs: SharedPreferences, private val profile: MutableValue<Any?>, private val playlists: MutableValue<Any?>,
    private val playlistAdapter: JsonAdapter<Any?>, private val profileAdapter: JsonAdapter<Any?>, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A thrown call, a not-ok response or null data all return early, so the screen keeps its
        // current profile and the cache is left as it was.
        val data = runCatching { NetworkModule.api.getUserInfo(userId) }.getOrNull()?.takeIf { it.isOk }?.data ?: return
        profile.value = data.user
        playlists.value = data.playlists
        // The states are written before the cache, so the screen shows the new profile even while
        // the preferences write is pending.
        ProfileScreenKt.cacheProfile(prefs, playlistAdapter, profileAdapter, data.user, data.playlists)
    }
}

/**
 * Null both when no account is signed in and when the account has no import id, so callers handle
 * the two cases alike.
 */
private fun importId(user: ObservableValue<*>) = (user.value as AccountUser?)?.qishuiUserId

/** On a new account or import id: refreshes the imported profile. */
class AuthEffect(
    private val prefs: SharedPreferences, private val user: ObservableValue<*>, private val scope: ScopeImpl, private val profile: MutableValue<Any?>,
    private val playlists: MutableValue<Any?>, private val playlistAdapter: JsonAdapter<Any?>, private val profileAdapter: JsonAdapter<Any?>, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The import id is read when the effect runs and may be null; refreshProfile receives it as
     * is.
     */
    override suspend fun invoke(p1: CoroutineScope) =
        ProfileScreenKt.refreshProfile(scope, prefs, profile, playlists, playlistAdapter, profileAdapter, importId(user))
}

/** While the screen is shown, each resume refreshes the imported profile. */
class LifecycleEffect(
    private val owner: LifecycleOwner, private val prefs: SharedPreferences, private val user: ObservableValue<*>, private val scope: ScopeImpl,
    private val profile: MutableValue<Any?>, private val playlists: MutableValue<Any?>, private val playlistAdapter: JsonAdapter<Any?>,
    private val profileAdapter: JsonAdapter<Any?>,
) : Action1 {
    /**
     * The DisposableResult removes the observer when the effect is disposed; without that removal
     * the observer would keep refreshing on every later resume of the owner.
     */
    override fun invoke(effect: Any?): Any {
        // Only ON_RESUME triggers a refresh. An owner that is already resumed when the observer is
        // added delivers ON_RESUME right away, so the first refresh happens at registration.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) ProfileScreenKt.refreshProfile(scope, prefs, profile, playlists, playlistAdapter, profileAdapter, importId(user))
        }
        owner.lifecycle.addObserver(observer)
        return DisposableResult { owner.lifecycle.removeObserver(observer) }
    }
}

/** On a new account value: signed out closes the settings; no import id drops the cached profile. */
class ValueEffect(
    private val prefs: SharedPreferences, private val user: ObservableValue<*>, private val showSettings: MutableValue<Any?>, private val profile: MutableValue<Any?>,
    private val playlists: MutableValue<Any?>, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both checks run on every change. A signed-out user also has no import id, so signing out
     * hides the settings and clears the profile, while a signed-in account without an import id
     * only clears the profile.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        if (user.value == null) showSettings.value = false
        if (importId(user) == null) clearProfile(prefs, profile, playlists)
    }
}

/**
 * Both keys are removed through one editor. apply() commits to memory at once and writes to disk
 * in the background.
 */
private fun clearProfile(prefs: SharedPreferences, profile: MutableValue<Any?>, playlists: MutableValue<Any?>) {
    profile.value = null
    playlists.value = emptyList<UserPlaylist>()
    prefs.edit().remove("cached_user").remove("cached_playlists").apply()
}

/** Settings' logout: signs out and drops the cached profile. */
class LogoutAction(private val scope: ScopeImpl, private val prefs: SharedPreferences, private val profile: MutableValue<Any?>, private val playlists: MutableValue<Any?>) : Action0 {
    override fun invoke(): Any? {
        // The account is signed out first, and then the local profile, playlists and cache are
        // cleared.
        AccountManager.logout()
        clearProfile(prefs, profile, playlists)
        return UnitValue.instance
    }
}

/** A handler that does nothing (a history row's tap, the login form's success: the account change closes it). */
class SharedCallback(private val index: Int) : Action0 {
    override fun invoke(): Any? = UnitValue.instance
}

/** The import dialog's dismiss request: ignored while an import runs. */
class FlagCallback(private val submitting: MutableValue<Any?>, private val dialog: MutableValue<Any?>, private val index: Int) : Action0 {
    override fun invoke(): Any? {
        // While submitting is true, the dismiss request is dropped and the dialog stays open until
        // the import finishes.
        if (!(submitting.value as Boolean)) dialog.value = false
        return UnitValue.instance
    }
}

/** Takes taps on the screen's background, so they reach nothing beneath. */
class TouchConsumer(private val index: Int, continuation: Any?) : SuspendAction2 {
    /**
     * The empty handler still makes this block detect taps, so they stop here.
     */
    override suspend fun invoke(p1: Any?) = (p1 as PointerScope).detectTapGestures {}
}

/**
 * Shared text helper that passes the caller's text, color, size and optional modifier, with fixed
 * values for every other Text parameter.
 */
internal fun text(composer: UiComposer, text: String, color: Long, size: Float, modifier: UiModifier? = null) =
    TextComposables.Text(text, modifier, color, TextUnits.sp(size), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

internal fun clickable(onClick: Action0, enabled: Boolean = true) = androidx.compose.foundation.a.f(6, onClick, ComposeModifier.base, null, enabled)

/** The import dialog's title. */
object DialogDefaults {
    // The dialog title is a fixed string drawn in white at 17 sp.
    @JvmField val DEFAULT = ColumnContent(-1139464127, { c: Any?, _: Any? -> text(c as UiComposer, "导入资料", ThemeColors.white(), 17f) }, false)
}

/** The import dialog's parts: 0 its cancel button, 1 its text (the user id field and the message). */
class TabContent(private val first: MutableValue<Any?>, private val second: MutableValue<Any?>, private val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as UiComposer
        // first and second mean different states per index. For 0 they are the state
        // IndexedStateAction acts on and the submitting flag; for 1 they are the typed id and the
        // message.
        if (index == 0) {
            // Cancel is disabled while submitting is true, matching FlagCallback, so the dialog
            // cannot be closed in the middle of an import.
            text(composer, "取消", ThemeColors.white(), 15f, clickable(IndexedStateAction(first, 24), !(second.value as Boolean)))
        } else {
            // A single-line field whose edits go through FieldValueChange into the input state.
            TextFields.textField(first.value as String, FieldValueChange(first, 9), null, true, false, null, null, PlaceholderContent(1, "用户 ID"), null, null, null,
                null, null, false, null, null, null, true, 1, 1, null, null, null, composer, 0, 0, 0, 0)
            (second.value as String?)?.let { text(composer, it, ProfileScreenKt.accentColor, 13f) }
        }
        return UnitValue.instance
    }
}

/** The import dialog's confirm button: loads the profile of the id typed, caches it and binds it to the account. */
class ProfileContent(
    private val scope: ScopeImpl, private val profileAdapter: JsonAdapter<Any?>, private val playlistAdapter: JsonAdapter<Any?>, private val input: MutableValue<Any?>,
    private val submitting: MutableValue<Any?>, private val message: MutableValue<Any?>, private val profile: MutableValue<Any?>, private val playlists: MutableValue<Any?>,
    private val dialog: MutableValue<Any?>, private val prefs: SharedPreferences,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?): Any? {
        // The label and the enabled state both follow submitting, so a tap during an import is not
        // taken.
        val busy = submitting.value as Boolean
        text(c as UiComposer, if (busy) "导入中…" else "导入", ProfileScreenKt.accentColor, 15f, clickable(object : Action0 {
            override fun invoke(): Any? = submit()
        }, !busy))
        return UnitValue.instance
    }

    private fun submit() {
        // The id is trimmed first. A blank id sets the prompt message and returns before anything
        // starts, so submitting stays false.
        val id = (input.value as String).trim()
        if (id.isEmpty()) {
            message.value = "请输入用户 ID"
            return
        }
        // submitting is set and the old message cleared before launching, so both buttons are
        // disabled from the tap until the request ends.
        ProfileScreenKt.setBooleanState(submitting, true)
        message.value = null
        scope.launch {
            val resp = runCatching { NetworkModule.api.getUserInfo(id) }.getOrNull()
            val data = resp?.data
            // Success requires isOk to be true and a non-null user. The states, cache and account
            // binding are then updated in that order, and the dialog closes last.
            if (resp?.isOk == true && data?.user != null) {
                profile.value = data.user
                playlists.value = data.playlists
                ProfileScreenKt.cacheProfile(prefs, playlistAdapter, profileAdapter, data.user, data.playlists)
                AccountManager.bindImport(id)
                dialog.value = false
            } else {
                // The server's msg is shown when present; a thrown call or a null msg falls back
                // to the fixed text.
                message.value = resp?.msg ?: "网络异常,请稍后再试"
            }
            // Runs after either branch, re-enabling the buttons and allowing the dialog to be
            // dismissed again.
            ProfileScreenKt.setBooleanState(submitting, false)
        }
    }
}

/** Runs a profile composable again with its arguments (the restart scopes of ProfileScreenKt). */
class GearIconUpdater(private val fontSize: Long, private val onClick: Action0, private val changed: Int) : (Any?, Any?) -> Any? {
    /**
     * changed or 1 sets the lowest flag bit before GearIcon is called again, and the result is
     * replaced by Unit.
     */
    override fun invoke(c: Any?, n: Any?): Any? = ProfileScreenKt.GearIcon(fontSize, onClick, c as UiComposer, changed or 1).let { UnitValue.instance }
}

class SectionHeaderUpdater(private val text: String, private val changed: Int, private val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? = ProfileScreenKt.SectionHeader(text, c as UiComposer, changed or 1).let { UnitValue.instance }
}

class UserCardUpdater(
    private val title: String, private val subtitle: String, private val imageUrl: String?, private val context: Context, private val onClick: Action0, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? =
        ProfileScreenKt.UserCard(title, subtitle, imageUrl, context, onClick, c as UiComposer, changed or 1).let { UnitValue.instance }
}

class ProfileScreenUpdater(
    private val modifier: UiModifier, private val onOpen: Action1, private val onSettingsShown: Action1, private val onLogin: Action0, private val changed: Int, private val index: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? =
        ProfileScreenKt.ProfileScreen(modifier, onOpen, onSettingsShown, onLogin, c as UiComposer, changed or 1).let { UnitValue.instance }
}

class ToggleItemUpdater(private val label: String, private val selected: Boolean, private val onClick: Action0, private val changed: Int, private val index: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? = ProfileScreenKt.ToggleItem(label, selected, onClick, c as UiComposer, changed or 1).let { UnitValue.instance }
}

class DividerUpdater(private val changed: Int, private val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? = ProfileScreenKt.Divider(changed or 1, c as UiComposer).let { UnitValue.instance }
}

/** 5 TileGrid, 6 InfoRow, 7 HistoryItem. */
class RecomposeBlock(private val a: Any?, private val b: Any?, private val changed: Int, private val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, n: Any?): Any? {
        val composer = c as UiComposer
        // index decides both the composable and how a and b are cast: 5 takes a list and a
        // modifier, 6 takes two strings, and any other value takes a context and a history entry.
        when (index) {
            5 -> ProfileScreenKt.TileGrid(a as List<*>, b as UiModifier, composer, changed or 1)
            6 -> ProfileScreenKt.InfoRow(a as String, b as String, composer, changed or 1)
            else -> ProfileScreenKt.HistoryItem(a as Context, b as HistoryEntry, composer, changed or 1)
        }
        return UnitValue.instance
    }
}
