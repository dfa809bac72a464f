/*
 * Recorder callbacks: progress as a frame out of a total frame count, then a finish with an
 * integer code.
 */
package tv.solrozo.renderer.android;

import org.jetbrains.annotations.Nullable;

public interface RecorderListener {

    void onRecordProgress(@Nullable Recorder recorder, int frame, int totalFrame);

    void onRecordFinished(@Nullable Recorder recorder, int code);
}
