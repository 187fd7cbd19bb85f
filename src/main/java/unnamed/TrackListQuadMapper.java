/*
 * Renders one page of a vertical pager as a TrackRow. It looks up the track at the page index in
 * the current tracks state and marks it current when the index equals the pager's current page. It
 * marks the track playing when its id matches the current track id. Only the playing track
 * receives the live playerState; every other page gets a new TrackProgress.
 */
package unnamed;

import com.velvania.app.core.data.Track;

public final class TrackListQuadMapper implements QuadMapper {
    public final PagerModel pagerState;
    public final TrackProgress playerState;
    public final boolean compact;
    public final MutableValue tracksState;
    public final MutableValue currentTrackIdState;
    public final MutableValue onPlayClick;
    public final MutableValue onFavoriteClick;
    public final MutableValue onMoreClick;

    public TrackListQuadMapper(PagerModel pagerState, TrackProgress playerState, boolean compact, MutableValue tracksState, MutableValue currentTrackIdState, MutableValue onPlayClick, MutableValue onFavoriteClick, MutableValue onMoreClick) {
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
        PagerScope pagerScope = (PagerScope) obj;
        int intValue = ((Number) obj2).intValue();
        UiComposer composer = (UiComposer) obj3;
        ((Number) obj4).intValue();
        RuntimeChecks.checkParameter(pagerScope, "$this$VerticalPager");
        track = (Track) ((RecommendUiState) this.tracksState.getValue()).tracks.get(intValue);
        boolean isCurrentPage = intValue == this.pagerState.currentPage();
        // Compares the id held by the current-track state with this page's track id.
        boolean isPlaying = RuntimeChecks.areEqual(((PlayerState) this.currentTrackIdState.getValue()).trackId, track.getId());
        TrackProgress progress = isPlaying ? this.playerState : new TrackProgress();
        // The three click callbacks are remembered in consecutive groups, so each StateCallback is
        // built once on first composition and reused afterwards. Each wraps the MutableValue field
        // itself, not its current value, together with a distinct integer 11, 12 or 13.
        composer.startReplaceGroup(-1269065772);
        Object playCallback = composer.rememberedValue();
        MarkerObject emptySlot = ComposerConstants.empty;
        if (playCallback == emptySlot) {
            playCallback = new StateCallback(this.onPlayClick, 11);
            composer.updateRememberedValue(playCallback);
        }
        Action0 clickCallback = (Action0) playCallback;
        // The value returned by nextGroup is tested against the empty marker in the same way as
        // the first callback.
        Object favoriteCallback = InlineHelpers.nextGroup(-1269063564, composer, false);
        if (favoriteCallback == emptySlot) {
            favoriteCallback = new StateCallback(this.onFavoriteClick, 12);
            composer.updateRememberedValue(favoriteCallback);
        }
        Action0 clickCallback2 = (Action0) favoriteCallback;
        Object moreCallback = InlineHelpers.nextGroup(-1269061455, composer, false);
        if (moreCallback == emptySlot) {
            moreCallback = new StateCallback(this.onMoreClick, 13);
            composer.updateRememberedValue(moreCallback);
        }
        Action0 clickCallback3 = (Action0) moreCallback;
        // Closes the replace group holding the three remembered callbacks.
        composer.end(false);
        // The compact flag and the three remembered callbacks go to TrackRow together with this
        // page's track, flags and progress.
        FeedComposables.TrackRow(track, isCurrentPage, isPlaying, progress, this.compact, clickCallback, clickCallback2, clickCallback3, composer, 14352384);
        return UnitValue.INSTANCE;
    }
}
