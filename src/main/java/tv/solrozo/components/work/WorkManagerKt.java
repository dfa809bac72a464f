/*
 * PAGE_SIZE is a compile-time constant, so code using it holds 500 directly and must be recompiled
 * after a change.
 */
package tv.solrozo.components.work;

public final class WorkManagerKt {
    public static final int PAGE_SIZE = 500;
}
