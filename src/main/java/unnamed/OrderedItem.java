/*
 * Comparable jt item ordered by the sequence value taken from u.b() at construction. flag is 1
 * when Gq0.b(i3, other.z0) holds and 0 otherwise, and getFlag returns it; matches returns false
 * for any OrderedItem.
 */
package unnamed;

public final class OrderedItem extends jt implements Comparable {
    public final int flag;
    public final int sequence;

    public OrderedItem(int i, kH0 keychainId, int i2, et other, int i3) {
        super(i, keychainId, i2);
        this.flag = Gq0.b(i3, other.z0) ? 1 : 0;
        this.sequence = u.b();
    }

    @Override // unnamed.jt
    public final int getFlag() {
        return this.flag;
    }

    @Override
    public final boolean matches(jt o) {
        OrderedItem item = (OrderedItem) o;
        return false;
    }

    @Override
    public final int compareTo(Object other) {
        return Integer.compare(this.sequence, ((OrderedItem) other).sequence);
    }
}
