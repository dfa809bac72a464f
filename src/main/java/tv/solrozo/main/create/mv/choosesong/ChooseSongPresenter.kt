/*
 * Presenter for the choose-song screen; it adds nothing to BasePresenter.
 */
package tv.solrozo.main.create.mv.choosesong

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BaseViewModel

class ChooseSongPresenter :
    BasePresenter<ChooseSongArguments, BaseViewModel<ChooseSongArguments>>() {
}
