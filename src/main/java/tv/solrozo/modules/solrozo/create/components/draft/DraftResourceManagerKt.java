/*
 * Holds shared constants: a retry limit of 3, a relative resources directory path and a string tag
 * for cache clearing.
 */
package tv.solrozo.modules.solrozo.create.components.draft;

import org.jetbrains.annotations.NotNull;

public final class DraftResourceManagerKt {
    public static final int MAX_RETRY_COUNT = 3;

    @NotNull
    public static final String LOCAL_RESOURCES_DIR = "resources/local";

    @NotNull
    public static final String CLEAR_CACHE_TAG = "clear_cache_tag";
}
