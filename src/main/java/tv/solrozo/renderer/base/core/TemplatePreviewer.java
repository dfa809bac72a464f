/*
 * Native previewer for a template, built on a RenderContext. It reports the total frame count, the
 * start frame of each segment and each segment's length, handles audio with mute and per-renderer
 * volume, and draws frames into any GLDrawable. Its delegate, a TemplatePreviewerDelegate, gets
 * onReady. Every render method returns a boolean.
 */
package tv.solrozo.renderer.base.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.glkit.GLDrawable;

public class TemplatePreviewer extends NativeObject {

    public final native void setup();

    public final native @NotNull TemplatePreviewer init(@NotNull RenderContext renderContext);

    public final native void destroy();

    public final native @Nullable TemplatePreviewerDelegate getDelegate();

    public final native void setDelegate(@Nullable TemplatePreviewerDelegate value);

    public final native int getFrameCount();

    public final native int getStartFrameIndex(int segmentIndex);

    /**
     * Has a counterpart to getStartFrameIndex that takes the transition into account, so the two
     * can give different start frames for the same segment index.
     */
    public final native int getStartFrameIndexAfterTransition(int segmentIndex);

    /**
     * Takes a transitionDuration along with the segment index, so the frame count returned for one
     * segment can change with how long its transition lasts.
     */
    public final native int getSegmentFrameCount(int segmentIndex, int transitionDuration);

    public final native boolean isMuted();

    public final native void setMute(boolean value);

    public final native void mute(boolean mute);

    public final native boolean nextVideoFramePrepared();

    public final native void start(int startFrameIndex);

    /**
     * Overload of start that also takes fromTime and durationTime as ints alongside the start
     * frame index.
     */
    public final native void start(int startFrameIndex, int fromTime, int durationTime);

    public final native void stop();

    public final native void startAudio();

    public final native void pauseAudio();

    public final native void resumeAudio();

    public final native void setVolume(int rendererIndex, double volume);

    public final native boolean renderCurrentFrame(@NotNull GLDrawable drawable);

    public final native boolean renderClearFrame(@NotNull GLDrawable drawable);

    public final native boolean renderNextVideoFrame(@NotNull GLDrawable drawable);
}
