/*
 * Presenter for the trip screen that adds nothing to BasePresenter.
 */
package tv.solrozo.main.create.vlog.selecttemplate

import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments

class TripInfoPresenter: BasePresenter<NoneArguments, TripInfoViewModel>() {

}
