/*
 * Keeps one shared module instance; its registerNativeClass override only forwards to a private
 * native method, so the registration work itself happens in native code.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeModule;

public final class MVModule extends NativeModule {

    public static final @NotNull MVModule INSTANCE = new MVModule();

    private MVModule() {
        super();
    }

    @Override
    public void registerNativeClass() {
        nativeRegisterClass();
    }

    private native void nativeRegisterClass();
}
