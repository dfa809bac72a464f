/*
 * Keeps a single AndroidModule in INSTANCE; the private constructor stops other classes from
 * making more, and registerNativeClass just forwards to a private native call.
 */
package tv.solrozo.renderer.android;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeModule;

public final class AndroidModule extends NativeModule {
    
    public static final @NotNull AndroidModule INSTANCE = new AndroidModule();

    private AndroidModule() { }
    
    public void registerNativeClass() {
        nativeRegisterClass();
    }
    
    private native void nativeRegisterClass();
}
