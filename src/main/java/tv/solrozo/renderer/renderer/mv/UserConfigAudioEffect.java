/*
 * Names one audio effect and carries its parameters as an array of strings, kept natively;
 * instances sit inside a UserConfigAudioEffectChain.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

final public class UserConfigAudioEffect extends NativeObject {

    public final native @NotNull UserConfigAudioEffect init();

    public final native @NotNull UserConfigAudioEffect init(@NotNull Value value);

    public final native @NotNull String getName();

    public final native void setName(@NotNull String name);

    /**
     * Parameters are typed as strings, so numeric values are passed in text form.
     */
    public final native @NotNull String[] getParams();

    public final native void setParams(@NotNull String[] params);
}
