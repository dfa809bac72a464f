/*
 * View model for the H5 screen. It adds a single close event.
 */
package tv.solrozo.components.ui.h5;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.libraries.utils.LiveEvent;

public final class H5ViewModel extends BaseViewModel<H5Arguments> {

    /**
     * Created once and final, so observers registered on it stay attached for the view model's
     * life.
     */
    @NotNull
    public final LiveEvent closeEvent = new LiveEvent();

    @NotNull
    public final LiveEvent getCloseEvent() {
        return this.closeEvent;
    }
}
