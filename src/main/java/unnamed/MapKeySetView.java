/*
 * Answers Set queries by delegating to a ChannelHandle: contains uses map.c, isEmpty map.g, size
 * the field d, and toArray the MathUtil helpers. containsAll checks elements in order, stops at
 * the first one map.c rejects, and returns true for an empty collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public abstract class MapKeySetView implements Set, sP {
    public final ChannelHandle map;

    public MapKeySetView(ChannelHandle map) {
        this.map = map;
    }

    @Override // java.util.Collection
    public final boolean contains(Object element) {
        return this.map.c(element);
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        qM.s(collection, "elements");
        for (Object element : collection) {
            if (!this.map.c(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.g();
    }

    @Override
    public final int size() {
        return this.map.d;
    }

    @Override
    public final Object[] toArray() {
        return MathUtil.p0(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        qM.s(array, "array");
        return MathUtil.q0(this, array);
    }
}
