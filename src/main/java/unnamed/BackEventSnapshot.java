/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent into final fields
 * when it is constructed. Every read goes through the shared BackEventHelper singleton, and the
 * fields are assigned only after all four reads succeed.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventSnapshot {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackEventSnapshot(BackEvent backEvent) {
        CoreUtils.checkParameter(backEvent, "backEvent");
        BackEventHelper backEventHelper = BackEventHelper.INSTANCE;
        float fTouchX = backEventHelper.touchX(backEvent);
        float fTouchY = backEventHelper.touchY(backEvent);
        float fProgress = backEventHelper.progress(backEvent);
        int iSwipeEdge = backEventHelper.swipeEdge(backEvent);
        this.touchX = fTouchX;
        this.touchY = fTouchY;
        this.progress = fProgress;
        this.swipeEdge = iSwipeEdge;
    }

    @Override
    public final String toString() {
        // Prints the four fields in BackEventCompat{touchX=…, swipeEdge=…} form.
        return ComposeRuntime.finishWith(new StringBuilder("BackEventCompat{touchX=").append(this.touchX).append(", touchY=").append(this.touchY)
                .append(", progress=").append(this.progress).append(", swipeEdge="), this.swipeEdge, '}');
    }
}
