package tv.solrozo.main.main.login

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

/**
 * Takes no arguments and uses the base view model.
 */
class PhoneLoginSendCodePresenter : BasePresenter<NoneArguments, BaseViewModel<NoneArguments>>()
