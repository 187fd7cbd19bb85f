/*
 * Hosts composable dialog content inside an Android view and can size the dialog window to that
 * content. The content function lives in observable state, starts as DialogContents.initial, and
 * Content invokes it. When useDefaultSize is false, measuring caps the content at the screen size.
 * Layout then resizes the window to the first child's measured size. When the flag is true, the
 * base class measures and the window is left alone.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class DialogComposeView extends ComposeViewBase {
    public final Window window;
    public final ObservableState content;
    public boolean useDefaultSize;
    public boolean createCompositionOnAttach;

    public DialogComposeView(Context context, Window window) {
        super(context);
        this.window = window;
        // Content reads this state on every call, so assigning a new function here changes what
        // the dialog renders.
        this.content = MutableStateFactory.create(DialogContents.initial, StatePolicy.DEFAULT);
    }

    @Override // unnamed.ComposeViewBase
    public final void Content(int flags, ComposerHandle composer) {
        composer.startGroup(1735448596);
        // If bits 1 and 2 of flags are clear, the composer is asked whether this view changed: 4
        // if it did, 2 if not. For flags 0 and an unchanged view the value is 2, and 2 & 3 equals
        // 2, so the body is skipped while the composer is skipping.
        if ((((flags & 6) == 0 ? (composer.changed(this) ? 4 : 2) | flags : flags) & 3) == 2 && composer.isSkipping()) {
            composer.skipToEnd();
        } else {
            ((BinaryFunction) this.content.getValue()).invoke(composer, 0);
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endGroup();
        if (scopeUpdateRecord != null) {
            // Registers a restart callback with the same flags so this group can be run again on
            // its own.
            scopeUpdateRecord.block = new RestartCallback(flags, 4, this);
        }
    }

    @Override // unnamed.ComposeViewBase
    public final void onLayoutInternal(boolean changed, int left, int top, int right, int bottom) {
        super.onLayoutInternal(changed, left, top, right, bottom);
        if (this.useDefaultSize) {
            return;
        }
        View childAt = getChildAt(0);
        if (childAt == null) {
            return;
        }
        // Runs after the base layout, so the child's measured size is final and the window wraps
        // it exactly.
        this.window.setLayout(childAt.getMeasuredWidth(), childAt.getMeasuredHeight());
    }

    @Override // unnamed.ComposeViewBase
    public final void onMeasureInternal(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.useDefaultSize) {
            super.onMeasureInternal(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Limit the content to the screen size (AT_MOST).
        float density = getContext().getResources().getDisplayMetrics().density;
        // Integer.MIN_VALUE is the AT_MOST mode bits of a MeasureSpec. A screen 400dp wide at
        // density 2.5 gives an upper bound of 1000 px, not an exact size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.round(getContext().getResources().getConfiguration().screenWidthDp * density), Integer.MIN_VALUE);
        float density2 = getContext().getResources().getDisplayMetrics().density;
        super.onMeasureInternal(widthSpec, View.MeasureSpec.makeMeasureSpec(Math.round(getContext().getResources().getConfiguration().screenHeightDp * density2), Integer.MIN_VALUE));
    }

    @Override // unnamed.ComposeViewBase
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.createCompositionOnAttach;
    }
}
