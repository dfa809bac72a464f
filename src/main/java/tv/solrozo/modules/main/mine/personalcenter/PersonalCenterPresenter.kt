/*
 * Loads personal-center data through NetworkManager and hands it to the view model, as LiveData
 * for screen state or as one-shot events for dialogs. onCreate seeds the two loading flags from
 * the screen arguments. The grade document is cached in viewModel.gradeDoc after its first fetch,
 * so both dialog methods reuse it. Personal info reloads only when nothing is loaded yet or
 * upgradeFlag is set.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.os.Bundle
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class PersonalCenterPresenter : BasePresenter<PersonalCenterArguments, PersonalCenterViewModel>() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel.taskLoading = viewModel.arguments.coinUnread
        viewModel.gradeLoading = viewModel.arguments.flowerUnread
    }

    suspend fun requestGradeDoc(): GradeDocResponse {

        val result = NetworkManager.instance.request(GradeDocRequest(), GradeDocResponse::class).data

        // Caching here is what lets the dialog methods skip the network on later calls.
        viewModel.gradeDoc = result

        return result
    }

    fun requestPersonalInfoIfNecessary(showLoading: Boolean = true) {

        // Only reload when nothing is loaded yet or a refresh was flagged
        if (viewModel.personalLiveData.value == null || viewModel.upgradeFlag) {
            // Holding the body in one lambda lets it run under either the loading launcher or the
            // silent one.
            val block: suspend () -> Unit = {
                val result = NetworkManager.instance.request(PersonalRequest(viewModel.arguments.userId), PersonalResponse::class).data

                viewModel.personalLiveData.postValue(result)

                viewModel.upgradeFlag = false
            }
            if (showLoading) launchWithLoading { block() } else launchSilently { block() }
        }
    }

    fun requestTaskInfo() {
        launchSilently {
            val result = NetworkManager.instance.request(UpgradeTaskRequest(), UpgradeTaskResponse::class).data

            viewModel.upgradeTaskLiveData.postValue(result)
        }
    }

    fun showDefinitionDialog() {

        val gradeDoc = viewModel.gradeDoc
        if (gradeDoc != null) {
            viewModel.gradeDocEvent.postEvent(gradeDoc)
        } else launchWithLoading {
            val event = viewModel.gradeDocEvent
            val responseData = requestGradeDoc()
            event.postEvent(responseData)
        }
    }

    /**
     * Same as showDefinitionDialog, but posts to gradeDocUpdateEvent.
     */
    fun showGradeDialog() {
        val gradeDoc = viewModel.gradeDoc
        if (gradeDoc != null) {
            viewModel.gradeDocUpdateEvent.postEvent(gradeDoc)
        } else launchWithLoading {
            val event = viewModel.gradeDocUpdateEvent
            val responseData = requestGradeDoc()
            event.postEvent(responseData)
        }
    }

}
