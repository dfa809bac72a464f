/*
 * Delete-account page state: the latest DeleteAccountStatusResponse held in LiveData. It stays
 * empty until a response is posted.
 */
package tv.solrozo.modules.main.setting;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class DeleteAccountViewModel  extends BaseViewModel<DeleteAccountArguments>
{
	@NotNull
	public final MutableLiveData<DeleteAccountStatusResponse> accountStatus = new MutableLiveData<>();

	@NotNull
	public final MutableLiveData<DeleteAccountStatusResponse> getAccountStatus() {
		return accountStatus;
	}
}
