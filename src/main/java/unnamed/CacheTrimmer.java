/*
 * Wraps a LayoutResult so that running it sets a bound on a SubcompositionState, runs the trimmer,
 * and then releases state past that bound. Mode 0 stores the limit as lookaheadCount and drops
 * precomposed slots outside it. Any other mode stores the limit as currentIndex and calls
 * disposeFrom. Entries, spec, size and count go straight to the delegate whatever the mode.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** 包装布局结果：放置前更新计数，放置后释放超出范围的条目。 */
public final class CacheTrimmer implements LayoutResult {

   public final int mode;
   public final SubcompositionState cache;
   public final int limit;
   public final LayoutResult trimmer;
   public final LayoutResult delegate;

   /**
    * Argument order differs from field order: i is the limit and i2 is the mode.
    */
   public CacheTrimmer(LayoutResult delegate, SubcompositionState state, int i, LayoutResult trimmer, int i2) {
      this.mode = i2;
      this.cache = state;
      this.limit = i;
      this.trimmer = trimmer;
      this.delegate = delegate;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            int sizeLimit = this.limit;
            SubcompositionState state = this.cache;
            state.lookaheadCount = sizeLimit;
            // The bound is read back after the trimmer runs, so any change the trimmer makes to
            // lookaheadCount applies to the filter below.
            this.trimmer.run();
            Iterable iterable = (Iterable) state.precomposeMap.entrySet();
            Intrinsics.checkNotNullParameter(iterable, "<this>");
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
               Map.Entry entry = (Map.Entry) it.next();
               Object key = entry.getKey();
               PrecomposedSlot slot = (PrecomposedSlot) entry.getValue();
               int indexOf = state.slotIds.indexOf(key);
               // An entry survives only if its key sits in slotIds at an index below
               // lookaheadCount. For example, with limit 2 and slotIds [a, b, c], entries for a
               // and b stay and c is disposed; a key absent from slotIds (index -1) is disposed
               // too.
               Boolean bool = Boolean.valueOf(!(indexOf >= 0 && indexOf < state.lookaheadCount));
               if (bool.booleanValue()) {
                  slot.dispose(); // 及时释放被淘汰项的资源
               }
               if (bool.booleanValue()) {
                  // Removing through the iterator keeps the loop over the live entry set valid.
                  it.remove();
               }
            }
            return;
         default:
            SubcompositionState target = this.cache;
            target.currentIndex = this.limit;
            this.trimmer.run();
            // currentIndex is read after the trimmer runs, so disposal starts wherever the trimmer
            // left it.
            target.disposeFrom(target.currentIndex);
            return;
      }
   }

   @Override
   public final Map getEntries() {
      switch (this.mode) {
         case 0:
            return this.delegate.getEntries();
         default:
            return this.delegate.getEntries();
      }
   }

   @Override
   public final Function1 getSpec() {
      switch (this.mode) {
         case 0:
            return this.delegate.getSpec();
         default:
            return this.delegate.getSpec();
      }
   }

   @Override
   public final int size() {
      switch (this.mode) {
         case 0:
            return this.delegate.size();
         default:
            return this.delegate.size();
      }
   }

   @Override
   public final int count() {
      switch (this.mode) {
         case 0:
            return this.delegate.count();
         default:
            return this.delegate.count();
      }
   }
}
