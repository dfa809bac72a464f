/*
 * PAGE_SIZE is a compile-time constant, so callers inline 500 and need recompiling if it changes.
 */
package tv.solrozo.components.work;

public final class MyWorkManagerKt {

    public static final int PAGE_SIZE = 500;
}
