/*
 * Screen state for FlowSingleWorkArguments: an observable list of comment items and a plain
 * loading flag.
 */
package tv.solrozo.modules.main.flow;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class FlowSingleWorkViewModel extends BaseViewModel<FlowSingleWorkArguments> {
    @NotNull
    public final MutableLiveData<List<GetFlowCommentsResponseItem>> comments = new MutableLiveData<>(CollectionsKt.emptyList());
    /**
     * A plain field, not LiveData, so changing it notifies no observers.
     */
    public boolean loading;

    @NotNull
    public final MutableLiveData<List<GetFlowCommentsResponseItem>> getComments() {
        return this.comments;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}
