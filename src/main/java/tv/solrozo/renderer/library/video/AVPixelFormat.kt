/*
 * Reads FFmpeg pixel-format codes from native code and picks YUV420P as the default.
 */
package tv.solrozo.renderer.library.video

class AVPixelFormat
{
    companion object
    {
        external fun AV_PIX_FMT_YUV420P(): Int
        external fun AV_PIX_FMT_RGBA(): Int

        fun defaultPixelFormat(): Int
        {
            return AV_PIX_FMT_YUV420P()
        }
    }
}
