/*
 * Runs the two network requests for a child page under a loading indicator, and builds both from
 * the page's work type.
 */
package tv.solrozo.modules.main.mine.selectwork

import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class SelectWorkChildPresenter : BasePresenter<SelectWorkChildArguments, SelectWorkChildViewModel>() {

    /**
     * On success it shows a toast chosen by work type and then calls callback with null; the shown
     * code never passes an error to it.
     */
    fun enrollWork(workId: Int, callback: (Throwable?) -> Unit) {
        launchWithLoading {
            val request = ActivityRecommendWorksRequest(viewModel.arguments.workType, workId)
            val response = NetworkManager.execute(request, EmptyModel::class)
            // 读取响应数据，结果不使用
            response.data

            when (viewModel.arguments.workType) {
                ActivityWorkType.MV -> {
                    showToast("MV作品报名成功!")
                }
                else -> {
                    showToast("K歌作品报名成功!")
                }
            }

            callback(null)
        }
    }

    fun loadWorks() {
        launchWithLoading {
            val request = ActivityWorksListRequest(viewModel.arguments.workType)
            val response = NetworkManager.execute(request, ActivityWorksListResponse::class)
            val data = response.data!!
            // position is written before the list is posted, so the observer that refreshes the
            // list reads the new count.
            viewModel.position = data.count
            viewModel.workList.postValue(data.list)
        }
    }

}
