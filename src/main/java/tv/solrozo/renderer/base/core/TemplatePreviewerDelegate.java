/*
 * Single callback, onReady, received by a TemplatePreviewer's delegate; its argument may be null.
 */
package tv.solrozo.renderer.base.core;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeInterface;

public interface TemplatePreviewerDelegate extends NativeInterface {

    void onReady(@Nullable TemplatePreviewer templatePreviewer);
}
