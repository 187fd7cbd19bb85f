/*
 * Copies default-network callbacks into PlaybackController.currentNetwork: it is set on each
 * onAvailable and cleared on onLost only for the network it holds.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network

/** Keeps PlaybackController.currentNetwork on the default network, for the metered check. */
class DefaultNetworkCallback(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") manager: ConnectivityManager) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        PlaybackController.currentNetwork = network
    }

    override fun onLost(network: Network) {
        // If an older network is lost after a newer one has arrived, the newer one stays in place.
        if (PlaybackController.currentNetwork == network) PlaybackController.currentNetwork = null
    }
}
