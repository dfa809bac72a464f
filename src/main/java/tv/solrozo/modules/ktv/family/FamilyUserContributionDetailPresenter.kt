/*
 * Loads a member's contribution detail for the family and user in the screen arguments and stores
 * it in the view model for the fragment to render.
 */
package tv.solrozo.modules.ktv.family

import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter

class FamilyUserContributionDetailPresenter :
    BasePresenter<FamilyUserContributionDetailArguments, FamilyUserContributionDetailViewModel>() {

    fun fetchDetailInfo() {
        launchWithLoading {
            val detail: FamilyMemberActiveDetailResponse =
                NetworkManager.send<FamilyMemberActiveDetailResponse>(
                    FamilyMemberActiveDetailRequest(
                        viewModel.arguments.familyId,
                        viewModel.arguments.userId
                    )
                ).data
            // postValue may be called from any thread, and the fragment's observer then renders
            // the value.
            viewModel.detail.postValue(detail)
        }
    }
}
