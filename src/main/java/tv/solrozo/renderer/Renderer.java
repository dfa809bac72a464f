/*
 * One-time bootstrap for native rendering. setup loads the aubio and renderer native libraries,
 * asks each module singleton to register its native classes, then records that it has run so that
 * later calls return at once. Because the method is static and synchronized, two threads calling
 * it at the same time cannot both do the work.
 */
package tv.solrozo.renderer;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.android.AndroidModule;
import tv.solrozo.renderer.base.argument.ArgumentModule;
import tv.solrozo.renderer.base.core.CoreModule;
import tv.solrozo.renderer.base.lyrics.LyricsModule;
import tv.solrozo.renderer.library.ecgl.ECGLModule;
import tv.solrozo.renderer.library.glkit.GLKitModule;
import tv.solrozo.renderer.library.graphics.GraphicsModule;
import tv.solrozo.renderer.library.json.JsonModule;
import tv.solrozo.renderer.library.ucontext.UContextModule;
import tv.solrozo.renderer.library.video.VideoModule;
import tv.solrozo.renderer.renderer.album.AlbumModule;
import tv.solrozo.renderer.renderer.mv.MVModule;
import tv.solrozo.renderer.renderer.vlog.VLogModule;

public final class Renderer {
    /**
     * Static, and only touched inside setup, which is static and synchronized, so it locks on the
     * class.
     */
    private static boolean hasSetup;

    private Renderer() { }

    public static synchronized void setup() {
        // This guard makes repeat calls no-ops, so nothing is loaded or registered twice.
        if (hasSetup) { return; }
        System.loadLibrary("aubio");
        System.loadLibrary("renderer");
        AndroidModule.INSTANCE.registerNativeClass();
        ECGLModule.INSTANCE.registerNativeClass();
        GLKitModule.INSTANCE.registerNativeClass();
        GraphicsModule.INSTANCE.registerNativeClass();
        JsonModule.INSTANCE.registerNativeClass();
        UContextModule.INSTANCE.registerNativeClass();
        VideoModule.INSTANCE.registerNativeClass();
        LyricsModule.INSTANCE.registerNativeClass();
        ArgumentModule.INSTANCE.registerNativeClass();
        MVModule.INSTANCE.registerNativeClass();
        CoreModule.INSTANCE.registerNativeClass();
        VLogModule.INSTANCE.registerNativeClass();
        AlbumModule.INSTANCE.registerNativeClass();
        // Set only after every load and registration has finished. If any of them throws, the flag
        // stays false and a later call starts again from the first library.
        hasSetup = true;
    }

    @NotNull
    public static final Renderer INSTANCE = new Renderer();
}
