/*
 * Holds one shared constant, pushType, fixed at 3.
 */
package tv.solrozo.modules.main.components;

public final class JGPushManagerKt {
    public static final int pushType = 3;
}
