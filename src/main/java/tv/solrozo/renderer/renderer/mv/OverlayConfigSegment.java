/*
 * Input for one overlay segment: an array of OverlayConfigFile entries plus an optional
 * OverlayTemplateConfig. Unlike AlbumConfigSegment, the template setter here accepts null, so the
 * template can be cleared.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class OverlayConfigSegment extends NativeObject {

    public native @NotNull OverlayConfigSegment init();

    public native @NotNull OverlayConfigFile[] getFiles();
    public native @Nullable OverlayTemplateConfig getTemplateConfig();

    public native void setFiles(@NotNull OverlayConfigFile[] value);
    public native void setTemplateConfig(@Nullable OverlayTemplateConfig value);
}
