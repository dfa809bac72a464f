/*
 * Keeps paging state for the KTV gift list: a live list of gifts, a page starting at 1, hasMore
 * starting true and a loading flag. Callers advance these values themselves.
 */
package tv.solrozo.modules.main.mine;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class MyKTVGiftViewModel extends BaseViewModel<MyKTVGiftArguments> {

    @NotNull
    public final MutableLiveData<List<KtvGiftModel>> gifts;
    public boolean hasMore;
    public boolean loading;
    public int page;

    public MyKTVGiftViewModel() {
        this.gifts = new MutableLiveData<>();
        // Starts at 1, the first page passed to KtvGiftListRequest, which sends the page in its
        // body.
        this.page = 1;
        this.hasMore = true;
    }

    @NotNull
    public final MutableLiveData<List<KtvGiftModel>> getGifts() {
        return this.gifts;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final int getPage() {
        return this.page;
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
