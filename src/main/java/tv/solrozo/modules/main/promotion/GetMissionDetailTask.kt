/*
 * Fetches a mission's detail by task id and emits it to the view model's missionDetail; errors are
 * logged and toasted, and loading is hidden either way.
 */
package tv.solrozo.modules.main.promotion

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.ToastUtils
import kotlin.coroutines.cancellation.CancellationException

suspend fun getMissionDetailTask(taskId: Int, viewModel: MissionViewModel) {

    try {
        val response = NetworkManager.request(
            GetMissionDetailRequest(taskId), MissionDetail::class
        )
        val info = response.data
        viewModel.missionDetail.emit(info)
    } catch (e: CancellationException) {
        // Rethrown so cancellation stops the coroutine rather than being toasted.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        ToastUtils.showError(BaseApplication.getInstance(), e)
    }finally {
        viewModel.hideLoading()
    }
}
