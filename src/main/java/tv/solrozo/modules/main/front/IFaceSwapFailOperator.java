/*
 * Callback pair that takes a ProcessWork to delete or to retry. Neither method accepts null.
 */
package tv.solrozo.modules.main.front;

import org.jetbrains.annotations.NotNull;

public interface IFaceSwapFailOperator {
    void onDelete(@NotNull ProcessWork processWork);

    void onRetry(@NotNull ProcessWork processWork);
}
