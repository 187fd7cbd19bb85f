package unnamed

import android.content.Context
import com.velvania.app.core.data.store.HistoryEntry

/*
 * The pages MainScreenContent shows that belong to later issues, under the names it calls. Each is a
 * placeholder (a node naming the page, taking its actions where it has one) until it is joined to its
 * composable: DiscoverPage, InteractionPage, MvPage and the drawer's content are not in the first commit;
 * ProfileContentState (MinePage and the profile body's pieces) is joined to ProfileScreenKt; SidePanels.Panel is
 * SearchScreenKt.SearchScreen, DetailPages.DetailPage is MusicUi.PlaylistHeader and Backdrops.Backdrop (the feed) is
 * PlayerComposables2.PlayerScreen.
 */
private fun placeholder(composer: UiComposer, name: String, modifier: UiModifier? = null, onClick: (() -> Any?)? = null) {
    composer.emit("Placeholder", if (onClick == null) modifier else (modifier ?: ComposeModifier).then(ModElement("click", onClick)), "name" to name)
}

object DiscoverComponents {
    @JvmStatic fun DiscoverPage(changed: Int, composer: UiComposer, onOpenDetail: Action1, modifier: UiModifier) = placeholder(composer, "DiscoverPage", modifier)
}

object InteractionPages {
    @JvmStatic fun InteractionPage(onAction: Action0, modifier: UiModifier, composer: UiComposer, changed: Int) = placeholder(composer, "InteractionPage", modifier, onAction)
}

object SurfaceComposables {
    @JvmStatic fun MvPage(changed: Int, composer: UiComposer, onPlay: Action1, modifier: UiModifier) = placeholder(composer, "MvPage", modifier)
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

/** The default page (HomeComponents.DefaultPage): the recommend feed's pager, PlayerComposables2.PlayerScreen, on the app's RecommendViewModel. */
object Backdrops {
    @JvmStatic fun Backdrop(modifier: UiModifier, covered: Boolean, viewModel: Any?, composer: UiComposer, changed: Int) =
        PlayerComposables2.PlayerScreen(modifier, covered, viewModel as RecommendViewModel?, composer, changed)
}
