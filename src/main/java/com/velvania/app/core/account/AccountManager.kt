/*
 * Keeps the signed-in account's state in one process-wide object: the bearer token, the current
 * user and the set of liked tracks, each exposed as a StateFlow. init must run first, since it
 * supplies the Context for SharedPreferences, restores the saved token and user, and starts a
 * background refresh. Sign-in calls go through safe, which turns each BaseResponse into a Result;
 * on success they persist the token and user and then reload likes. like and unlike change the
 * flows at once and roll back if the server call fails.
 */
package com.velvania.app.core.account

import android.content.Context
import android.content.SharedPreferences
import com.velvania.app.core.data.Track
import com.velvania.app.core.network.BaseResponse
import com.velvania.app.core.network.NetworkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * 账号管理器(单例):token、用户信息、点赞集合。
 */
object AccountManager {

    private const val PREFS = "velvania_account"
    private const val KEY_TOKEN = "token"
    private const val KEY_USER = "user_json"

    /**
     * SupervisorJob lets one failed background request end without cancelling the other coroutines
     * launched on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _userFlow = MutableStateFlow<AccountUser?>(null)
    val userFlow: StateFlow<AccountUser?> = _userFlow.asStateFlow()

    /**
     * Kept in step with _likedTracks by refreshLikes, like and unlike, and emptied by logout.
     */
    private val _likedIds = MutableStateFlow<Set<String>>(emptySet())
    val likedIds: StateFlow<Set<String>> = _likedIds.asStateFlow()

    /** 云端喜欢歌单的 Track 快照。 */
    private val _likedTracks = MutableStateFlow<List<Track>>(emptyList())
    val likedTracks: StateFlow<List<Track>> = _likedTracks.asStateFlow()

    /**
     * Volatile because IO coroutines read it while callers on other threads set or clear it.
     */
    @Volatile
    var token: String? = null
        private set

    /**
     * Both parts are needed, so a stored token whose saved user JSON failed to parse counts as
     * logged out until refreshMe loads the user.
     */
    val isLoggedIn: Boolean get() = token != null && _userFlow.value != null
    fun isLiked(id: String): Boolean = _likedIds.value.contains(id)

    private var appContext: Context? = null

    @Volatile
    private var baseUrl: String = AccountConfig.BASE_URL
    @Volatile
    private var apiCache: AccountApi? = null

    /** 运行时覆盖账号服务根 URL(同 NetworkModule.setBaseUrl)。 */
    fun setBaseUrl(url: String) {
        require(url.endsWith("/")) { "base url must end with /" }
        baseUrl = url
        // Dropping the cached client makes the next api access build a new Retrofit instance
        // against the new URL.
        apiCache = null
    }

    /**
     * Built on first use and reused until setBaseUrl clears apiCache.
     */
    private val api: AccountApi
        get() = apiCache ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(NetworkModule.okHttp)
            .addConverterFactory(MoshiConverterFactory.create(NetworkModule.moshi))
            .build()
            .create(AccountApi::class.java)
            .also { apiCache = it }

    private val userAdapter by lazy { NetworkModule.moshi.adapter(AccountUser::class.java) }

    // ---------- 生命周期 ----------

    fun init(context: Context) {
        appContext = context.applicationContext
        val prefs = prefs() ?: return
        token = prefs.getString(KEY_TOKEN, null)
        // Unparseable user JSON is ignored and leaves userFlow null rather than failing init.
        prefs.getString(KEY_USER, null)?.let { json ->
            runCatching { userAdapter.fromJson(json) }.getOrNull()?.let { _userFlow.value = it }
        }
        // refreshMe needs its own launch because it suspends, while refreshLikes launches its own
        // coroutine.
        if (token != null) {
            scope.launch { refreshMe() }
            refreshLikes()
        }
    }

    private fun prefs(): SharedPreferences? = appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun persist(tk: String, user: AccountUser) {
        token = tk
        _userFlow.value = user
        // Memory is updated first so flows emit at once, and apply writes to disk asynchronously.
        prefs()?.edit()?.putString(KEY_TOKEN, tk)?.putString(KEY_USER, userAdapter.toJson(user))?.apply()
    }

    fun logout() {
        token = null
        _userFlow.value = null
        prefs()?.edit()?.remove(KEY_TOKEN)?.remove(KEY_USER)?.apply()
        // Likes belong to the account, so they are cleared together with the credentials.
        clearLikes()
    }

    private fun clearLikes() {
        _likedIds.value = emptySet()
        _likedTracks.value = emptyList()
    }

    /**
     * Builds the Authorization header value used by calls that need the current token.
     */
    private fun bearer(): String = "Bearer ${token ?: ""}"

    // ---------- 账号 ----------

    suspend fun fetchCaptcha(): Result<CaptchaData> = safe { api.captcha() }

    suspend fun sendCode(email: String, scene: String, captchaId: String, captchaText: String): Result<SendCodeData> =
        safe { api.sendCode(SendCodeReq(email, scene, captchaId, captchaText)) }

    suspend fun register(email: String, username: String, password: String, code: String, nickname: String? = null): Result<AccountUser> =
        safe { api.register(RegisterReq(email, username, password, code, nickname)) }.map {
            // A successful register stores the session, starts a likes reload and hands back only
            // the user.
            persist(it.token, it.user); refreshLikes(); it.user
        }

    suspend fun loginWithPassword(email: String, password: String): Result<AccountUser> =
        safe { api.loginPassword(LoginPwdReq(email, password)) }.map {
            persist(it.token, it.user); refreshLikes(); it.user
        }

    suspend fun loginWithCode(email: String, code: String): Result<AccountUser> =
        safe { api.loginCode(LoginCodeReq(email, code)) }.map {
            persist(it.token, it.user); refreshLikes(); it.user
        }

    suspend fun resetPassword(email: String, code: String, newPassword: String): Result<Unit> =
        safe { api.resetPassword(ResetReq(email, code, newPassword)) }.map { }

    suspend fun bindImport(qishuiUserId: String): Result<AccountUser> {
        if (token == null) return Result.failure(IllegalStateException("未登录"))
        return safe { api.bindImport(bearer(), BindImportReq(qishuiUserId)) }.map {
            // The server returns an updated user but no new token, so the current token is saved
            // again.
            persist(token ?: "", it.user); it.user
        }
    }

    suspend fun updateNickname(nickname: String): Result<AccountUser> {
        if (token == null) return Result.failure(IllegalStateException("未登录"))
        return safe { api.updateProfile(bearer(), UpdateProfileReq(nickname)) }.map {
            persist(token ?: "", it.user); it.user
        }
    }

    private suspend fun refreshMe() {
        val tk = token ?: return
        // Network errors are swallowed and keep the cached user; only a 401 reply ends the
        // session.
        runCatching { api.me("Bearer $tk") }.getOrNull()?.let { resp ->
            if (resp.isOk && resp.data != null) {
                _userFlow.value = resp.data.user
                prefs()?.edit()?.putString(KEY_USER, userAdapter.toJson(resp.data.user))?.apply()
            } else if (resp.code == 401) {
                logout()
            }
        }
    }

    // ---------- 喜欢 ----------

    fun refreshLikes() {
        // The token is captured before launching, so the request uses the session that was current
        // at call time.
        val tk = token ?: return
        scope.launch {
            // On failure or a non-ok reply the existing liked state is left unchanged.
            runCatching { api.getLikes("Bearer $tk") }.getOrNull()?.let { resp ->
                if (resp.isOk && resp.data != null) {
                    _likedIds.value = resp.data.ids.toSet()
                    _likedTracks.value = resp.data.tracks
                }
            }
        }
    }

    fun like(track: Track) {
        val tk = token ?: return
        val id = track.id
        if (id.isBlank()) return
        // A repeated like of an id already in the set does nothing and sends no request.
        if (_likedIds.value.contains(id)) return
        _likedIds.value = _likedIds.value + id
        // The track goes to the front of the list, and any older copy with the same id is removed.
        _likedTracks.value = listOf(track) + _likedTracks.value.filter { it.id != id }
        scope.launch {
            // A thrown exception, a null result and a non-ok reply all count as failure here.
            if (runCatching { api.like("Bearer $tk", LikeReq(id, track)) }.getOrNull()?.isOk != true) {
                // The server didn't store the like: it is taken back.
                _likedIds.value = _likedIds.value - id
                _likedTracks.value = _likedTracks.value.filter { it.id != id }
            }
        }
    }

    fun unlike(id: String) {
        val tk = token ?: return
        if (id.isBlank() || !_likedIds.value.contains(id)) return
        // Copies of the removed entries are kept so a failed request can put them back, at the
        // front of the list.
        val removed = _likedTracks.value.filter { it.id == id }
        _likedIds.value = _likedIds.value - id
        _likedTracks.value = _likedTracks.value.filter { it.id != id }
        scope.launch {
            if (runCatching { api.unlike("Bearer $tk", UnlikeReq(id)) }.getOrNull()?.isOk != true) {
                // The server kept the like: it is shown again.
                _likedIds.value = _likedIds.value + id
                _likedTracks.value = removed + _likedTracks.value
            }
        }
    }

    // ---------- 内部 ----------

    private suspend fun <T> safe(block: suspend () -> BaseResponse<T>): Result<T> {
        // Only an exception thrown by block reaches the generic network message; a reply that is
        // not ok, or has null data, keeps the server's msg. For example, a timeout yields the
        // network message, while a reply with a msg and no data yields that msg.
        val result = runCatching { unwrap(block()) }
        return if (result.isFailure) Result.failure(IllegalStateException("网络异常,请稍后再试")) else result.getOrThrow()
    }

    private fun <T> unwrap(resp: BaseResponse<T>): Result<T> =
        if (resp.isOk && resp.data != null) Result.success(resp.data)
        else Result.failure(IllegalStateException(resp.msg ?: "请求失败"))
}
