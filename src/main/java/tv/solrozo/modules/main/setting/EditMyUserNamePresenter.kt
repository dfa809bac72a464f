/*
 * Links the user-name screen to the scoped data owned by the my-info edit screen. onCreate looks
 * that data up and stores it in the view model. Reads and writes of the name then go through it.
 * If the lookup fails, the page shows a toast and closes.
 */
package tv.solrozo.modules.main.setting

import android.os.Bundle
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.base.screen.PageNavigator

class EditMyUserNamePresenter :
    BasePresenter<NoneArguments, EditMyUserNameViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scopedData =
            findScopedDataByScope(EditMyInfoFragment::class.java, EditMyInfoScopedData::class.java)
        if (scopedData == null) {
            showToast("编辑信息上下文已失效，请返回重试")
            // 上下文失效时退出当前页面
            handler.post {
                PageNavigator.finishWithNavigator(navigator)
            }
            // editMyInfoScopedData stays null on this path, so the name shown is the account's.
            return
        }

        viewModel.editMyInfoScopedData = scopedData
    }

    fun getDisplayName(): String {
        // Falls back to the account name when the scoped data or its userName is null.
        return viewModel.editMyInfoScopedData?.userName ?: viewModel.account.name
    }

    fun saveUserName(userName: String) {
        // Without scoped data this call does nothing.
        viewModel.editMyInfoScopedData?.userName = userName
    }
}
