/*
 * Serializable arguments, with no fields, for the KTV gift screen.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MyKTVGiftArguments : BaseArguments()
