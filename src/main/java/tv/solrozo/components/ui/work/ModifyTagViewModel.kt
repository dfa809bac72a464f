package tv.solrozo.components.ui.work

import tv.solrozo.base.screen.BaseViewModel

/**
 * Holds the edit state that the fragment writes and the presenter reads on save.
 */
class ModifyTagViewModel : BaseViewModel<ModifyTagArguments>() {
    // Store the editable tag text and selection
    var tag1Text: String = ""
    var tag2Text: String = ""
    // Which tag is currently selected: values are 1, 2 or -1
    var selectedTag: Int = -1
}
