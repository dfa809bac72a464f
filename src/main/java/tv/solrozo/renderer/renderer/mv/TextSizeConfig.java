/*
 * Text sizing held natively as four doubles: size, border width, and a shadow offset split into
 * width and height. It is created with init() or from JSON with init(Value), and CustomTextConfig
 * holds one as its optional size offset.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

public final class TextSizeConfig extends NativeObject {

    public native @NotNull TextSizeConfig init();
    public native @NotNull TextSizeConfig init(@NotNull Value json);

    public native double getSize();
    public native double getBorderWidth();
    public native double getShadowOffsetWidth();
    public native double getShadowOffsetHeight();

    public native void setSize(double value);
    public native void setBorderWidth(double value);
    public native void setShadowOffsetWidth(double value);
    public native void setShadowOffsetHeight(double value);
}
