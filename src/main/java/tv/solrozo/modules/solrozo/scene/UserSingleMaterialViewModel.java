/*
 * View model exposing one observable Boolean state, which stays null until a value is first set or
 * posted.
 */
package tv.solrozo.modules.solrozo.scene;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class UserSingleMaterialViewModel extends BaseViewModel<UserSingleMaterialArguments> {

    @NotNull
    public final MutableLiveData<Boolean> state = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> getState() {
        return this.state;
    }
}
