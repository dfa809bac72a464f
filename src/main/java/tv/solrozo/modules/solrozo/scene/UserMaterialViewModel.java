/*
 * View model holding an observable list of UserMaterial items; unlike the MyMaterial view models,
 * it has no edit-mode flag.
 */
package tv.solrozo.modules.solrozo.scene;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class UserMaterialViewModel extends BaseViewModel<UserMaterialArguments> {

    @NotNull
    public final MutableLiveData<List<UserMaterial>> materialList = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<UserMaterial>> getMaterialList() {
        return this.materialList;
    }
}
