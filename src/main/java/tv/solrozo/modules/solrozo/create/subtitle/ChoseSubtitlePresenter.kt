/*
 * Sends the chosen title and subtitle template ids for the current work to the server, either to
 * submit them or to verify them, and publishes the returned data on the view model's LiveData.
 * Both methods run in viewModelScope, wrap the request in showLoading and hideLoading, and pass
 * any thrown error to handleError.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils

class ChoseSubtitlePresenter : BasePresenter<ChoseSubtitleArguments, ChoseSubtitleViewModel>() {
    fun submitSubtitle(titleTemplateId: Int?, subtitleTemplateId: Int?) {
        viewModel.viewModelScope.launch {
            try {
                showLoading()
                val request = SubtitleSubmitRequest(
                    viewModel.arguments.workId,
                    titleTemplateId,
                    subtitleTemplateId
                )
                // The post suspends inside the coroutine; if it throws, postValue and the stat
                // event are skipped and the catch branch runs instead.
                val response: BaseResponse<SubtitleSubmitResponse> =
                    NetworkManager.post(request, SubtitleSubmitResponse::class)
                viewModel.submitResult.postValue(response.data)
                // The event is sent only after a successful post, with null ids reported as 0, so
                // title 12 with no subtitle template gives title_id 12 and lyric_id 0.
                StatUtils.trackEvent(
                    "pro_subtitle_submit",
                    mapOf(
                        "title_id" to (titleTemplateId ?: 0),
                        "lyric_id" to (subtitleTemplateId ?: 0),
                        "work_id" to viewModel.arguments.workId
                    )
                )
            } catch (t: Throwable) {
                handleError(t)
            } finally {
                // Runs on success and on failure, so the loading state opened by showLoading is
                // closed either way.
                hideLoading()
            }
        }
    }

    fun verifySubtitle(titleTemplateId: Int?, subtitleTemplateId: Int?) {
        viewModel.viewModelScope.launch {
            try {
                showLoading()
                val request = SubtitleVerifyRequest(
                    viewModel.arguments.workId,
                    titleTemplateId,
                    subtitleTemplateId
                )
                val response: BaseResponse<SubtitleVerifyResponse> =
                    NetworkManager.post(request, SubtitleVerifyResponse::class)
                // Unlike submitSubtitle, verification records no stat event.
                viewModel.verifyResult.postValue(response.data)
            } catch (t: Throwable) {
                handleError(t)
            } finally {
                hideLoading()
            }
        }
    }
}
