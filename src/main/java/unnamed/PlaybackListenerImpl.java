/*
 * Forwards playback lifecycle events to a PlaybackController2: pause and stop both pause the
 * controller, and resume does nothing.
 */
package unnamed;

public final class PlaybackListenerImpl implements PlaybackListener {
    public final PlaybackController2 callbacks;

    public PlaybackListenerImpl(PlaybackController2 callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onPause() {
        this.callbacks.pause();
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStop() {
        this.callbacks.pause();
    }
}
