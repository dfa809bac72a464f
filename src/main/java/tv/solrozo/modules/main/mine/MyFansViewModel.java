/*
 * Keeps paging state for a fan list: the live list of users, a page number starting at 1, a
 * hasMore flag starting true and a loading flag. This class only stores these values. Callers
 * advance page and clear hasMore, and none of the plain fields notify observers.
 */
package tv.solrozo.modules.main.mine;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;
import tv.solrozo.modules.main.components.ui.UserData;

public final class MyFansViewModel extends BaseViewModel<NoneArguments> {
    public boolean hasMore;
    public boolean loading;

    @NotNull
    public final MutableLiveData<List<UserData>> fans = new MutableLiveData<>();
    /**
     * Pages count from 1 here, matching the page argument FanListRequest takes.
     */
    public int page = 1;

    public MyFansViewModel() {
        // Starts true so the first page can be requested before any response has been seen.
        this.hasMore = true;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final int getPage() {
        return this.page;
    }

    @NotNull
    public final MutableLiveData<List<UserData>> getFans() {
        return this.fans;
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
