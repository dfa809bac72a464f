/*
 * Holds the selected activity work type and a list of award work items, with a loading flag that
 * callers set while fetching.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class UserActivityWorkViewModel
extends BaseViewModel<UserActivityWorkArguments> {
    /**
     * Seeded with MV, so observers get a value as soon as they attach instead of waiting for a
     * first post; the works list has no initial value.
     */
    @NotNull
    public final MutableLiveData<ActivityWorkType> workTypeLiveData = new MutableLiveData<>(ActivityWorkType.MV);
    @NotNull
    public final MutableLiveData<List<MyAwardWorksResponseItem>> worksLiveData = new MutableLiveData<>();
    public boolean loading;

    @NotNull
    public final MutableLiveData<ActivityWorkType> getWorkTypeLiveData() {
        return this.workTypeLiveData;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    @NotNull
    public final MutableLiveData<List<MyAwardWorksResponseItem>> getWorksLiveData() {
        return this.worksLiveData;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}
