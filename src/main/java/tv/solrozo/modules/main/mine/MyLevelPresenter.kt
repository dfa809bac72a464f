/*
 * Fetches the grade list for the current level type and stores it in MyLevelViewModel for
 * MyLevelFragment to bind. Both indices are set before postValue, so the observer reads them
 * already updated.
 */
package tv.solrozo.modules.main.mine

import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class MyLevelPresenter : BasePresenter<MyLevelArguments, MyLevelViewModel>() {

    fun loadGradeData() {
        launchWithLoading {
            val request = KaraokeGradeRequest(viewModel.arguments.levelType)
            val response = NetworkManager.request(
                request,
                KaraokeGradeResponse::class
            )
            // indexOfFirst gives -1 when no grade is marked default.
            viewModel.gradeIndex = response.data.grade_list.indexOfFirst {
                it.is_default
            }
            viewModel.selectedIndex = viewModel.gradeIndex
            viewModel.gradeLiveData.postValue(response.data)
        }
    }

}
