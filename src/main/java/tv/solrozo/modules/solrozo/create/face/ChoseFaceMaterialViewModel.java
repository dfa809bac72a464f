/*
 * Holds the observable list of scene categories for the face material picker. The LiveData has no
 * value until a list is posted, so observers first see null.
 */
package tv.solrozo.modules.solrozo.create.face;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class ChoseFaceMaterialViewModel extends BaseViewModel<ChoseFaceMaterialArguments> {
    @NotNull
    public final MutableLiveData<List<SceneCategory>> sceneCategories = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<SceneCategory>> getSceneCategories() {
        return this.sceneCategories;
    }
}
