/*
 * Singleton NativeModule for the lyrics package. The private constructor leaves INSTANCE as the
 * only instance, and registerNativeClass forwards to a private native method.
 */
package tv.solrozo.renderer.base.lyrics;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeModule;

public final class LyricsModule extends NativeModule {

    private LyricsModule() {
    }

    @NotNull
    public static final LyricsModule INSTANCE = new LyricsModule();

    private final native void nativeRegisterClass();

    @Override
    public void registerNativeClass() {
        nativeRegisterClass();
    }

}
