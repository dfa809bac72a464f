/*
 * Holds the state of the collection-manage screen: a search keyword, the loaded SceneItem list and
 * a set of selected item ids. The list and the set are published through LiveData. Selection
 * changes never mutate the current set; toggleSelection and clearSelection each publish a new set,
 * so a set already delivered to observers is not changed under them. The plain flags requesting,
 * needsRefresh and selectable sit alongside for callers to read and set, and nothing here changes
 * them on its own.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.collection;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.VMViewModel;
import tv.solrozo.modules.solrozo.create.choosematerial.online.SceneItem;

public final class ChooseMaterialCollectionManageViewModel extends VMViewModel {
    @Nullable
    public String mKeyword;
    /**
     * True while a delete request for the selection is running (the base class's loading is the
     * loading indicator).
     */
    public boolean requesting;
    public boolean needsRefresh;
    /**
     * Both LiveData fields start with empty collections rather than null, though toggleSelection
     * still guards against a null value.
     */
    @NotNull
    public final MutableLiveData<List<SceneItem>> items = new MutableLiveData<>(CollectionsKt.emptyList());
    @NotNull
    public final MutableLiveData<Set<Integer>> selectedIds = new MutableLiveData<>(SetsKt.emptySet());
    /**
     * Defaults to true, so items can be selected until a caller turns it off.
     */
    public boolean selectable = true;

    /**
     * Replaces the set with an empty one instead of clearing it in place, so observers receive a
     * new value.
     */
    public final void clearSelection() {
        selectedIds.setValue(SetsKt.emptySet());
    }

    public final boolean getSelectable() {
        return selectable;
    }

    @Nullable
    public final String getMKeyword() {
        return mKeyword;
    }

    @NotNull
    public final MutableLiveData<List<SceneItem>> getItems() {
        return items;
    }

    @NotNull
    public final MutableLiveData<Set<Integer>> getSelectedIds() {
        return selectedIds;
    }

    public final boolean getNeedsRefresh() {
        return needsRefresh;
    }

    public final boolean getRequesting() {
        return requesting;
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    public final void setMKeyword(@Nullable String mKeyword) {
        this.mKeyword = mKeyword;
    }

    public final void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    // Adds the id to the selection, or removes it when it was already selected.
    public final void toggleSelection(int id) {
        Set<Integer> value = selectedIds.getValue();
        // Copies the current set into a new mutable set and treats a null LiveData value as empty,
        // which leaves the delivered set untouched.
        Set<Integer> selected = CollectionsKt.toMutableSet(value == null ? SetsKt.<Integer>emptySet() : value);
        // add returns false when the id is already present. With {3, 7}, toggling 7 fails to add
        // and is removed, giving {3}; toggling 5 adds it, giving {3, 7, 5}.
        if (!selected.add(id)) {
            selected.remove(id);
        }
        // LiveData requires setValue to be called on the main thread.
        selectedIds.setValue(selected);
    }
}
