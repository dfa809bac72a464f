/*
 * Read-only view of one native segment with a photo count, a Section array and minimum and maximum
 * frame counts; it declares no init and no setters.
 */
package tv.solrozo.renderer.renderer.vlog;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

final public class Segment extends NativeObject {
    public final native int getPhotoCount();

    public final native @NotNull Section[] getSections();

    public final native int getMinFrameCount();

    public final native int getMaxFrameCount();
}
