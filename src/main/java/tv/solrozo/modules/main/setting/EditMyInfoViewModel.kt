/*
 * Holds the state of the my-info edit screen. This includes the shared scoped data, the signed-in
 * account read once when the view model is built, two flags, a LiveData city list, the picked
 * province and city, and an avatar file.
 */
package tv.solrozo.modules.main.setting

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.account.AccountData
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.media.MediaFile

class EditMyInfoViewModel : BaseViewModel<NoneArguments>() {
    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var editMyInfoScopedData: EditMyInfoScopedData

    var account: AccountData = AccountManager.instance.requireAccountData()

    var modified = false
    var busy = false
    var cityList: MutableLiveData<List<CityModel>> = MutableLiveData()

    /**
     * 省份信息
     */
    var province: CityModel? = null

    /**
     * 城市信息
     */
    var city: CityModel? = null
    var avatarFile: MediaFile? = null

}
