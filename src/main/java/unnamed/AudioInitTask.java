/*
 * Attaches AudioEffectsController to the session id given at construction, logging before and
 * after with its initialized flag.
 */
package unnamed;

public final class AudioInitTask implements Runnable {
    @Override
    public final void run() {
        int $sid = this.$sid;
        try {
            Logger.log("AudioEffectsController", "initInternal starting sid=" + $sid);
            AudioEffectsController.INSTANCE.attachSession($sid);
            Logger.log("AudioEffectsController", "initInternal done sid=" + $sid + " isInit=" + AudioEffectsController.initialized);
        } catch (Throwable e) {
            // Catches every Throwable, errors included, so a failed attach is only logged and
            // never escapes run.
            String msg = "initAsync failed: " + e.getMessage();
            Logger.error("AudioEffectsController", msg);
        }
    }

    public final int $sid;

    public AudioInitTask(int $sid) {
        this.$sid = $sid;
    }
}
