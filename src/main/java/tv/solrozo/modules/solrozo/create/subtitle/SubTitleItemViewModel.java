/*
 * Holds paging state and an observable SubTitleItem list, in the same pattern as
 * ChoseWorkViewModel: a page counter, a hasMore flag and LiveData filled in by callers.
 */
package tv.solrozo.modules.solrozo.create.subtitle;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class SubTitleItemViewModel extends BaseViewModel<SubTitleItemArguments> {

    public int pageIndex;

    public boolean hasMore;

    @NotNull
    public final MutableLiveData<List<SubTitleItem>> items;

    public final boolean getHasMore() {
        return this.hasMore;
    }

    @NotNull
    public final MutableLiveData<List<SubTitleItem>> getItems() {
        return this.items;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public SubTitleItemViewModel() {
        // Paging begins at page 1 and hasMore begins true, while items holds no value until a list
        // is posted; the setters are the only way these change afterwards.
        this.pageIndex = 1;
        this.hasMore = true;
        this.items = new MutableLiveData<>();
    }
}
