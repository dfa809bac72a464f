/*
 * Callback interface, itself a NativeInterface, whose single draw method receives an
 * OffScreenDrawable.
 */
package tv.solrozo.renderer.library.glkit;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeInterface;

public interface OffScreenDrawableDelegate extends NativeInterface {

    void draw(@NotNull OffScreenDrawable drawable);

}
