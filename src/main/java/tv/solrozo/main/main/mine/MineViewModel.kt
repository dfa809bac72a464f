/*
 * Holds the two LiveData values that MinePresenter posts to: the account profile and the cloud
 * storage response.
 */
package tv.solrozo.main.main.mine

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.base.AccountData

class MineViewModel : BaseViewModel<NoneArguments>() {

    var userData: MutableLiveData<AccountData> = MutableLiveData()

    var storageInfo: MutableLiveData<GetCloudStorageInfoResponse> = MutableLiveData()

}
