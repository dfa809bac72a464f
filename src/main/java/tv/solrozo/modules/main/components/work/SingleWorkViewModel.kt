package tv.solrozo.modules.main.components.work

import tv.solrozo.base.screen.BaseViewModel

/**
 * State of the single-work screen: only its arguments (the work and its position in the pager).
 */
class SingleWorkViewModel : BaseViewModel<SingleWorkArguments>()
