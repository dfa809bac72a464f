package tv.solrozo.modules.main.main

import tv.solrozo.components.custom.MainFragmentType

/**
 * Starts on the default tab of MainFragment's type.
 */
class MainViewModel : BaseMainViewModel(MainFragmentType.Main.defaultTab)
