/*
 * Declares a second Recorder subtype, with the same native init taking a RenderContext as
 * AndroidRecorder.
 */
package tv.solrozo.renderer.android;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.base.core.RenderContext;

public final class FFMpegRecorder extends Recorder {

    public final native @NotNull FFMpegRecorder init(@NotNull RenderContext renderContext);
}
