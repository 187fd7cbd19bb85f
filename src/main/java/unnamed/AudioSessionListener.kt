package unnamed

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** Starts the effects controller on the player's audio session, and again whenever the session changes. */
class AudioSessionListener(player: ExoPlayer) : Player.Listener {
    init {
        AudioEffectsController.initAsync(player.audioSessionId)
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) = AudioEffectsController.initAsync(audioSessionId)
}
