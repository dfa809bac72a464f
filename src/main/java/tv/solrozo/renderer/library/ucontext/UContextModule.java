/*
 * Singleton native module for the ucontext package. registerNativeClass only forwards to a private
 * native call, and the private constructor keeps INSTANCE unique.
 */
package tv.solrozo.renderer.library.ucontext;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeModule;

public final class UContextModule extends NativeModule {

    public static final @NotNull UContextModule INSTANCE = new UContextModule();

    private UContextModule() {
    }

    @Override
    public void registerNativeClass() {
        nativeRegisterClass();
    }

    private native void nativeRegisterClass();
}
