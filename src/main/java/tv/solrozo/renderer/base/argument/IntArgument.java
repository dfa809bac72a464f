/*
 * Integer Argument with a native typed getter and setter.
 */
package tv.solrozo.renderer.base.argument;

public final class IntArgument extends Argument {

    public final native void setValue(int value);

    public final native int getValue();
}
