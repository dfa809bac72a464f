/*
 * Native work thread tied to a RenderContext and a name; run and post take Runnable blocks, and
 * start, stop, restart and exit control its life. init is not final, so AndroidRendererWorkThread
 * can narrow its return type.
 */
package tv.solrozo.renderer.base.core;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public class RendererWorkThread extends NativeObject {

    public native @NotNull RendererWorkThread init(@NotNull RenderContext renderContext, @NotNull String name);

    public final native int getWorkCount();

    public final native void clear();

    public final native void stop();

    public final native void start();

    public final native void restart();

    public final native void exit();

    public final native void run(@NotNull Runnable block);

    public final native void post(@NotNull Runnable block);
}
