/*
 * Holds per-screen state for one activity video: a plain playing flag and an observable gift-info
 * slot, each read and written through its accessors.
 */
package tv.solrozo.modules.main.activity;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class ActivityVideoViewModel extends BaseViewModel<ActivityVideoArguments> {

    /**
     * False by default; the field is public, so it can also be written directly without going
     * through setPlaying.
     */
    public boolean playing;

    @NotNull
    public final MutableLiveData<WorkGiftInfo> giftInfo = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<WorkGiftInfo> getGiftInfo() {
        return giftInfo;
    }

    public final boolean getPlaying() {
        return playing;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

}
