package tv.solrozo.modules.main.mine.selectwork

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments

/**
 * The select-work screen keeps no state of its own; its child pages hold the lists.
 */
class SelectWorkViewModel : BaseViewModel<NoneArguments>()
