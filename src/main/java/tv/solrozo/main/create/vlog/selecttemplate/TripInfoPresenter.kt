package tv.solrozo.main.create.vlog.selecttemplate

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments

/**
 * Adds nothing to BasePresenter; it only binds the view model type for this screen.
 */
class TripInfoPresenter: BasePresenter<NoneArguments, TripInfoViewModel>() {

}
