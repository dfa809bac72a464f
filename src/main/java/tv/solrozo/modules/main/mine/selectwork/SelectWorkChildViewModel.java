/*
 * Screen state for a select-work child page: an observable list of ActivityWorkModel items and a
 * plain selected index.
 */
package tv.solrozo.modules.main.mine.selectwork;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class SelectWorkChildViewModel extends BaseViewModel<SelectWorkChildArguments> {

	// 作品列表
	@NotNull
	public final MutableLiveData<List<ActivityWorkModel>> workList;

	@NotNull
	public final MutableLiveData<List<ActivityWorkModel>> getWorkList() {
		return workList;
	}

	/**
	 * This is a plain field, not LiveData, so changes are not pushed to observers. It defaults to
	 * 0 until set.
	 */
	public int position;

	public final int getPosition() {
		return position;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public SelectWorkChildViewModel()
	{
		// The LiveData starts with no value, so observers get nothing until a list is posted.
		workList = new MutableLiveData<>();
	}
}
