/*
 * Groups an array of UserConfigAudioEffect entries into one chain; a UserConfigAudio holds several
 * such chains.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

final public class UserConfigAudioEffectChain extends NativeObject {
    public final native @NotNull UserConfigAudioEffectChain init();

    public final native @NotNull UserConfigAudioEffectChain init(@NotNull Value value);

    /**
     * Whole-array access only: to add an effect, read the array, build a longer copy and pass it
     * to setEffects.
     */
    public final native @NotNull UserConfigAudioEffect[] getEffects();
    public final native void setEffects(@NotNull UserConfigAudioEffect[] effects);
}
