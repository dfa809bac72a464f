/*
 * Keeps a single ArgumentModule in INSTANCE; the private constructor stops other classes from
 * making more, and registerNativeClass forwards to a private native call.
 */
package tv.solrozo.renderer.base.argument;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeModule;

public final class ArgumentModule extends NativeModule {

    public static final @NotNull ArgumentModule INSTANCE = new ArgumentModule();

    private ArgumentModule() {}

    public void registerNativeClass() {
        nativeRegisterClass();
    }

    private native void nativeRegisterClass();
}
