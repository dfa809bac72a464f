/*
 * Native GLDrawable built from a width, a height and a GLContext passed to init. The framebuffer,
 * the color renderbuffer and the depth renderbuffer are each created by a separate call. getImage
 * returns an Android Bitmap, and display is a separate native call. setDelegate takes an
 * OffScreenDrawableDelegate, whose draw method receives an OffScreenDrawable.
 */
package tv.solrozo.renderer.library.glkit;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class OffScreenDrawable extends NativeObject implements GLDrawable {

    @NotNull
    public final native OffScreenDrawable init(int width, int height, @NotNull GLContext context);

    public final native void setDelegate(@NotNull OffScreenDrawableDelegate delegate);

    @NotNull
    public final native GLContext getContext();

    public final native int getHeight();

    public final native int getWidth();

    public final native void createFramebuffer();

    public final native void createColorRenderbuffer();

    public final native void createDepthRenderbuffer();

    @NotNull
    public final native Bitmap getImage();

    public final native void display();

    /**
     * Satisfies an override from a supertype. Unlike the other methods it lacks final, though the
     * class itself is final.
     */
    @Override
    public native void bind();

    public final native void destroy();

}
