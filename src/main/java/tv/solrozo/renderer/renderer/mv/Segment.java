/*
 * Timed stretch of the MV layer kept natively: integer start, end, frame count and left frame
 * count, an optional lyrics Line, a UserConfigSegment and its Sections. Layer.getSegments returns
 * these, and toJsonValue serializes one with a Document and a frame rate.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Document;
import tv.solrozo.renderer.library.json.Value;

public final class Segment extends NativeObject {

    public native @NotNull Segment init();

    public native int getStart();
    public native int getEnd();
    public native int getLeftFrameCount();
    public native int getFrameCount();
    /**
     * getLine may return null, while setLine takes only non-null, so a line that has been set
     * cannot be cleared from Java.
     */
    public native @Nullable tv.solrozo.renderer.base.lyrics.Line getLine();
    public native @NotNull UserConfigSegment getUserConfig();
    public native @NotNull Section[] getSections();

    public native void setStart(int value);
    public native void setEnd(int value);
    public native void setLeftFrameCount(int value);
    public native void setFrameCount(int value);
    public native void setLine(@NotNull tv.solrozo.renderer.base.lyrics.Line value);
    public native void setUserConfig(@NotNull UserConfigSegment value);

    public native @NotNull Value toJsonValue(@NotNull Document document, double frameRate);
}
