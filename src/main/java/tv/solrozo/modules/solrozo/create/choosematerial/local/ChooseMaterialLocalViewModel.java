/*
 * Keeps the local chooser's current tab in LiveData.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.local;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class ChooseMaterialLocalViewModel extends BaseViewModel<ChooseMaterialLocalArguments> {
    /**
     * Created with no initial value, so observers receive nothing until a tab is set.
     */
    @NotNull
    public final MutableLiveData<ChooseMaterialLocalTab> tab = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<ChooseMaterialLocalTab> getTab() {
        return tab;
    }
}
