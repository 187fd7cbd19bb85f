/*
 * Completes one tracked request, whether it receives a RequestResult (index 0) or a Throwable (any
 * other index). Either way it removes its key from PendingRequests.pending, sets the shared done
 * flag, and calls onAllDone when the map is left empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoveEntryCallback implements ResultCallback {

   public final int index;
   public final String key;
   public final AtomicBoolean done;

   public RemoveEntryCallback(String str, AtomicBoolean atomicBoolean, int i) {
      this.index = i;
      this.key = str;
      this.done = atomicBoolean;
   }

   @Override
   public final void accept(Object obj) {
      switch (this.index) {
         case 0:
            // The cast throws ClassCastException for any other type; beyond that, the value is
            // unused in both branches.
            RequestResult result = (RequestResult) obj;
            HashMap map = PendingRequests.pending;
            // If the key was already gone, the flag is still set and onAllDone still runs whenever
            // the map is empty.
            map.remove(this.key);
            this.done.set(true);
            if (map.size() == 0) {
               PendingRequests.onAllDone();
            }
            return;
         default:
            Throwable th = (Throwable) obj;
            HashMap map2 = PendingRequests.pending;
            map2.remove(this.key);
            this.done.set(true);
            if (map2.size() == 0) {
               PendingRequests.onAllDone();
            }
            return;
      }
   }
}
