/*
 * Holds user choices natively: title, content and subtitle text, an array of files and one audio
 * setting, each with a native getter and setter. init takes no arguments and returns a non-null
 * UserConfig.
 */
package tv.solrozo.renderer.renderer.album;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class UserConfig extends NativeObject {

    public native @NotNull UserConfig init();

    public native @NotNull String getTitle();
    public native @NotNull String getContent();
    public native @NotNull String getSubtitle();
    /**
     * Elements are typed as UserConfigFile, so UserConfigPhoto and UserConfigVideo entries, both
     * subclasses of it, can sit in the same array.
     */
    public native @NotNull UserConfigFile[] getFiles();
    public native @NotNull UserConfigAudio getAudio();

    public native void setTitle(@NotNull String title);
    public native void setContent(@NotNull String content);
    public native void setSubtitle(@NotNull String subtitle);
    public native void setFiles(@NotNull UserConfigFile[] value);
    public native void setAudio(@NotNull UserConfigAudio value);
}
