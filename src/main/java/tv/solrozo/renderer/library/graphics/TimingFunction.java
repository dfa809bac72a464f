/*
 * Abstract NativeObject with final native methods. getTimeRange returns a Vector2, getTimePercent
 * takes a progress and getPercent takes a time, and both of the latter return a double.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public abstract class TimingFunction extends NativeObject {

    @NotNull
    public final native Vector2 getTimeRange();

    public final native double getTimePercent(double progress);

    public final native double getPercent(double time);

}
