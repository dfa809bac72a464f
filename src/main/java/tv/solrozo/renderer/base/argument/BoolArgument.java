/*
 * Boolean Argument with a native typed getter and setter.
 */
package tv.solrozo.renderer.base.argument;

public final class BoolArgument extends Argument {

    public final native void setValue(boolean value);

    public final native boolean getValue();
}
