/*
 * A serializable argument type that adds nothing beyond BaseArguments.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MVChooseTemplateArguments : BaseArguments()
