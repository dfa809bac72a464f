/*
 * Preview state for a face material: optional start and end times, plus LiveData results of a face
 * verification and of a face swap.
 */
package tv.solrozo.modules.solrozo.create.face;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BaseViewModel;

public final class FaceMaterialPreviewViewModel extends BaseViewModel<FaceMaterialPreviewArguments> {

    /**
     * Nullable, but the constructor sets it to 0; it becomes null only through setStartTime(null),
     * so readers must still check for null.
     */
    @Nullable
    public Integer startTime;

    @Nullable
    public Integer endTime;

    /**
     * Holds no value until a verification result is posted.
     */
    @NotNull
    public final MutableLiveData<VerifyFaceResponse> verifyResult = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<FaceSwapResponse> swapResult = new MutableLiveData<>();

    public FaceMaterialPreviewViewModel() {
        // Both times start at 0 rather than null.
        this.startTime = 0;
        this.endTime = 0;
    }

    @Nullable
    public final Integer getStartTime() {
        return this.startTime;
    }

    @Nullable
    public final Integer getEndTime() {
        return this.endTime;
    }

    @NotNull
    public final MutableLiveData<FaceSwapResponse> getSwapResult() {
        return this.swapResult;
    }

    @NotNull
    public final MutableLiveData<VerifyFaceResponse> getVerifyResult() {
        return this.verifyResult;
    }

    public final void setStartTime(@Nullable Integer startTime) {
        this.startTime = startTime;
    }

    public final void setEndTime(@Nullable Integer endTime) {
        this.endTime = endTime;
    }

}
