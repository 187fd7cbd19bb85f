package unnamed

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo

/** Re-reads the headphone state when an output device comes or goes. */
class DeviceCallback : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(devices: Array<out AudioDeviceInfo>?) = AudioEffectsController.refreshHeadphoneState()
    override fun onAudioDevicesRemoved(devices: Array<out AudioDeviceInfo>?) = AudioEffectsController.refreshHeadphoneState()
}
