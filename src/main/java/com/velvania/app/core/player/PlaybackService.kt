package com.velvania.app.core.player

import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import unnamed.PlaybackController

/** Media session service around the shared player, so playback goes on in the background. */
class PlaybackService : MediaSessionService() {
    private var session: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        session = PlaybackController.player?.let { MediaSession.Builder(this, it).build() }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo) = session

    override fun onDestroy() {
        session?.release()
        session = null
        super.onDestroy()
    }
}
