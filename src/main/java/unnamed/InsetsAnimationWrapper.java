/*
 * Adapts a platform WindowInsetsAnimation to InsetsAnimation by forwarding duration, interpolated
 * fraction and fraction updates to the wrapped object.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationWrapper extends InsetsAnimation {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationWrapper(WindowInsetsAnimation animation) {
        // The base class gets no interpolator and zero duration; the overrides read the wrapped
        // animation instead.
        super(null, 0L);
        this.animation = animation;
    }

    @Override
    public final long getDuration() {
        return this.animation.getDurationMillis();
    }

    @Override
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public final void setFraction(float f) {
        this.animation.setFraction(f);
    }
}
