package tv.solrozo.components.ui.work;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lets a delegate save the bitmap chosen as a cover; the Continuation parameter and the nullable
 * Object return follow the Kotlin coroutine calling convention.
 */
public interface SelectCoverFragmentDelegate {
    @Nullable
    Object saveCover(@NotNull SelectCoverFragment fragment, @NotNull Bitmap bitmap, @NotNull Continuation<? super Unit> continuation);
}
