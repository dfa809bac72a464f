/*
 * Exposes one shared NativeModule whose registerNativeClass hook forwards to a private native
 * method.
 */
package tv.solrozo.renderer.renderer.vlog;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeModule;

final public class VLogModule extends NativeModule {
    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private VLogModule() {}

    public static final @NotNull VLogModule INSTANCE = new VLogModule();

    @Override
    public void registerNativeClass() {
        nativeRegisterClass();
    }

    private final native void nativeRegisterClass();
}
