/*
 * Singleton native module for the video package. registerNativeClass only forwards to a private
 * native call, and the private constructor keeps INSTANCE unique.
 */
package tv.solrozo.renderer.library.video;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeModule;

public final class VideoModule extends NativeModule {

    public static final @NotNull VideoModule INSTANCE = new VideoModule();

    private VideoModule() {
    }

    @Override
    public void registerNativeClass() {
        nativeRegisterClass();
    }

    private native void nativeRegisterClass();
}
