/*
 * Feedback page state: the chosen FeedbackType as LiveData. It starts at None, so observers
 * receive a value at once rather than nothing.
 */
package tv.solrozo.modules.main.setting;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;

public final class FeedBackViewModel extends BaseViewModel<NoneArguments> {

	public FeedBackViewModel() {
		feedbackType = new MutableLiveData<>(FeedbackType.None);
	}


	@NotNull
	public final MutableLiveData<FeedbackType> feedbackType;

	@NotNull
	public final MutableLiveData<FeedbackType> getFeedbackType()
	{
		return feedbackType;
	}

}
