/*
 * Holds a user's karaoke works in a LiveData that starts with no value, reachable both as a public
 * field and through getKaraokeWorks.
 */
package tv.solrozo.modules.main.user;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class UserKaraokeViewModel extends BaseViewModel<UserKaraokeArguments> {
    @NotNull
    public final MutableLiveData<List<UserWork>> karaokeWorks = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<UserWork>> getKaraokeWorks() {
        return this.karaokeWorks;
    }
}
