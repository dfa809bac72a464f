/*
 * Album template settings held natively; the only Java entry point is init, which builds them from
 * a JSON Value.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

public final class AlbumTemplateConfig extends NativeObject {

    public native @NotNull AlbumTemplateConfig init(@NotNull Value json);
}
