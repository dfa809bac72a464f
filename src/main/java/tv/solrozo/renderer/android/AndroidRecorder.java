/*
 * Declares a Recorder subtype whose only member of its own is a native init taking a
 * RenderContext.
 */
package tv.solrozo.renderer.android;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.base.core.RenderContext;

public final class AndroidRecorder extends Recorder {

    public final native @NotNull AndroidRecorder init(@NotNull RenderContext renderContext);
}
