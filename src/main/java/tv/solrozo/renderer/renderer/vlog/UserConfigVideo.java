/*
 * Extends UserConfigFile for vlog videos with an int rotation, a nullable crop rectangle, and
 * double start, end and duration.
 */
package tv.solrozo.renderer.renderer.vlog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final public class UserConfigVideo extends UserConfigFile {
    public final native @NotNull UserConfigVideo init();

    public final native int getRotate();
    public final native void setRotate(int rotate);
    public final native @Nullable UserConfigCropRect getRect();
    public final native void setRect(@Nullable UserConfigCropRect rect);
    /**
     * Unlike the vlog audio, these timings are doubles, and there is no recording flag as in the
     * mv video.
     */
    public final native double getStart();
    public final native void setStart(double start);
    public final native double getEnd();
    public final native void setEnd(double end);
    public final native double getDuration();
    public final native void setDuration(double duration);
}
