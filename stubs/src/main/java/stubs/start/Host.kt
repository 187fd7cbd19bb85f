package stubs.start

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaSessionService
import com.velvania.app.core.player.PlaybackService
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// The host's part under Robolectric: what a device gives the app for free.

/** Creates PlaybackService and hands its binder to whoever binds it (the app's MediaController). */
fun bindPlaybackService(app: Application): PlaybackService = Robolectric.setupService(PlaybackService::class.java).also {
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, PlaybackService::class.java), it.onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
    )
}

/** Runs the main looper on (20 ms of clock per step, the player's thread working meanwhile) until [done] or [timeoutMs]. */
fun runLooperUntil(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(2)
    }
    return done()
}
