/*
 * Singleton native module whose registerNativeClass only forwards to a private native call. The
 * private constructor leaves INSTANCE as the sole instance.
 */
package tv.solrozo.renderer.library.json;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeModule;

public final class JsonModule extends NativeModule {

    public static final @NotNull JsonModule INSTANCE = new JsonModule();

    private JsonModule() {
    }

    @Override
    public void registerNativeClass() {
        nativeRegisterClass();
    }

    private native void nativeRegisterClass();
}
