/*
 * Small static helpers: string concatenation into a StringBuilder, hash combining, a non-null
 * check that throws, family-name resolution and variance names.
 */
package unnamed;

public abstract class MiscUtils {
    public static StringBuilder concatStrings(String first, String second, String third, String fourth, String fifth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        return sb;
    }

    public static void requireNull(Object obj) {
        if (obj != null) {
            // A non-null argument throws ClassCastException, and null passes silently.
            throw new ClassCastException();
        }
    }

    public static int hashLong(int hash, int multiplier, long value) {
        // Combines as (element hash + running hash) * multiplier. For example hash 1, multiplier
        // 31 and value 5 give (5 + 1) * 31 = 186.
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    public static StringBuilder concatWithInt(String prefix, int value, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static ResolvedName resolveFamily(String name, String characteristics, NameResolver resolver) {
        NamePair pair = new NamePair(name, characteristics);
        // Wraps both strings in a NamePair and hands that to the resolver as one key.
        return resolver.resolve(pair);
    }

    public static String varianceToString(int variance) {
        if (variance == 1) {
            return "INVARIANT";
        }
        if (variance == 2) {
            return "IN_VARIANCE";
        }
        // Only 1, 2 and 3 have names. Any other value returns the four-letter string "null", not a
        // null reference.
        return variance != 3 ? "null" : "OUT_VARIANCE";
    }

    public static int hashString(String str, int hash, int multiplier) {
        // A null str throws NullPointerException from hashCode.
        return (str.hashCode() + hash) * multiplier;
    }
}
