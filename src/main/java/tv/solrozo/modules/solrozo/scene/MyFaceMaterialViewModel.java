/*
 * View model for a screen that shows MyMaterial items: the list lives in a MutableLiveData that
 * observers watch, while the edit-mode flag is a plain field read and set directly.
 */
package tv.solrozo.modules.solrozo.scene;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class MyFaceMaterialViewModel extends BaseViewModel<MyFaceMaterialArguments> {
    /**
     * A plain field, so changing it notifies no observer.
     */
    public boolean editMode;

    @NotNull
    public final MutableLiveData<List<MyMaterial>> materialList = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<MyMaterial>> getMaterialList() {
        return this.materialList;
    }

    public final boolean getEditMode() {
        return this.editMode;
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
