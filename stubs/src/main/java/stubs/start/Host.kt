package stubs.start

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import androidx.media3.session.MediaSessionService
import com.velvania.app.core.player.PlaybackService
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// The host's part under Robolectric: what a device gives the app for free.

/**
 * Creates PlaybackService and hands its binder to whoever binds it (the app's MediaController). The binding is
 * declared before the service is created, as creating it runs the main looper, where the app may bind already;
 * the service's own binder is asked for when the binding is first used.
 */
fun bindPlaybackService(app: Application): PlaybackService {
    val controller = Robolectric.buildService(PlaybackService::class.java)
    val binder = object : Binder() {
        val service by lazy { controller.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))!! }
        override fun queryLocalInterface(descriptor: String) = service.queryLocalInterface(descriptor)
    }
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), binder)
    return controller.create().get()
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
