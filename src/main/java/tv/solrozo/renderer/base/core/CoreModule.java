/*
 * Keeps a single CoreModule in INSTANCE; the private constructor stops other classes from making
 * more, and registerNativeClass forwards to a private native call.
 */
package tv.solrozo.renderer.base.core;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeModule;

public final class CoreModule extends NativeModule{

    public static final @NotNull CoreModule INSTANCE = new CoreModule();

    private CoreModule() {}

    public void registerNativeClass() {
        nativeRegisterClass();
    }

    private native void nativeRegisterClass();
}
