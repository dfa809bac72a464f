/*
 * Serializable screen arguments holding the subtitle type, title and shape used to request items.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class SubTitleItemArguments(val type: Int, val title: String, val shape: Int) :
    BaseArguments()
