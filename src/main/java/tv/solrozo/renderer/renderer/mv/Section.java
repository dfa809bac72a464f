/*
 * Holds one part of a Segment natively: a file, a frame count, a transition frame count and two
 * flags. The flags are read with isAttached and isDefault but written with setIsAttached and
 * setIsDefault. Segment.getSections returns these.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Document;
import tv.solrozo.renderer.library.json.Value;

public final class Section extends NativeObject {

    public native @NotNull Section init();

    public native boolean isAttached();

    public native boolean isDefault();

    public native @NotNull UserConfigFile getFile();

    public native int getFrameCount();

    public native int getTransitionFrameCount();

    public native void setIsAttached(boolean value);

    public native void setIsDefault(boolean value);

    public native void setFile(@NotNull UserConfigFile file);

    public native void setFrameCount(int frameCount);

    public native void setTransitionFrameCount(int transitionFrameCount);

    /**
     * Needs a JSON Document and returns a non-null Value; Segment.toJsonValue has the same shape
     * but also takes a frame rate.
     */
    public native @NotNull Value toJsonValue(@NotNull Document document);
}
