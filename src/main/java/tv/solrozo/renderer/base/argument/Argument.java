/*
 * Base for typed native arguments; any subtype can also be written and read back as a string
 * through these two shared native methods.
 */
package tv.solrozo.renderer.base.argument;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public abstract class Argument extends NativeObject {

    public final native void setStringValue(@NotNull String value);

    public final native @NotNull String getValueString();
}
