/*
 * Contract for a text buffer exposing bounds, cursor, line and boundary lookups, plus lifecycle
 * and enable hooks; onStart and onStop default to doing nothing.
 */
package unnamed;

public interface EditableBuffer {
    FormatDescriptor getBounds();

    int getCursor();

    FormatDescriptor getCursorRect(int offset);

    int getLineStart(int position);

    int getPreviousBoundary(int position);

    int length();

    void onCleared();

    default void onStart() {
    }

    default void onStop() {
    }

    void disable();

    void setEnabled(boolean enabled);

    void setFontScale(float scale);

    GroupDescriptor getSnapshot();
}
