/*
 * Singleton NativeModule for the ecgl package. The private constructor leaves INSTANCE as the only
 * instance, and registerNativeClass forwards to a private native method.
 */
package tv.solrozo.renderer.library.ecgl;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeModule;

public final class ECGLModule extends NativeModule {

    private ECGLModule() {
    }

    @NotNull
    public static final ECGLModule INSTANCE = new ECGLModule();

    private final native void nativeRegisterClass();

    @Override
    public void registerNativeClass() {
        nativeRegisterClass();
    }

}
