/*
 * Presenter typed on SingleCourseArguments and SingleCourseViewModel that adds no behaviour;
 * onCreate only forwards to BasePresenter.
 */
package tv.solrozo.modules.solrozo.course;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.screen.BasePresenter;

public final class SingleCoursePresenter extends BasePresenter<SingleCourseArguments, SingleCourseViewModel> {

    public SingleCoursePresenter() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
