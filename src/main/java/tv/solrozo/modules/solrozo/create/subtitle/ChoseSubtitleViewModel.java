/*
 * Holds two observable results for choosing a subtitle: the latest SubtitleVerifyResponse and the
 * latest SubtitleSubmitResponse. Both LiveData holders are created empty in the constructor, so
 * observers see no value until one is posted.
 */
package tv.solrozo.modules.solrozo.create.subtitle;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class ChoseSubtitleViewModel extends BaseViewModel<ChoseSubtitleArguments> {

    @NotNull
    public final MutableLiveData<SubtitleVerifyResponse> verifyResult;

    @NotNull
    public final MutableLiveData<SubtitleSubmitResponse> submitResult;

    @NotNull
    public final MutableLiveData<SubtitleSubmitResponse> getSubmitResult() {
        return this.submitResult;
    }

    @NotNull
    public final MutableLiveData<SubtitleVerifyResponse> getVerifyResult() {
        return this.verifyResult;
    }

    public ChoseSubtitleViewModel() {
        this.verifyResult = new MutableLiveData<>();
        this.submitResult = new MutableLiveData<>();
    }
}
