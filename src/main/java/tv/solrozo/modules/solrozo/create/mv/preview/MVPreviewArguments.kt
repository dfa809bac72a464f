/*
 * Serializable screen arguments with a single isEdit flag, which defaults to false.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MVPreviewArguments(
    val isEdit: Boolean = false,
) : BaseArguments()
