/*
 * Presenter with no arguments for the settings screen, adding nothing to BasePresenter.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

class SettingPresenter : BasePresenter<NoneArguments, BaseViewModel<NoneArguments>>()
