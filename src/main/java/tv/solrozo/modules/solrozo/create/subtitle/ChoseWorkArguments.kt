/*
 * Serializable arguments for the work picker, carrying no fields of their own.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class ChoseWorkArguments : BaseArguments()
