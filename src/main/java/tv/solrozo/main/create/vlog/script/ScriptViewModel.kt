/*
 * Holds the script screen's state: the shared work data, the selected segment and file positions,
 * and a scroll offset.
 */
package tv.solrozo.main.create.vlog.script

import tv.solrozo.base.BaseViewModel
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData

class ScriptViewModel : BaseViewModel<ScriptArguments>() {
    lateinit var vLogWorkScopedData: VLogWorkScopedData

    var currentSegmentIndex: Int = 0

    var currentFileIndex: Int = 0

    var scrollY: Int = 0
}
