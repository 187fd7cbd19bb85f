package unnamed

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/** Mirrors the player into PlaybackController.uiState; an ended track goes on to the next, a failed one is skipped. */
class PlaybackEventListener : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
        PlaybackController.uiState.value = PlaybackController.uiState.value.copy(
            playing = player.isPlaying, buffering = player.playbackState == Player.STATE_BUFFERING,
        )
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) PlaybackController.playNext()
    }

    override fun onPlayerError(error: PlaybackException) {
        Logger.warn("VelvaniaPlayer", "[error] ${PlaybackController.currentTrackId}: ${error.errorCodeName} ${error.message}")
        // Consecutive failures stop skipping after a few, so a queue of unplayable tracks does not spin.
        if (++PlaybackController.consecutiveFailures < 5) PlaybackController.skipEvents.tryEmit(Unit)
    }
}
