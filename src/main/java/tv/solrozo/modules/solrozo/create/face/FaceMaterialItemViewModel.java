/*
 * State for one face material item: a selected flag that starts true, the item's position, and a
 * loading flag and a list of scene contents, the last two as LiveData for observers.
 */
package tv.solrozo.modules.solrozo.create.face;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.modules.solrozo.create.choosematerial.online.SceneItemContent;

public final class FaceMaterialItemViewModel extends BaseViewModel<FaceMaterialItemArguments> {
    /**
     * Defaults to true, so a new item counts as selected until setSelected(false) is called.
     */
    public boolean selected = true;

    @NotNull
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<SceneItemContent>> sceneItems = new MutableLiveData<>();
    /**
     * A plain int, so it is 0 until setPosition is called.
     */
    public int position;

    public final boolean getSelected() {
        return this.selected;
    }

    @NotNull
    public final MutableLiveData<List<SceneItemContent>> getSceneItems() {
        return this.sceneItems;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final int getPosition() {
        return position;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
