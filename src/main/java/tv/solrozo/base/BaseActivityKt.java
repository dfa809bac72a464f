/*
 * Two distinct integer request codes, 1000 and 1001, kept as compile-time constants.
 */
package tv.solrozo.base;

public final class BaseActivityKt {
    public static final int defaultRequestCode = 1000;
    public static final int secondRequestCode = 1001;
}
