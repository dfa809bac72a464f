/*
 * Bundles three optional parts natively: a header config, a lyrics config and a
 * CustomTemplateTextConfig with the per-role text styles. All three getters may return null and
 * all three setters accept null. It is created with init() or from JSON with init(Value).
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

public final class LyricsCustomTemplateConfig extends NativeObject {

    public native @NotNull LyricsCustomTemplateConfig init();
    public native @NotNull LyricsCustomTemplateConfig init(@NotNull Value json);

    public native @Nullable TemplateConfigHeader getHeader();
    public native @Nullable TemplateConfigLyrics getLyrics();
    public native @Nullable CustomTemplateTextConfig getText();

    public native void setHeader(@Nullable TemplateConfigHeader value);
    public native void setLyrics(@Nullable TemplateConfigLyrics value);
    public native void setText(@Nullable CustomTemplateTextConfig value);
}
