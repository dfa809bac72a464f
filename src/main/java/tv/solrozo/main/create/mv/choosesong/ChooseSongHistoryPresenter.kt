/*
 * Holds a file-private history limit of 50 and a presenter that adds nothing to BasePresenter.
 */
package tv.solrozo.main.create.mv.choosesong

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BaseViewModel

private const val MAX_HISTORY_ITEM_COUNT = 50

class ChooseSongHistoryPresenter : BasePresenter<ChooseSongHistoryArguments, BaseViewModel<ChooseSongHistoryArguments>>() {

}
