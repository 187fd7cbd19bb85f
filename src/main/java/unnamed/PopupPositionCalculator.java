/*
 * Callback that asks popupLayout's position provider for a position, using the captured anchor
 * bounds, window size and content size plus the parent layout direction read at call time. It
 * stores the long result in positionRef.r and returns Unit. The sizes and anchor are fixed at
 * construction, so different values need a new instance.
 */
package unnamed;

import kotlin.Unit;

public final class PopupPositionCalculator extends BR implements GE {
    public final Xo0 positionRef;
    public final Qi0 popupLayout;
    public final gL anchorBounds;
    public final long windowSize;
    public final long contentSize;

    public PopupPositionCalculator(Xo0 positionRef, Qi0 popupLayout, gL anchorBounds, long windowSize, long contentSize) {
        super(0);
        this.positionRef = positionRef;
        this.popupLayout = popupLayout;
        this.anchorBounds = anchorBounds;
        this.windowSize = windowSize;
        this.contentSize = contentSize;
    }

    @Override
    public final Object c() {
        Qi0 popupLayout = this.popupLayout;
        Si0 positionProvider = popupLayout.getPositionProvider();
        NR parentLayoutDirection = popupLayout.getParentLayoutDirection();
        long windowSize = this.windowSize;
        long contentSize = this.contentSize;
        long position = positionProvider.a(anchorBounds, windowSize, parentLayoutDirection, contentSize);
        positionRef.r = position;
        return Unit.INSTANCE;
    }
}
