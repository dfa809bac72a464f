/*
 * Holds a single page-size constant of 10.
 */
package tv.solrozo.modules.main.buy;

public final class ModelKt {
    /**
     * As a compile-time constant it is inlined into the classes that use it, which must be
     * recompiled after a change.
     */
    public static final int PAGE_SIZE = 10;
}
