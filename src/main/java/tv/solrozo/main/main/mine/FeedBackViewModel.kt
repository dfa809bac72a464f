/*
 * Keeps the chosen feedback type; it stays null until a type button is tapped.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

class FeedBackViewModel : BaseViewModel<NoneArguments>() {
    var selectedType: FeedbackType? = null
}
