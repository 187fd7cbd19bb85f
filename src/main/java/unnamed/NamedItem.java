/*
 * Abstract base with getSize; toString gives the runtime class's simple name.
 */
package unnamed;

public abstract class NamedItem {
    public abstract int getSize();

    @Override // java.lang.Object
    public final String toString() {
        return getClass().getSimpleName();
    }
}
