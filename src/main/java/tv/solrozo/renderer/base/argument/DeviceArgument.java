/*
 * Argument whose typed value is a Device, read and written through native methods.
 */
package tv.solrozo.renderer.base.argument;

import org.jetbrains.annotations.NotNull;

public final class DeviceArgument extends Argument{

    public final native void setValue(@NotNull Device value);

    public final native @NotNull Device getValue();
}
