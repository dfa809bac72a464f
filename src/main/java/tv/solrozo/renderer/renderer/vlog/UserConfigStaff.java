/*
 * Pairs one staff title with an array of names, kept natively; entries reach the vlog UserConfig
 * through setStaff.
 */
package tv.solrozo.renderer.renderer.vlog;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

final public class UserConfigStaff extends NativeObject {

    public final native @NotNull UserConfigStaff init();

    public final native @NotNull String getTitle();
    public final native void setTitle(@NotNull String title);
    /**
     * The name is singular but the value is an array, so one title covers several names.
     */
    public final native @NotNull String[] getName();
    public final native void setName(@NotNull String[] name);
}
