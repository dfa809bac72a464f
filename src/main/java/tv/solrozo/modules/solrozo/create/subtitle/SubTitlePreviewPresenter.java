/*
 * Presenter tying SubTitlePreviewArguments to SubTitlePreviewViewModel, adding nothing to
 * BasePresenter.
 */
package tv.solrozo.modules.solrozo.create.subtitle;

import tv.solrozo.base.screen.BasePresenter;

public final class SubTitlePreviewPresenter extends BasePresenter<SubTitlePreviewArguments, SubTitlePreviewViewModel> {
}
