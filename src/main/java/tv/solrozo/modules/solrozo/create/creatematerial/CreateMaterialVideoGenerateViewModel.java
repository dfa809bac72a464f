/*
 * Holds the state of one video generation entry: url, cover url, title, hint, tip and task id as
 * string LiveData, an integer progress, two boolean LiveData flags, plus a plain Material
 * reference and a plain selected flag. Material and selected are ordinary fields with setters, so
 * changing them notifies no observer. Strings start empty, progress at -1, enabled true and
 * visible false.
 */
package tv.solrozo.modules.solrozo.create.creatematerial;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.VMViewModel;
import tv.solrozo.modules.solrozo.create.components.draft.model.Material;

public final class CreateMaterialVideoGenerateViewModel extends VMViewModel {
    /**
     * Nullable and not set by the constructor, so getMaterial() returns null until setMaterial is
     * called.
     */
    @Nullable
    public Material material;

    @NotNull
    public final MutableLiveData<String> url;

    @NotNull
    public final MutableLiveData<String> coverUrl;

    @NotNull
    public final MutableLiveData<String> title;

    @NotNull
    public final MutableLiveData<String> hint;

    @NotNull
    public final MutableLiveData<String> tip;

    @NotNull
    public final MutableLiveData<Integer> progress;

    @NotNull
    public final MutableLiveData<String> taskId;

    @NotNull
    public final MutableLiveData<Boolean> enabled;

    /**
     * Set at declaration rather than in the constructor; field initializers run before the
     * constructor body, so the effect matches the other fields.
     */
    @NotNull
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>(Boolean.FALSE);

    public boolean selected;

    public CreateMaterialVideoGenerateViewModel() {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>("");
        this.url = mutableLiveData;
        this.coverUrl = new MutableLiveData<>("");
        this.title = new MutableLiveData<>("");
        this.hint = new MutableLiveData<>("");
        this.tip = new MutableLiveData<>("");
        // Progress starts at -1 rather than null, so getValue() on a new instance returns a
        // non-null Integer.
        this.progress = new MutableLiveData<>(-1);
        this.taskId = new MutableLiveData<>("");
        // Enabled is the only flag that starts true; visible and selected both start false.
        this.enabled = new MutableLiveData<>(true);
        this.selected = false;
    }


    @NotNull
    public final MutableLiveData<Boolean> getVisible() {
        return visible;
    }

    @Nullable
    public final Material getMaterial() {
        return material;
    }

    @NotNull
    public final MutableLiveData<Boolean> getEnabled() {
        return enabled;
    }

    public final boolean getSelected() {
        return selected;
    }

    @NotNull
    public final MutableLiveData<String> getUrl() {
        return url;
    }

    @NotNull
    public final MutableLiveData<String> getCoverUrl() {
        return coverUrl;
    }

    @NotNull
    public final MutableLiveData<String> getTitle() {
        return title;
    }

    @NotNull
    public final MutableLiveData<String> getHint() {
        return hint;
    }

    @NotNull
    public final MutableLiveData<Integer> getProgress() {
        return progress;
    }

    @NotNull
    public final MutableLiveData<String> getTip() {
        return tip;
    }

    @NotNull
    public final MutableLiveData<String> getTaskId() {
        return taskId;
    }

    public final void setMaterial(@Nullable Material material) {
        this.material = material;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }
}
