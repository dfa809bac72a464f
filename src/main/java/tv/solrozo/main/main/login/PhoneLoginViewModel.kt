/*
 * View model typed to PhoneLoginArguments. It adds no state of its own.
 */
package tv.solrozo.main.main.login

import tv.solrozo.base.BaseViewModel

class PhoneLoginViewModel : BaseViewModel<PhoneLoginArguments>()
