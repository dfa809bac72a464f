/*
 * Holds a user's works list in a LiveData that starts with no value, exposed as a public field and
 * through getWorks.
 */
package tv.solrozo.modules.main.user;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class UserWorkViewModel extends BaseViewModel<UserWorkArguments> {
    @NotNull
    public final MutableLiveData<List<UserWork>> works = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<UserWork>> getWorks() {
        return this.works;
    }
}
