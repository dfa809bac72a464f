/*
 * Custom template made of two optional parts, a lyrics text config and a video config. It is
 * created with init() or from a JSON Value with init(Value); after that either part can be read,
 * replaced, or cleared by passing null.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

public final class CustomTemplateConfig extends NativeObject {

    public native @NotNull CustomTemplateConfig init();
    public native @NotNull CustomTemplateConfig init(@NotNull Value json);

    public native @Nullable LyricsCustomTemplateConfig getText();
    public native @Nullable TemplateConfigVideo getVideo();

    public native void setText(@Nullable LyricsCustomTemplateConfig value);
    public native void setVideo(@Nullable TemplateConfigVideo value);
}
