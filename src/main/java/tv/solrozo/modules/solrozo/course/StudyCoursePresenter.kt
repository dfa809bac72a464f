/*
 * Fetches the course list for an optional type inside launchWithLoading and publishes the results
 * to the view model.
 */
package tv.solrozo.modules.solrozo.course

import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class StudyCoursePresenter : BasePresenter<StudyCourseArguments, StudyCourseViewModel>() {

    fun getCourseList(type: Int? = null, position: Int) {

        launchWithLoading {
            val resp = NetworkManager.request(CourseListRequest(type), CourseListResponse::class)
            val responseBody = resp.data

            // A null type marks the first load, which also posts the categories as tags.
            if (type == null) {
                viewModel.tags.postValue(responseBody.category)
            } else {
                viewModel.page = position
            }

            viewModel.videos.postValue(responseBody.list)

        }

    }

}
