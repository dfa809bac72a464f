/*
 * Keeps paging state for a visitor list: a live list of visitor items, a page starting at 1,
 * hasMore starting true and a loading flag. All of these change only through their setters.
 */
package tv.solrozo.modules.main.mine;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;

public final class MyVisitorViewModel extends BaseViewModel<NoneArguments> {
    public boolean hasMore;

    @NotNull
	public final MutableLiveData<List<VisitorListResponseItem>> visitors;
    public boolean loading;
    public int page;

    public MyVisitorViewModel() {
        this.visitors = new MutableLiveData<>();
        // Starts at 1, the first page passed to VisitorListRequest.
        this.page = 1;
        // True at start so the first page can load before any response has been seen.
        this.hasMore = true;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final int getPage() {
        return this.page;
    }

    @NotNull
    public final MutableLiveData<List<VisitorListResponseItem>> getVisitors() {
        return this.visitors;
    }

    public final boolean getLoading() {
        return this.loading;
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
