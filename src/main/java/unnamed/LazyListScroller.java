/*
 * Serves two lazy-list lookups chosen by kind, and both read the current item provider on each
 * call. Kind 0 maps an item key to its index, and any other kind scrolls to an index.
 */
package unnamed;

public final class LazyListScroller extends Lambda implements Function1 {

   public final int kind;
   public final LazySemanticsNode owner;

   public LazyListScroller(LazySemanticsNode owner, int i) {
      super(1);
      this.kind = i;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.kind) {
         case 0:
            ItemProvider layoutInfo = (ItemProvider) this.owner.itemProvider.compute();
            int iA = layoutInfo.getItemCount();
            int i = 0;
            // Linear search using equals on each key; returns -1 when no key matches. For example,
            // keys [a, b, c] give 1 for b and -1 for d.
            while (true) {
               if (i >= iA) {
                  i = -1;
                  break;
               }
               if (!layoutInfo.getKey(i).equals(obj)) {
                  i++;
               } else {
                  break;
               }
            }
            return Integer.valueOf(i);
         default:
            int iIntValue = ((Number) obj).intValue();
            LazySemanticsNode node = this.owner;
            ItemProvider provider = (ItemProvider) node.itemProvider.compute();
            // Indices outside [0, itemCount) throw; for example, index 5 with 3 items gives "Can't
            // scroll to index 5, it is out of bounds [0, 3)".
            if (iIntValue < 0 || iIntValue >= provider.getItemCount()) {
               StringBuilder sbE =
                  MiscUtils.newBuilder("Can't scroll to index ", iIntValue, ", it is out of bounds [0, ");
               sbE.append(provider.getItemCount());
               sbE.append(')');
               throw new IllegalArgumentException(sbE.toString().toString());
            }
            // The scroll runs in a coroutine launched on the node's scope, so TRUE is returned
            // before the scroll finishes.
            Launcher.launch(node.coroutineScope(), null, null, new ScrollToIndexTask(node, iIntValue, null), 3);
            return Boolean.TRUE;
      }
   }
}
