/*
 * Stateless view model for the login screen, taking no arguments.
 */
package tv.solrozo.main.main.login

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments

class LoginViewModel : BaseViewModel<NoneArguments>() {

}
