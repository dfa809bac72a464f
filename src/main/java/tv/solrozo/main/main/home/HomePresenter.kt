/*
 * Presenter for the home screen with no arguments and nothing beyond BasePresenter.
 */
package tv.solrozo.main.main.home

import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments

class HomePresenter
	: BasePresenter<NoneArguments, BaseViewModel<NoneArguments>>()
