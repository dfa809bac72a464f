/*
 * A VideoDecoder whose native init needs a file path plus a ucontext Context. All decoding methods
 * come from VideoDecoder.
 */
package tv.solrozo.renderer.library.video;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.ucontext.Context;

public final class AndroidVideoDecoder extends VideoDecoder {

    public final native @NotNull AndroidVideoDecoder init(@NotNull String filePath, @NotNull Context context);
}
