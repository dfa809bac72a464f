/*
 * Declares an empty presenter whose arguments and view model carry nothing.
 */
package tv.solrozo.main.create.choosesong

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments

class ChooseSongImportHelpPresenter : BasePresenter<NoneArguments, BaseViewModel<NoneArguments>>()
