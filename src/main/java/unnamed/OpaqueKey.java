/*
 * Value wrapper whose equality and hash both come from its key string, so two instances holding
 * equal strings are equal.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String str) {
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpaqueKey)) {
            return false;
        }
        OpaqueKey opaqueKey = (OpaqueKey) obj;
        return CoreUtils.areEqual(this.key, opaqueKey.key);
    }

    @Override
    public final int hashCode() {
        // Dereferences key, so a null key makes hashCode throw NullPointerException even though
        // equals accepts it.
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeCache.appendClosing(new StringBuilder("OpaqueKey(key="), this.key, ')');
    }
}
