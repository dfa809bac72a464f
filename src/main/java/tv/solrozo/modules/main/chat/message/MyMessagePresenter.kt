/*
 * A presenter for the message screen without arguments that adds nothing to BasePresenter.
 */
package tv.solrozo.modules.main.chat.message

import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments

class MyMessagePresenter : BasePresenter<NoneArguments, MyMessageViewModel>() {

}
