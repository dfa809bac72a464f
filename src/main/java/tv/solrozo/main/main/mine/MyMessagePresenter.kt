package tv.solrozo.main.main.mine

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments

/**
 * Presenter for MyMessageFragment; it holds no logic.
 */
class MyMessagePresenter : BasePresenter<NoneArguments, MyMessageViewModel>() {

}
