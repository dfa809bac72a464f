/*
 * Template settings held natively; the only Java entry point is init, which takes a JSON Value and
 * a frame rate and returns a non-null instance.
 */
package tv.solrozo.renderer.renderer.album;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

public final class TemplateConfig extends NativeObject {

    public native @NotNull TemplateConfig init(@NotNull Value value, double frameRate);
}
