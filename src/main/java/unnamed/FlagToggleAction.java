/*
 * Click callback whose behaviour the constructor picks: variant 0 stores the flag into a
 * ToggleController's enabled field and then notifies its onChange listener, while variant 1
 * invokes the wrapped callback only when the flag is true.
 */
package unnamed;

public final class FlagToggleAction extends BaseLambda implements ClickCallback {
   public final int variant;
   public final boolean $flag;
   public final Object this$0;

   public FlagToggleAction(ToggleController $externalCall, boolean flag) {
      super(0);
      this.variant = 0;
      this.this$0 = $externalCall;
      this.$flag = flag;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            boolean flag = this.$flag;
            ToggleState state = (ToggleController) this.this$0;
            state.enabled = flag;
            ClickCallback listener = state.onChange;
            // With no listener the flag is still stored and nothing is notified.
            if (listener != null) {
               listener.invoke();
            }
            return UnitValue.INSTANCE;
         }
         default:
            // Variant 1 with a false flag does nothing and still returns UnitValue.INSTANCE.
            if (this.$flag) {
               ((ClickCallback) this.this$0).invoke();
            }
            return UnitValue.INSTANCE;
      }
   }

   public FlagToggleAction(ClickCallback callback, boolean flag) {
      super(0);
      this.variant = 1;
      this.$flag = flag;
      this.this$0 = callback;
   }
}
