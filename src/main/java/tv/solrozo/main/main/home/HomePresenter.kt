package tv.solrozo.main.main.home

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

/**
 * Home screen presenter with no arguments and the plain base view model.
 */
class HomePresenter
	: BasePresenter<NoneArguments, BaseViewModel<NoneArguments>>()
