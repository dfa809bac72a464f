/*
 * Wraps an Android Surface as a native drawable that is also a GLDrawable, so the render methods
 * of TemplatePreviewer can draw into it; its size is given at init and changed later through
 * updateSize.
 */
package tv.solrozo.renderer.android;

import android.view.Surface;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.ecgl.AndroidSurface;
import tv.solrozo.renderer.library.glkit.GLDrawable;

public final class AndroidGLDrawable extends AndroidSurface implements GLDrawable {

    @Override
    public native void bind();

    public final native @NotNull AndroidGLDrawable init(@NotNull Surface surface, int width, int height);

    public final native void updateSize(int width, int height);

    public final native int getWidth();

    public final native int getHeight();
}
