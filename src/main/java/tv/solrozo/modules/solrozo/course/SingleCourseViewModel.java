package tv.solrozo.modules.solrozo.course;

import tv.solrozo.base.screen.BaseViewModel;

/**
 * View model of SingleCourseFragment; the screen reads only its arguments.
 */
public final class SingleCourseViewModel extends BaseViewModel<SingleCourseArguments> {
}
