/*
 * Holds one LiveData for a member's activity detail response. The field is final, so observers
 * always attach to the same instance, and it holds no value until one is set.
 */
package tv.solrozo.modules.ktv.family;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class FamilyUserContributionDetailViewModel extends BaseViewModel<FamilyUserContributionDetailArguments> {

    @NotNull
    public final MutableLiveData<FamilyMemberActiveDetailResponse> detail = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<FamilyMemberActiveDetailResponse> getDetail() {
        return detail;
    }
}
