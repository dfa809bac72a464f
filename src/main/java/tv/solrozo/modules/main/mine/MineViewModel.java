/*
 * Holds the state of the personal page. It has a live MineData, built from the current account
 * data and a MineInfo loaded by ModelReader, and a live banner list. It also keeps plain fields
 * for the unread flag, follow count, badge count, loading flag, last update time and coin limit.
 * Nothing here sends requests; callers set the fields and post to the live data. The plain fields
 * are not LiveData, so changing them notifies no observer.
 */
package tv.solrozo.modules.main.mine;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.io.ModelReader;
import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;
import tv.solrozo.components.account.AccountData;
import tv.solrozo.components.account.AccountManager;
import tv.solrozo.modules.main.components.Banner;

public final class MineViewModel extends BaseViewModel<NoneArguments> {

    /**
     * Plain field that starts at 0 and changes only through setLastUpdateTime.
     */
    public long lastUpdateTime;

    public boolean hasUnread;
    public int followCount;
    public int badgeCount;
    public boolean loading;
    public int coinLimit;

    @NotNull
    public final MutableLiveData<MineData> mineData;

    /**
     * Starts with no value; observers see nothing until a banner list is posted.
     */
    @NotNull
    public final MutableLiveData<List<Banner>> bannerList = new MutableLiveData<>();

    public MineViewModel() {
        // MineInfo is read through ModelReader rather than requested over the network, so it is
        // available at construction.
        MineInfo ac = ModelReader.INSTANCE.loadModel(JvmClassMappingKt.getKotlinClass(MineInfo.class));
        AccountData cur = AccountManager.INSTANCE.getAccountData();
        // The initial MineData is set here, so observers get a value as soon as they subscribe.
        // Account data is read only at this point, so a later account change needs a new MineData
        // posted.
        this.mineData = new MutableLiveData<>(new MineData(cur, ac));
        // Default limit of 5000, which stays in place until setCoinLimit replaces it.
        coinLimit = 5000;
    }

    @NotNull
    public final MutableLiveData<List<Banner>> getBannerList() {
        return this.bannerList;
    }

    public final int getCoinLimit() {
        return this.coinLimit;
    }

    public final int getBadgeCount() {
        return this.badgeCount;
    }

    @NotNull
    public final MutableLiveData<MineData> getMineData() {
        return this.mineData;
    }

    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final int getFollowCount() {
        return this.followCount;
    }

    public final boolean getHasUnread() {
        return this.hasUnread;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final void setCoinLimit(int coinLimit) {
        this.coinLimit = coinLimit;
    }

    public final void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public final void setHasUnread(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }
}
