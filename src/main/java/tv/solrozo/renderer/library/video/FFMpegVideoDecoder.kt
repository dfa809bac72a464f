/*
 * A VideoDecoder opened from a file path, with looping and autoplay off unless requested.
 */
package tv.solrozo.renderer.library.video

class FFMpegVideoDecoder : VideoDecoder()
{
    @JvmOverloads
    external fun init(filePath: String, loop: Boolean = false, autoPlay: Boolean = false): FFMpegVideoDecoder
    external fun seekToClosestSync(seconds: Double)
}
