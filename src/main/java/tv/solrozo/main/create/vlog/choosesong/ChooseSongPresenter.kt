/*
 * Declares a presenter with no arguments and a plain base view model.
 */
package tv.solrozo.main.create.vlog.choosesong

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

class ChooseSongPresenter : BasePresenter<NoneArguments, BaseViewModel<NoneArguments>>()
