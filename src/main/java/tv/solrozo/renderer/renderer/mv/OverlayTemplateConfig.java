/*
 * Overlay template settings held natively; init builds them from a JSON Value and returns a
 * non-null instance.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

public final class OverlayTemplateConfig extends NativeObject {

    public native @NotNull OverlayTemplateConfig init(@NotNull Value json);
}
