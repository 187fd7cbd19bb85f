/*
 * Calls a DetachHandler once, when the stored view leaves its window. It unregisters itself first,
 * so later detaches do not call it again; attach events are ignored.
 */
package unnamed;

import android.view.View;

/** 视图从窗口分离时触发的回调。 */
public final class ViewDetachListener implements View.OnAttachStateChangeListener {

   public final View view;
   public final DetachHandler callback;

   public ViewDetachListener(View view, DetachHandler callback) {
      this.view = view;
      this.callback = callback;
   }

   @Override
   public final void onViewAttachedToWindow(View view) {}

   @Override
   public final void onViewDetachedFromWindow(View view) {
      // Uses the stored view rather than the argument, so removal targets the view this listener
      // was built for.
      this.view.removeOnAttachStateChangeListener(this);
      this.callback.onDetached();
   }
}
