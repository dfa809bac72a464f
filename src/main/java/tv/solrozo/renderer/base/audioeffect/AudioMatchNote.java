/*
 * Native object built from a start and a duration, in milliseconds going by their parameter names,
 * plus an integer note type.
 */
package tv.solrozo.renderer.base.audioeffect;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class AudioMatchNote extends NativeObject {

    public final native @NotNull AudioMatchNote init(int startMs, int durationMs, int noteType);
}
