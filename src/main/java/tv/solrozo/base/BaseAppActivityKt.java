/*
 * Two string keys, one for screen arguments and one for a root fragment class, shared as
 * compile-time constants.
 */
package tv.solrozo.base;

import org.jetbrains.annotations.NotNull;

public final class BaseAppActivityKt {
    @NotNull
    public static final String defaultScreenArgumentsKey = "DefaultScreenActivityArguments";
    @NotNull
    public static final String defaultScreenRootFragmentClassKey = "DefaultScreenActivityRootFragmentClass";
}
