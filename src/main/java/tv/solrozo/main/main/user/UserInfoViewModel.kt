/*
 * View-model state holding a user info response and a follow state, each observable as
 * MutableLiveData.
 */
package tv.solrozo.main.main.user

import androidx.lifecycle.MutableLiveData

import tv.solrozo.base.BaseViewModel
import tv.solrozo.main.base.component.FollowState
import tv.solrozo.main.base.component.UserInfoResponse

class UserInfoViewModel : BaseViewModel<UserInfoArguments>() {
    val userInfo = MutableLiveData<UserInfoResponse>()
    val followState = MutableLiveData<FollowState>()
}
