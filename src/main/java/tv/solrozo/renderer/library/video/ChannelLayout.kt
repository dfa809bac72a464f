/*
 * Reads FFmpeg channel-layout masks natively as Long values and picks stereo as the default.
 */
package tv.solrozo.renderer.library.video

class ChannelLayout
{
    companion object
    {
        external fun AV_CH_LAYOUT_MONO(): Long
        external fun AV_CH_LAYOUT_STEREO(): Long

        fun defaultChannelLayout(): Long
        {
            return AV_CH_LAYOUT_STEREO()
        }

    }
}
