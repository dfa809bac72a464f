/*
 * Holds a Long time paired with an AVRational time base, both kept natively. compare orders two
 * times, and convertTime yields an AVTime in another base.
 */
package tv.solrozo.renderer.library.video

import tv.solrozo.renderer.library.foundation.NativeObject

class AVTime : NativeObject()
{
    companion object
    {
        external fun compare(a: AVTime, b: AVTime): Int
    }

    external fun init(time: Long, timeBase: AVRational): AVTime
    external fun setTime(time: Long)
    external fun getTime(): Long
    external fun setTimeBase(timeBase: AVRational)
    external fun getTimeBase(): AVRational
    external fun convertTime(timeBase: AVRational): AVTime
    /**
     * Both the getter and setter of seconds are external native calls.
     */
    var seconds: Double external get external set
}
