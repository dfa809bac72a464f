/*
 * Keeps paging state for the follow list, in the same shape as MyFansViewModel. It adds a live
 * follow count alongside the live list of users. Page starts at 1 and hasMore starts true, and
 * callers update both.
 */
package tv.solrozo.modules.main.mine;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;
import tv.solrozo.modules.main.components.ui.UserData;

public final class MyFollowViewModel extends BaseViewModel<NoneArguments> {
    public boolean hasMore;

    /**
     * Live Integer with no initial value, so observers receive nothing until a count is posted. It
     * is separate from the plain followCount int in MineViewModel.
     */
    @NotNull
    public final MutableLiveData<Integer> followCount;

    @NotNull
    public final MutableLiveData<List<UserData>> follows;
    public boolean loading;
    public int page;

    public MyFollowViewModel() {
        this.follows = new MutableLiveData<>();
        // Paging begins at page 1, the first page passed to FollowListRequest.
        this.page = 1;
        // True at start so the first load is allowed before any response has been seen.
        this.hasMore = true;
        this.followCount = new MutableLiveData<>();
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final int getPage() {
        return this.page;
    }

    @NotNull
    public final MutableLiveData<Integer> getFollowCount() {
        return this.followCount;
    }

    @NotNull
    public final MutableLiveData<List<UserData>> getFollows() {
        return this.follows;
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
