/*
 * Holds the arguments of one PlaybackControl call, so that a composer can invoke it again with the
 * same values.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** 以保存的参数调用 PlaybackControl 的重组回调。 */
public final class ComposableLambda implements Function2 {

   public final boolean enabled;
   public final boolean visible;
   public final boolean active;
   public final boolean expanded;
   public final String label;
   public final Action0 content;
   public final int changed;

   public ComposableLambda(boolean z, boolean z2, boolean z3, boolean z4, String str, Action0 content, int i) {
      this.enabled = z;
      this.visible = z2;
      this.active = z3;
      this.expanded = z4;
      this.label = str;
      this.content = content;
      this.changed = i;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      UiComposer composer = (UiComposer) obj;
      ((Integer) obj2).getClass();
      // Sets the lowest bit of the stored flags before passing them through ChangedFlags.update.
      // The Integer argument is only null-checked and otherwise ignored.
      int iP = ChangedFlags.update(this.changed | 1);
      String str = this.label;
      Action0 content = this.content;
      PlayerComposables.PlaybackControl(this.enabled, this.visible, this.active, this.expanded, str, content, composer, iP);
      return UnitValue.INSTANCE;
   }
}
