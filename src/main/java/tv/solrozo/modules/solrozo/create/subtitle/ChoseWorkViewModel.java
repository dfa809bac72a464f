/*
 * Keeps paging state and observable data for choosing a work: a page counter, a hasMore flag, the
 * loaded FaceWork list and a WorkCheckResponse. The page counter and flag are plain mutable
 * fields, changed only through their setters from outside, with no synchronisation.
 */
package tv.solrozo.modules.solrozo.create.subtitle;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.modules.solrozo.create.face.FaceWork;

public final class ChoseWorkViewModel extends BaseViewModel<ChoseWorkArguments> {

    public int pageIndex;

    public boolean hasMore;

    @NotNull
    public final MutableLiveData<List<FaceWork>> works;

    @NotNull
    public final MutableLiveData<WorkCheckResponse> checkResult;

    @NotNull
    public final MutableLiveData<WorkCheckResponse> getCheckResult() {
        return this.checkResult;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    @NotNull
    public final MutableLiveData<List<FaceWork>> getWorks() {
        return this.works;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public ChoseWorkViewModel() {
        // Paging counts from 1, not 0, and hasMore starts true before any page has been loaded.
        this.pageIndex = 1;
        this.hasMore = true;
        // Neither LiveData holds a value until a list or check response is posted.
        this.works = new MutableLiveData<>();
        this.checkResult = new MutableLiveData<>();
    }
}
