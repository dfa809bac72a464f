/*
 * Holds the view binding for one staff entry in the script list's tail.
 */
package tv.solrozo.main.create.vlog.script

import tv.solrozo.main.create.databinding.CreateVlogScriptTailStaffBinding
import tv.solrozo.main.ui.ViewBindingHolder

class ScriptSegmentListTailStaffViewHolder :
    ViewBindingHolder<CreateVlogScriptTailStaffBinding>()
