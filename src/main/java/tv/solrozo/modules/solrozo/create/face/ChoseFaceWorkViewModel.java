/*
 * Holds the face work list for its screen as LiveData, plus a page counter used for paged loading.
 */
package tv.solrozo.modules.solrozo.create.face;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class ChoseFaceWorkViewModel extends BaseViewModel<ChoseFaceWorkArguments> {

    /**
     * Starts at 1, so the first page requested is 1 rather than 0.
     */
    public int page = 1;

    @NotNull
    public final MutableLiveData<List<FaceWork>> faceWorks = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<List<FaceWork>> getFaceWorks() {
        return this.faceWorks;
    }

    public final int getPage() {
        return page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

}
