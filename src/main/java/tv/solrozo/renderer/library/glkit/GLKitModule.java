/*
 * Singleton NativeModule for the glkit package. The private constructor leaves INSTANCE as the
 * only instance, and registerNativeClass forwards to a private native method.
 */
package tv.solrozo.renderer.library.glkit;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeModule;

public final class GLKitModule extends NativeModule {

    private GLKitModule() {
    }

    @NotNull
    public static final GLKitModule INSTANCE = new GLKitModule();

    private final native void nativeRegisterClass();

    @Override
    public void registerNativeClass() {
        nativeRegisterClass();
    }

}
