/*
 * Writes warnings under the LOTTIE tag through android.util.Log and suppresses repeats using a
 * static HashSet. A message is added to the set only after it has been logged.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public abstract class WarningLogger {
    public static final Deduplicator DEDUPLICATOR = new Deduplicator();

    // Each distinct message is logged only once.
    public static void warning(String str) {
        DEDUPLICATOR.getClass();
        HashSet hashSet = Deduplicator.loggedMessages;
        if (hashSet.contains(str)) {
            return;
        }
        Log.w("LOTTIE", str, null);
        hashSet.add(str);
    }

    /**
     * The Throwable plays no part in de-duplication: a repeated message is dropped even when a
     * different Throwable comes with it.
     */
    public static void warning(String str, Throwable th) {
        DEDUPLICATOR.getClass();
        HashSet hashSet = Deduplicator.loggedMessages;
        if (hashSet.contains(str)) {
            return;
        }
        Log.w("LOTTIE", str, th);
        hashSet.add(str);
    }
}
