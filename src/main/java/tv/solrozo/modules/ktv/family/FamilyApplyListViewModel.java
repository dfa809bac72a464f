/*
 * Holds paging state and observable results for a family application list screen. The fields page,
 * hasMore and loading are plain mutable values that callers read and write directly or through the
 * getters and setters. applyItems and pendingCount are LiveData that observers watch, and they
 * hold no value until one is set.
 */
package tv.solrozo.modules.ktv.family;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class FamilyApplyListViewModel extends BaseViewModel<FamilyApplyListArguments> {
    /**
     * Paging is 1-based here, and hasMore starts true and loading false until a caller changes
     * them.
     */
    public int page = 1;
    public boolean hasMore = true;
    public boolean loading;

    @NotNull
    public final MutableLiveData<List<KaraokeApplyItemModel>> applyItems = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Integer> pendingCount = new MutableLiveData<>();

    public final boolean getHasMore() {
        return hasMore;
    }

    @NotNull
    public final MutableLiveData<List<KaraokeApplyItemModel>> getApplyItems() {
        return applyItems;
    }

    public final int getPage() {
        return page;
    }

    @NotNull
    public final MutableLiveData<Integer> getPendingCount() {
        return pendingCount;
    }

    public final boolean getLoading() {
        return loading;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setPage(int page) {
        this.page = page;
    }
}
