/*
 * Pairs an array of UserConfigFile entries with an album template config in native storage.
 * getTemplateConfig may return null, but setTemplateConfig is declared non-null, so no call here
 * clears it.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class AlbumConfigSegment extends NativeObject {

    public native @NotNull AlbumConfigSegment init();

    public native @NotNull UserConfigFile[] getFiles();
    public native @Nullable AlbumTemplateConfig getTemplateConfig();

    public native void setFiles(@NotNull UserConfigFile[] value);
    public native void setTemplateConfig(@NotNull AlbumTemplateConfig value);
}
