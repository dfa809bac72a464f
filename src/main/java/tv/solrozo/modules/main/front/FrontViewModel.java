/*
 * Front screen state held in three LiveData values: banner items, process works and a selected
 * index. The two lists start with no value, so they hold null until something sets them.
 */
package tv.solrozo.modules.main.front;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;

public final class FrontViewModel extends BaseViewModel<NoneArguments> {
    @NotNull
    public final MutableLiveData<List<BannerItem>> banners = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<List<ProcessWork>> processWorks = new MutableLiveData<>();
    /**
     * Starts at 0 rather than null, so observers receive an integer from the start.
     */
    @NotNull
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);

    @NotNull
    public final MutableLiveData<List<BannerItem>> getBanners() {
        return this.banners;
    }

    @NotNull
    public final MutableLiveData<List<ProcessWork>> getProcessWorks() {
        return this.processWorks;
    }

    @NotNull
    public final MutableLiveData<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }
}
