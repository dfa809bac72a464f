/*
 * Holds one live list of karaoke works and a plain loading flag for a screen that takes
 * MyKaraokeArguments. No paging fields are kept.
 */
package tv.solrozo.modules.main.mine;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class MyKaraokeViewModel extends BaseViewModel<MyKaraokeArguments> {

    @NotNull
    public final MutableLiveData<List<MyWork>> works = new MutableLiveData<>();

    public boolean loading;

    public final boolean getLoading() {
        return this.loading;
    }

    @NotNull
    public final MutableLiveData<List<MyWork>> getWorks() {
        return this.works;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}
