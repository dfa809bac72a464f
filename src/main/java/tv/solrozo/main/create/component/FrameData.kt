/*
 * Wraps an AVFrame, which may be null, so that a frame slot can be passed on even without a frame.
 */
package tv.solrozo.main.create.component

import tv.solrozo.renderer.library.video.AVFrame

class FrameData(
    val avFrame: AVFrame?,
)
