package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.velvania.app.core.account.AccountManager
import com.velvania.app.core.data.Track
import com.velvania.app.core.data.store.HistoryEntry
import com.velvania.app.core.network.InteractionComment
import com.velvania.app.core.network.InteractionPost
import com.velvania.app.core.network.NetworkModule
import com.velvania.app.core.network.UserPlaylist

/*
 * The pages MainScreenContent shows, under the names it calls. No first-commit composable shows the discover
 * playlists, the interaction posts or the MV list, so DiscoverPage, InteractionPage and MvPage are written here
 * from the app's calls for them (ApiService, LikeToggleAction, CommentSheet, loadMvList). ProfileContentState
 * (MinePage and the profile body's pieces) is joined to ProfileScreenKt; SidePanels.Panel is
 * SearchScreenKt.SearchScreen, DetailPages.DetailPage is MusicUi.PlaylistHeader and Backdrops.Backdrop (the feed) is
 * FeedComposables.PlayerScreen. The drawer's content (ComposeSupport.TouchLayer), which no first-commit file holds,
 * is ModeDrawer, written from ListenModeRepository's flows and saveListenMode.
 */

private val grey = ColorHelpers.fromLong(0xFF9A9A9AL)

private fun action(block: () -> Unit) = object : Action0 {
    override fun invoke(): Any? = block().let { UnitValue.instance }
}

/** A page's lazy column; [items] adds its items, keyed by the app's item keys (SwitchFunction). */
private fun page(modifier: UiModifier, composer: UiComposer, items: ListScope.() -> Unit) =
    LazyLists.column(modifier, null, null, false, null, null, null, true, object : Action1 {
        override fun invoke(p1: Any?): Any? = (p1 as ListScope).items().let { UnitValue.instance }
    }, composer, 0, 0)

/** A row with a cover, a title and a line under it; a tap runs [onClick]. */
private fun coverRow(c: UiComposer, cover: String?, title: String, subtitle: String, onClick: Action0) =
    c.layout(RowLayouts.rowPolicy(Arrangements.start, Alignments.centerVertically, c, 0), clickable(onClick)) {
        AsyncImages.AsyncImage(cover, null, null, ImageScales.crop, c, 0, 0)
        c.layout(ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, c, 0), null) {
            text(c, title, ThemeColors.white(), 15f)
            text(c, subtitle, grey, 12f)
        }
    }

private fun <T> state(composer: UiComposer, value: T) = composer.remember { MutableStateFactory.create(value, StatePolicy.STRUCTURAL) }

object DiscoverComponents {
    /** 发现: the discover playlists (api/discover/playlists); a tap opens the playlist's page through [onOpenDetail]. */
    @JvmStatic fun DiscoverPage(changed: Int, composer: UiComposer, onOpenDetail: Action1, modifier: UiModifier) {
        val playlists = state(composer, emptyList<UserPlaylist>())
        Effects.launchedEffect(composer, { runCatching { NetworkModule.api.discoverPlaylists().data }.getOrNull()?.let { playlists.value = it } }, Unit)
        page(modifier, composer) {
            for (playlist in playlists.value) item(SwitchFunction(4)(playlist)) { c ->
                coverRow(c, playlist.coverUrl, playlist.name ?: "", "${playlist.trackCount}首", action { onOpenDetail(playlist.id) })
            }
        }
    }
}

/** A drawer row: [title], a dot before it when [current], a tick after it when [marked]; a tap runs [onClick]. */
private fun modeRow(c: UiComposer, title: String, marked: Boolean, onClick: Action0, current: Boolean = false) =
    c.layout(RowLayouts.rowPolicy(Arrangements.start, Alignments.centerVertically, c, 0), clickable(onClick)) {
        if (current) text(c, "•", ProfileScreenKt.accentColor, 15f)
        text(c, title, ThemeColors.white(), 15f)
        if (marked) text(c, "✓", ProfileScreenKt.accentColor, 15f)
    }

object ModeDrawer {
    /**
     * 模式选择: the default mode, the scene modes under their description (the server's current scenes dotted) and a
     * custom mix of 我喜欢的音乐 and the discover playlists; the mode in force is ticked. A pick is saved as the listen
     * mode (a scene's cutover toast shown) and closes the drawer through [onPick]; [onClose] closes it as well.
     */
    @JvmStatic fun Drawer(changed: Int, composer: UiComposer, onPick: Action0, onClose: Action0, modifier: UiModifier?) {
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        val current = FlowStates.collectAsState(ListenModeRepository.listenModeFlow, composer).value as MusicModeState
        @Suppress("UNCHECKED_CAST") val scenes = FlowStates.collectAsState(ListenModeRepository.sceneModesFlow, composer).value as List<Scene>
        val desc = FlowStates.collectAsState(ListenModeRepository.sceneDescFlow, composer).value as String?
        @Suppress("UNCHECKED_CAST") val currentIds = FlowStates.collectAsState(ListenModeRepository.currentSceneIdsFlow, composer).value as Set<Long>
        val playlists = state(composer, emptyList<UserPlaylist>())
        // The mix being put together: the one in force, again whenever the mode in force changes.
        val mix = state(composer, CustomParams(false, emptyList()))
        Effects.launchedEffect(composer, { mix.value = current.custom ?: CustomParams(false, emptyList()) }, current)
        Effects.launchedEffect(composer, { runCatching { NetworkModule.api.discoverPlaylists().data }.getOrNull()?.let { playlists.value = it } }, Unit)
        fun pick(mode: MusicModeState, toast: String? = null) = action {
            ListenModeRepository.saveListenMode(mode)
            toast?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
            onPick()
        }
        page(modifier ?: ComposeModifier, composer) {
            item("default") { modeRow(it, MusicModeState().label(), current == MusicModeState(), pick(MusicModeState())) }
            desc?.let { d -> item("desc") { text(it, d, grey, 13f) } }
            for (scene in scenes) item(scene.id) {
                modeRow(it, scene.title, current.scene?.id == scene.id, pick(MusicModeState(scene = scene), scene.cutoverToast), scene.id in currentIds)
            }
            item("liked") { modeRow(it, "我喜欢的音乐", mix.value.liked, action { mix.value = mix.value.copy(liked = !mix.value.liked) }) }
            for (playlist in playlists.value) {
                val id = playlist.id ?: continue
                item(SwitchFunction(4)(playlist)) {
                    val pids = mix.value.pids
                    modeRow(it, playlist.name ?: "", id in pids, action { mix.value = mix.value.copy(pids = if (id in pids) pids - id else pids + id) })
                }
            }
            item("mix") { text(it, "确定", ThemeColors.white(), 15f, clickable(pick(MusicModeState(custom = mix.value)), mix.value.liked || mix.value.pids.isNotEmpty())) }
        }
    }
}

object InteractionPages {
    /**
     * 互动: the posts (api/interaction/posts, with the account's likes), each liked through LikeToggleAction and its comments
     * opened in the CommentSheet; logged out, a like or a comment runs [onAction] (to the account's tab).
     */
    @JvmStatic fun InteractionPage(onAction: Action0, modifier: UiModifier, composer: UiComposer, changed: Int) {
        val user = FlowStates.collectAsState(AccountManager.userFlow, composer).value
        val loggedIn = AccountManager.isLoggedIn
        val posts = state(composer, emptyList<InteractionPost>())
        val opened = state<String?>(composer, null)
        val scope = composer.remember { ScopeHolder(Effects.createScope(composer)) }.scope
        Effects.launchedEffect(composer, {
            runCatching { NetworkModule.api.interactionPosts(AccountManager.token?.let { "Bearer $it" }).data }.getOrNull()?.let { posts.value = it }
        }, user)
        page(modifier, composer) {
            for (post in posts.value) item(SwitchFunction(6)(post)) { c ->
                c.layout(ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, c, 0), null) {
                    text(c, post.authorName, grey, 12f)
                    text(c, post.content, ThemeColors.white(), 15f)
                    c.layout(RowLayouts.rowPolicy(Arrangements.start, Alignments.centerVertically, c, 0), null) {
                        text(c, (if (post.liked) "已赞 " else "赞 ") + post.likeCount, if (post.liked) ProfileScreenKt.accentColor else grey, 13f,
                            clickable(LikeToggleAction(post, loggedIn, onAction, scope, posts)))
                        text(c, "评论 " + post.commentCount, grey, 13f, clickable(action { opened.value = post.id }))
                    }
                }
            }
        }
        val post = posts.value.firstOrNull { it.id == opened.value } ?: return
        composer.startReplaceGroup(post.id.hashCode())
        val loading = state(composer, true)
        val comments = state(composer, emptyList<InteractionComment>())
        val draft = state<Any?>(composer, "")
        Effects.launchedEffect(composer, {
            comments.value = runCatching { NetworkModule.api.interactionComments(post.id).data }.getOrNull() ?: emptyList()
            loading.value = false
        }, post.id)
        // A sent comment counts on the post; the sheet reloads the comments itself.
        val onSent = action { posts.value = posts.value.map { if (it.id == post.id) it.copy(commentCount = it.commentCount + 1) else it } }
        val sheet = CommentSheet(post, loading, comments, state<Any?>(composer, null), loggedIn, onAction, onSent, scope, StateUpdater(draft, 0), draft, state(composer, false))
        Sheets.ModalBottomSheet(action { opened.value = null }, null, Sheets.rememberSheetState(0, 0, composer, true), 0f, null, ColorHelpers.fromLong(0xFF1E1E1EL),
            ThemeColors.white(), 0f, 0L, null, null, null, ComposeSupport.composableLambda(-1790537412, sheet, composer), composer, 0, 0, 0)
        composer.endReplaceGroup()
    }
}

object SurfaceComposables {
    /** MV: the MV list (loadMvList, which also caches the videos); a tap plays the list from it and opens the player through [onPlay]. */
    @JvmStatic fun MvPage(changed: Int, composer: UiComposer, onPlay: Action1, modifier: UiModifier) {
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        val loading = state(composer, false)
        val message = state<String?>(composer, null)
        val tracks = state(composer, emptyList<Track>())
        Effects.launchedEffect(composer, { loadMvList(context, loading, message, tracks) }, Unit)
        page(modifier, composer) {
            if (loading.value) item("loading") { ProgressIndicators.circular(null, ThemeColors.white(), 2f, 0L, 0, it, 0, 0) }
            message.value?.let { m -> item("message") { text(it, m, grey, 13f) } }
            tracks.value.forEachIndexed { i, track ->
                item(SwitchFunction(10)(track)) { c ->
                    coverRow(c, track.pic, track.title ?: "", track.artist ?: "", action {
                        PlaybackController.playTracks(tracks.value, i, null, 0, false)
                        onPlay(track.id)
                    })
                }
            }
        }
    }

    @JvmStatic fun border(modifier: UiModifier, width: Float, color: Long, shape: Shape) = modifier
}

object SidePanels {
    @JvmStatic fun Panel(onDismiss: Action0, modifier: UiModifier, onPlay: Action0, viewModel: Any?, composer: UiComposer, changed: Int) =
        SearchScreenKt.SearchScreen(onDismiss, modifier, onPlay, viewModel as SearchViewModel?, composer, changed)
}

object DetailPages {
    @JvmStatic fun DetailPage(changed: Int, composer: UiComposer, onClose: Action0, onPlay: Action1, modifier: UiModifier, playlistId: String) =
        MusicUi.PlaylistHeader(changed, composer, onClose, onPlay, modifier, playlistId)
}

/** MainScreenContent's names for ProfileScreenKt's screen and pieces. */
object ProfileContentState {
    @JvmField val panelColor = ProfileScreenKt.secondaryColor
    @JvmField val accentColor = ProfileScreenKt.accentColor
    @JvmStatic fun MinePage(modifier: UiModifier, onOpen: Action1, onMenu: Action1, onResetTab: Action0, composer: UiComposer, changed: Int) =
        ProfileScreenKt.ProfileScreen(modifier, onOpen, onMenu, onResetTab, composer, changed)
    @JvmStatic fun TileGridDefault(covers: List<*>, modifier: UiModifier, composer: UiComposer) = ProfileScreenKt.TileGridDefault(covers, modifier, composer)
    @JvmStatic fun HistoryRow(context: Context, entry: HistoryEntry, composer: UiComposer) = ProfileScreenKt.HistoryItemDefault(context, entry, composer)
    @JvmStatic fun InfoChip(text: String?, composer: UiComposer, changed: Int) = ProfileScreenKt.SectionHeader(text, composer, changed)
    @JvmStatic fun StatItem(value: String, label: String, composer: UiComposer, changed: Int) = ProfileScreenKt.InfoRow(value, label, composer, changed)
    @JvmStatic fun StatDivider(changed: Int, composer: UiComposer) = ProfileScreenKt.Divider(changed, composer)
    @JvmStatic fun TabButton(label: String, selected: Boolean, onClick: Action0, composer: UiComposer, changed: Int) = ProfileScreenKt.ToggleItem(label, selected, onClick, composer, changed)
    @JvmStatic fun PlaylistRow(title: String, subtitle: String, cover: String?, context: Context, onClick: Action0, composer: UiComposer, changed: Int) =
        ProfileScreenKt.UserCard(title, subtitle, cover, context, onClick, composer, changed)
    @JvmStatic fun MenuButton(size: Long, onClick: Action0, composer: UiComposer, changed: Int) = ProfileScreenKt.GearIcon(size, onClick, composer, changed)
    @JvmStatic fun tabIndex(state: MutableValue<*>) = ProfileScreenKt.unwrapInt(state)
    @JvmStatic fun favoritesOf(state: ObservableValue<*>) = ProfileScreenKt.unwrapListValue(state)
    @JvmStatic fun playlistsOf(state: MutableValue<*>) = ProfileScreenKt.unwrapList(state)
}

/** The default page (HomeComponents.DefaultPage): the recommend feed's pager, FeedComposables.PlayerScreen, on the app's RecommendViewModel. */
object Backdrops {
    @JvmStatic fun Backdrop(modifier: UiModifier, covered: Boolean, viewModel: Any?, composer: UiComposer, changed: Int) =
        FeedComposables.PlayerScreen(modifier, covered, viewModel as RecommendViewModel?, composer, changed)
}
