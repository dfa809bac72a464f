/*
 * Presenter for the feedback screen, adding nothing to BasePresenter.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments

class FeedBackPresenter : BasePresenter<NoneArguments, FeedBackViewModel>()
