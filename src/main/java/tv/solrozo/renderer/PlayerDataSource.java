/*
 * Contract for a source of frames that are drawn into an AndroidGLDrawable. Start, pause, resume,
 * stop and finish drive playback; the draw methods render a clear frame, the current frame or the
 * next frame for a given draw index.
 */
package tv.solrozo.renderer;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.android.AndroidGLDrawable;

public interface PlayerDataSource {
    void drawClearFrame(@NotNull AndroidGLDrawable androidGLDrawable);

    void drawCurrentFrame(@NotNull AndroidGLDrawable androidGLDrawable);

    void drawNextFrame(@NotNull AndroidGLDrawable androidGLDrawable, int drawIndex);

    void finish();

    int getFrameCount();

    double getFrameRate();

    boolean hasNextFrame(int drawIndex);

    boolean isDrawing();

    boolean isFinished();

    void pause();

    void resume();

    int start();

    void stop();
}
