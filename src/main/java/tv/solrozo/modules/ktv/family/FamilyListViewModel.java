/*
 * Holds the family list screen's state: a plain loading flag that callers read and set, and
 * familyList as LiveData. The loading flag defaults to false and is not observable, so changing it
 * notifies no one. familyList holds no value until something posts one.
 */
package tv.solrozo.modules.ktv.family;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class FamilyListViewModel extends BaseViewModel<FamilyListArguments> {
    public boolean loading;

    @NotNull
    public final MutableLiveData<List<FamilyListModel>> familyList = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<FamilyListModel>> getFamilyList() {
        return familyList;
    }

    public final boolean getLoading() {
        return loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}
