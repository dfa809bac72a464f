/*
 * Presenter for the history screen that adds nothing to a BasePresenter without arguments.
 */
package tv.solrozo.main.create.vlog.choosesong

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

class ChooseSongHistoryPresenter :
    BasePresenter<NoneArguments, BaseViewModel<NoneArguments>>()
