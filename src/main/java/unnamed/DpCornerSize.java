/*
 * Gives a corner size fixed in dp, whatever the shape's size, and converts it to pixels through
 * the density scope. Equality compares sizes with DpValues.equal, and the hash is taken from the
 * raw float.
 */
package unnamed;

public final class DpCornerSize implements CornerSizeSpec {
    public final float size;

    public DpCornerSize(float size) {
        this.size = size;
    }

    @Override // unnamed.CornerSizeSpec
    public final float toPx(long shapeSize, DensityScope density) {
        // shapeSize is ignored, so a 4dp corner stays the same in pixels on any shape.
        return density.dpToPx(this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DpCornerSize)) {
            return false;
        }
        return DpValues.equal(this.size, ((DpCornerSize) obj).size);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
