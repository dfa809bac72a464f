package tv.solrozo.modules.solrozo.create.subtitle;

import tv.solrozo.base.screen.BaseViewModel;

/**
 * View model of SubTitlePreviewFragment; the screen reads only its arguments.
 */
public final class SubTitlePreviewViewModel extends BaseViewModel<SubTitlePreviewArguments> {
}
