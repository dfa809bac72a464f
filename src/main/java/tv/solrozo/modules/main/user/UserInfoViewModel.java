/*
 * Keeps state for a user info screen in two kinds of holder. LiveData holders for the user info,
 * follow state and banner list start with no value. Plain int fields hold the selected tab, a
 * refresh interval and the banner page; tabIndex and bannerIndex start at 0 and refreshInterval at
 * 5000. The int fields send no change notification, so code that depends on them has to read them
 * again rather than observe them.
 */
package tv.solrozo.modules.main.user;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.components.user.FollowState;
import tv.solrozo.modules.main.components.Banner;

public final class UserInfoViewModel extends BaseViewModel<UserInfoArguments> {
    public int tabIndex;
    @NotNull
    public final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<FollowState> followState = new MutableLiveData<>();
    /**
     * Read through getRefreshInterval and written through setRefreshInterval, which stores any
     * value, zero or negative included, with no check.
     */
    public int refreshInterval = 5000;
    /**
     * The banner page last shown, so a rebuilt banner returns to it.
     */
    public int bannerIndex;
    @NotNull
    public final MutableLiveData<List<Banner>> banners = new MutableLiveData<>();

    public final int getRefreshInterval() {
        return this.refreshInterval;
    }

    public final void setRefreshInterval(int value) {
        this.refreshInterval = value;
    }

    @NotNull
    public final MutableLiveData<List<Banner>> getBanners() {
        return this.banners;
    }

    @NotNull
    public final MutableLiveData<FollowState> getFollowState() {
        return this.followState;
    }

    public final int getBannerIndex() {
        return this.bannerIndex;
    }

    /**
     * The only setter for bannerIndex; it stores the index as given, with no range check against
     * the current banner list.
     */
    public final void updateBannerIndex(int index) {
        this.bannerIndex = index;
    }

    public final int getTabIndex() {
        return this.tabIndex;
    }

    public final void setTabIndex(int value) {
        this.tabIndex = value;
    }

    @NotNull
    public final MutableLiveData<UserInfo> getUserInfo() {
        return this.userInfo;
    }
}
