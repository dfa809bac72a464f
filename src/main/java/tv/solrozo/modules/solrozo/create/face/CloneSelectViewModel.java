/*
 * Holds the face list as LiveData and a clone-allowed flag derived from the screen arguments.
 */
package tv.solrozo.modules.solrozo.create.face;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class CloneSelectViewModel extends BaseViewModel<CloneSelectArguments> {
    @NotNull
    public final MutableLiveData<List<FaceInfo>> faceList = new MutableLiveData<>();

    @NotNull
    private final Lazy cloneAllowed = LazyKt.lazy(() -> computeCloneAllowed(CloneSelectViewModel.this));

    public static final boolean computeCloneAllowed(CloneSelectViewModel model) {
         return model.getArguments().isMan() && model.getArguments().isFemale();
    }

    public final boolean getCloneAllowed() {
         // Unboxes the cached Boolean to a primitive.
         return ((Boolean)cloneAllowed.getValue()).booleanValue();
    }

    @NotNull
    public final MutableLiveData<List<FaceInfo>> getFaceList() {
         return this.faceList;
    }
}
