/*
 * Styles one piece of text natively: a mask size, mask image and mask video strings, a boolean
 * maskForCharacter flag, a font string, optional text and border colors, an optional
 * TextSizeConfig offset, and double size and speed ratios. It is created with init() or from JSON
 * with init(Value), and CustomTemplateTextConfig holds up to four of these, one per text role.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.graphics.Color;
import tv.solrozo.renderer.library.graphics.Size;
import tv.solrozo.renderer.library.json.Value;

public final class CustomTextConfig extends NativeObject {

    public native @NotNull CustomTextConfig init();
    public native @NotNull CustomTextConfig init(@NotNull Value json);

    public native @NotNull Size getMaskSize();
    public native @NotNull String getMaskImage();
    public native @NotNull String getMaskVideo();
    public native boolean getMaskForCharacter();
    public native @NotNull String getFont();
    public native @Nullable Color getTextColor();
    public native @Nullable Color getBorderColor();
    /**
     * The TextSizeConfig here holds size, border width and shadow offsets; unlike the mask and
     * font values, it may be null and setSizeOffset accepts null.
     */
    public native @Nullable TextSizeConfig getSizeOffset();
    public native double getSizeRatio();
    public native double getSpeedRatio();

    public native void setMaskSize(@NotNull Size size);
    public native void setMaskImage(@NotNull String value);
    public native void setMaskVideo(@NotNull String value);
    public native void setMaskForCharacter(boolean value);
    public native void setFont(@NotNull String value);
    public native void setTextColor(@Nullable Color value);
    public native void setBorderColor(@Nullable Color value);
    public native void setSizeOffset(@Nullable TextSizeConfig value);
    public native void setSizeRatio(double value);
    public native void setSpeedRatio(double value);
}
