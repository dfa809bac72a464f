/*
 * Holds up to four CustomTextConfig styles natively, one each for title, lyrics, subtitle and
 * editor text. Every slot is nullable both ways: a getter may return null and any setter accepts
 * null. init() takes no input and init(Value) reads from JSON.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

public final class CustomTemplateTextConfig extends NativeObject {

    public native @NotNull CustomTemplateTextConfig init();
    public native @NotNull CustomTemplateTextConfig init(@NotNull Value json);

    public native @Nullable CustomTextConfig getTitle();
    public native @Nullable CustomTextConfig getLyrics();
    public native @Nullable CustomTextConfig getSubtitle();
    public native @Nullable CustomTextConfig getEditor();

    public native void setTitle(@Nullable CustomTextConfig value);
    public native void setLyrics(@Nullable CustomTextConfig value);
    public native void setSubtitle(@Nullable CustomTextConfig value);
    public native void setEditor(@Nullable CustomTextConfig value);
}
