/*
 * Holds drag-gesture state and has no methods: the context and listener given to the constructor,
 * two gr lists made with 16, a position pair starting at {Integer.MAX_VALUE, 0}, pointer ids and
 * index starting at -1, a distance, and an unset VelocityTracker.
 */
package unnamed;

import android.content.Context;
import android.view.VelocityTracker;

public final class DragTracker {
    public final Context context;
    public final int[] minMaxPosition;
    public final LifecycleObserverHolder listener;
    public final gr endList;
    public final gr startList;

    public int activePointerId = -1;
    public int secondPointerId = -1;
    public int pointerIndex = -1;
    public float accumulatedDistance;
    public VelocityTracker velocityTracker;

    public DragTracker(Context context, LifecycleObserverHolder listener) {
        this.minMaxPosition = new int[]{Integer.MAX_VALUE, 0};
        this.context = context;
        this.listener = listener;
        this.startList = new gr(16);
        this.endList = new gr(16);
    }
}
