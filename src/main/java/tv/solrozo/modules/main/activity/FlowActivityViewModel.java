/*
 * Keeps the state of a paged, searchable activity list. The screen observes the list, the tab
 * index and the empty state as LiveData, while page, loading, canLoadMore and keyword are plain
 * fields that callers read and update through setters. These plain fields carry no synchronization
 * and notify no observers when they change.
 */
package tv.solrozo.modules.main.activity;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;

    public final class FlowActivityViewModel extends BaseViewModel<NoneArguments> {

        @NotNull
        public final MutableLiveData<List<ActivityInfo>> activityList = new MutableLiveData<>();

        /**
         * Starts at 0, so an observer attached before any change receives 0 at once.
         */
        @NotNull
        public final MutableLiveData<Integer> tabIndex = new MutableLiveData<>(Integer.valueOf(0));

        /**
         * Created without a value, so it holds null and observers receive nothing until a value is
         * first set.
         */
        @NotNull
        public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

        /**
         * Paging counts from 1 rather than 0.
         */
        public int page = 1;

        public boolean loading;

        /**
         * Starts true while loading starts false.
         */
        public boolean canLoadMore = true;

        /**
         * Null until set; null and an empty string are separate states here.
         */
        @Nullable
        public String keyword;

        @NotNull
        public final MutableLiveData<List<ActivityInfo>> getActivityList() {
            return activityList;
        }

        public final boolean getCanLoadMore() {
            return canLoadMore;
        }

        @NotNull
        public final MutableLiveData<Boolean> getEmptyState() {
            return emptyState;
        }

        public final int getPage() {
            return page;
        }

        @NotNull
        public final MutableLiveData<Integer> getTabIndex() {
            return tabIndex;
        }

        @Nullable
        public final String getKeyword() {
            return keyword;
        }

        public final boolean getLoading() {
            return loading;
        }

        public final void setCanLoadMore(boolean z) {
            canLoadMore = z;
        }

        public final void setLoading(boolean z) {
            loading = z;
        }

        public final void setPage(int i) {
            page = i;
        }

        public final void setKeyword(@Nullable String str) {
            keyword = str;
        }
    }
