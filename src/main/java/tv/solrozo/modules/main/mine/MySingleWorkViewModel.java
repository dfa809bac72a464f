/*
 * Holds the state for a single work's screen: Unit events for submit and delete, the recover queue
 * status, a progress value, a VipRecoverState, gift info and a loading flag. The events carry no
 * data, because posting Unit is itself the signal. Every live value starts empty except progress,
 * which starts at 0.0. Callers post all of these values; this class only creates them.
 */
package tv.solrozo.modules.main.mine;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.modules.main.activity.WorkGiftInfo;

public final class MySingleWorkViewModel extends BaseViewModel<MySingleWorkArguments> {

    /**
     * Each posted Unit is one event. LiveData re-delivers its last value to a new observer, so an
     * observer that subscribes again sees the last event again.
     */
    @NotNull
    public final MutableLiveData<Unit> submitEvent;

    @NotNull
    public final MutableLiveData<Unit> deleteEvent;

    @NotNull
    public final MutableLiveData<RecoverQueueStatusResponse> queueStatus;

    @NotNull
    public final MutableLiveData<Double> progress;

    /**
     * Starts unset rather than at None, so it reads null until the first state is posted.
     */
    @NotNull
    public final MutableLiveData<VipRecoverState> recoverState;

    public boolean loading;

    @NotNull
    public final MutableLiveData<WorkGiftInfo> giftInfo;

    public MySingleWorkViewModel() {
        this.submitEvent = new MutableLiveData<>();
        this.deleteEvent = new MutableLiveData<>();
        this.queueStatus = new MutableLiveData<>();
        // Seeded with 0.0 so that a progress observer has a number to show before any queue status
        // arrives.
        this.progress = new MutableLiveData<>(Double.valueOf((double) 0));
        this.recoverState = new MutableLiveData<>();
        this.giftInfo = new MutableLiveData<>();
    }

    @NotNull
    public final MutableLiveData<WorkGiftInfo> getGiftInfo() {
        return this.giftInfo;
    }

    @NotNull
    public final MutableLiveData<Unit> getDeleteEvent() {
        return this.deleteEvent;
    }

    @NotNull
    public final MutableLiveData<RecoverQueueStatusResponse> getQueueStatus() {
        return this.queueStatus;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    @NotNull
    public final MutableLiveData<Unit> getSubmitEvent() {
        return this.submitEvent;
    }

    @NotNull
    public final MutableLiveData<Double> getProgress() {
        return this.progress;
    }

    @NotNull
    public final MutableLiveData<VipRecoverState> getRecoverState() {
        return this.recoverState;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }
}
