/*
 * View model with two observable lists, lucky bag rules and records, and three plain paging
 * fields: loading, page and hasMore. Changing those fields notifies no observers.
 */
package tv.solrozo.modules.unity.karaoke;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class LuckyBagRuleViewModel extends BaseViewModel<LuckyBagRuleArguments> {

    public final @NotNull MutableLiveData<List<LuckyBagRuleModel>> rules = new MutableLiveData<>();

    public final @NotNull MutableLiveData<List<LuckyBagRecordModel>> records = new MutableLiveData<>();

    /**
     * Defaults to false; like page and hasMore it is public, so it can be changed directly as well
     * as through its setter.
     */
    public boolean loading;

    /**
     * Starts at 1 rather than Java's default 0.
     */
    public int page = 1;

    /**
     * Starts true and stays true until something sets it false.
     */
    public boolean hasMore = true;

    public @NotNull MutableLiveData<List<LuckyBagRuleModel>> getRules() {
        return this.rules;
    }

    public @NotNull MutableLiveData<List<LuckyBagRecordModel>> getRecords() {
        return this.records;
    }

    public boolean getLoading() {
        return this.loading;
    }

    public void setLoading(boolean value) {
        this.loading = value;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int value) {
        this.page = value;
    }

    public boolean getHasMore() {
        return this.hasMore;
    }

    public void setHasMore(boolean value) {
        this.hasMore = value;
    }
}
