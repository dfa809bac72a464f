package tv.solrozo.components.ui.video.player;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.modules.solrozo.scene.UserMaterial;

/**
 * Keeps the user's materials as observable state for a work material screen.
 */
public final class WorkMaterialViewModel extends BaseViewModel<WorkMaterialArguments> {
    /**
     * Has no initial value, unlike the playable video lists, so getValue returns null until the
     * materials are set.
     */
    @NotNull
    public final MutableLiveData<List<UserMaterial>> userMaterials = new MutableLiveData<List<UserMaterial>>();

    @NotNull
    public final MutableLiveData<List<UserMaterial>> getUserMaterials() {
        return this.userMaterials;
    }
}
