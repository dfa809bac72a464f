/*
 * Describes one audio track of the mv UserConfig: a source path, ratio, volume and offset as
 * doubles, and a list of effect chains, all stored natively through NativeObject. It is created
 * empty or from a json Value and reaches UserConfig through setAudios.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

final public class UserConfigAudio extends NativeObject {

    public final native @NotNull UserConfigAudio init();

    public final native @NotNull UserConfigAudio init(@NotNull Value value);

    public final native @NotNull String getPath();

    public final native void setPath(@NotNull String path);

    public final native double getRatio();

    public final native void setRatio(double ratio);

    public final native double getVolume();

    public final native void setVolume(double volume);

    public final native double getOffset();

    public final native void setOffset(double offset);

    /**
     * Each chain holds its own UserConfigAudioEffect array, so effects sit two levels below the
     * track.
     */
    public final native @NotNull UserConfigAudioEffectChain[] getEffectChainList();

    public final native void setEffectChainList(@NotNull UserConfigAudioEffectChain[] effectChainList);
}
