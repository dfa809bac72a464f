/*
 * View model exposing a LiveData of Unit, so a posted value carries no payload and only signals
 * that something happened.
 */
package tv.solrozo.modules.solrozo.scene;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class MySingleMaterialViewModel extends BaseViewModel<MySingleMaterialArguments> {

    @NotNull
    public final MutableLiveData<Unit> result = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Unit> getResult() {
        return this.result;
    }
}
