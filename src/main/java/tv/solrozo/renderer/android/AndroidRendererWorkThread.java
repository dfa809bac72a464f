/*
 * Adapts the render work thread to Android: init is overridden to return this narrower type, and
 * setSurface hands an AndroidSurface, such as an AndroidGLDrawable, to the native side.
 */
package tv.solrozo.renderer.android;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.base.core.RenderContext;
import tv.solrozo.renderer.base.core.RendererWorkThread;
import tv.solrozo.renderer.library.ecgl.AndroidSurface;

public final class AndroidRendererWorkThread extends RendererWorkThread {

    @Override
    public native @NotNull AndroidRendererWorkThread init(@NotNull RenderContext renderContext, @NotNull String name);

    public final native void setSurface(@NotNull AndroidSurface surface);
}
