/*
 * Holds state for a single-work screen: a plain ready flag that starts false, plus LiveData
 * holders for a balance, a recover state and gift info. The recover state and gift info start with
 * no value, and ready sends no change notification.
 */
package tv.solrozo.modules.main.user;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.modules.main.activity.WorkGiftInfo;
import tv.solrozo.modules.main.mine.VipRecoverState;

public final class UserSingleWorkViewModel extends BaseViewModel<UserSingleWorkArguments> {
    public boolean ready;
    /**
     * Starts at 0.0 rather than null, so an observer gets a number straight away, before any real
     * balance is posted.
     */
    @NotNull
    public final MutableLiveData<Double> balance = new MutableLiveData<>(0.0d);
    @NotNull
    public final MutableLiveData<VipRecoverState> recoverState = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<WorkGiftInfo> giftInfo = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<WorkGiftInfo> getGiftInfo() {
        return this.giftInfo;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    @NotNull
    public final MutableLiveData<Double> getBalance() {
        return this.balance;
    }

    @NotNull
    public final MutableLiveData<VipRecoverState> getRecoverState() {
        return this.recoverState;
    }
}
