/*
 * Singleton NativeModule for the graphics package. The private constructor leaves INSTANCE as the
 * only instance, and registerNativeClass forwards to a private native method.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeModule;

public final class GraphicsModule extends NativeModule {

    private GraphicsModule() {
    }

    @NotNull
    public static final GraphicsModule INSTANCE = new GraphicsModule();

    private final native void nativeRegisterClass();

    @Override
    public void registerNativeClass() {
        nativeRegisterClass();
    }

}
