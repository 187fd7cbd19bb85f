/*
 * Bridges Geocoder's listener callbacks into a suspended coroutine. A result resumes it with the
 * first address, or with null for an empty list, and an error resumes it with null.
 */
package unnamed;

import android.location.Geocoder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class GeocodeCallback implements Geocoder.GeocodeListener {

   public final CancellableContinuation continuation;

   public GeocodeCallback(CancellableContinuation pending) {
      this.continuation = pending;
   }

   public final void onError(String str) {
      // The isActive check skips resuming a continuation that was already cancelled or resumed;
      // the same guard appears in onGeocode.
      if (this.continuation.isActive()) {
         this.continuation.resumeWith(null);
      }
   }

   public final void onGeocode(List list) {
      Intrinsics.checkNotNullParameter(list, "addresses");
      if (this.continuation.isActive()) {
         this.continuation.resumeWith(CollectionsKt.firstOrNull(list));
      }
   }
}
