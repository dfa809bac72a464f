/*
 * Caches the device's preferred output sample rate and frames per buffer, read as strings from the
 * platform audio service and parsed to integers; both stay -1 until
 * readOptimalSampleRateAndBufSize runs, and a property the platform doesn't report also gives -1.
 */
package tv.solrozo.renderer.android

import android.content.Context

object AudioManager {
    var sampleRate: Int = -1
        private set

    var bufSize: Int = -1
        private set

    // AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER / AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE
    fun readOptimalSampleRateAndBufSize(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager

        audioManager.getProperty(android.media.AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
            .let { if (it == null) -1 else Integer.parseInt(it) }
            .let { sampleRate = it }

        audioManager.getProperty(android.media.AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER)
            .let { if (it == null) -1 else Integer.parseInt(it) }
            .let { bufSize = it }
    }
}
