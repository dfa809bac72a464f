/*
 * Native recorder built from an AudioFormat. startTestRecord and stopTestRecord start and stop a
 * test recording, and getTestResult returns its outcome as a boolean.
 */
package tv.solrozo.renderer.base.core;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.video.AudioFormat;

public class KaraokeAudioRecorder extends NativeObject {

    public final native @NotNull KaraokeAudioRecorder init(@NotNull AudioFormat audioFormat);

    public final native void startTestRecord();

    public final native void stopTestRecord();

    public final native boolean getTestResult();
}
