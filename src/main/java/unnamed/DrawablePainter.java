/*
 * Adapts an Android Drawable to the painter interface. The intrinsic size comes from the
 * drawable's own dimensions, and alpha, colour filter and layout direction are forwarded to it.
 * Each draw stretches the drawable to the draw area. onActive attaches a lazily built callback,
 * makes the drawable visible and starts it if it animates. onInactive and onDiscarded undo this in
 * reverse order.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import kotlin.ranges.RangesKt;

public final class DrawablePainter extends PainterBase implements PlaybackListener {
    public final Drawable drawable;
    public final ObservableState invalidateTick;
    public final ObservableState intrinsicSize;
    public final Memoized callback;

    public DrawablePainter(Drawable drawable) {
        super();
        this.drawable = drawable;
        StatePolicy policy = StatePolicy.DEFAULT;
        this.invalidateTick = MutableStateFactory.create(0, policy);
        LazyRef lazy = DrawablePainterDefaults.shared;
        // The fallback value is the packed "unspecified" size.
        long size = drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0 ? ComposeUtils.packFloatPair(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : 9205357640488583168L;
        SizeValue sizeValue = new SizeValue(size);
        this.intrinsicSize = MutableStateFactory.create(sizeValue, policy);
        // The callback object is built only on first use, in onActive.
        this.callback = Lazies.lazyOf(new IndexedLambda(21, this));
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            // The initial bounds match the intrinsic size, and onDraw replaces them with the draw
            // size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override // unnamed.PainterBase
    public final void applyAlpha(float alpha) {
        // Maps alpha in 0..1 to 0..255. For example 0.5 gives 127.5, which rounds to 128, and
        // values outside the range are clamped.
        this.drawable.setAlpha(RangesKt.coerceIn(CoroutineIntrinsics.roundToInt(alpha * 255), 0, 255));
    }

    @Override // unnamed.PlaybackListener
    public final void onActive() {
        Drawable.Callback callback = (Drawable.Callback) this.callback.getValue();
        Drawable drawable = this.drawable;
        // The callback is attached before the drawable is made visible and started, so
        // invalidations raised by starting an animation reach it.
        drawable.setCallback(callback);
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override // unnamed.PlaybackListener
    public final void onDiscarded() {
        // A discarded painter gets the same teardown as an inactive one.
        onInactive();
    }

    @Override // unnamed.PlaybackListener
    public final void onInactive() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        drawable.setVisible(false, false);
        // The callback is detached last, after the animation has stopped.
        drawable.setCallback(null);
    }

    @Override // unnamed.PainterBase
    public final void applyColorFilter(ColorFilterHolder holder) {
        // A null holder passes null to the drawable, which removes any colour filter.
        ColorFilter colorFilter = holder != null ? holder.filter : null;
        this.drawable.setColorFilter(colorFilter);
    }

    @Override // unnamed.PainterBase
    public final void applyLayoutDirection(Direction layoutDirection) {
        // Ordinal 0 maps to 0 and ordinal 1 maps to 1, the View LTR and RTL layout-direction
        // constants. Any other ordinal throws.
        int ordinal = layoutDirection.ordinal();
        int direction;
        if (ordinal == 0) {
            direction = 0;
        } else if (ordinal == 1) {
            direction = 1;
        } else {
            throw new UnreachableException();
        }
        this.drawable.setLayoutDirection(direction);
    }

    @Override // unnamed.PainterBase
    public final long getIntrinsicSize() {
        return ((SizeValue) this.intrinsicSize.getValue()).packed;
    }

    @Override // unnamed.PainterBase
    public final void onDraw(DrawingScope scope) {
        CanvasHandle canvas = scope.getDrawContext().getCanvas();
        ((Number) this.invalidateTick.getValue()).intValue();
        // Bounds follow the current draw size, rounded. For example 100.4 x 50.6 becomes
        // 0,0,100,51.
        int width = CoroutineIntrinsics.roundToInt(SizeValue.width(scope.getSize()));
        int height = CoroutineIntrinsics.roundToInt(SizeValue.height(scope.getSize()));
        Drawable drawable = this.drawable;
        drawable.setBounds(0, 0, width, height);
        try {
            canvas.save();
            drawable.draw(CanvasAdapter.nativeCanvas(canvas));
        } finally {
            // Restoring in finally keeps save and restore balanced even if draw throws.
            canvas.restore();
        }
    }
}
