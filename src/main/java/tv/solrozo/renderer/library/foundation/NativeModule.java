package tv.solrozo.renderer.library.foundation;

/**
 * Base of the renderer's per-library modules. Renderer.setup calls registerNativeClass once on
 * each module, after the native libraries are loaded.
 */
public abstract class NativeModule {

    public abstract void registerNativeClass();
}
