/*
 * Holds two LiveData results for the face work scenes screen: the fetched scene info, and the
 * response to submitting a face task. Both hold no value until a result is posted.
 */
package tv.solrozo.modules.solrozo.create.face;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class FaceWorkScenesViewModel extends BaseViewModel<FaceWorkScenesArguments> {

    @NotNull
    public final MutableLiveData<GetFaceSceneResponse> sceneResult = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<SubmitFaceTaskResponse> submitResult = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<GetFaceSceneResponse> getSceneResult() {
        return this.sceneResult;
    }

    @NotNull
    public final MutableLiveData<SubmitFaceTaskResponse> getSubmitResult() {
        return this.submitResult;
    }

}
