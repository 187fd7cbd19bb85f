/*
 * Creates daemon threads named AudioEffectsWorker at priority 4, so these workers never keep the
 * JVM running by themselves.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class AudioWorkerThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "AudioEffectsWorker");
        thread.setPriority(4);
        thread.setDaemon(true);
        return thread;
    }
}
