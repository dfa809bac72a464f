/*
 * Holds a user's activity list in a LiveData that starts with no value, reachable both as a public
 * field and through getActivities.
 */
package tv.solrozo.modules.main.user;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class UserActivityViewModel extends BaseViewModel<UserActivityArguments> {
    @NotNull
    public final MutableLiveData<List<UserWork>> activities = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<UserWork>> getActivities() {
        return this.activities;
    }
}
