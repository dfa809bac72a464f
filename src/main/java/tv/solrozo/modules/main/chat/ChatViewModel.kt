package tv.solrozo.modules.main.chat

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments

/**
 * The chat screen keeps no state of its own; its pages hold the lists.
 */
class ChatViewModel : BaseViewModel<NoneArguments>()
