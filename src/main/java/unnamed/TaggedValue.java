/*
 * Pairs an int tag with a string value and defines the bundle key names for both fields.
 */
package unnamed;

public final class TaggedValue implements BundleConvertible {
    public static final String FIELD_TAG;
    public static final String FIELD_VALUE;
    public final int tag;
    public final String value;

    static {
        int sdkInt = MediaUtil.sdkInt;
        // Keys are the base-36 text of the field indexes 0 and 1, which gives "0" and "1".
        FIELD_TAG = Integer.toString(0, 36);
        FIELD_VALUE = Integer.toString(1, 36);
    }

    public TaggedValue(String value, int tag) {
        this.value = value;
        this.tag = tag;
    }
}
