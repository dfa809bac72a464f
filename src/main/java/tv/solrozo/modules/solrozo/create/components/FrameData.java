/*
 * Wraps a nullable AVFrame in one holder whose frame is fixed at construction. A null frame is
 * allowed, so callers must check getFrame.
 */
package tv.solrozo.modules.solrozo.create.components;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.video.AVFrame;

public final class FrameData {

    @Nullable
    public final AVFrame frame;

    public FrameData(@Nullable AVFrame frame) {
        this.frame = frame;
    }

    @Nullable
    public final AVFrame getFrame() {
        return this.frame;
    }
}
