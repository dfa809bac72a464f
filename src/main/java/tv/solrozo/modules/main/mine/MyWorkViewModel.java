/*
 * Holds one live MyWorkData and a plain loading flag for a screen that takes MyWorkArguments. The
 * live value starts empty.
 */
package tv.solrozo.modules.main.mine;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class MyWorkViewModel extends BaseViewModel<MyWorkArguments> {

    @NotNull
    public final MutableLiveData<MyWorkData> workData = new MutableLiveData<>();

    public boolean loading;

    public final boolean getLoading() {
        return this.loading;
    }

    @NotNull
    public final MutableLiveData<MyWorkData> getWorkData() {
        return this.workData;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}
