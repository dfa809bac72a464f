/*
 * Claims the award for a joined task and reports success or failure through the view model's
 * joinResult flow.
 */
package tv.solrozo.modules.main.promotion

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.ToastUtils

suspend fun taskAwardReceiveTask(joinTaskId: Int, viewModel: MissionViewModel) {

    try {
        val response = NetworkManager.request(
            TaskAwardReceiveRequest(joinTaskId), TaskAwardResp::class
        )
        // Success means meta code 200; any other code emits false without a toast.
        viewModel.joinResult.emit(
            response.meta.code == 200
        )
    } catch (e: Exception) {
        e.printStackTrace()
        ToastUtils.showError(BaseApplication.getInstance(), e)
        viewModel.joinResult.emit(false)
    }
}
