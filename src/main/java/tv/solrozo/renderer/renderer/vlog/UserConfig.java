/*
 * Top-level settings of the vlog config: title, subtitle, segments, one audio track and staff
 * entries, all kept natively. Unlike the mv UserConfig it holds a single UserConfigAudio rather
 * than an array, and it has only an empty init with no Value overload.
 */
package tv.solrozo.renderer.renderer.vlog;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

final public class UserConfig extends NativeObject {
    public final native @NotNull UserConfig init();

    public final native @NotNull String getTitle();
    public final native void setTitle(@NotNull String title);
    public final native @NotNull String getSubtitle();
    public final native void setSubtitle(@NotNull String subtitle);
    public final native @NotNull UserConfigSegment[] getSegments();
    public final native void setSegments(@NotNull UserConfigSegment[] segments);
    public final native @NotNull UserConfigAudio getAudio();
    public final native void setAudio(@NotNull UserConfigAudio audio);
    /**
     * Staff is an array of UserConfigStaff, each one title paired with a list of names.
     */
    public final native @NotNull UserConfigStaff[] getStaff();
    public final native void setStaff(@NotNull UserConfigStaff[] staff);
}
