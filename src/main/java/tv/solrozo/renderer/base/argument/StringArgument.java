/*
 * String Argument; its typed setter sits beside setStringValue, which it inherits from Argument.
 */
package tv.solrozo.renderer.base.argument;

import org.jetbrains.annotations.NotNull;

public final class StringArgument extends Argument {

    public final native void setValue(@NotNull String value);

    public final native @NotNull String getValue();
}
