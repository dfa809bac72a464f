/*
 * Native decoded frame with a width, a height and three views of its pixels: a ByteBuffer, an
 * optional Android Bitmap and a Texture. It also has an explicit native destroy call.
 */
package tv.solrozo.renderer.library.video;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.glkit.Texture;

public final class VideoFrame extends NativeObject {

    public final native void destroy();

    public final native @NotNull ByteBuffer getData();

    public final native int getWidth();

    public final native int getHeight();

    /**
     * Only the Bitmap view is nullable; getData and getTexture are declared non-null.
     */
    public final native @Nullable Bitmap getImage();

    public final native @NotNull Texture getTexture();
}
