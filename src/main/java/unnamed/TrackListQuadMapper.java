package unnamed;

import com.velvania.app.core.data.Track;

/**
 * Builds one vertical pager page. It resolves the track by page index, marks whether it is current
 * and playing, and passes remembered click callbacks.
 */
public final class TrackListQuadMapper implements QuadMapper {
    public final PagerController pagerState;
    public final TrackProgress playerState;
    public final boolean compact;
    public final SelectionFlow tracksState;
    public final SelectionFlow currentTrackIdState;
    public final WritableState onPlayClick;
    public final WritableState onFavoriteClick;
    public final WritableState onMoreClick;

    public TrackListQuadMapper(DefaultPagerController pagerState, TrackProgress playerState, boolean compact, WritableState tracksState, WritableState currentTrackIdState, WritableState onPlayClick, WritableState onFavoriteClick, WritableState onMoreClick) {
        this.pagerState = pagerState;
        this.playerState = playerState;
        this.compact = compact;
        this.tracksState = tracksState;
        this.currentTrackIdState = currentTrackIdState;
        this.onPlayClick = onPlayClick;
        this.onFavoriteClick = onFavoriteClick;
        this.onMoreClick = onMoreClick;
    }

    @Override
    public final Object transform(Object obj, Object obj2, Object obj3, Object obj4) {
        Track track;
        PagerContentScope pagerScope = (PagerContentScope) obj;
        int intValue = ((Number) obj2).intValue();
        UiComposer composer = (UiComposer) obj3;
        ((Number) obj4).intValue();
        RuntimeSupport.checkParameterNotNull(pagerScope, "$this$VerticalPager");
        // The page index must fall within the current tracks list, or get throws.
        track = (Track) ((PagerListHolder) this.tracksState.getValue()).tracks.get(intValue);
        boolean isCurrentPage = intValue == this.pagerState.currentPage();
        boolean isPlaying = RuntimeSupport.areEqual(((CurrentTrackId) this.currentTrackIdState.getValue()).trackId, track.getId());
        // Pages not playing get a fresh progress object, so only the playing track shows real
        // progress.
        TrackProgress progress = isPlaying ? this.playerState : new TrackProgress();
        composer.startReplaceGroup(-1269065772);
        Object playCallback = composer.rememberedValue();
        EmptySlot emptySlot = EmptySlotMarker.empty;
        // Each callback is created once per slot and then remembered, so later recompositions pass
        // the same instance.
        if (playCallback == emptySlot) {
            playCallback = new StateCallback(this.onPlayClick, 11);
            composer.updateRememberedValue(playCallback);
        }
        ClickCallback clickCallback = (ClickCallback) playCallback;
        // Each callback sits in its own replace group so its remembered slot stays distinct.
        Object favoriteCallback = ComposeCache.replaceGroup(-1269063564, composer, false);
        if (favoriteCallback == emptySlot) {
            favoriteCallback = new StateCallback(this.onFavoriteClick, 12);
            composer.updateRememberedValue(favoriteCallback);
        }
        ClickCallback clickCallback2 = (ClickCallback) favoriteCallback;
        Object moreCallback = ComposeCache.replaceGroup(-1269061455, composer, false);
        if (moreCallback == emptySlot) {
            moreCallback = new StateCallback(this.onMoreClick, 13);
            composer.updateRememberedValue(moreCallback);
        }
        ClickCallback clickCallback3 = (ClickCallback) moreCallback;
        composer.end(false);
        TrackPages.TrackPage(track, isCurrentPage, isPlaying, progress, this.compact, clickCallback, clickCallback2, clickCallback3, composer, 14352384);
        return VoidResult.INSTANCE;
    }
}
