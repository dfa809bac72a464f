/*
 * As a static final int, PAGE_SIZE is inlined into callers; changing 500 requires rebuilding them.
 */
package tv.solrozo.components.work;

public final class SceneManagerKt {

    public static final int PAGE_SIZE = 500;
}
