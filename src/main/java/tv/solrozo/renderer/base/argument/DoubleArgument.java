/*
 * Double Argument with a native typed getter and setter.
 */
package tv.solrozo.renderer.base.argument;

public final class DoubleArgument extends Argument {

    public final native void setValue(double value);

    public final native double getValue();
}
