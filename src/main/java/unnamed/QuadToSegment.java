/*
 * Immutable path segment holding two coordinate pairs, x1,y1 and x2,y2, compared and hashed by
 * value and printed as "QuadTo(...)".
 */
package unnamed;

public final class QuadToSegment extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public QuadToSegment(float x1, float y1, float x2, float y2) {
        super(1, false, true);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuadToSegment)) {
            return false;
        }
        QuadToSegment quadTo = (QuadToSegment) other;
        // Float.compare counts NaN equal to NaN and 0.0f different from -0.0f, which agrees with
        // Float.hashCode, so equal segments hash alike.
        if (Float.compare(this.x1, quadTo.x1) == 0 && Float.compare(this.y1, quadTo.y1) == 0 && Float.compare(this.x2, quadTo.x2) == 0 && Float.compare(this.y2, quadTo.y2) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The coordinates are folded in the order x1, y1, x2, y2 with multiplier 31, and y2's hash
        // is added last without another multiply.
        int hash = Float.hashCode(this.x1) * 31;
        int hashY1 = ComposeRuntime.hashStep(this.y1, hash, 31);
        int hashX2 = ComposeRuntime.hashStep(this.x2, hashY1, 31);
        return Float.hashCode(this.y2) + hashX2;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("QuadTo(x1=");
        stringBuilder.append(this.x1);
        stringBuilder.append(", y1=");
        stringBuilder.append(this.y1);
        stringBuilder.append(", x2=");
        stringBuilder.append(this.x2);
        stringBuilder.append(", y2=");
        return ComposeRuntime.finishString(stringBuilder, this.y2, ')');
    }
}
