/*
 * Timing entry with integer start and end and a lyrics Line from the base package; both types are
 * named Line, so that one is referred to by its full name.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class Line extends NativeObject {

    public native @NotNull Line init();

    public native int getStart();
    public native int getEnd();
    public native @NotNull tv.solrozo.renderer.base.lyrics.Line getLine();

    public native void setStart(int value);
    public native void setEnd(int value);
    public native void setLine(@NotNull tv.solrozo.renderer.base.lyrics.Line value);
}
