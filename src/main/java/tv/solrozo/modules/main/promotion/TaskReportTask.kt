/*
 * Reports a joined task, then reloads the current mission detail.
 */
package tv.solrozo.modules.main.promotion

import tv.solrozo.base.http.NetworkManager

suspend fun taskReportTask(joinTaskId:Int,info:ReportInfo,viewModel: MissionViewModel){

    try {
        val response= NetworkManager.request(
            JoinTaskReportRequest(TaskReport(joinTaskId,info)), JoinInfo::class
        )
        val joinInfo = response.data
        // Reload happens only when a detail with info is already loaded; errors are only logged.
        viewModel.missionDetail.value?.info?.let {
            viewModel.getMissionDetail(it.task_id)
        }
    }catch (e:Exception){
        e.printStackTrace()
    }

}
