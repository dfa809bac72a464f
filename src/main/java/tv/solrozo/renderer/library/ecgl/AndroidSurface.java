/*
 * Non-final NativeObject whose init accepts an Android Surface and whose getSurface returns one.
 * Both methods are native and final.
 */
package tv.solrozo.renderer.library.ecgl;

import android.view.Surface;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public class AndroidSurface extends NativeObject {

    @NotNull
    public final native AndroidSurface init(@NotNull Surface surface);

    @NotNull
    public final native Surface getSurface();

}
