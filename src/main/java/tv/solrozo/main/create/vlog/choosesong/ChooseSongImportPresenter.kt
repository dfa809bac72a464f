/*
 * A presenter with no members of its own, typed over a base view model with no arguments.
 */
package tv.solrozo.main.create.vlog.choosesong

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

class ChooseSongImportPresenter : BasePresenter<NoneArguments, BaseViewModel<NoneArguments>>() {

}
