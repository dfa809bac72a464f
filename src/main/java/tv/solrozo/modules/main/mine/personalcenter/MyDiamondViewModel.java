/*
 * Keeps the state for a paged list of diamond records: the records live data, plus a page index, a
 * has-more flag and a loading flag that callers update as pages arrive.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class MyDiamondViewModel
extends BaseViewModel<MyDiamondArguments> {
    @NotNull
    public final MutableLiveData<List<MyDiamondRecordModel>> recordsLiveData = new MutableLiveData<>();
    /**
     * Starts at 1, so the first request asks for page 1 unless a caller changes it first.
     */
    public int pageIndex = 1;
    public boolean hasMore = true;
    public boolean loading;

    @NotNull
    public final MutableLiveData<List<MyDiamondRecordModel>> getRecordsLiveData() {
        return this.recordsLiveData;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}
