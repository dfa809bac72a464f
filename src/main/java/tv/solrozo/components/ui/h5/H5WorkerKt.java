/*
 * Holds the constant workerCode, which the compiler inlines into callers.
 */
package tv.solrozo.components.ui.h5;

public final class H5WorkerKt {
    public static final int workerCode = 13;
}
