/*
 * Native GL program whose init takes vertex and fragment shader source strings. addAttribute
 * registers attribute names, attributeIndex and uniformIndex turn a name into an int, and link
 * returns a boolean. use, validate and destroy are plain native calls, while isInitialized reports
 * a flag. Three getters return separate non-null log strings for the vertex shader, the fragment
 * shader and the program.
 */
package tv.solrozo.renderer.library.glkit;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class Program extends NativeObject {

    @NotNull
    public final native Program init(@NotNull String vertexShader, @NotNull String fragmentShader);

    public final native void addAttribute(@NotNull String name);

    public final native int attributeIndex(@NotNull String name);

    public final native int uniformIndex(@NotNull String name);

    public final native boolean link();

    public final native void use();

    public final native boolean isInitialized();

    public final native void destroy();

    @NotNull
    public final native String getVertexShaderLog();

    @NotNull
    public final native String getFragmentShaderLog();

    @NotNull
    public final native String getProgramLog();

    public final native void validate();

}
