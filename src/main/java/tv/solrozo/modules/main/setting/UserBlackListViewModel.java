/*
 * Paged block-list state: LiveData for the list and the loading flag, plus plain page, refreshing
 * and hasMore fields that callers update between loads.
 */
package tv.solrozo.modules.main.setting;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;
import tv.solrozo.components.account.BlackUserBean;

public final class UserBlackListViewModel extends BaseViewModel<NoneArguments> {

	@NotNull
	public final MutableLiveData<ArrayList<BlackUserBean>> blackList;

	@NotNull
	public final MutableLiveData<Boolean> loading;

	public int page ;

	public boolean refreshing;

	public boolean hasMore;

	public final boolean getHasMore() {
		return hasMore;
	}

	@NotNull
	public final MutableLiveData<Boolean> getLoading()
	{
		return loading;
	}

	public final int getPage()
	{
		return page;
	}

	@NotNull
	public final MutableLiveData<ArrayList<BlackUserBean>> getBlackList() {
		return blackList;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public final void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public final void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	public final void setPage(int page) {
		this.page = page;
	}

	{
		blackList = new MutableLiveData<>();
		loading = new MutableLiveData<>(Boolean.FALSE);
		// Paging is one-based and assumes more data until a caller clears hasMore. The list
		// LiveData starts with no value, loading starts FALSE, and refreshing defaults to false.
		page = 1;
		hasMore = true;
	}
}
