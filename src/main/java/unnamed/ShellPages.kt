package unnamed

import android.content.Context
import com.velvania.app.core.data.store.HistoryEntry

/*
 * The pages MainScreenContent shows that belong to later issues, under the names it calls. Each is a
 * placeholder (a node naming the page, taking its actions where it has one) until it is joined to its
 * composable: DiscoverPage, InteractionPage, MvPage and the drawer's content are not in the first commit;
 * MinePage and the profile body's pieces are ProfileScreenKt's ProfileScreen, TileGridDefault,
 * HistoryItemDefault, SectionHeader, InfoRow, Divider, ToggleItem, UserCard and GearIcon. SidePanels.Panel hands
 * on to SearchScreenKt.SearchScreen and DetailPages.DetailPage to MusicUi.PlaylistHeader.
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

object ProfileContentState {
    @JvmField val panelColor = 0xFF121212L
    @JvmField val accentColor = 0xFF00E676L
    @JvmStatic fun MinePage(modifier: UiModifier, onOpen: Action1, onMenu: Action1, onResetTab: Action0, composer: UiComposer, changed: Int) = placeholder(composer, "MinePage", modifier)
    @JvmStatic fun TileGridDefault(covers: List<*>, modifier: UiModifier, composer: UiComposer) = placeholder(composer, "TileGrid", modifier)
    @JvmStatic fun HistoryRow(context: Context, entry: HistoryEntry, composer: UiComposer) = placeholder(composer, "HistoryRow")
    @JvmStatic fun InfoChip(text: String?, composer: UiComposer, changed: Int) = placeholder(composer, "InfoChip")
    @JvmStatic fun StatItem(value: String, label: String, composer: UiComposer, changed: Int) = placeholder(composer, "StatItem")
    @JvmStatic fun StatDivider(changed: Int, composer: UiComposer) = Unit
    @JvmStatic fun TabButton(label: String, selected: Boolean, onClick: Action0, composer: UiComposer, changed: Int) = placeholder(composer, "TabButton", null, onClick)
    @JvmStatic fun PlaylistRow(title: String, subtitle: String, cover: String?, context: Context, onClick: Action0, composer: UiComposer, changed: Int) =
        placeholder(composer, "PlaylistRow", null, onClick)
    @JvmStatic fun MenuButton(size: Long, onClick: Action0, composer: UiComposer, changed: Int) = placeholder(composer, "MenuButton", null, onClick)
    @JvmStatic fun tabIndex(state: MutableValue<*>) = state.value as Int
    @JvmStatic fun favoritesOf(state: ObservableValue<*>) = state.value as List<*>
    @JvmStatic fun playlistsOf(state: MutableValue<*>) = state.value as List<*>
}

object Backdrops {
    @JvmStatic fun Backdrop(modifier: UiModifier, covered: Boolean, viewModel: Any?, composer: UiComposer, changed: Int) = placeholder(composer, "Feed", modifier)
}

object PlayerViews {
    @JvmStatic fun MiniPlayer(title: String?, playing: Boolean, onOpen: Action0, onDismiss: Action0, composer: UiComposer, changed: Int) = placeholder(composer, "MiniPlayer", null, onOpen)
    @JvmStatic fun PlayerScreen(changed: Int, composer: UiComposer, onClose: Action0, modifier: UiModifier, trackId: String?) = placeholder(composer, "PlayerScreen", modifier, onClose)
}
