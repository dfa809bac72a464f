/*
 * Holds the state of a style selection screen: a keyword, a style name, a list of
 * ImageGenerateResultItem entries, a selected index and three boolean flags, all as LiveData
 * reachable through public fields or getters. The constructor gives each a non-null start value,
 * so getValue() on a fresh instance returns no null.
 */
package tv.solrozo.modules.solrozo.create.creatematerial;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.VMViewModel;

public final class CreateMaterialStyleViewModel extends VMViewModel {

    @NotNull
    public final MutableLiveData<String> keyword;

    @NotNull
    public final MutableLiveData<String> styleName;

    @NotNull
    public final MutableLiveData<List<ImageGenerateResultItem>> items;

    @NotNull
    public final MutableLiveData<Integer> selectedIndex;

    @NotNull
    public final MutableLiveData<Boolean> submitting;

    @NotNull
    public final MutableLiveData<Boolean> generating;

    @NotNull
    public final MutableLiveData<Boolean> finished;

    public CreateMaterialStyleViewModel() {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>("");
        this.styleName = mutableLiveData;
        // Starts as Kotlin's shared immutable empty list, so adding to it throws
        // UnsupportedOperationException; post a whole new list with setValue instead.
        this.items = new MutableLiveData<>(CollectionsKt.emptyList());
        // -1 lies outside any list index, so it matches no entry of items, even when items is
        // empty.
        this.selectedIndex = new MutableLiveData<>(-1);
        this.keyword = new MutableLiveData<>("");


        // One Boolean.FALSE instance seeds all three flags; each flag still has its own LiveData,
        // so setting one leaves the other two false.
        Boolean bool = Boolean.FALSE;
        this.submitting = new MutableLiveData<>(bool);

        this.generating = new MutableLiveData<>(bool);

        this.finished = new MutableLiveData<>(bool);
    }

    @NotNull
    public final MutableLiveData<String> getKeyword() {
        return keyword;
    }

    @NotNull
    public final MutableLiveData<Boolean> getSubmitting() {
        return submitting;
    }

    @NotNull
    public final MutableLiveData<List<ImageGenerateResultItem>> getItems() {
        return items;
    }

    @NotNull
    public final MutableLiveData<String> getStyleName() {
        return styleName;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFinished() {
        return finished;
    }

    @NotNull
    public final MutableLiveData<Boolean> getGenerating() {
        return generating;
    }

    @NotNull
    public final MutableLiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }
}
