/*
 * Holds the state of a prompt screen as five LiveData values, prompt, title, status, result and
 * error, each reachable both as a public field and through a getter. The constructor seeds every
 * string with an empty value and status with -1, and sets the base class loading flag to false, so
 * a fresh instance has a defined value in each of them before any update.
 */
package tv.solrozo.modules.solrozo.create.creatematerial;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.VMViewModel;

public final class CreateMaterialPromptViewModel extends VMViewModel {

    @NotNull
    public final MutableLiveData<String> prompt;

    @NotNull
    public final MutableLiveData<String> title;

    @NotNull
    public final MutableLiveData<Integer> status;

    @NotNull
    public final MutableLiveData<String> result;

    @NotNull
    public final MutableLiveData<String> error;

    public CreateMaterialPromptViewModel() {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>("");
        this.prompt = mutableLiveData;
        this.title = new MutableLiveData<>("");
        // Status starts at -1 rather than null, so getValue() on a new instance returns a non-null
        // Integer that can be unboxed.
        this.status = new MutableLiveData<>(-1);
        this.result = new MutableLiveData<>("");
        this.error = new MutableLiveData<>("");
        // loading is the base class's; it starts false here rather than unset.
        getLoading().setValue(Boolean.FALSE);
    }

    @NotNull
    public final MutableLiveData<String> getResult() {
        return result;
    }

    @NotNull
    public final MutableLiveData<String> getPrompt() {
        return prompt;
    }

    @NotNull
    public final MutableLiveData<String> getError() {
        return error;
    }

    @NotNull
    public final MutableLiveData<String> getTitle() {
        return title;
    }

    @NotNull
    public final MutableLiveData<Integer> getStatus() {
        return status;
    }
}
