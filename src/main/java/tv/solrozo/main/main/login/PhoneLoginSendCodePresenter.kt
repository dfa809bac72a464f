/*
 * Presenter for the phone-number screen. It takes no arguments, uses a plain BaseViewModel, and
 * adds nothing to its base.
 */
package tv.solrozo.main.main.login

import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments

class PhoneLoginSendCodePresenter : BasePresenter<NoneArguments, BaseViewModel<NoneArguments>>()
