/*
 * Video search result state for SearchVideoResultArguments: an observable list of playable works
 * that starts empty, the current keyword, and two plain flags, loading and canLoadMore.
 */
package tv.solrozo.modules.main.main.search;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.modules.main.components.work.PlayableWork;

public final class SearchVideoResultViewModel extends BaseViewModel<SearchVideoResultArguments> {
    /**
     * Starts true while loading starts false. Both are plain fields, so changing them notifies no
     * observers.
     */
    public boolean canLoadMore = true;
    @Nullable
    public String keyword;
    public boolean loading;
    @NotNull
    public final MutableLiveData<List<PlayableWork>> works = new MutableLiveData<>(CollectionsKt.emptyList());

    public final boolean isCanLoadMore() {
        return this.canLoadMore;
    }

    @NotNull
    public final MutableLiveData<List<PlayableWork>> getWorks() {
        return this.works;
    }

    @Nullable
    public final String getKeyword() {
        return this.keyword;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
    }
}
