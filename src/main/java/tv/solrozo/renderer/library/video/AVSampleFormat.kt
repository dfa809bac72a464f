/*
 * Reads the FFmpeg S16 sample-format code natively, and keeps a hard-coded default rate of 44100.
 */
package tv.solrozo.renderer.library.video

class AVSampleFormat
{
    companion object
    {
        external fun AV_SAMPLE_FMT_S16(): Int
        val defaultSampleRate = 44100

        fun defaultSampleFormat(): Int
        {
            return AV_SAMPLE_FMT_S16()
        }
    }
}
