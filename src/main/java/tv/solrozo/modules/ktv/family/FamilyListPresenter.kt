/*
 * Fetches the family list over the network inside launchWithLoading and posts the response's list
 * into the view model's familyList, which the fragment observes.
 */
package tv.solrozo.modules.ktv.family

import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class FamilyListPresenter : BasePresenter<FamilyListArguments, FamilyListViewModel>() {
    fun getFamilyList() {
        // 发起请求
        launchWithLoading {
            val response = NetworkManager.sendRequest(
                FamilyListRequest(),
                FamilyListResponse::class
            )
            // 显示数据
            viewModel.familyList.postValue(response.data.list)
        }
    }
}
