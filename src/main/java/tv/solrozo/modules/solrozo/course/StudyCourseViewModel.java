/*
 * View model exposing two observable lists, course tags and course videos, plus a plain page
 * counter read and written through getPage and setPage.
 */
package tv.solrozo.modules.solrozo.course;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.screen.BaseViewModel;

public final class StudyCourseViewModel extends BaseViewModel<StudyCourseArguments> {

    public final @NotNull MutableLiveData<List<CourseTagModel>> tags = new MutableLiveData<>();

    public final @NotNull MutableLiveData<List<CourseVideoModel>> videos = new MutableLiveData<>();

    /**
     * Starts at 0 by Java default, unlike LuckyBagRuleViewModel's page, which starts at 1;
     * changing it notifies no observers.
     */
    public int page;

    public @NotNull MutableLiveData<List<CourseTagModel>> getTags() {
        return this.tags;
    }

    public @NotNull MutableLiveData<List<CourseVideoModel>> getVideos() {
        return this.videos;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int value) {
        this.page = value;
    }
}
