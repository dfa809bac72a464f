package tv.solrozo.libraries.ui.dialog;

import android.view.View;

import org.jetbrains.annotations.Nullable;

/**
 * Abstract dialog operations; findViewById2 is generic in T, so the caller's target type decides
 * the cast, and it may return null.
 */
abstract public class BaseDialogView {

    /**
     * Use the Dialog itself to show.
     */
    abstract public void show2();

    /**
     * The agent uses the Dialog itself to find the view
     */
    @Nullable
    abstract public <T extends View> T findViewById2(int id);

    /**
     * Use the Dialog itself Determine if it is displayed.
     */
    abstract public boolean isShowing2();

    /**
     * The Dialog itself is used for dismissal.
     */
    abstract public void dismiss2();
}
