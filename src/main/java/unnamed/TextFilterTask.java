/*
 * Task with two modes chosen by the constructor. In mode 0 applyFilter sets the target to TRUE and
 * stores OJ(true) in the Lg0's s field, while resetState stores Launcher.b there. In mode 1
 * applyFilter reruns the ny processor from ny.a() over a TextView's whole text, only while view
 * and filter are still reachable, the filter is still among the view's filters and the view is
 * attached, then replaces the text and restores its selection; resetState does nothing in that
 * mode.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TextFilterTask extends ly {
    public final int mode;
    public final Object target;
    public final Object payload;

    public TextFilterTask(we0 visitor, Lg0 state) {
        this.mode = 0;
        this.target = visitor;
        this.payload = state;
    }

    public TextFilterTask(TextView view, vy filter) {
        this.mode = 1;
        // Weak references, so this task does not keep the view or filter reachable.
        this.target = new WeakReference(view);
        this.payload = new WeakReference(filter);
    }

    @Override
    public void resetState() {
        if (this.mode != 0) {
            return;
        }
        OJ value = Launcher.b;
        ((Lg0) this.payload).s = value;
    }

    @Override
    public final void applyFilter() {
        Boolean bool;
        if (this.mode != 0) {
            TextView textView = (TextView) ((WeakReference) this.target).get();
            InputFilter inputFilter = (InputFilter) ((WeakReference) this.payload).get();
            // If either has been collected, nothing is done.
            if (inputFilter != null && textView != null) {
                InputFilter[] filters = textView.getFilters();
                if (filters != null) {
                    int i = 0;
                    while (i < filters.length) {
                        InputFilter current = filters[i];
                        // Only reprocess the text while this filter is still installed on the view.
                        if (current == inputFilter) {
                            // Found but the view is detached, so the text is left as is.
                            if (!textView.isAttachedToWindow()) {
                                return;
                            }
                            CharSequence text = textView.getText();
                            ny processor = ny.a();
                            int textLength = 0;
                            if (text == null) {
                                textLength = 0;
                            } else {
                                textLength = text.length();
                            }
                            CharSequence charSequence = processor.g(0, textLength, 0, text);
                            // g returning the same instance means nothing changed, so setText and
                            // the selection restore are skipped.
                            if (text == charSequence) {
                                return;
                            }
                            // Selection is read from the processed text and reapplied to it after
                            // setText: both ends set a range, one end alone puts the cursor there
                            // (start 3, end -1 gives a cursor at 3), neither leaves it unset.
                            int selStart = Selection.getSelectionStart(charSequence);
                            int end = Selection.getSelectionEnd(charSequence);
                            textView.setText(charSequence);
                            if (charSequence instanceof Spannable) {
                                Spannable spannable = (Spannable) charSequence;
                                if (selStart < 0 || end < 0) {
                                    if (selStart >= 0) {
                                        Selection.setSelection(spannable, selStart);
                                    } else if (end >= 0) {
                                        Selection.setSelection(spannable, end);
                                    }
                                } else {
                                    Selection.setSelection(spannable, selStart, end);
                                }
                            }
                            return;
                        }
                        ++i;
                    }
                    return;
                }
            }
            return;
        }
        r80 state = (r80) this.target;
        bool = Boolean.TRUE;
        state.setValue(bool);
        OJ result = new OJ(true);
        ((Lg0) this.payload).s = result;
    }
}
