/*
 * Native-backed unit holding one char plus an int start and duration. init takes the character,
 * and each of the three getters has a matching native setter.
 */
package tv.solrozo.renderer.base.lyrics;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class Word extends NativeObject {

    @NotNull
    public final native Word init(char character);

    public final native char getCharacter();

    public final native int getStart();

    public final native int getDuration();

    public final native void setCharacter(char character);

    public final native void setStart(int start);

    public final native void setDuration(int duration);

}
