/*
 * An empty view model without arguments that declares no state of its own.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

class MyMessageViewModel : BaseViewModel<NoneArguments>() {
}
