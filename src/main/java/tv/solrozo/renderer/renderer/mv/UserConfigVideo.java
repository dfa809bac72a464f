/*
 * Extends UserConfigFile for a video entry with rotation, crop rectangle, start, end, duration and
 * a recording flag, all stored natively. Like UserConfigPhoto, its Value-based init may return
 * null.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.json.Value;

final public class UserConfigVideo extends UserConfigFile {

    public final native @NotNull UserConfigVideo init();

    public final native @Nullable UserConfigVideo init(@NotNull Value value);

    public final native int getRotate();

    public final native void setRotate(int rotate);

    public final native @NotNull UserConfigCropRect getRect();

    public final native void setRect(@Nullable UserConfigCropRect rect);

    /**
     * Start, end and duration each have their own setter; the Java side does not compute one from
     * the others.
     */
    public final native double getStart();

    public final native void setStart(double start);

    public final native double getEnd();

    public final native void setEnd(double end);

    public final native double getDuration();

    public final native void setDuration(double duration);

    /**
     * Uses the is prefix, unlike the other boolean getters of this package.
     */
    public final native boolean isRecording();

    public final native void setRecording(boolean recording);
}
