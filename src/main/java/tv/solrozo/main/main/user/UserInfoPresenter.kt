/*
 * Runs the profile screen's two server calls and posts their results, or toasts the error, into
 * the view model that the fragment observes.
 */
package tv.solrozo.main.main.user

import tv.solrozo.base.BasePresenter
import tv.solrozo.main.base.component.UserInfoManager

class UserInfoPresenter : BasePresenter<UserInfoArguments, UserInfoViewModel>() {

    fun requestUserInfo() {
        showLoadingView()

        UserInfoManager.queryUserInfo(viewModel.arguments.user.id, true) {
            // The loading view is hidden before the result is unpacked, so it closes on both
            // success and failure.
            postHideLoadingView()

            try {
                // get() either returns the result or throws, and a throw is shown as a toast
                // instead of an update.
                val userInfo = it.get()
                // postValue is used because it is safe from any thread; the fragment's userInfo
                // observer applies the value.
                viewModel.userInfo.postValue(userInfo)
            } catch (e: Throwable) {
                toast(e)
            }
        }
    }

    fun followUser() {
        showLoadingView()

        UserInfoManager.followUser(viewModel.arguments.user.id) {
            postHideLoadingView()

            try {
                val result = it.get()
                // The new state reaches the fragment's followState observer, which updates the
                // button.
                viewModel.followState.postValue(result)
            } catch (e: Throwable) {
                toast(e)
            }
        }
    }
}
