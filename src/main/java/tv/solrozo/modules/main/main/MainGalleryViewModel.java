/*
 * Gallery screen state: LiveData for gallery data, user data and rewrite state, plus plain hasMore
 * and refreshing flags. The constructor seeds mineData from a MineInfo read by ModelReader and the
 * current account data, so observers see user data from the start.
 */
package tv.solrozo.modules.main.main;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.io.ModelReader;
import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;
import tv.solrozo.components.account.AccountData;
import tv.solrozo.components.account.AccountManager;
import tv.solrozo.modules.main.mine.MineData;
import tv.solrozo.modules.main.mine.MineInfo;

public final class MainGalleryViewModel extends BaseViewModel<NoneArguments> {
    @NotNull
    public final MutableLiveData<MainGalleryData> gallery = new MutableLiveData<>();
    /**
     * Like refreshing, this is a plain field that starts false, so changes to it notify no
     * observers.
     */
    public boolean hasMore;
    @NotNull
    public final MutableLiveData<MineData> mineData;
    public boolean refreshing;
    @NotNull
    public final MutableLiveData<RewriteState> rewriteState;

    public MainGalleryViewModel() {
        // loadModel is given MineInfo's Kotlin class, obtained through Reflection, and its result
        // is cast to MineInfo.
        MineInfo mineInfo = (MineInfo) ModelReader.INSTANCE.loadModel(Reflection.getOrCreateKotlinClass(MineInfo.class));
        AccountData accountData = AccountManager.INSTANCE.getAccountData();
        // The account data and MineInfo are combined before the LiveData is built, so mineData has
        // a value from construction on.
        MineData initialMineData = new MineData(accountData, mineInfo);
        this.mineData = new MutableLiveData<>(initialMineData);
        // Starts at NONE, so observers get a defined state before any rewrite state is set.
        this.rewriteState = new MutableLiveData<>(RewriteState.NONE);
    }

    @NotNull
    public final MutableLiveData<MineData> getMineData() {
        return this.mineData;
    }

    @NotNull
    public final MutableLiveData<RewriteState> getRewriteState() {
        return this.rewriteState;
    }

    public final boolean isRefreshing() {
        return this.refreshing;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @NotNull
    public final MutableLiveData<MainGalleryData> getGallery() {
        return this.gallery;
    }

    public final boolean isHasMore() {
        return this.hasMore;
    }
}
