/*
 * Native-backed lyric line that holds a string, an int start and an int duration, plus a Word
 * array and an int segmentation array, each with a getter and a matching setter. It also has two
 * progress queries: getWordProgress takes a word index and getProgress takes a position, and both
 * return a double. hasPrefix tests the line against a given prefix. Every method is final and
 * native, so all state lives behind the NativeObject base.
 */
package tv.solrozo.renderer.base.lyrics;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class Line extends NativeObject {

    @NotNull
    public final native Line init();

    @NotNull
    public final native String getString();

    public final native int getStart();

    public final native int getDuration();

    @NotNull
    public final native Word[] getWords();

    @NotNull
    public final native int[] getSegmentation();

    public final native double getWordProgress(int index);

    public final native double getProgress(int pos);

    public final native boolean hasPrefix(@NotNull String prefix);

    public final native void setString(@NotNull String string);

    public final native void setStart(int start);

    public final native void setDuration(int duration);

    public final native void setWords(@NotNull Word[] words);

    public final native void setSegmentation(@NotNull int[] segmentation);

}
