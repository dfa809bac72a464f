/*
 * Read-only overlay segment: its sections, a non-null template config and an integer from
 * getLeftFrameCount, with no setters.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class OverlaySegment extends NativeObject {

    public native @NotNull OverlaySection[] getSections();
    public native @NotNull OverlayTemplateConfig getTemplateConfig();
    public native int getLeftFrameCount();
}
