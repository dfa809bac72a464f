/*
 * Presenter for the About screen, with no members beyond BasePresenter.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

class AboutPresenter : BasePresenter<NoneArguments, BaseViewModel<NoneArguments>>()
