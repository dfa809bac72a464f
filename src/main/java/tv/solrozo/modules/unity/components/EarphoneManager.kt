/*
 * Detects what kind of headset is attached and holds the string keys for karaoke audio settings.
 * Detection and the keys live in the companion, so callers use them without building a manager. An
 * instance only keeps a context and an optional listener. Headset detection asks the audio service
 * about a wired headset first, then checks the Bluetooth adapter's profile states.
 */
package tv.solrozo.modules.unity.components

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioManager
import android.os.Build

class EarphoneManager(
    val context: Context,
    val listener: InitListener? = null
) {
    companion object {
        const val karaokeEnableKey: String = "audio_karaoke_enable"
        const val karaokeVolumeKey: String = "audio_karaoke_volume"
        const val karaokeEqKey: String = "audio_karaoke_EQ"
        const val karaokeReverbKey: String = "karaoke_Reverb"
        const val audioKaraokeSupportKey: String = "audio_karaoke_support"
        const val karaokeAppSupportKey: String = "karaoke_app_support"
        const val karaokeKtvModeKey: String = "audio_karaoke_ktvmode"

        /**
         * Matches the manufacturer name by case-insensitive substring, so any name containing one
         * of the three fragments counts.
         */
        val huaweiFamilyDevice: Boolean
            get() {
                val manufacture = Build.MANUFACTURER!!
                return manufacture.contains("huawei", true) ||
                        manufacture.contains("oce", true) ||
                        manufacture.contains("honor", true)
            }

        /**
         * Returns 1 for a wired headset, 2 for a connected bluetooth headset, -1 otherwise.
         */
        @SuppressLint("MissingPermission")
        fun getHeadsetType(context: Context): Int {
            val headsetType = -1

            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            // Wired wins: a plugged-in headset returns 1 even when a Bluetooth headset is also
            // connected.
            if (audioManager?.isWiredHeadsetOn == true) return 1

            val bluetoothManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            // A missing manager or adapter skips this block and the method returns -1.
            bluetoothManager?.adapter?.apply {
                // return@apply leaves only this block, so a disabled adapter falls through to -1.
                if (this.isEnabled.not()) return@apply
                // Any one of these three profiles being connected returns 2, so their order does
                // not change the result.
                if (this.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED) return 2
                if (this.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED) return 2
                if (this.getProfileConnectionState(BluetoothProfile.HEALTH) == BluetoothProfile.STATE_CONNECTED) return 2
            }

            return headsetType
        }
    }
}
