/*
 * View model for the bind-phone screen with no arguments and no extra state.
 */
package tv.solrozo.main.main.login

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

class BindPhoneViewModel : BaseViewModel<NoneArguments>()
