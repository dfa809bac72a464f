/*
 * Holds the personal center screen state: the profile and upgrade task results in live data, two
 * event channels that carry grade document responses, and the latest grade document in a plain
 * nullable field. Separate flags track whether the task load and the grade load are running, so
 * the state of one does not overwrite the other. upgradeFlag is a switch that callers set; nothing
 * here acts on it.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.libraries.utils.LiveDataEvent;

public final class PersonalCenterViewModel
extends BaseViewModel<PersonalCenterArguments> {
    @NotNull
    public final MutableLiveData<PersonalResponse> personalLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<UpgradeTaskResponse> upgradeTaskLiveData = new MutableLiveData<>();
    /**
     * This event and gradeDocUpdateEvent share the GradeDocResponse type but are separate objects,
     * so observers of one do not receive values posted to the other.
     */
    @NotNull
    public final LiveDataEvent<GradeDocResponse> gradeDocEvent = new LiveDataEvent<>();
    @NotNull
    public final LiveDataEvent<GradeDocResponse> gradeDocUpdateEvent = new LiveDataEvent<>();
    public boolean taskLoading;
    public boolean gradeLoading;
    public boolean upgradeFlag;
    /**
     * Null until setGradeDoc is called, so readers of getGradeDoc must handle that case.
     */
    @Nullable
    public GradeDocResponse gradeDoc;

    public final boolean getTaskLoading() {
        return this.taskLoading;
    }

    public final boolean getGradeLoading() {
        return this.gradeLoading;
    }

    @Nullable
    public final GradeDocResponse getGradeDoc() {
        return this.gradeDoc;
    }

    @NotNull
    public final MutableLiveData<PersonalResponse> getPersonalLiveData() {
        return this.personalLiveData;
    }

    public final boolean getUpgradeFlag() {
        return this.upgradeFlag;
    }

    @NotNull
    public final LiveDataEvent<GradeDocResponse> getGradeDocEvent() {
        return this.gradeDocEvent;
    }

    @NotNull
    public final LiveDataEvent<GradeDocResponse> getGradeDocUpdateEvent() {
        return this.gradeDocUpdateEvent;
    }

    @NotNull
    public final MutableLiveData<UpgradeTaskResponse> getUpgradeTaskLiveData() {
        return this.upgradeTaskLiveData;
    }

    public final void setTaskLoading(boolean taskLoading) {
        this.taskLoading = taskLoading;
    }

    public final void setGradeLoading(boolean gradeLoading) {
        this.gradeLoading = gradeLoading;
    }

    public final void setGradeDoc(@Nullable GradeDocResponse gradeDocResponse) {
        this.gradeDoc = gradeDocResponse;
    }

    public final void setUpgradeFlag(boolean upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }
}
