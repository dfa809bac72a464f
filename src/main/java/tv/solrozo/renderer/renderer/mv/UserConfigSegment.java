/*
 * Describes one timed segment of the mv config: a start and end as doubles, the media files shown
 * in it and an optional overlay. The files array is typed as UserConfigFile, so UserConfigPhoto
 * and UserConfigVideo entries can be mixed in one segment.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

final public class UserConfigSegment extends NativeObject {

    public final native @NotNull UserConfigSegment init();

    public final native @NotNull UserConfigSegment init(@NotNull Value value);

    public final native double getStart();

    public final native void setStart(double start);

    public final native double getEnd();

    public final native void setEnd(double end);

    public final native @NotNull UserConfigFile[] getFiles();

    public final native void setFiles(@NotNull UserConfigFile[] files);

    /**
     * Nullable in both directions, so a segment without an overlay reads back as null.
     */
    public final native @Nullable OverlayConfigSegment getOverlay();

    public final native void setOverlay(@Nullable OverlayConfigSegment overlay);
}
