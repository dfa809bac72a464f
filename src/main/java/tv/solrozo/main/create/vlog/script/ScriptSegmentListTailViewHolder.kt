/*
 * Holds the tail row's binding together with a list of staff entry holders.
 */
package tv.solrozo.main.create.vlog.script

import tv.solrozo.main.create.databinding.CreateVlogScriptItemTailBinding
import tv.solrozo.main.ui.ViewBindingHolder

class ScriptSegmentListTailViewHolder : ViewBindingHolder<CreateVlogScriptItemTailBinding>() {
    /**
     * Starts empty; this holder only stores the list, and filling and reading it are left to its
     * users.
     */
    val staffViewHolders = arrayListOf<ScriptSegmentListTailStaffViewHolder>()
}
