/*
 * Presenter for the bind-phone screen that takes no arguments and adds nothing to BasePresenter.
 */
package tv.solrozo.main.main.login

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments

class BindPhonePresenter : BasePresenter<NoneArguments, BindPhoneViewModel>()
