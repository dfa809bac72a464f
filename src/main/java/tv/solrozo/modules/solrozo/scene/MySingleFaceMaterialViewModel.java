package tv.solrozo.modules.solrozo.scene;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

/**
 * The page's data is its arguments: the material shown and its position in the pager.
 */
public final class MySingleFaceMaterialViewModel extends BaseViewModel<MySingleFaceMaterialArguments> {

    @NotNull
    public final MySingleFaceMaterialArguments getData() {
        return getArguments();
    }
}
