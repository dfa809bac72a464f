/*
 * Holds the screen state for the coin page: coupon data, a list of coin records, withdrawal info
 * and message events, a refresh signal, and fields for paging and selection. It contains no
 * loading logic of its own. Callers drive paging by reading and writing pageIndex, loading and
 * hasMore through the accessors, and they post results into the live data fields.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.libraries.utils.LiveDataEvent;
import tv.solrozo.libraries.utils.LiveEvent;

public final class MyCoinViewModel
extends BaseViewModel<MyCoinArguments> {
    @NotNull
    public final MutableLiveData<QueryCoinWithdrawCouponResponse> couponLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<List<MyCoinRecordModel>> recordsLiveData = new MutableLiveData<>();
    @NotNull
    public final LiveDataEvent<WithdrawalInfoResponse> withdrawalInfoEvent = new LiveDataEvent<>();
    @NotNull
    public final LiveDataEvent<String> messageEvent = new LiveDataEvent<>();
    @NotNull
    public final LiveEvent refreshEvent = new LiveEvent();
    /**
     * Starts at -1, which is not a valid list position, so no entry counts as selected until
     * setSelectedIndex is called.
     */
    public int selectedIndex = -1;
    /**
     * Starts at 0 here, unlike the diamond, flower and activity record view models in this
     * package, whose page index starts at 1; code shared across these screens must not assume the
     * same first page.
     */
    public int pageIndex;
    public boolean loading;
    public boolean hasMore = true;

    @NotNull
    public final LiveEvent getRefreshEvent() {
        return this.refreshEvent;
    }

    @NotNull
    public final MutableLiveData<List<MyCoinRecordModel>> getRecordsLiveData() {
        return this.recordsLiveData;
    }

    @NotNull
    public final MutableLiveData<QueryCoinWithdrawCouponResponse> getCouponLiveData() {
        return this.couponLiveData;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    @NotNull
    public final LiveDataEvent<String> getMessageEvent() {
        return this.messageEvent;
    }

    @NotNull
    public final LiveDataEvent<WithdrawalInfoResponse> getWithdrawalInfoEvent() {
        return this.withdrawalInfoEvent;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
