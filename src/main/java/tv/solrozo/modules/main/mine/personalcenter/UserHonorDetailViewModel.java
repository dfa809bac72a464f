/*
 * Holds one user honour response in live data, together with a loading flag that callers set and
 * clear around the fetch.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class UserHonorDetailViewModel
extends BaseViewModel<UserHonorDetailArguments> {
    @NotNull
    public final MutableLiveData<UserHonourResponse> honourLiveData = new MutableLiveData<>();
    /**
     * Defaults to false, and nothing in this class sets it, so callers own its state.
     */
    public boolean loading;

    public final boolean getLoading() {
        return this.loading;
    }

    @NotNull
    public final MutableLiveData<UserHonourResponse> getHonourLiveData() {
        return this.honourLiveData;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}
