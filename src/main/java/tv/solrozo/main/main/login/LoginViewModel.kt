package tv.solrozo.main.main.login

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

/**
 * Holds no state; only fills the view-model type for this screen.
 */
class LoginViewModel : BaseViewModel<NoneArguments>() {

}
