/*
 * Describes one vlog segment with a title, text, media files and an optional audio track of its
 * own, all stored natively.
 */
package tv.solrozo.renderer.renderer.vlog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;

final public class UserConfigSegment extends NativeObject {
    public final native @NotNull UserConfigSegment init();

    public final native @NotNull String getTitle();
    public final native void setTitle(@NotNull String title);
    public final native @NotNull String getText();
    public final native void setText(@NotNull String text);
    public final native @NotNull UserConfigFile[] getFiles();
    public final native void setFiles(@NotNull UserConfigFile[] files);
    /**
     * Nullable in both directions, so a segment can leave its audio unset; the vlog UserConfig
     * also carries a non-null audio of its own.
     */
    public final native @Nullable UserConfigAudio getAudio();
    public final native void setAudio(@Nullable UserConfigAudio audio);
}
