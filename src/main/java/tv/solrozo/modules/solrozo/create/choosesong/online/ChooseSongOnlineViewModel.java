/*
 * State of the online choose-song screen. It holds an observable list of banners and a timeout of
 * 5000 milliseconds, which is five seconds. Banners arrive through the LiveData, while
 * timeoutMillis is a plain field that can be changed at any time before it is read.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class ChooseSongOnlineViewModel extends BaseViewModel<ChooseSongOnlineArguments> {
    @NotNull
    public final MutableLiveData<List<ChooseSongBanner>> banners = new MutableLiveData<>();
    public int timeoutMillis = 5000;

    public final int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @NotNull
    public final MutableLiveData<List<ChooseSongBanner>> getBanners() {
        return this.banners;
    }

    public final void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
