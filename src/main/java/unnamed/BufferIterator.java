package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

/**
 * Shared base for iterators over a {@link JZ} and for reading short values
 * from a backing {@link ByteBuffer}.
 */
public abstract class BufferIterator {
    public int index;
    public int lastIndex;
    public int expectedModCount;
    public Object backing;

    public BufferIterator() {
        // Create the shared J90 instance on first use
        if (J90.s == null) {
            J90.s = new J90(27);
        }
    }

    public void checkForComodification() {
        // Both remove() and iteration rely on this match with the backing map's y.
        if (((JZ) backing).y != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public boolean hasNext() {
        return index < ((JZ) backing).w;
    }

    /** Removes the element last returned by the iterator. */
    public void remove() {
        checkForComodification();
        // A lastIndex of -1 means nothing is removable. Resetting it after removal makes a second
        // remove() throw.
        if (lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }

        JZ map = (JZ) backing;
        map.b();
        map.o(lastIndex);
        lastIndex = -1;
        // Resyncing after our own removal lets iteration continue without a
        // ConcurrentModificationException.
        expectedModCount = map.y;
        }

    /** Advances the index past entries whose slot is negative. */
    public void skipUnset() {
        JZ map = (JZ) backing;
        int i = index;
        // A negative t entry marks an unused slot. The scan never passes w.
        while (i < map.w && map.t[i] < 0) {
            i = i + 1;
            index = i;
        }
    }

    /** Reads the short at {@code lastIndex + offset}, or 0 when offset is not below {@code expectedModCount}. */
    public int shortAtOrZero(int offset) {
        // Here expectedModCount acts as a length bound and lastIndex as the base byte offset.
        if (offset < expectedModCount) {
            ByteBuffer elements = ((ByteBuffer) backing);
            return elements.getShort(lastIndex + offset);
        }
        return 0;
    }

    public BufferIterator(int unused) {}
}
